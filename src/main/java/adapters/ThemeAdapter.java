/*
 * Fills a RecyclerView with store theme cards from the public items list. onCreateViewHolder
 * inflates theme_store_item, ThumbViewHolder caches the row's two views, and onBindViewHolder
 * writes a thumb's name, loads its preview URL through Glide and sets the card's click. Callers
 * fill items directly and must notify the adapter themselves, since nothing here does.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Store theme cards: the preview thumbnail and the theme's name; a card opens the theme's detail screen.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThumbViewHolder> {
    /**
     * Public and mutable; getItemCount and binding read it live, so a change made without a notify
     * call leaves the grid out of step with the list.
     */
    public final List<SingleCategoryThemeThumb> items = new ArrayList<>();
    private final Context context;

    public ThemeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still applies the layout's own size parameters.
        return new ThumbViewHolder(LayoutInflater.from(context).inflate(R.layout.theme_store_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbViewHolder holder, int position) {
        SingleCategoryThemeThumb thumb = items.get(position);
        holder.nameTV.setText(thumb.name);
        // The placeholder drawable fills the card while Glide fetches the preview.
        Glide.with(context).load(thumb.previewUrl).placeholder(R.drawable.promotion_theme_placeholder).into(holder.previewIV);
        // A card opens its theme's detail screen.
        holder.itemView.setOnClickListener(v -> context.startActivity(ThemeDetailActivity.intentFactory.create(context, "store")
                .putExtra("key", thumb.key).putExtra("package_name", thumb.pkgName)));
    }

    public static final class ThumbViewHolder extends RecyclerView.ViewHolder {
        final ImageView previewIV;
        final TextView nameTV;

        ThumbViewHolder(View view) {
            super(view);
            // The lookups run once per holder, so rebinding a recycled row needs no findViewById.
            previewIV = view.findViewById(R.id.previewIV);
            nameTV = view.findViewById(R.id.nameTV);
        }
    }
}
