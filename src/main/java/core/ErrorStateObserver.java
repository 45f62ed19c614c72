package core;

import androidx.lifecycle.Observer;

import app.home.ThemeHomeFragment;
import app.theme.download.DownloadProgressDialog;
import databinding.ThemeHomeBinding;

/**
 * Error observers of the screens, told apart by case number.
 */
public final class ErrorStateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ErrorStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 6:
                // A theme tab's status page shows the error, with its retry, after a failed load.
                ((ThemeHomeBinding) ((ThemeHomeFragment) target).binding).statusPage.setErrorVisible(Boolean.TRUE.equals(value));
                break;
            case 8:
                // A failed download closes the download dialog; the detail screen shows the download-failed text.
                ((DownloadProgressDialog) target).dismiss();
                break;
            default:
                throw new IllegalStateException("no error case " + kind);
        }
    }
}
