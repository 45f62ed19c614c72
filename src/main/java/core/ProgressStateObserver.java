package core;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import app.home.ThemeHomeFragment;
import app.theme.download.DownloadProgressDialog;
import binding.DownloadProgressBinding;
import databinding.DetailBinding;
import databinding.ThemeHomeBinding;

/**
 * Progress observers of the screens, told apart by case number.
 */
public final class ProgressStateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ProgressStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2:
                // The DIY save page's preview switch waits while the preview's images are read.
                ((DiyThemeSaveActivity) target).getBinding().previewSwitch.setEnabled(!Boolean.TRUE.equals(value));
                break;
            case 5:
                // A theme tab's status page shows its loading while a page loads.
                ((ThemeHomeBinding) ((ThemeHomeFragment) target).binding).statusPage.setLoadingVisible(Boolean.TRUE.equals(value));
                break;
            case 8: {
                // The download dialog's bar and text follow the download's percent.
                int percent = (Integer) value;
                if (percent >= 0 && percent <= 100) {
                    DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) target).binding;
                    binding.pbDownloadPercent.setProgress(percent);
                    binding.tvDownloadPercent.setText(percent + "%");
                }
                break;
            }
            case 9:
                // The detail screen's loading bar shows while its theme loads.
                ((DetailBinding) ((ThemeDetailActivity) target).getBinding()).loadingBar
                        .setVisibility(Boolean.TRUE.equals(value) ? android.view.View.VISIBLE : android.view.View.GONE);
                break;
            case 10:
                // The tryout list shows once its titles are loaded.
                ((TryoutKeyboardActivity) target).getBinding().recyclerList
                        .setVisibility(Boolean.TRUE.equals(value) ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
                break;
            default:
                throw new IllegalStateException("no progress case " + kind);
        }
    }
}
