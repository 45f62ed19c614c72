/*
 * Binds the native ad card with media: a CardView root plus the ad's button, texts, icon, ad view
 * and media view, each stored as given. The class is left open, so bindings of layouts with the
 * same views can reuse these fields and getRoot.
 */
package bindings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding of native_ad_with_media5.
 */
public class NativeAdMediaLayout5Binding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton adButton;
    public final AppCompatTextView adDesc;
    public final AppCompatImageView adIcon;
    public final AppCompatTextView adTitle;
    /**
     * The NativeAdView is held in its own field, apart from the CardView root that getRoot
     * returns.
     */
    public final NativeAdView container;
    public final MediaView mediaView;

    public NativeAdMediaLayout5Binding(CardView rootView, AppCompatButton adButton, AppCompatTextView adDesc,
                                       AppCompatImageView adIcon, AppCompatTextView adTitle, NativeAdView container,
                                       MediaView mediaView) {
        this.rootView = rootView;
        this.adButton = adButton;
        this.adDesc = adDesc;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.container = container;
        this.mediaView = mediaView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
