package ui.observers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import java.util.ArrayList;
import java.util.List;

import custom.CustomTheme;

/**
 * Result observers of the screens, told apart by case number.
 */
public final class ResultObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                // The DIY save page's preview shows the theme's background, or its colour without one.
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) target;
                activity.previewHolder.background.setImageBitmap((Bitmap) value);
                activity.previewHolder.background.setBackgroundColor(activity.getViewModel().customTheme.backgroundColor);
                break;
            }
            case 1: {
                // The DIY save page's keys show the theme's button at its opacity, or its key colour without one.
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) target;
                CustomTheme theme = activity.getViewModel().customTheme;
                List<View> keys = new ArrayList<>(activity.previewHolder.keys);
                keys.add(activity.previewHolder.space);
                for (View key : keys) {
                    Drawable button = value == null ? new ColorDrawable(theme.keyColor) : new BitmapDrawable(key.getResources(), (Bitmap) value);
                    button.setAlpha(theme.opacity);
                    key.setBackground(button);
                    ((TextView) key).setTextColor(theme.keyTextColor);
                }
                break;
            }
            case 5:
                // The download dialog's apply action opens the tryout for the downloaded theme.
                if ("apply_theme".equals(value)) {
                    ((ThemeDetailActivity) target).openTryoutWithSource("dialog");
                }
                break;
            default:
                throw new IllegalStateException("no result case " + kind);
        }
    }
}
