package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * The detail screen's view model factory, for its ThemeDownloadViewModel.
 */
public final class ThemeDetailActivity$g implements Function0<ViewModelProvider.Factory> {
    private final ThemeDetailActivity activity;

    public ThemeDetailActivity$g(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
