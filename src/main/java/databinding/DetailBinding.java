/*
 * Holds the views of the theme detail screen. These are name, description, icon and promotion
 * images, a close image, a download control, a loading bar, and download progress views with a
 * completion mark and action text. ProgressStateObserver casts ThemeDetailActivity's binding to
 * this class to show loadingBar while a theme loads.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of theme_detail_activity.
 */
public final class DetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final AppCompatImageView closeIV;
    public final AppCompatTextView descTV;
    public final AppCompatImageView iconIV;
    public final AppCompatImageView ivDownloadComplete;
    /**
     * ProgressStateObserver sets this to VISIBLE or GONE, so when hidden it frees its layout
     * space.
     */
    public final ProgressBar loadingBar;
    public final AppCompatTextView nameTV;
    public final ProgressBar pbDownloadPercent;
    public final AppCompatImageView promotionIV;
    public final AppCompatTextView tvAction;
    /**
     * Typed AppCompatImageView despite its prefix, so text methods are not available on it.
     */
    public final AppCompatImageView tvDownload;
    public final AppCompatTextView tvDownloadPercent;

    /**
     * Eight of the twelve views are image or text views in mixed order, so a swapped argument of
     * the same type compiles silently; keep the order of the fields.
     */
    public DetailBinding(ConstraintLayout rootView, FrameLayout adContainer, AppCompatImageView closeIV, AppCompatTextView descTV,
                         AppCompatImageView iconIV, AppCompatImageView ivDownloadComplete, ProgressBar loadingBar,
                         AppCompatTextView nameTV, ProgressBar pbDownloadPercent, AppCompatImageView promotionIV,
                         AppCompatTextView tvAction, AppCompatImageView tvDownload, AppCompatTextView tvDownloadPercent) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.closeIV = closeIV;
        this.descTV = descTV;
        this.iconIV = iconIV;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.nameTV = nameTV;
        this.pbDownloadPercent = pbDownloadPercent;
        this.promotionIV = promotionIV;
        this.tvAction = tvAction;
        this.tvDownload = tvDownload;
        this.tvDownloadPercent = tvDownloadPercent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
