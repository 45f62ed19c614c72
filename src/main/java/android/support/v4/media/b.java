package android.support.v4.media;

import android.content.res.Resources;

/**
 * Display helper: dp to pixels.
 */
public final class b {

    private b() {
    }

    public static int a(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
