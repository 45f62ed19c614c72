package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import app.nativead.layout.NativeAdMediaLayout5Factory;
import app.nativead.layout.NativeAdMediaLayout6Factory;
import app.nativead.layout.NativeAdNoMediaFactory;
import nativead.NativeAdLayoutFactory;

/**
 * Stand-in for the ad service (it can't be had here). Nothing ever loads: loading asks for nothing, and each
 * placement stays unloaded. Showing a key's native ad or banner puts the app's own native ad layout for it
 * (native5, native6, else the one without media), blank, into the container. Kotlin code calls its static members
 * (getPlacement, render, load) on the class.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    private static final Map<String, AdPlacement> placements = new HashMap<>();

    public static AdPlacement getPlacement(String key) {
        AdPlacement placement = placements.get(key);
        if (placement == null) {
            placement = new AdPlacement(key);
            placements.put(key, placement);
        }
        return placement;
    }

    public static void load(Activity activity, String key, Object extra) {
        getPlacement(key);
    }

    public static void render(FrameLayout container, String key, Object extra, Activity activity) {
        INSTANCE.showNativeAd(container, key, extra, activity);
    }

    public void loadAd(Activity activity, String key, Object extra) {
        getPlacement(key);
    }

    public void loadNativeAd(FragmentActivity activity, String key, Object extra) {
        getPlacement(key);
    }

    public void showBanner(FrameLayout container, String key, Object extra, Activity activity) {
        showNativeAd(container, key, extra, activity);
    }

    public void showAd(FrameLayout container, String key, Object extra, Activity activity) {
        showNativeAd(container, key, extra, activity);
    }

    public void showNativeAd(FrameLayout container, String key, Object extra, Activity activity) {
        NativeAdLayoutFactory factory = "native5".equals(key) ? new NativeAdMediaLayout5Factory()
                : "native6".equals(key) ? new NativeAdMediaLayout6Factory() : new NativeAdNoMediaFactory();
        container.removeAllViews();
        container.addView(factory.inflateBinding(container).getRoot());
    }
}
