/*
 * Binds the redeem dialog: a LinearLayout root with an apps list, close icon, loading bar, title
 * and more-apps text, plus three inner containers. Every field is final and set once by the
 * constructor, and getRoot returns the root for the dialog to show.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of redeem_dialog_fragment.
 */
public final class RedeemDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The RecyclerView for the apps list; as with any RecyclerView, it shows no rows until an
     * adapter and a layout manager are set on it.
     */
    public final RecyclerView appsRV;
    public final ImageView closeIV;
    public final LinearLayout contentLayout;
    public final FrameLayout ctaLayout;
    public final FrameLayout listLayout;
    public final ProgressBar loadingPB;
    public final TextView moreAppsTV;
    public final TextView titleTV;

    public RedeemDialogBinding(LinearLayout rootView, RecyclerView appsRV, ImageView closeIV,
                               LinearLayout contentLayout, FrameLayout ctaLayout, FrameLayout listLayout,
                               ProgressBar loadingPB, TextView moreAppsTV, TextView titleTV) {
        this.rootView = rootView;
        this.appsRV = appsRV;
        this.closeIV = closeIV;
        this.contentLayout = contentLayout;
        this.ctaLayout = ctaLayout;
        this.listLayout = listLayout;
        this.loadingPB = loadingPB;
        this.moreAppsTV = moreAppsTV;
        this.titleTV = titleTV;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
