/*
 * Drives a mixed list for the wallpaper preview screen: a preview block, titles, native ads,
 * loading rows, more-wallpaper tiles and ad placeholders. getItemViewType maps each item class to
 * a layout id, and onCreateViewHolder switches on that same id to build the holder, so the two
 * must stay in step. The preview block nests a WallpaperDetailAdapter pager and reports its action
 * button through onActionClick. Tapping a more-wallpaper tile reports that wallpaper through
 * onWallpaperSelected. Callers fill items directly and are responsible for notifying the adapter.
 */
package wallpaper.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import java.util.ArrayList;

import databinding.WallpaperPreviewBinding;

import holders.AdPlaceholderViewHolder;
import holders.LoadingViewHolder;
import holders.NativeAdViewHolder;
import holders.TitleViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import wallpapers.WallpaperItemViewHolder;
import utils.InflateUtils;
import listeners.ApplyCloseClickListener;

public final class WallpaperPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<Item> items = new ArrayList<>();
    /**
     * May be null, and it is read when the action is clicked, so it can be set after holders are
     * created.
     */
    public Function0<Unit> onActionClick;
    /**
     * Checked for null on each tile click, so tiles created before it is set still report clicks
     * later.
     */
    public Function1<? super Wallpaper, Unit> onWallpaperSelected;

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first match wins. Any other Item type falls through to
        // the ad placeholder layout.
        Object item = items.get(position);
        if (item instanceof WallpaperPreviewItem) {
            return R.layout.wallpaper_preivew_item;
        }
        if (item instanceof TitleItem) {
            return R.layout.title_item;
        }
        if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        }
        if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        }
        if (item instanceof WallpaperItem) {
            return R.layout.more_wallpaper_item;
        }
        return R.layout.ad_placeholder_item;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.layout.loading_item:
                // 加载Item
                return LoadingViewHolder.Companion.create(parent);
            case R.layout.native_ad_item:
                // 广告Item
                return NativeAdViewHolder.Companion.create(parent);
            case R.layout.more_wallpaper_item: {
                // 更多壁纸Item
                WallpaperItemViewHolder holder = WallpaperItemViewHolder.Companion.create(parent);
                holder.itemView.setOnClickListener(view -> {
                    // The position is read at click time instead of being captured at creation, so
                    // it follows later inserts and removals. NO_POSITION, which a holder has while
                    // its position is not yet known or after removal, is ignored.
                    int position = holder.getBindingAdapterPosition();
                    if (onWallpaperSelected != null && position != RecyclerView.NO_POSITION) {
                        onWallpaperSelected.invoke(((WallpaperItem) items.get(position)).getWallpaper());
                    }
                });
                return holder;
            }
            case R.layout.title_item:
                // 标题Item
                return TitleViewHolder.Companion.create(parent);
            case R.layout.wallpaper_preivew_item: {
                // 壁纸预览Item
                Function0<Unit> callback = () -> {
                    if (onActionClick != null) {
                        onActionClick.invoke();
                    }
                    return Unit.INSTANCE;
                };
                View view = InflateUtils.inflate(parent, R.layout.wallpaper_preivew_item, parent, false);
                // missingId tracks the view being looked up, as in WallpaperDetailAdapter, so the
                // exception names the first absent view among previewRV, tvAction and
                // tvAuthorName.
                int missingId = R.id.previewRV;
                HorizontalRecyclerView previewRV = ViewBindings.findChildViewById(view, R.id.previewRV);
                if (previewRV != null) {
                    missingId = R.id.tvAction;
                    AppCompatTextView tvAction = ViewBindings.findChildViewById(view, R.id.tvAction);
                    if (tvAction != null) {
                        missingId = R.id.tvAuthorName;
                        AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(view, R.id.tvAuthorName);
                        if (tvAuthorName != null) {
                            WallpaperPreviewBinding binding = new WallpaperPreviewBinding(
                                    (ConstraintLayout) view, previewRV, tvAction, tvAuthorName);
                            return new WallpaperPreviewViewHolder(binding, callback);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                return AdPlaceholderViewHolder.Companion.create(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        if (holder instanceof WallpaperPreviewViewHolder && item instanceof WallpaperPreviewItem) {
            WallpaperPreviewViewHolder vh = (WallpaperPreviewViewHolder) holder;
            WallpaperPreviewItem wallpaperPreview = (WallpaperPreviewItem) item;
            Context context = vh.binding.rootView.getContext();
            Wallpaper wallpaper = wallpaperPreview.getWallpaper();
            // Each bind builds a new detail adapter and layout manager, so the pager always shows
            // the currently bound wallpaper.
            WallpaperDetailAdapter detailAdapter = new WallpaperDetailAdapter(wallpaper);
            RecyclerView previewRV = vh.binding.previewRV;
            previewRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            previewRV.setAdapter(detailAdapter);
            // The pager always has three pages, so its size does not change with its contents.
            previewRV.setHasFixedSize(true);
            TextView authorNameView = vh.binding.tvAuthorName;
            // The author text is "@" plus the name only when the wallpaper, author and name are
            // all present and the name is non-empty. Otherwise it is set to "" so a recycled
            // holder keeps no old name.
            boolean hasAuthorName = false;
            if (wallpaper != null) {
                Author author = wallpaper.getAuthor();
                if (author != null) {
                    String name = author.getName();
                    if (name != null && name.length() > 0) {
                        hasAuthorName = true;
                    }
                }
            }
            authorNameView.setText(hasAuthorName ? "@" + wallpaper.getAuthor().getName() : "");
            // The button reads unlock or apply depending on WallpaperKt.isLocked for this
            // wallpaper.
            vh.binding.tvAction.setText(context.getString(WallpaperKt.isLocked(wallpaper)
                    ? R.string.unlock
                    : R.string.apply));
            vh.binding.tvAction.setOnClickListener(new ApplyCloseClickListener(vh, 6));
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            NativeAdViewHolder vh = (NativeAdViewHolder) holder;
            vh.bind(((NativeAdItem) item).getAd());
        } else if (item instanceof WallpaperItem && holder instanceof WallpaperItemViewHolder) {
            WallpaperItemViewHolder vh = (WallpaperItemViewHolder) holder;
            vh.bind(((WallpaperItem) item).getWallpaper());
        } else if (item instanceof TitleItem && holder instanceof TitleViewHolder) {
            TitleViewHolder vh = (TitleViewHolder) holder;
            vh.bind((TitleItem) item);
        }
    }
}
