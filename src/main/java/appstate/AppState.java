package appstate;

import android.content.Context;

/**
 * App state: how many times the app was launched (the "app_state" preferences) and whether a screen of it is in
 * the foreground.
 */
public final class AppState {
    private static boolean foreground;

    private AppState() {
    }

    public static void countLaunch(Context context) {
        context.getSharedPreferences("app_state", Context.MODE_PRIVATE).edit()
                .putInt("launch_count", getLaunchCount(context) + 1).apply();
    }

    public static int getLaunchCount(Context context) {
        return context.getSharedPreferences("app_state", Context.MODE_PRIVATE).getInt("launch_count", 0);
    }

    public static void setForeground(boolean inForeground) {
        foreground = inForeground;
    }
}
