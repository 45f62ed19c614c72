package popup;

import android.view.View;

import com.bralerix.plugin.keyboard.KeyboardView;

import themes.ThemeCreator;

/**
 * The floating keyboard: the keyboard, three quarters wide, in a popup over the app, while the docked one is
 * hidden.
 */
public final class FloatingPopup extends PopupItem {
    private final View keyboardView;
    private final PopupCallbacks.PopupCallback callback;

    public FloatingPopup(View keyboardView, PopupCallbacks.PopupCallback callback) {
        super(new KeyboardView(keyboardView.getContext(), null), keyboardView.getWidth() * 3 / 4, keyboardView.getHeight());
        ((KeyboardView) popupWindow.getContentView()).setTheme(ThemeCreator.Holder.INSTANCE.getAppliedTheme(keyboardView.getContext()));
        this.keyboardView = keyboardView;
        this.callback = callback;
    }

    public void show() {
        show(keyboardView);
        keyboardView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        keyboardView.setVisibility(View.VISIBLE);
        callback.restoreFloatIcon();
    }
}
