/*
 * Shows a mixed list of items in a RecyclerView, using the layout resource id picked for each
 * item's class as its view type. getItemViewType maps an item to that id, onCreateViewHolder
 * inflates the layout and wraps it in the matching holder, and onBindViewHolder fills the holder
 * after checking both the holder's class and the item's class. The public items list is the only
 * data source, read by position in all three steps. Clicks on theme page thumbnails are sent to
 * onItemClickListener, which may be left null.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import listeners.LambdaClickListener;

import com.bumptech.glide.Glide;
import com.bralerix.widget.RatioImageView;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.widget.RatioCardView;

import databinding.KeyboardPreviewBinding;
import databinding.PreviewCardBinding;

import holders.AdPlaceholderViewHolder;
import holders.LoadingViewHolder;
import holders.NativeAdViewHolder;
import holders.TitleViewHolder;

import java.util.ArrayList;
import java.util.Objects;

import listener.ItemClickListener;

import kotlin.Unit;

import preview.PreviewViewHolder;
import preview.ThemePageViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import utils.InflateUtils;
import listeners.PreviewApplyClickListener;

public final class ThemeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A raw list, but every element must be an Item, because onBindViewHolder and getItemViewType
     * cast each element and would throw ClassCastException otherwise.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Read at click time, not when a holder is created, so assigning it after the list is shown
     * still works; null means clicks are dropped.
     */
    public Function1<? super ThemePageItem, Unit> onItemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Position must lie within the items list, or get throws IndexOutOfBoundsException.
        Item item = (Item) items.get(position);
        // Each branch checks both the holder class and the item class, so a mismatched pair binds
        // nothing instead of failing a cast. LoadingItem and placeholder rows match no branch and
        // are never bound here.
        if (viewHolder instanceof PreviewViewHolder && (item instanceof PreviewItem)) {
            PreviewViewHolder previewHolder = (PreviewViewHolder) viewHolder;
            PreviewItem previewItem = (PreviewItem) item;
            // A one-argument Kotlin function handed to both click listeners. It unboxes its
            // argument as a Boolean, which throws if the argument is null or of another type, then
            // returns Unit.
            final class PreviewClickHandler extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    ((Boolean) obj).booleanValue();
                    Objects.requireNonNull(ThemeItemAdapter.this);
                    return Unit.INSTANCE;
                }

                public PreviewClickHandler() {
                    // Passes the function's arity, 1, to the Kotlin Lambda base class.
                    super(1);
                }
            }
            // A new handler is built on every bind, and the same instance is shared by both
            // listeners below.
            PreviewClickHandler listener = new PreviewClickHandler();
            if (previewItem != null) {
                // The container gets the item's package name first and is refreshed last, after
                // both click listeners are attached.
                previewHolder.binding.keyboardContainer.set(previewItem.getPackageName());
                previewHolder.binding.keyboardContainer.setOnClickListener(new LambdaClickListener(listener, 9));
                previewHolder.binding.applyV.setOnClickListener(new PreviewApplyClickListener(listener, 4));
                previewHolder.binding.keyboardContainer.refresh();
            }
        } else if (viewHolder instanceof TitleViewHolder && (item instanceof TitleItem)) {
            ((TitleViewHolder) viewHolder).bind((TitleItem) item);
        } else if (viewHolder instanceof ThemePageViewHolder && (item instanceof ThemePageItem)) {
            ThemePageViewHolder themePageHolder = (ThemePageViewHolder) viewHolder;
            ThemePageItem themePageItem = (ThemePageItem) item;
            PageItem pageItem = themePageItem.getPageItem();
            // For example, a null or zero-length gif url makes thumbUrl come from getThumbUrl(),
            // and any other value uses the gif url itself.
            String thumbUrlGif = pageItem.getThumbUrlGif();
            // Prefer the animated thumbnail when one is available
            String thumbUrl = (thumbUrlGif == null || thumbUrlGif.length() == 0) ? pageItem.getThumbUrl()
                    : pageItem.getThumbUrlGif();
            // The placeholder drawable shows until the image loads. Loading into the same
            // ImageView again replaces the request a recycled holder had before.
            Glide.with(themePageHolder.itemView.getContext()).load(thumbUrl)
                    .placeholder(com.ikeyboard.theme.sad.emojis.gravity.R.drawable.promotion_theme_placeholder)
                    .into(themePageHolder.binding.previewIV);
            // The listener is rebuilt on each bind with the current item, so a recycled holder
            // reports the item it now shows and not an earlier one.
            themePageHolder.binding.previewIV.setOnClickListener(new ItemClickListener(themePageHolder, themePageItem, 2));
        } else if (viewHolder instanceof NativeAdViewHolder && (item instanceof NativeAdItem)) {
            ((NativeAdViewHolder) viewHolder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is the layout id returned by getItemViewType. Ids with no case of their own,
        // including ad_placeholder_item, fall to the default branch.
        switch (viewType) {
            case com.ikeyboard.theme.sad.emojis.gravity.R.layout.loading_item:
                return LoadingViewHolder.Companion.create(viewGroup);
            case com.ikeyboard.theme.sad.emojis.gravity.R.layout.more_apps_item_no_title:
                // Forwards the clicked ThemePageItem to the adapter's current onItemClickListener,
                // skipping the call when that field is null.
                final class ThemePageClickHandler extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        ThemePageItem themePageItem = (ThemePageItem) obj;
                        Function1<? super ThemePageItem, Unit> onItemClickListener = ThemeItemAdapter.this.onItemClickListener;
                        if (onItemClickListener != null) {
                            onItemClickListener.invoke(themePageItem);
                        }
                        return Unit.INSTANCE;
                    }

                    public ThemePageClickHandler() {
                        super(1);
                    }
                }

                ThemePageClickHandler listener = new ThemePageClickHandler();
                // Inflated with attachToRoot false, because RecyclerView attaches the item view
                // itself.
                View view = InflateUtils.inflate(viewGroup, com.ikeyboard.theme.sad.emojis.gravity.R.layout.more_apps_item_no_title, viewGroup, false);
                // Kept so the exception below can name the missing view's resource.
                int i = com.ikeyboard.theme.sad.emojis.gravity.R.id.previewIV;
                RatioImageView ivPreview = (RatioImageView) ViewBindings.findChildViewById(view, com.ikeyboard.theme.sad.emojis.gravity.R.id.previewIV);
                if (ivPreview != null) {
                    // The layout's root must be a RatioCardView, or this cast throws
                    // ClassCastException.
                    RatioCardView cardView = (RatioCardView) view;
                    PreviewCardBinding binding = new PreviewCardBinding(cardView, ivPreview);
                    return new ThemePageViewHolder(binding, listener);
                } else {
                    // Reached only when the layout has no previewIV child, so a broken layout
                    // fails as soon as its holder is created.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                }
            case com.ikeyboard.theme.sad.emojis.gravity.R.layout.native_ad_item:
                return NativeAdViewHolder.Companion.create(viewGroup);
            case com.ikeyboard.theme.sad.emojis.gravity.R.layout.preview_keyboard_item:
                // Inflated unattached, as above, before its children are checked one by one.
                View keyboardItemView = InflateUtils.inflate(viewGroup, com.ikeyboard.theme.sad.emojis.gravity.R.layout.preview_keyboard_item, viewGroup, false);
                // Tracks the id of the first required view that is missing
                int i2 = com.ikeyboard.theme.sad.emojis.gravity.R.id.KeyboardContainer;
                // Before each lookup, i2 is set to the id about to be searched. When a lookup
                // returns null, the chain stops and i2 still holds that id. For example, if
                // keyPopupTV is absent, i2 equals R.id.keyPopupTV when control reaches the throw.
                KeyboardPreviewView keyboardPreviewView = (KeyboardPreviewView) ViewBindings.findChildViewById(keyboardItemView, com.ikeyboard.theme.sad.emojis.gravity.R.id.KeyboardContainer);
                if (keyboardPreviewView != null) {
                    i2 = com.ikeyboard.theme.sad.emojis.gravity.R.id.applyV;
                    RippleTextView rippleTextView = (RippleTextView) ViewBindings.findChildViewById(keyboardItemView, com.ikeyboard.theme.sad.emojis.gravity.R.id.applyV);
                    if (rippleTextView != null) {
                        i2 = com.ikeyboard.theme.sad.emojis.gravity.R.id.keyPopupTV;
                        TextView textView = (TextView) ViewBindings.findChildViewById(keyboardItemView, com.ikeyboard.theme.sad.emojis.gravity.R.id.keyPopupTV);
                        if (textView != null) {
                            i2 = com.ikeyboard.theme.sad.emojis.gravity.R.id.keyboardBackgroundIV;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(keyboardItemView, com.ikeyboard.theme.sad.emojis.gravity.R.id.keyboardBackgroundIV);
                            if (imageView != null) {
                                i2 = com.ikeyboard.theme.sad.emojis.gravity.R.id.keyboardView;
                                KeyboardView keyboardView = (KeyboardView) ViewBindings.findChildViewById(keyboardItemView, com.ikeyboard.theme.sad.emojis.gravity.R.id.keyboardView);
                                if (keyboardView != null) {
                                    i2 = com.ikeyboard.theme.sad.emojis.gravity.R.id.moreOptionIV;
                                    ImageView moreOptionIV = (ImageView) ViewBindings.findChildViewById(keyboardItemView, com.ikeyboard.theme.sad.emojis.gravity.R.id.moreOptionIV);
                                    if (moreOptionIV != null) {
                                        // The root must be a ConstraintLayout, or this cast
                                        // throws.
                                        ConstraintLayout container = (ConstraintLayout) keyboardItemView;
                                        i2 = com.ikeyboard.theme.sad.emojis.gravity.R.id.stickerIV;
                                        ImageView stickerIV = (ImageView) ViewBindings.findChildViewById(keyboardItemView, com.ikeyboard.theme.sad.emojis.gravity.R.id.stickerIV);
                                        if (stickerIV != null) {
                                            i2 = com.ikeyboard.theme.sad.emojis.gravity.R.id.stripeView;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(keyboardItemView, com.ikeyboard.theme.sad.emojis.gravity.R.id.stripeView);
                                            if (frameLayout != null) {
                                                // The binding keeps the root, the preview view, the
                                                // apply button and the stripe frame. The other
                                                // children are only checked to exist.
                                                KeyboardPreviewBinding keyboardPreviewBinding = new KeyboardPreviewBinding(container, keyboardPreviewView, rippleTextView, frameLayout);
                                                return new PreviewViewHolder(keyboardPreviewBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup in the chain above returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(keyboardItemView.getResources().getResourceName(i2)));
            case com.ikeyboard.theme.sad.emojis.gravity.R.layout.title_item:
                return TitleViewHolder.Companion.create(viewGroup);
            default:
                // Builds the placeholder holder for ad_placeholder_item and for any other type id.
                return AdPlaceholderViewHolder.Companion.create(viewGroup);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list's size directly.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first match wins. An element matching no class falls through
        // to ad_placeholder_item. A null element does too, since instanceof is false for null.
        Item item = (Item) items.get(position);
        if (item instanceof PreviewItem) {
            return com.ikeyboard.theme.sad.emojis.gravity.R.layout.preview_keyboard_item;
        } else if (item instanceof TitleItem) {
            return com.ikeyboard.theme.sad.emojis.gravity.R.layout.title_item;
        } else {
            if (item instanceof LoadingItem) {
                return com.ikeyboard.theme.sad.emojis.gravity.R.layout.loading_item;
            } else if (item instanceof NativeAdItem) {
                return com.ikeyboard.theme.sad.emojis.gravity.R.layout.native_ad_item;
            } else if (item instanceof ThemePageItem) {
                return com.ikeyboard.theme.sad.emojis.gravity.R.layout.more_apps_item_no_title;
            }
            else return com.ikeyboard.theme.sad.emojis.gravity.R.layout.ad_placeholder_item;
        }
    }
}
