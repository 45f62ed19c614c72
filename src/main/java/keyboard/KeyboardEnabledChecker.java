package keyboard;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Whether this app's keyboard is ready: enabled among the system's input methods and picked as the default one.
 */
public final class KeyboardEnabledChecker {

    private KeyboardEnabledChecker() {
    }

    public static boolean needsSetup(Activity activity) {
        return !isEnabled(activity);
    }

    public static boolean isEnabled(Activity activity) {
        return isEnabledInSystem(activity) && isOwn(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD), activity);
    }

    public static boolean isEnabledInSystem(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        if (!TextUtils.isEmpty(enabled)) {
            for (String id : enabled.split(":")) {
                if (isOwn(id, context)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the input method id (package/service) is one of this app's. */
    private static boolean isOwn(String inputMethodId, Context context) {
        return inputMethodId != null && inputMethodId.startsWith(context.getPackageName() + "/");
    }
}
