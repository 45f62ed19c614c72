package listeners;

import android.content.Intent;
import android.view.View;

import app.dialog.RedeemDialogFragment;
import store.theme.ThemeStoreActivity;

/**
 * Click listeners over a target, told apart by case number.
 */
public final class MoreAppsClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public MoreAppsClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // The redeem dialog's more apps opens the theme store.
                RedeemDialogFragment fragment = (RedeemDialogFragment) target;
                fragment.startActivity(new Intent(fragment.requireContext(), ThemeStoreActivity.class));
                break;
            }
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
