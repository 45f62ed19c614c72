package ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.nativead.layout.AdListener;

/**
 * Stand-in for an ad placement of the ad service: it holds its listeners; with nothing loaded there is nothing to
 * close.
 */
public class Placement {
    public final String key;
    protected final List<AdListener> listeners = new ArrayList<>();

    Placement(String key) {
        this.key = key;
    }

    public void close(Activity activity) {
        // nothing is ever shown, so nothing closes
    }

    public void addListener(AdListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AdListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that an ad was watched to its end. Nothing here calls it: only a test's own call does. */
    public void reward(String oid) {
        for (AdListener listener : new ArrayList<>(listeners)) {
            listener.onAdRewarded(oid);
        }
    }
}
