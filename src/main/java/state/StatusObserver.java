package state;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import app.theme.download.DownloadProgressDialog;

/**
 * Download status observers of the screens, told apart by case number.
 */
public final class StatusObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public StatusObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 4: {
                // While a theme downloads, the detail screen shows the download dialog.
                FragmentManager fragments = ((ThemeDetailActivity) target).getSupportFragmentManager();
                if (Boolean.TRUE.equals(value) && fragments.findFragmentByTag("download_progress") == null) {
                    new DownloadProgressDialog().show(fragments, "download_progress");
                }
                break;
            }
            default:
                throw new IllegalStateException("no status case " + kind);
        }
    }
}
