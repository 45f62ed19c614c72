/*
 * Inflates the native_ad_with_media5 layout under the given parent and checks that nine views
 * exist inside it. It then builds a binding from the root card and six of those views and returns
 * it in a NativeAdMediaLayout5Wrapper. Media images use center-crop scaling, and every lifecycle
 * callback is a no-op.
 */
package app.nativead.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import nativead.NativeAdBinding;
import nativead.NativeAdLayoutFactory;

import bindings.NativeAdMediaLayout5Binding;
import utils.InflateUtils;

public final class NativeAdMediaLayout5Factory implements NativeAdLayoutFactory {

    @Override
    public NativeAdBinding inflateBinding(ViewGroup parent) {
        // The final false means the view is not attached to the parent here; the parent only
        // supplies layout parameters.
        View inflate = InflateUtils.inflate(parent, R.layout.native_ad_with_media5, parent, false);

        // i is overwritten before each lookup, so the exception at the end names the first missing
        // view; if ad_desc is absent, it reports ad_desc.
        int i = R.id.ad_button;
        AppCompatButton adButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
        if (adButton != null) {
            i = R.id.adChoice;
            // This view and mediaGroup and rlAd below are not passed to the binding, but a missing
            // one still aborts inflation.
            AppCompatTextView adChoice = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
            if (adChoice != null) {
                i = R.id.ad_desc;
                AppCompatTextView adDesc = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                if (adDesc != null) {
                    i = R.id.ad_icon;
                    AppCompatImageView adIcon = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                    if (adIcon != null) {
                        // The layout root must be a CardView, or this cast throws
                        // ClassCastException.
                        CardView cardView = (CardView) inflate;
                        i = R.id.ad_title;
                        AppCompatTextView adTitle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                        if (adTitle != null) {
                            i = R.id.container;
                            NativeAdView container = (NativeAdView) ViewBindings.findChildViewById(inflate, i);
                            if (container != null) {
                                i = R.id.mediaGroup;
                                ConstraintLayout mediaGroup = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                if (mediaGroup != null) {
                                    i = R.id.media_view;
                                    MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, i);
                                    if (mediaView != null) {
                                        i = R.id.rlAd;
                                        RelativeLayout rlAd = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                        if (rlAd != null) {
                                            // Argument order must match the binding's constructor,
                                            // since most of these share the AppCompatTextView type
                                            // and a swap would still compile.
                                            NativeAdMediaLayout5Binding binding = new NativeAdMediaLayout5Binding(
                                                    cardView, 
                                                    adButton, 
                                                    adDesc, 
                                                    adIcon, 
                                                    adTitle, 
                                                    container, 
                                                    mediaView);
                                            return new NativeAdMediaLayout5Wrapper(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onBind() {
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        // CENTER_CROP scales the image uniformly until it covers the view, cropping whatever
        // overflows.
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
