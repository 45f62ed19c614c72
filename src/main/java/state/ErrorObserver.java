package state;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.sad.emojis.gravity.R;

/**
 * Error observers of the screens, told apart by case number.
 */
public final class ErrorObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ErrorObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2:
                // An item of the DIY save page's theme could not be read: its download failed.
                Toast.makeText((DiyThemeSaveActivity) target, R.string.download_failed, Toast.LENGTH_SHORT).show();
                break;
            case 7:
                // The detail screen shows its error.
                if (!TextUtils.isEmpty((String) value)) {
                    Toast.makeText((ThemeDetailActivity) target, (String) value, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                throw new IllegalStateException("no error case " + kind);
        }
    }
}
