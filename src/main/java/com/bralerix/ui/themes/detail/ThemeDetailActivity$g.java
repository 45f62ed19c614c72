package com.bralerix.ui.themes.detail;

/**
 * The detail screen's view model factory, for its ThemeDownloadViewModel.
 */
public final class ThemeDetailActivity$g extends ThemeDetailActivity$e {

    public ThemeDetailActivity$g(ThemeDetailActivity activity) {
        super(activity);
    }
}
