package com.bralerix.ui.themes.detail;

/**
 * The detail screen's view model store, for its ThemeDownloadViewModel.
 */
public final class ThemeDetailActivity$h extends ThemeDetailActivity$f {

    public ThemeDetailActivity$h(ThemeDetailActivity activity) {
        super(activity);
    }
}
