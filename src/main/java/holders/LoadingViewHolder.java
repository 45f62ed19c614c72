/*
 * Creates a list's loading row from loading_item; because the constructor is private,
 * Companion.create is the only way to make one.
 */
package holders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import utils.InflateUtils;

/**
 * The row with a progress bar shown while more items load.
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Called from an adapter as LoadingViewHolder.Companion.create(parent).
     */
    public static final Companion Companion = new Companion();

    private LoadingViewHolder(View view) {
        super(view);
    }

    public static final class Companion {
        public LoadingViewHolder create(ViewGroup parent) {
            return new LoadingViewHolder(InflateUtils.inflate(parent, R.layout.loading_item, parent, false));
        }
    }
}
