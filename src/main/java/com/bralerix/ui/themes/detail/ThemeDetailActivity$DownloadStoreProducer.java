package com.bralerix.ui.themes.detail;

/**
 * The detail screen's view model store, for its ThemeDownloadViewModel.
 */
public final class ThemeDetailActivity$DownloadStoreProducer extends ThemeDetailActivity$StoreProducer {

    public ThemeDetailActivity$DownloadStoreProducer(ThemeDetailActivity activity) {
        super(activity);
    }
}
