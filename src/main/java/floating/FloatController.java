package floating;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import app.keyboard.floating.FloatingButtonListener;
import keyboard.KeyboardViewProvider;
import settings.SettingsService;
import utils.AppUtils;

/**
 * The keyboard's floating mode, kept in the settings: while on, the keyboard floats over the app in its floating
 * popup.
 */
public final class FloatController {
    private static final FloatController INSTANCE = new FloatController();

    public static FloatController getInstance() {
        return INSTANCE;
    }

    public boolean isFloatMode() {
        return SettingsService.prefs().getBoolean("float", false);
    }

    /** Keeps the mode and, when the keyboard shows, floats or docks it as its float button does. */
    public void setFloatMode(boolean on) {
        SettingsService.prefs().edit().putBoolean("float", on).apply();
        InputRootView view = KeyboardViewProvider.getInputView();
        if (view != null && on != AppUtils.isFloating()) {
            new FloatingButtonListener(view).onClick(view.floatIconView);
        }
    }
}
