package app.nativead.layout;

/**
 * Listens to an ad placement; each hook does nothing unless overridden. oid names the ad shown.
 */
public class AdListener {

    public void onAdDismissed(String oid) {
    }

    public void onAdRewarded(String oid) {
    }
}
