package preview;

import androidx.lifecycle.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the keyboard which theme the tryout previews (event 22 with the package), so that it shows that theme.
 */
public final class PreviewObserver implements Observer<String> {
    public static final PreviewObserver INSTANCE = new PreviewObserver();

    @Override
    public void onChanged(String packageName) {
        android.support.v4.media.e.i(22, packageName, EventBus.getDefault());
    }
}
