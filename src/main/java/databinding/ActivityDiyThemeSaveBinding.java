/*
 * Holds the views of the DIY theme save page, as already-found views passed to the constructor;
 * getRoot returns the outer ConstraintLayout. The preview is not a single view but the nested
 * PreviewLayoutBinding, so its containers are reached through previewBinding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RoundFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of activity_diy_theme_save, the DIY save page.
 */
public final class ActivityDiyThemeSaveBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final View bgAdView;
    public final FloatingActionButton previewSwitch;
    public final AppCompatImageView closeButton;
    public final ProgressBar loadingIV;
    /**
     * A nested binding rather than a view: the preview's addition, key tag, icon and popup
     * containers live in PreviewLayoutBinding.
     */
    public final PreviewLayoutBinding previewBinding;
    public final RoundFrameLayout themePreviewLayout;
    public final AppCompatTextView tvAdUnlock;
    public final AppCompatTextView tvDiyThemeSaveApply;
    public final View actionDivider;

    /**
     * Each view is stored as given with no checks. Several neighbouring parameters share a type
     * (the two AppCompatTextViews, for instance), so a swapped argument still compiles and the
     * order must match the fields.
     */
    public ActivityDiyThemeSaveBinding(ConstraintLayout rootView, FrameLayout adContainer, View bgAdView,
                                       FloatingActionButton previewSwitch, AppCompatImageView closeButton,
                                       ProgressBar loadingIV, PreviewLayoutBinding previewBinding,
                                       RoundFrameLayout themePreviewLayout, AppCompatTextView tvAdUnlock,
                                       AppCompatTextView tvDiyThemeSaveApply, View actionDivider) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bgAdView = bgAdView;
        this.previewSwitch = previewSwitch;
        this.closeButton = closeButton;
        this.loadingIV = loadingIV;
        this.previewBinding = previewBinding;
        this.themePreviewLayout = themePreviewLayout;
        this.tvAdUnlock = tvAdUnlock;
        this.tvDiyThemeSaveApply = tvDiyThemeSaveApply;
        this.actionDivider = actionDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Only rootView is exposed through ViewBinding; every other view is read directly from its
        // public field.
        return rootView;
    }
}
