package core;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.sad.emojis.gravity.R;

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
            case 8: {
                // A failed download shows the download-failed text and closes the download dialog.
                DownloadProgressDialog dialog = (DownloadProgressDialog) target;
                Toast.makeText(dialog.requireContext(), R.string.download_failed, Toast.LENGTH_LONG).show();
                dialog.dismiss();
                break;
            }
            default:
                throw new IllegalStateException("no error case " + kind);
        }
    }
}
