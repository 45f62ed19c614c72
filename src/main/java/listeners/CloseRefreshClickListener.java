/*
 * Runs one of two click actions chosen by the case number fixed at construction: 3 dismisses the
 * redeem dialog, and 4 reloads the home pages through a load task launched in the home view
 * model's scope. The target is cast for each case, so a target that does not match its number
 * fails only when clicked.
 */
package listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.dialog.RedeemDialogFragment;
import app.home.KeyboardHomeFragment;
import app.home.KeyboardHomeLoadTask;
import app.home.KeyboardHomeViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listeners over a target, told apart by case number.
 */
public final class CloseRefreshClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public CloseRefreshClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                // The redeem dialog's close button closes it.
                ((RedeemDialogFragment) target).dismiss();
                break;
            case 4: {
                // Refreshes the home screen: its tab pages load again.
                KeyboardHomeViewModel viewModel = ((KeyboardHomeFragment) target).getViewModel();
                // The view model's scope cancels the load if the view model is cleared, so the
                // load outlives the click but not the screen.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyboardHomeLoadTask(viewModel, null));
                break;
            }
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
