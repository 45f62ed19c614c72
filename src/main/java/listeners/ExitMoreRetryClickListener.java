package listeners;

import android.view.View;

import app.dialog.ExitAppDialogFragment;
import app.dialog.RedeemDialogFragment;
import app.home.KeyboardHomeFragment;

import store.theme.ThemeListFragment;

/**
 * Click listeners over a target, told apart by case number.
 */
public final class ExitMoreRetryClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ExitMoreRetryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                // The exit dialog's yes closes the app.
                ((ExitAppDialogFragment) target).requireActivity().finish();
                break;
            case 4: {
                // The home screen's more button shows the redeem dialog.
                KeyboardHomeFragment fragment = (KeyboardHomeFragment) target;
                new RedeemDialogFragment().show(fragment.getChildFragmentManager(), "redeem");
                break;
            }
            case 6:
                // The empty state's button loads the store list again.
                ((ThemeListFragment) target).loadThemes();
                break;
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
