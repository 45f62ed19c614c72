package imaging;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import themes.ThemeCreator;

/**
 * Shows the applied theme's keyboard preview as a screen's background.
 */
public final class BackgroundLoader {

    private BackgroundLoader() {
    }

    public static void loadBackground(FragmentActivity activity, AppCompatImageView imageView) {
        imageView.setImageDrawable(ThemeCreator.DownloadTipHolder.INSTANCE.getAppliedTheme(activity).getPreviewDrawable("keyboard_preview"));
    }
}
