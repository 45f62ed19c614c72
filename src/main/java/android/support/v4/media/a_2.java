package android.support.v4.media;

import floating.FloatController;

/**
 * Keyboard state helper: whether floating mode is on.
 */
public final class a_2 {

    private a_2() {
    }

    public static boolean i() {
        return FloatController.getInstance().isFloatMode();
    }
}
