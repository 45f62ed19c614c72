/*
 * Wraps one Wallpaper as a list Item so mixed lists can hold it; getWallpaper returns it
 * unchanged.
 */
package com.bralerix.data.model;

import com.bralerix.data.model.wallpaper.Wallpaper;

/**
 * A row of the more-wallpapers list.
 */
public final class WallpaperItem implements Item {
    private final Wallpaper wallpaper;

    public WallpaperItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }
}
