/*
 * Inflates the native_ad_without_media layout, whose root must itself be a NativeAdView, and
 * requires a body text, a call-to-action text, an icon and a title. It returns these in a
 * NativeAdNoMediaWrapper, uses center-crop scaling, and does nothing in any lifecycle callback.
 */
package app.nativead.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import nativead.NativeAdBinding;
import nativead.NativeAdLayoutFactory;

import bindings.NativeAdNoMediaBinding;
import utils.InflateUtils;

public final class NativeAdNoMediaFactory implements NativeAdLayoutFactory {

    @Override
    public NativeAdBinding inflateBinding(ViewGroup parent) {
        View inflate = InflateUtils.inflate(parent, R.layout.native_ad_without_media, parent, false);
        // The cast happens before any lookup, so a layout whose root is not a NativeAdView fails
        // with ClassCastException rather than the missing-view error.
        NativeAdView nativeAdView = (NativeAdView) inflate;

        // i tracks the id being checked, so the exception names the first missing child.
        int i = R.id.bodyTV;
        TextView bodyTV = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (bodyTV != null) {
            i = R.id.ctaTV;
            TextView ctaTV = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (ctaTV != null) {
                i = R.id.iconIV;
                ImageView iconIV = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (iconIV != null) {
                    i = R.id.titleTV;
                    TextView titleTV = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (titleTV != null) {
                        // The root is passed twice because it serves both as the binding root and
                        // as the ad view.
                        NativeAdNoMediaBinding binding = new NativeAdNoMediaBinding(
                                nativeAdView, 
                                nativeAdView, 
                                bodyTV, 
                                ctaTV, 
                                iconIV, 
                                titleTV);
                        return new NativeAdNoMediaWrapper(binding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onBind() {
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onRecycle() {
    }
}
