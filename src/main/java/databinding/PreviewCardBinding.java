/*
 * Holds one preview card: a RatioCardView root with its RatioImageView; getRoot returns the card.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioImageView;

/**
 * View binding of more_apps_item_no_title.
 */
public final class PreviewCardBinding implements ViewBinding {
    public final RatioCardView rootView;
    public final RatioImageView previewIV;

    /**
     * Two views stored as given, root first.
     */
    public PreviewCardBinding(RatioCardView rootView, RatioImageView previewIV) {
        this.rootView = rootView;
        this.previewIV = previewIV;
    }

    @NonNull
    @Override
    public RatioCardView getRoot() {
        return rootView;
    }
}
