package state;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import app.theme.download.DetailState;
import databinding.DetailBinding;

/**
 * Detail state observers of the screens, told apart by case number.
 */
public final class DetailStateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public DetailStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 5: {
                // The detail screen's action follows its theme's state: apply, download or retry, hidden while the
                // theme loads or downloads; the percent shows only while it downloads. Setup mode keeps its own views.
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                if (activity.isSetupMode()) {
                    break;
                }
                DetailBinding binding = (DetailBinding) activity.getBinding();
                DetailState state = (DetailState) value;
                boolean ready = state == DetailState.DOWNLOADED || state == DetailState.INSTALLED;
                int action = ready ? R.string.apply : state == DetailState.DOWNLOAD_FAILED ? R.string.retry : R.string.download;
                binding.tvAction.setText(action);
                binding.tvAction.setVisibility(state == DetailState.DOWNLOADING || state == DetailState.LOADING ? View.GONE : View.VISIBLE);
                binding.ivDownloadComplete.setVisibility(ready ? View.VISIBLE : View.GONE);
                if (state != DetailState.DOWNLOADING) {
                    activity.hideDownloadProgress();
                }
                break;
            }
            default:
                throw new IllegalStateException("no detail state case " + kind);
        }
    }
}
