package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;

import java.util.List;

import ok.m_2;

import bindings.AppsItemBinding;

import yk.l_2;

import zk.j_2;

import holders.NativeAdViewHolder;

import click.ClickListenerAdapter;

import imagetransform.CornerTransformation;

import checks.Checks;

/**
 * Shows theme entries and native ad entries in one list. Only theme entries get a click callback.
 */
public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final l_2<ThemePageItem, m_2> onItemClick;
    /**
     * Held by reference, not copied. The item count and lookups always read the list's current
     * contents.
     */
    public final List<Item> items;

    public static final class AppsViewHolder extends RecyclerView.ViewHolder {

        public static final SharedMarker SHARED_MARKER = new SharedMarker();
        public ThemePageItem boundItem;
        public final AppsItemBinding binding;
        public final l_2<ThemePageItem, m_2> onClick;

        public AppsViewHolder(AppsItemBinding binding, l_2<? super ThemePageItem, m_2> function1) {
            super(binding.rootView);
            this.binding = binding;
            this.onClick = (l_2<ThemePageItem, m_2>) function1;

            // The listener is installed only when a callback is given, so onClick is never null
            // inside invoke.
            if (function1 != null) {
                View view = this.itemView;
                Checks.checkNotNullExpressionValue(view, "itemView");
                view.setOnClickListener(new ClickListenerAdapter(new OnClickAction()));
            }
        }

        public static final class SharedMarker {
        }

        public final class OnClickAction extends j_2<m_2> implements l_2<View, m_2> {

            public OnClickAction() {
                super(1);
            }

            @Override
            public final m_2 invoke(View v) {
                Checks.checkNotNullParameter(v, "it");
                // A click before the first bind finds boundItem null and is ignored.
                ThemePageItem item = AppsViewHolder.this.boundItem;
                if (item != null) {
                    AppsViewHolder.this.onClick.invoke(item);
                }
                return m_2.a;
            }
        }
    }

    public AppsAdapter(List<? extends Item> items, l_2<? super ThemePageItem, m_2> onItemClick) {
        this.items = (List<Item>) items;
        this.onItemClick = (l_2<ThemePageItem, m_2>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // The layout ids double as view types.
    @Override
    public int getItemViewType(int position) {
        // Every item that is not a ThemePageItem gets the native ad type, whether or not it is a
        // NativeAdItem.
        Item item = this.items.get(position);
        if (item instanceof ThemePageItem) {
            return R.layout.exit_app_apps_item;
        }
        return R.layout.native_ad_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Checks.checkNotNullParameter(holder, "holder");
        Item item = this.items.get(position);

        // Holder and item types must agree. Any other pairing binds nothing.
        if (holder instanceof AppsViewHolder && item instanceof ThemePageItem) {
            AppsViewHolder appsViewHolder = (AppsViewHolder) holder;
            ThemePageItem themePageItem = (ThemePageItem) item;
            Checks.checkNotNullParameter(themePageItem, "themeItem");
            // Stored before the image load starts, so a click uses the item this holder now shows.
            appsViewHolder.boundItem = themePageItem;
            PageItem pageItem = themePageItem.getPageItem();

            // The corner radius is read in pixels from a dimension resource and handed to
            // CornerTransformation.
            int dimensionPixelSize = appsViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            
            ((RequestBuilder) ((RequestBuilder) Glide.with(appsViewHolder.itemView.getContext()).load(pageItem.getThumbUrl())
                    .placeholder(R.drawable.promotion_theme_placeholder))
                    .transform(new CornerTransformation(dimensionPixelSize)))
                    .into(appsViewHolder.binding.previewIV);

        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");

        // Only the theme layout type is built here. Every other view type gets a
        // NativeAdViewHolder.
        if (viewType == R.layout.exit_app_apps_item) {
            AppsViewHolder.SharedMarker marker = AppsViewHolder.SHARED_MARKER;
            l_2<ThemePageItem, m_2> function1 = this.onItemClick;
            
            View inflate = android.support.v4.media.d_2.a(parent, R.layout.exit_app_apps_item, parent, false);
            
            // nameTV must exist even though the binding keeps only the root and previewIV. i names
            // the missing view in the error.
            int i = R.id.nameTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.previewIV;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    // The root of exit_app_apps_item must be a RatioFrameLayout.
                    AppsItemBinding appsItemBinding = new AppsItemBinding((RatioFrameLayout) inflate, imageView);
                    return new AppsViewHolder(appsItemBinding, function1);
                }
            }
            
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        
        return NativeAdViewHolder.Companion.create(parent);
    }
}
