package app.theme.download;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import keyboard.KeyboardEnabledChecker;

/**
 * Back from the keyboard setup: once the keyboard is ready the detail screen opens the tryout.
 */
public final class StartResultCallback implements ActivityResultCallback<ActivityResult> {
    private final ThemeDetailActivity activity;

    public StartResultCallback(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!KeyboardEnabledChecker.needsSetup(activity)) {
            activity.openTryoutKeyboard();
        }
    }
}
