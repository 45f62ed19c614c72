/*
 * Creates a list's empty placeholder row from ad_placeholder_item; because the constructor is
 * private, Companion.create is the only way to make one.
 */
package holders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import utils.InflateUtils;

/**
 * An empty row for an item no other row shows.
 */
public final class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Called from an adapter as AdPlaceholderViewHolder.Companion.create(parent).
     */
    public static final Companion Companion = new Companion();

    private AdPlaceholderViewHolder(View view) {
        super(view);
    }

    public static final class Companion {
        public AdPlaceholderViewHolder create(ViewGroup parent) {
            return new AdPlaceholderViewHolder(InflateUtils.inflate(parent, R.layout.ad_placeholder_item, parent, false));
        }
    }
}
