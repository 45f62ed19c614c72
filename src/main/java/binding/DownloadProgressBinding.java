/*
 * Holds the views of the download progress dialog as final fields, set once by the constructor;
 * getRoot gives the outer LinearLayout that the dialog shows.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of download_progress_dialog_fragment.
 */
public final class DownloadProgressBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final AppCompatImageView ivDownloadComplete;
    public final ProgressBar loadingBar;
    public final ProgressBar pbDownloadPercent;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvDownloadPercent;
    /**
     * Typed as a plain View, unlike the other fields, so only View methods are available on it
     * without a cast.
     */
    public final View viewBlocking;

    /**
     * Takes views already found in the inflated layout and looks nothing up itself, so each
     * argument is stored exactly as given.
     */
    public DownloadProgressBinding(LinearLayout rootView, FrameLayout adContainer, AppCompatImageView ivDownloadComplete,
                                   ProgressBar loadingBar, ProgressBar pbDownloadPercent, AppCompatTextView tvAction,
                                   AppCompatTextView tvDownloadPercent, View viewBlocking) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.pbDownloadPercent = pbDownloadPercent;
        this.tvAction = tvAction;
        this.tvDownloadPercent = tvDownloadPercent;
        this.viewBlocking = viewBlocking;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
