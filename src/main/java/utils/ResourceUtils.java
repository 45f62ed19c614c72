package utils;

import android.content.res.Resources;

import com.ikeyboard.theme.sad.emojis.gravity.R;

/**
 * The app's bundled images.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** The image shown where a wallpaper has none. */
    public static Integer getPlaceholder(Resources resources) {
        return R.drawable.promotion_keyboard_placeholder;
    }

    /** The wallpaper set when none is given. */
    public static int defaultWallpaperId(Resources resources) {
        return R.drawable.default_wallpaper;
    }
}
