/*
 * Click handler that toggles the floating popup by scanning PopupManager's shared popup list. It
 * dismisses a showing FloatingPopup after resetting the float icon. Otherwise it asks
 * InputRootView to show one. It acts only when the keyboard view exists and is attached to a
 * window.
 */
package app.keyboard.floating;

import android.view.View;
import android.widget.PopupWindow;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import keyboard.KeyboardViewProvider;
import popup.FloatingPopup;
import popup.PopupItem;
import popup.PopupManager;

import java.util.ArrayList;

public final class FloatingButtonListener implements View.OnClickListener {
    public final InputRootView rootView;

    @Override
    public final void onClick(View view) {
        View keyboardView = KeyboardViewProvider.getKeyboardView();
        // A null window token means the keyboard view is not attached to a window, so there is
        // nothing to anchor a popup to and the click is ignored.
        if (keyboardView != null && keyboardView.getWindowToken() != null) {
            ArrayList<PopupItem> popupWindows = PopupManager.instance.popups;
            if (popupWindows != null && !popupWindows.isEmpty()) {
                // Only the first FloatingPopup in the list is acted on, then the method returns.
                // If the list has popups but none is a FloatingPopup, one is shown.
                for (PopupItem it : popupWindows) {
                    if (it instanceof FloatingPopup) {
                        PopupWindow popupWindow = it.popupWindow;
                        // A FloatingPopup whose window is null or not showing counts as closed, so
                        // this click opens it instead of dismissing.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            this.rootView.floatIconView.setImageResource(R.drawable.img_float_size);
                            it.dismiss();
                        } else {
                            InputRootView.showFloatPopup(this.rootView, keyboardView);
                        }
                        return;
                    }
                }
                InputRootView.showFloatPopup(this.rootView, keyboardView);
            } else {
                // A null or empty popup list also means no floating popup is open.
                InputRootView.showFloatPopup(this.rootView, keyboardView);
            }
        }
    }

    public FloatingButtonListener(InputRootView rootView) {
        super();
        this.rootView = rootView;
    }
}
