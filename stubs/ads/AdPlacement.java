package ads;

import android.app.Activity;

/**
 * Stand-in for an ad placement of the ad service: never loaded, so showing it shows nothing.
 */
public final class AdPlacement extends Placement {

    AdPlacement(String key) {
        super(key);
    }

    public boolean isLoaded(Object extra) {
        return false;
    }

    public boolean isAvailable(Object extra) {
        return false;
    }

    public boolean isReady(Object extra) {
        return false;
    }

    public void show(Activity activity) {
        // nothing is loaded, so nothing shows
    }
}
