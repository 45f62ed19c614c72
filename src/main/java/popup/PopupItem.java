package popup;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window of the keyboard, listed in PopupManager while it shows.
 */
public class PopupItem implements PopupWindow.OnDismissListener {
    public final PopupWindow popupWindow;

    public PopupItem(View content, int width, int height) {
        popupWindow = new PopupWindow(content, width, height);
        popupWindow.setOnDismissListener(this);
    }

    /** Shows it centred in the window of the view. */
    public void show(View parent) {
        PopupManager.instance.popups.add(this);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        PopupManager.instance.popups.remove(this);
    }
}
