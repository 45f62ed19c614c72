package listeners;

import android.view.View;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import adapters.ThemeItemsAdapter;
import app.panel.ThemePanel;
import store.theme.ThemeStoreActivity;
import utils.AppUtils;

/**
 * Runnables and click listeners over a target, told apart by case number.
 */
public final class StorePromptAction implements Runnable, View.OnClickListener {
    private final Object target;
    private final int kind;

    public StorePromptAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // The tryout shows its activate prompt in place of the preview.
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                AppUtils.show(activity.getBinding().flActivate);
                AppUtils.show(activity.getBinding().tvActivate);
                break;
            }
            default:
                throw new IllegalStateException("no runnable case " + kind);
        }
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                // The theme panel's store entry opens the theme store.
                ThemeItemsAdapter.open((ThemePanel) target, ThemeStoreActivity.class);
                break;
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
