package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import utils.KeyboardActivation;
import utils.AppUtils;

/**
 * Activity result callbacks over a target, told apart by case number.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    private final Object target;
    private final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 1: {
                // Back from the keyboard setup: a ready keyboard replaces the activate prompt with the preview.
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                if (KeyboardActivation.isInputReady(activity, activity.getBinding().etKeyboardTry)) {
                    AppUtils.hide(activity.getBinding().flActivate);
                    AppUtils.show(activity.getBinding().flPreview);
                } else {
                    activity.showActivateButton();
                }
                break;
            }
            default:
                throw new IllegalStateException("no result case " + kind);
        }
    }
}
