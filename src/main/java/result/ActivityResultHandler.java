package result;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import diy.DiyThemeViewModel;
import keyboard.KeyboardEnabledChecker;
import themes.ThemeCreator;

/**
 * Results of screens started for one, told apart by case number.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    private final Object target;
    private final int kind;

    public ActivityResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 1: {
                // Back from the keyboard setup on the DIY save page: once the keyboard is ready the saved theme is applied.
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) target;
                DiyThemeViewModel viewModel = activity.getViewModel();
                if (!KeyboardEnabledChecker.needsSetup(activity) && viewModel.createdTheme != null) {
                    ThemeCreator.Holder.INSTANCE.showTip(viewModel.createdTheme);
                    viewModel.isApplying.setValue(true);
                }
                break;
            }
            default:
                throw new IllegalStateException("no result case " + kind);
        }
    }
}
