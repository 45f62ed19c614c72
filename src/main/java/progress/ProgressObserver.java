package progress;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

/**
 * Progress observers of the screens, told apart by case number.
 */
public final class ProgressObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ProgressObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2:
                // The DIY save page's unlock waits while a missing item of the theme downloads again.
                ((DiyThemeSaveActivity) target).getBinding().tvAdUnlock.setEnabled((Integer) value >= 100);
                break;
            default:
                throw new IllegalStateException("no progress case " + kind);
        }
    }
}
