/*
 * Holds the views of one wallpaper detail item: a FrameLayout root with two image views, sceneIV
 * and wallpaperIV; getRoot returns the frame.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of wallpaper_detail_item.
 */
public final class WallpaperDetailBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView sceneIV;
    public final AppCompatImageView wallpaperIV;

    /**
     * Both image parameters share a type, so swapping them compiles; sceneIV comes first.
     */
    public WallpaperDetailBinding(FrameLayout rootView, AppCompatImageView sceneIV, AppCompatImageView wallpaperIV) {
        this.rootView = rootView;
        this.sceneIV = sceneIV;
        this.wallpaperIV = wallpaperIV;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
