/*
 * Binds the media-less native ad layout: a NativeAdView root, a separate nativeAdView field, and
 * the body, call-to-action, icon and title views, each stored exactly as passed. getRoot returns
 * rootView typed as NativeAdView, so callers need no cast.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding of native_ad_without_media, whose root is the ad view itself.
 */
public final class NativeAdNoMediaBinding implements ViewBinding {
    public final NativeAdView rootView;
    /**
     * Kept apart from rootView; the constructor does not check whether the two are the same view.
     */
    public final NativeAdView nativeAdView;
    public final TextView bodyTV;
    public final TextView ctaTV;
    public final ImageView iconIV;
    public final TextView titleTV;

    public NativeAdNoMediaBinding(NativeAdView rootView, NativeAdView nativeAdView, TextView bodyTV, TextView ctaTV,
                                  ImageView iconIV, TextView titleTV) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.bodyTV = bodyTV;
        this.ctaTV = ctaTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    @NonNull
    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
