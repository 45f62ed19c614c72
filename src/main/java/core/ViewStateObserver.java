package core;

import androidx.lifecycle.Observer;

import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.List;

import app.home.ThemeHomeFragment;
import app.theme.download.DownloadProgressDialog;
import binding.DownloadProgressBinding;
import utils.AppUtils;

/**
 * View state observers of the screens, told apart by case number.
 */
public final class ViewStateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ViewStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 5: {
                // A theme tab's cards so far fill its list.
                ThemeHomeFragment fragment = (ThemeHomeFragment) target;
                fragment.themeAdapter.items.clear();
                fragment.themeAdapter.items.addAll((List<?>) value);
                fragment.themeAdapter.notifyDataSetChanged();
                break;
            }
            case 7:
                // A finished download turns the dialog's progress into the completion mark and the apply action.
                if (Integer.valueOf(PackThemeDownloadService.STATUS_DONE).equals(value)) {
                    DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) target).binding;
                    AppUtils.hide(binding.loadingBar);
                    AppUtils.hide(binding.pbDownloadPercent);
                    AppUtils.hide(binding.tvDownloadPercent);
                    AppUtils.show(binding.ivDownloadComplete);
                    AppUtils.show(binding.tvAction);
                }
                break;
            case 8: {
                // A theme was found and applied: the keyboard is told to preview it, then the keyboard is checked.
                // The preview and the toolbar already show the package (initData).
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                if (Boolean.TRUE.equals(value)) {
                    activity.getViewModel().previewState.setValue(activity.packageName);
                }
                activity.checkPreviewOrActivate();
                break;
            }
            default:
                throw new IllegalStateException("no view state case " + kind);
        }
    }
}
