/*
 * Binds the sixth media ad layout by passing its views straight to NativeAdMediaLayout5Binding, so
 * code written against the fifth layout's fields and getRoot works for either.
 */
package bindings;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding of native_ad_with_media6, which holds the same views as native_ad_with_media5.
 */
public final class NativeAdMediaLayout6Binding extends NativeAdMediaLayout5Binding {

    public NativeAdMediaLayout6Binding(CardView rootView, AppCompatButton adButton, AppCompatTextView adDesc,
                                       AppCompatImageView adIcon, AppCompatTextView adTitle, NativeAdView container,
                                       MediaView mediaView) {
        // Argument order must match the parent constructor, which stores each argument into the
        // field of the same name.
        super(rootView, adButton, adDesc, adIcon, adTitle, container, mediaView);
    }
}
