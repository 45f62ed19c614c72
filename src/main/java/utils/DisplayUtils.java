/*
 * Reads the keyboard height from a dimension resource and converts dp to pixels, rounded to the
 * nearest pixel.
 */
package utils;

import android.content.Context;
import android.content.res.Resources;

import com.ikeyboard.theme.sad.emojis.gravity.R;

/**
 * Display sizes.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int getKeyboardHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.keyboard_height);
    }

    /**
     * Uses the system's display metrics rather than a context's; 10 dp at density 2.75 gives 27.5,
     * which rounds to 28.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
