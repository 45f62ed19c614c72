package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/**
 * Back on the exit dialog closes the dialog, not the app; the redeem dialog's back does the same.
 */
public class ExitAppKeyListener implements DialogInterface.OnKeyListener {
    private final DialogFragment fragment;

    public ExitAppKeyListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            fragment.dismiss();
        }
        return true;
    }
}
