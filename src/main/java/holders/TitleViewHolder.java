/*
 * Creates and fills a section title row from title_item, whose root is a single TextView.
 */
package holders;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.TitleItem;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import utils.InflateUtils;

/**
 * A section title row.
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    private TitleViewHolder(TextView view) {
        super(view);
    }

    /**
     * create casts the root to TextView, so the title is set on the row view directly.
     */
    public void bind(TitleItem item) {
        ((TextView) itemView).setText(item.title);
    }

    public static final class Companion {
        public TitleViewHolder create(ViewGroup parent) {
            return new TitleViewHolder((TextView) InflateUtils.inflate(parent, R.layout.title_item, parent, false));
        }
    }
}
