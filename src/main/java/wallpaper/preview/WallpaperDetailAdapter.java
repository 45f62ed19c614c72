/*
 * Feeds a horizontal pager of exactly three pages for one wallpaper. Each page loads the wallpaper
 * image, and pages 1 and 2 also place a desktop or lock-screen frame drawable in a second image
 * view. When no wallpaper is given, every page shows a placeholder image instead.
 */
package wallpaper.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import utils.ResourceUtils;

import databinding.WallpaperDetailBinding;

public final class WallpaperDetailAdapter extends RecyclerView.Adapter<WallpaperDetailAdapter.DetailViewHolder> {

    public final Wallpaper wallpaper;

    public WallpaperDetailAdapter(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_detail_item, parent, false);
        // missingId always names the next view looked up, so the exception names the first view
        // that is absent. For example, if sceneIV is found and wallpaperIV is not, the message
        // names wallpaperIV.
        int missingId = R.id.sceneIV;
        AppCompatImageView sceneIV = ViewBindings.findChildViewById(view, R.id.sceneIV);
        if (sceneIV != null) {
            missingId = R.id.wallpaperIV;
            AppCompatImageView wallpaperIV = ViewBindings.findChildViewById(view, R.id.wallpaperIV);
            if (wallpaperIV != null) {
                // The cast assumes the inflated layout's root is a FrameLayout.
                WallpaperDetailBinding binding = new WallpaperDetailBinding((FrameLayout) view, sceneIV, wallpaperIV);
                return new DetailViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        int sceneResId = 0;
        // Position 0 leaves sceneResId at 0, which is not a valid resource id, so that page has no
        // scene frame; 1 and 2 overlay the desktop and lock-screen frames.
        switch (position) {
            case 1:
                sceneResId = R.drawable.preview_desktop;
                break;
            case 2:
                sceneResId = R.drawable.preview_lockscreen;
                break;
            default:
                break;
        }
        Context context = holder.itemView.getContext();
        if (wallpaper != null) {
            // The full content image is the main request, the thumbnail URL loads alongside as a
            // preview, and the placeholder drawable shows until either arrives.
            Glide.with(context)
                    .load(wallpaper.getContent().getImageUrl())
                    .thumbnail(Glide.with(context)
                            .load(wallpaper.getThumbUrl()))
                    .placeholder(R.drawable.promotion_keyboard_placeholder)
                    .centerCrop()
                    .into(holder.binding.wallpaperIV);
        } else {
            Glide.with(context)
                    .load(ResourceUtils.getPlaceholder(context.getResources()))
                    .into(holder.binding.wallpaperIV);
        }
        // This load runs for every position, so a recycled holder's scene view is reloaded every
        // time it is bound.
        Glide.with(context)
                .load(sceneResId)
                .into(holder.binding.sceneIV);
    }

    @Override
    public int getItemCount() {
        // Fixed at three to match the positions 0, 1 and 2 handled in onBindViewHolder.
        return 3;
    }

    public static final class DetailViewHolder extends RecyclerView.ViewHolder {

        public final WallpaperDetailBinding binding;

        public DetailViewHolder(@NonNull WallpaperDetailBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
