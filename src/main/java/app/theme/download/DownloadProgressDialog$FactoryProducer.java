package app.theme.download;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Gives the download dialog the activity's view model factory, so that it shares its view model with its screen.
 */
public final class DownloadProgressDialog$FactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final DownloadProgressDialog dialog;

    public DownloadProgressDialog$FactoryProducer(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return dialog.requireActivity().getDefaultViewModelProviderFactory();
    }
}
