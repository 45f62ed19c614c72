/*
 * Holds the views of one wallpaper preview item: a HorizontalRecyclerView of previews, an action
 * text and an author name text, under a ConstraintLayout that getRoot returns.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

/**
 * View binding of wallpaper_preivew_item.
 */
public final class WallpaperPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final HorizontalRecyclerView previewRV;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvAuthorName;

    /**
     * tvAction and tvAuthorName share a type and sit side by side, so a swapped pair compiles and
     * would show each text in the other's view; keep the order of the fields.
     */
    public WallpaperPreviewBinding(ConstraintLayout rootView, HorizontalRecyclerView previewRV, AppCompatTextView tvAction,
                                   AppCompatTextView tvAuthorName) {
        this.rootView = rootView;
        this.previewRV = previewRV;
        this.tvAction = tvAction;
        this.tvAuthorName = tvAuthorName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
