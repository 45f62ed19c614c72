/*
 * Adapts a mixed list of theme entries and native ads for a RecyclerView. getItemViewType maps
 * each item's class to a layout id, onCreateViewHolder turns that id back into an AppsViewHolder
 * or a NativeAdViewHolder, and onBindViewHolder fills whichever pair matches. Theme rows keep
 * their bound item so a tap reports the current ThemePageItem to the shared onItemClick callback.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;

import java.util.List;

import kotlin.Unit;

import bindings.AppsItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import holders.NativeAdViewHolder;

import click.ClickListenerAdapter;

import imagetransform.CornerTransformation;

import kotlin.jvm.internal.Intrinsics;
import utils.InflateUtils;

public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed unchanged to every AppsViewHolder at creation; if it is null, theme rows get no click
     * listener at all.
     */
    public final Function1<ThemePageItem, Unit> onItemClick;
    /**
     * Positions index this list directly and the same reference is kept, so size and order must
     * stay in step with what the RecyclerView was last told.
     */
    public final List<Item> items;

    public static final class AppsViewHolder extends RecyclerView.ViewHolder {

        public static final SharedMarker SHARED_MARKER = new SharedMarker();
        /**
         * Null until the first bind, then replaced on every bind because holders are recycled, so
         * a click always reports the row currently shown.
         */
        public ThemePageItem boundItem;
        public final AppsItemBinding binding;
        public final Function1<ThemePageItem, Unit> onClick;

        public AppsViewHolder(AppsItemBinding binding, Function1<? super ThemePageItem, Unit> onClick) {
            super(binding.rootView);
            this.binding = binding;
            this.onClick = (Function1<ThemePageItem, Unit>) onClick;

            // The listener is attached only when a callback exists, so without one taps on the row
            // do nothing.
            if (onClick != null) {
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                view.setOnClickListener(new ClickListenerAdapter(new OnClickAction()));
            }
        }

        public static final class SharedMarker {
        }

        public final class OnClickAction extends Lambda<Unit> implements Function1<View, Unit> {

            public OnClickAction() {
                super(1);
            }

            @Override
            public final Unit invoke(View v) {
                Intrinsics.checkNotNullParameter(v, "it");
                // Read at click time rather than captured at construction; a tap that lands before
                // any bind sees null and is ignored.
                ThemePageItem item = AppsViewHolder.this.boundItem;
                if (item != null) {
                    AppsViewHolder.this.onClick.invoke(item);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public AppsAdapter(List<? extends Item> items, Function1<? super ThemePageItem, Unit> onItemClick) {
        this.items = (List<Item>) items;
        this.onItemClick = (Function1<ThemePageItem, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // The layout ids double as view types.
    @Override
    public int getItemViewType(int position) {
        Item item = this.items.get(position);
        // For example a ThemePageItem yields exit_app_apps_item, while a NativeAdItem, or any
        // other Item subtype, falls through to native_ad_item.
        if (item instanceof ThemePageItem) {
            return R.layout.exit_app_apps_item;
        }
        return R.layout.native_ad_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item item = this.items.get(position);

        // Both the holder and the item type must match; a mismatched pair is left with whatever
        // content it had before.
        if (holder instanceof AppsViewHolder && item instanceof ThemePageItem) {
            AppsViewHolder appsViewHolder = (AppsViewHolder) holder;
            ThemePageItem themePageItem = (ThemePageItem) item;
            Intrinsics.checkNotNullParameter(themePageItem, "themeItem");
            appsViewHolder.boundItem = themePageItem;
            PageItem pageItem = themePageItem.getPageItem();

            // Looked up in pixels on each bind from the dimension resource, so it follows the
            // current display density.
            int cornerRadius = appsViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            
            // Glide shows the placeholder until the thumbnail arrives, then crops its corners to
            // the radius above.
            Glide.with(appsViewHolder.itemView.getContext()).load(pageItem.getThumbUrl())
                    .placeholder(R.drawable.promotion_theme_placeholder)
                    .transform(new CornerTransformation(cornerRadius))
                    .into(appsViewHolder.binding.previewIV);

        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Only the theme layout id builds an AppsViewHolder; every other view type goes to the
        // native ad holder below.
        if (viewType == R.layout.exit_app_apps_item) {
            Function1<ThemePageItem, Unit> function1 = this.onItemClick;
            
            View inflate = InflateUtils.inflate(parent, R.layout.exit_app_apps_item, parent, false);
            
            // i always holds the id last looked up, so the exception names the view that failed;
            // if nameTV is found but previewIV is not, the message names previewIV.
            int i = R.id.nameTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.previewIV;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    // The inflated root must be a RatioFrameLayout, or this cast throws
                    // ClassCastException.
                    AppsItemBinding appsItemBinding = new AppsItemBinding((RatioFrameLayout) inflate, imageView);
                    return new AppsViewHolder(appsItemBinding, function1);
                }
            }
            
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        
        return NativeAdViewHolder.Companion.create(parent);
    }
}
