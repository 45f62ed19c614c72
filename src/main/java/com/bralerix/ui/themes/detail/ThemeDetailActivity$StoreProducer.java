/*
 * Returns the detail activity's own ViewModelStore on each invoke, so view models obtained through
 * it are scoped to that activity.
 */
package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * The detail screen's view model store, for its ThemeDetailViewModel.
 */
public class ThemeDetailActivity$StoreProducer implements Function0<ViewModelStore> {
    private final ThemeDetailActivity activity;

    public ThemeDetailActivity$StoreProducer(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
