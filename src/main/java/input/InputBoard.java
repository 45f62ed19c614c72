/*
 * Wraps the keyboard view on the input board. The view gets the given theme and the split setting
 * from the settings service, and is pinned to the end side. In one-hand mode, whether read at
 * construction or entered later, the view is narrowed to three quarters of the screen width;
 * leaving the mode restores full width.
 */
package input;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bralerix.plugin.keyboard.KeyboardView;

import service.ServiceManager;
import service.ServiceType;
import settings.SettingsService;
import themes.ThemeItem;

/**
 * The keyboard's input board: its keyboard view, across the board or, in one-hand mode, narrowed to three quarters
 * at the right.
 */
public final class InputBoard extends FrameLayout {
    public final KeyboardView keyboardView;

    public InputBoard(Context context, ThemeItem theme) {
        super(context);
        keyboardView = new KeyboardView(context, null);
        keyboardView.setTheme(theme);
        keyboardView.split = ((SettingsService) ServiceManager.getService(ServiceType.SERVICE_SETTING)).isSplitMode();
        // Gravity END keeps the narrowed view against the end edge, which is the right edge in
        // left-to-right layouts.
        addView(keyboardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.END));
        if (SettingsService.isOneHandMode()) {
            enterOneHandMode();
        }
    }

    public void enterOneHandMode() {
        // For example, a screen 1080 pixels wide gives 810.
        setKeyboardWidth(getResources().getDisplayMetrics().widthPixels * 3 / 4);
    }

    public void leaveOneHandMode() {
        setKeyboardWidth(LayoutParams.MATCH_PARENT);
    }

    private void setKeyboardWidth(int width) {
        // This changes the params that addView gave the view in place, so it works only after the
        // constructor has added the view; requestLayout applies the change.
        keyboardView.getLayoutParams().width = width;
        keyboardView.requestLayout();
    }
}
