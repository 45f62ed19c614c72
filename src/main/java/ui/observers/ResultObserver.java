package ui.observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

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
