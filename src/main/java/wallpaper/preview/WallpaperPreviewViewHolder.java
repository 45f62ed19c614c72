package wallpaper.preview;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WallpaperPreviewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The preview row of a wallpaper; onAction runs when its action is tapped.
 */
public final class WallpaperPreviewViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperPreviewBinding binding;
    public final Function0<Unit> onAction;

    public WallpaperPreviewViewHolder(WallpaperPreviewBinding binding, Function0<Unit> onAction) {
        super(binding.rootView);
        this.binding = binding;
        this.onAction = onAction;
    }
}
