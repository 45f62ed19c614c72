package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * The detail screen's view model factory, for its ThemeDetailViewModel (and, through $g, its ThemeDownloadViewModel).
 */
public class ThemeDetailActivity$e implements Function0<ViewModelProvider.Factory> {
    private final ThemeDetailActivity activity;

    public ThemeDetailActivity$e(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
