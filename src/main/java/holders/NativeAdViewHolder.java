/*
 * Creates a list row for a native ad from native_ad_item, whose root is the FrameLayout the ad
 * fills; bind passes the ad to AdManager to show in it.
 */
package holders;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import ads.AdManager;
import utils.InflateUtils;

/**
 * A row that shows a native ad placement in its frame.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    private NativeAdViewHolder(FrameLayout view) {
        super(view);
    }

    public void bind(String ad) {
        // The row's context is cast to Activity, so the list must be inflated with an activity's
        // context.
        AdManager.INSTANCE.showNativeAd((FrameLayout) itemView, ad, null, (Activity) itemView.getContext());
    }

    public static final class Companion {
        public NativeAdViewHolder create(ViewGroup parent) {
            // The layout's root must be a FrameLayout, because bind fills it with the ad.
            return new NativeAdViewHolder((FrameLayout) InflateUtils.inflate(parent, R.layout.native_ad_item, parent, false));
        }
    }
}
