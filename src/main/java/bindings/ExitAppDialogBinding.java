/*
 * Binds the exit dialog's FrameLayout root and its two text views, noTV and okTV, which callers
 * reach directly as final fields; getRoot hands the root to whatever shows the dialog.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of exit_app_dialog_fragment.
 */
public final class ExitAppDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView noTV;
    public final TextView okTV;

    public ExitAppDialogBinding(FrameLayout rootView, TextView noTV, TextView okTV) {
        this.rootView = rootView;
        this.noTV = noTV;
        this.okTV = okTV;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
