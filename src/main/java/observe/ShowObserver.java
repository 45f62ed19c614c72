package observe;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

/**
 * Observers of what the screens show, told apart by case number.
 */
public final class ShowObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ShowObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1:
                // The DIY save page's preview shows its keyboard or hides it.
                ((DiyThemeSaveActivity) target).previewHolder.setKeyboardShown(Boolean.TRUE.equals(value));
                break;
            default:
                throw new IllegalStateException("no show case " + kind);
        }
    }
}
