package listeners;

import android.view.View;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import wallpaper.preview.WallpaperPreviewViewHolder;

/**
 * Click listeners over a target, told apart by case number.
 */
public final class ApplyCloseClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ApplyCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                // A wallpaper's apply or unlock action runs its row's callback.
                ((WallpaperPreviewViewHolder) target).onAction.invoke();
                break;
            case 10:
                // The detail screen's close button closes it.
                ((ThemeDetailActivity) target).finish();
                break;
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
