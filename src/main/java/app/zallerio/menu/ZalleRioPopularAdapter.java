/*
 * RecyclerView adapter that shows a mixed list of font items and action items in square 56 dp text
 * tiles. All tiles share one view type and are built in code, with text in the theme's suggested
 * colour. onBindViewHolder then chooses each tile's look by the item's class.
 */
package app.zallerio.menu;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.Item;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;

import java.util.List;

import themes.ThemeCreator;
import utils.DisplayUtils;

/**
 * The cool font menu's row of popular fonts: a tile for each font (its preview) and action (its icon).
 */
public class ZalleRioPopularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Item> items;

    public ZalleRioPopularAdapter(List<Item> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tile = new TextView(parent.getContext());
        int size = DisplayUtils.dpToPx(parent.getContext(), 56);
        tile.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        tile.setGravity(Gravity.CENTER);
        // The text colour comes from the theme's "colorSuggested" value, with 0 when it is absent.
        tile.setTextColor(ThemeCreator.Holder.INSTANCE.getInt("colorSuggested", 0));
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tile = (TextView) holder.itemView;
        Item item = items.get(position);
        // A reused tile may have shown the other kind of item, so each branch resets what the
        // other sets. Font tiles clear the background and icon, and action tiles clear the text.
        if (item instanceof ZalleRioItem) {
            tile.setText(((ZalleRioItem) item).resource.mPreview);
            tile.setBackground(null);
            tile.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            // Any item that is not a ZalleRioItem is cast to an action item.
            ZalleRioActionItem action = (ZalleRioActionItem) item;
            tile.setText(null);
            if (action.backgroundIsColor) {
                // When backgroundIsColor is set, background is a colour resource id resolved
                // through getColor; otherwise it is a drawable resource.
                tile.setBackgroundColor(tile.getContext().getColor(action.background));
            } else {
                tile.setBackgroundResource(action.background);
            }
            // The icon is set as the tile's top compound drawable.
            tile.setCompoundDrawablesWithIntrinsicBounds(0, action.icon, 0, 0);
        }
    }
}
