package preview;

import androidx.lifecycle.Observer;

import org.greenrobot.eventbus.EventBus;

import events.KeyboardEvents;

/**
 * Tells the keyboard which theme the tryout previews (event 22 with the package), so that it shows that theme.
 */
public final class PreviewObserver implements Observer<String> {
    public static final PreviewObserver INSTANCE = new PreviewObserver();

    @Override
    public void onChanged(String packageName) {
        KeyboardEvents.post(22, packageName, EventBus.getDefault());
    }
}
