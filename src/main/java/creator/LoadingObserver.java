package creator;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

/**
 * Observers of the screens' loads and actions, told apart by case number.
 */
public final class LoadingObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public LoadingObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                // The DIY save page's preview shows the theme's button effect.
                View addition = ((DiyThemeSaveActivity) target).previewHolder.addition;
                addition.setBackground(value == null ? null : new BitmapDrawable(addition.getResources(), (Bitmap) value));
                break;
            }
            case 1:
                // The DIY save page closes once its theme is applied.
                if (Boolean.TRUE.equals(value)) {
                    ((DiyThemeSaveActivity) target).finish();
                }
                break;
            default:
                throw new IllegalStateException("no loading case " + kind);
        }
    }
}
