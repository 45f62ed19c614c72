/*
 * Holds the views of one keyboard preview item: a keyboard preview view, an apply control and a
 * stripe frame, under a ConstraintLayout that getRoot returns.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

/**
 * View binding of preview_keyboard_item.
 */
public final class KeyboardPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final KeyboardPreviewView keyboardContainer;
    public final RippleTextView applyV;
    public final FrameLayout stripeView;

    /**
     * Views are stored as given, in field order, with no checks.
     */
    public KeyboardPreviewBinding(ConstraintLayout rootView, KeyboardPreviewView keyboardContainer,
                                  RippleTextView applyV, FrameLayout stripeView) {
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.applyV = applyV;
        this.stripeView = stripeView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
