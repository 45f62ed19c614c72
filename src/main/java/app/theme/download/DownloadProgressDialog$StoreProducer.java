package app.theme.download;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Gives the download dialog the activity's view model store, so that it shares its view model with its screen.
 */
public final class DownloadProgressDialog$StoreProducer implements Function0<ViewModelStore> {
    private final DownloadProgressDialog dialog;

    public DownloadProgressDialog$StoreProducer(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelStore invoke() {
        return dialog.requireActivity().getViewModelStore();
    }
}
