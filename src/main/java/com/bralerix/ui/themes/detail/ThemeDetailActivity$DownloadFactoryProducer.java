package com.bralerix.ui.themes.detail;

/**
 * The detail screen's view model factory, for its ThemeDownloadViewModel.
 */
public final class ThemeDetailActivity$DownloadFactoryProducer extends ThemeDetailActivity$FactoryProducer {

    public ThemeDetailActivity$DownloadFactoryProducer(ThemeDetailActivity activity) {
        super(activity);
    }
}
