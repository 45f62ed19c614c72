package core;

import android.content.Context;

import com.bralerix.plugin.manager.App;

/**
 * Gives code without a context of its own the application context.
 */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.getContext();
    }
}
