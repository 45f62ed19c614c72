package state;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.DetailBinding;
import utils.AppUtils;

/**
 * Percent observers of the screens, told apart by case number.
 */
public final class PercentObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public PercentObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3:
                // The DIY save page's preview fades in as its images are read.
                ((DiyThemeSaveActivity) target).getBinding().themePreviewLayout.setAlpha((Integer) value / 100f);
                break;
            case 9: {
                // The detail screen's percent bar and text follow the download; values outside 0-100 change nothing.
                int percent = (Integer) value;
                if (percent >= 0 && percent <= 100) {
                    DetailBinding binding = (DetailBinding) ((ThemeDetailActivity) target).getBinding();
                    binding.pbDownloadPercent.setProgress(percent);
                    binding.tvDownloadPercent.setText(percent + "%");
                    AppUtils.show(binding.pbDownloadPercent);
                    AppUtils.show(binding.tvDownloadPercent);
                }
                break;
            }
            default:
                throw new IllegalStateException("no percent case " + kind);
        }
    }
}
