/*
 * Binds the app item row: a RatioFrameLayout root holding previewIV, both stored by the
 * constructor, with the root returned by getRoot for a list holder to wrap.
 */
package bindings;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;

/**
 * View binding of exit_app_apps_item.
 */
public final class AppsItemBinding implements ViewBinding {
    public final RatioFrameLayout rootView;
    public final ImageView previewIV;

    public AppsItemBinding(RatioFrameLayout rootView, ImageView previewIV) {
        this.rootView = rootView;
        this.previewIV = previewIV;
    }

    @NonNull
    @Override
    public RatioFrameLayout getRoot() {
        return rootView;
    }
}
