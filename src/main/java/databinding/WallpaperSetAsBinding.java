/*
 * Holds the views of the wallpaper set-as fragment. It has three text choices (wallpaper,
 * lockscreen, both) with two dividers, an ad card, a progress frame and a touch view, under a
 * RelativeLayout root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of wallpaper_set_as_fragment.
 */
public final class WallpaperSetAsBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CardView adFrame;
    /**
     * A FrameLayout despite its name, not a ProgressBar, so ProgressBar methods such as
     * setProgress are not available on it.
     */
    public final FrameLayout progressBar;
    public final View setAsBothDivider;
    public final TextView setAsBothTV;
    public final View setAsLockscreenDivider;
    public final TextView setAsLockscreenTV;
    public final TextView setAsWallpaperTV;
    public final View touchView;

    /**
     * TextView and View parameters alternate, and the three TextViews all share one type, so a
     * mixed-up argument still compiles; the order must follow the fields exactly.
     */
    public WallpaperSetAsBinding(RelativeLayout rootView, CardView adFrame, FrameLayout progressBar, View setAsBothDivider,
                                 TextView setAsBothTV, View setAsLockscreenDivider, TextView setAsLockscreenTV,
                                 TextView setAsWallpaperTV, View touchView) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.progressBar = progressBar;
        this.setAsBothDivider = setAsBothDivider;
        this.setAsBothTV = setAsBothTV;
        this.setAsLockscreenDivider = setAsLockscreenDivider;
        this.setAsLockscreenTV = setAsLockscreenTV;
        this.setAsWallpaperTV = setAsWallpaperTV;
        this.touchView = touchView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
