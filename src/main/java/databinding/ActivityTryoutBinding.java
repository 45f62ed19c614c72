/*
 * Holds the views of the keyboard tryout screen: a keyboard preview with a stripe, an edit text to
 * type into, a list, a toolbar, activate and preview frames, a background image and an ad frame.
 * The constructor stores the views it is given, and getRoot returns the outer ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.tryout.TryToolBarLayout;

/**
 * View binding of tryout_keyboard_activity.
 */
public final class ActivityTryoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final KeyboardPreviewView keyboardContainer;
    public final FrameLayout adContainer;
    public final AppCompatImageView bgIV;
    public final AppCompatEditText etKeyboardTry;
    public final FrameLayout flActivate;
    public final FrameLayout flPreview;
    public final View inputView;
    public final RecyclerView recyclerList;
    /**
     * A second ConstraintLayout, separate from rootView; getRoot returns rootView only, never this
     * one.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout stripeView;
    public final TryToolBarLayout toolBar;
    public final AppCompatTextView tvActivate;

    /**
     * The parameters follow the field order. Same-typed ones sit side by side, such as adContainer
     * with the two later FrameLayouts, or rootLayout beside stripeView, so a swapped argument
     * still compiles; check the order against the fields.
     */
    public ActivityTryoutBinding(ConstraintLayout rootView, KeyboardPreviewView keyboardContainer, FrameLayout adContainer,
                                 AppCompatImageView bgIV, AppCompatEditText etKeyboardTry, FrameLayout flActivate,
                                 FrameLayout flPreview, View inputView, RecyclerView recyclerList, ConstraintLayout rootLayout,
                                 FrameLayout stripeView, TryToolBarLayout toolBar, AppCompatTextView tvActivate) {
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.adContainer = adContainer;
        this.bgIV = bgIV;
        this.etKeyboardTry = etKeyboardTry;
        this.flActivate = flActivate;
        this.flPreview = flPreview;
        this.inputView = inputView;
        this.recyclerList = recyclerList;
        this.rootLayout = rootLayout;
        this.stripeView = stripeView;
        this.toolBar = toolBar;
        this.tvActivate = tvActivate;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the outer layout passed in first, not rootLayout.
        return rootView;
    }
}
