package com.bralerix.data.model.wallpaper;

/**
 * Wallpaper helpers.
 */
public final class WallpaperKt {

    private WallpaperKt() {
    }

    /** A locked wallpaper is unlocked by a rewarded ad before it can be applied. */
    public static boolean isLocked(Wallpaper wallpaper) {
        return wallpaper != null && wallpaper.locked;
    }
}
