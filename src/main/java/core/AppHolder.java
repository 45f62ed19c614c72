package core;

import android.content.Context;
import android.media.AudioManager;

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

    /** A tap on one of the app's controls: plays the system's click sound. */
    public void notifyClick() {
        ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
}
