package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the exit dialog closes the dialog, not the app.
 */
public final class ExitAppKeyListener implements DialogInterface.OnKeyListener {
    private final ExitAppDialogFragment fragment;

    public ExitAppKeyListener(ExitAppDialogFragment fragment) {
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
