/*
 * Rows of the more-wallpapers list are created through Companion.create, whose layout root must be
 * an ImageView. bind loads each wallpaper's thumbnail into that view with Glide, showing the
 * bundled placeholder until the image arrives.
 */
package wallpapers;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import utils.InflateUtils;

/**
 * A row of the more-wallpapers list: the wallpaper's thumbnail.
 */
public final class WallpaperItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    private WallpaperItemViewHolder(ImageView view) {
        super(view);
    }

    public void bind(Wallpaper wallpaper) {
        Glide.with(itemView).load(wallpaper.getThumbUrl()).placeholder(R.drawable.promotion_keyboard_placeholder).into((ImageView) itemView);
    }

    public static final class Companion {
        public WallpaperItemViewHolder create(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row to its parent itself.
            return new WallpaperItemViewHolder((ImageView) InflateUtils.inflate(parent, R.layout.more_wallpaper_item, parent, false));
        }
    }
}
