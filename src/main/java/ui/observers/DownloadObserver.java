package ui.observers;

import androidx.lifecycle.Observer;

import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.themecreator.model.ButtonItem;

import app.home.KeyboardHomeFragment;
import databinding.LoadingBinding;
import diy.DiyThemeViewModel;

/**
 * Download observers of the screens, told apart by case number.
 */
public final class DownloadObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public DownloadObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: {
                // A DIY theme's item downloaded again goes into the preview; a failed download is a data error.
                DiyThemeViewModel viewModel = ((DiyThemeSaveActivity) target).getViewModel();
                if (Integer.valueOf(ButtonItem.DOWNLOADED).equals(value)) {
                    viewModel.loadPreview();
                } else if (Integer.valueOf(ButtonItem.FAILED).equals(value)) {
                    viewModel.dataError.setValue(true);
                }
                break;
            }
            case 4: {
                // A finished theme download shows again in the home preview, which follows the theme store.
                LoadingBinding binding = (LoadingBinding) ((KeyboardHomeFragment) target).binding;
                if (binding != null && Integer.valueOf(PackThemeDownloadService.STATUS_DONE).equals(value)) {
                    binding.keyboardContainer.refresh();
                }
                break;
            }
            default:
                throw new IllegalStateException("no download case " + kind);
        }
    }
}
