package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * The detail screen's view model factory, for its ThemeDetailViewModel (and, through $DownloadFactoryProducer, its ThemeDownloadViewModel).
 */
public class ThemeDetailActivity$FactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final ThemeDetailActivity activity;

    public ThemeDetailActivity$FactoryProducer(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
