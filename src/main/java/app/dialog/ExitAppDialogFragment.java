/*
 * Shows a dialog with two text buttons, each wired to its own click listener, and logs an
 * "exit_pop" / "show" analytics event when the fragment is created. createViewBinding builds the
 * binding that bindListeners later reads. Key events on the dialog go to ExitAppKeyListener, which
 * receives this fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import analytics.AnalyticsTracker;

import basedialog.BindingDialogFragment;

import listeners.LambdaClickListener;

import bindings.ExitAppDialogBinding;

import launcher.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;
import listeners.ExitMoreRetryClickListener;

public final class ExitAppDialogFragment extends BindingDialogFragment {

    public static final int DISMISS_REASON;

    static {
        DISMISS_REASON = 0;
    }

    @Override
    public ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.exit_app_dialog_fragment, container, false);
        
        // id always tracks the last lookup so the thrown message names whichever required view is
        // absent.
        int id = R.id.noTV;
        
        TextView noTV = (TextView) ViewBindings.findChildViewById(inflate, id);
        if (noTV != null) {
            id = R.id.okTV;
            TextView okTV = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (okTV != null) {
                // The layout root must be a FrameLayout, or this cast throws ClassCastException.
                return new ExitAppDialogBinding((FrameLayout) inflate, noTV, okTV);
            }
        }
        
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void bindListeners() {
        ViewBinding binding = this.binding;
        // Throws if the binding has not been created yet, so this must run after
        // createViewBinding.
        Intrinsics.checkNotNull(binding);
        ((ExitAppDialogBinding) binding).okTV.setOnClickListener(new ExitMoreRetryClickListener(this, 3));
        
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((ExitAppDialogBinding) binding2).noTV.setOnClickListener(new LambdaClickListener(this, 5));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // requireContext throws IllegalStateException when the fragment is not attached, while
        // getContext above may return null and is passed on unchecked.
        Context requiredContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        // Each creation logs one event, including re-creation after a configuration change.
        AnalyticsTracker.trackEvent(context, "exit_pop", "show", ActivityLauncher.newParams(requiredContext));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // Installed on the dialog object itself, so key presses reach the listener even when no
        // view in the layout has focus.
        dialog.setOnKeyListener(new ExitAppKeyListener(this));
        return dialog;
    }
}
