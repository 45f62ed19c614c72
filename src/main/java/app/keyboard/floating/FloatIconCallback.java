/*
 * Implements the popup callback so that restoring the float icon sets the root view's
 * floatIconView back to the img_float_size drawable.
 */
package app.keyboard.floating;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import popup.PopupCallbacks;

public final class FloatIconCallback implements PopupCallbacks.PopupCallback {
    public final InputRootView rootView;

    @Override
    public final void restoreFloatIcon() {
        // The icon view may not exist yet, so the reset is skipped instead of throwing.
        if (this.rootView.floatIconView != null) {
            this.rootView.floatIconView.setImageResource(R.drawable.img_float_size);
        }
    }

    public FloatIconCallback(InputRootView rootView) {
        super();
        this.rootView = rootView;
    }
}
