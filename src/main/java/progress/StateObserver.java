package progress;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import loading.LoadState;

/**
 * Load state observers of the screens, told apart by case number.
 */
public final class StateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public StateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2:
                // The DIY save page's loading shows while its preview is readied.
                ((DiyThemeSaveActivity) target).getBinding().loadingIV.setVisibility(value == LoadState.LOADING ? View.VISIBLE : View.GONE);
                break;
            default:
                throw new IllegalStateException("no load state case " + kind);
        }
    }
}
