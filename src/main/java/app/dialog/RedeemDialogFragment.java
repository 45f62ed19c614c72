/*
 * Shows a dialog holding a list, a loading indicator, a title, a "more apps" text button and a
 * close icon. createViewBinding checks that all eight child views exist, bindListeners wires the
 * more-apps text and the close icon, and postLayout queues a layout adjustment on the root view.
 * Creation logs a "redeem_pop" / "show" analytics event, key events go to RedeemKeyListener, and
 * once the view exists a coroutine runs RedeemDataLoader in the fragment's lifecycle scope.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import analytics.AnalyticsTracker;

import basedialog.BindingDialogFragment;

import bindings.RedeemDialogBinding;

import launcher.ActivityLauncher;
import listeners.CustomizeLayoutAction;
import listeners.CloseRefreshClickListener;
import listeners.MoreAppsClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RedeemDialogFragment extends BindingDialogFragment {

    public static final int REQUEST_FLAG;

    static {
        REQUEST_FLAG = 0;
    }

    @Override
    public ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.redeem_dialog_fragment, container, false);
        
        // id is overwritten before each lookup, so the exception at the end names the first
        // required view that is missing; if closeIV is absent, it reports closeIV.
        int id = R.id.appsRV;
        RecyclerView appsRV = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
        if (appsRV != null) {
            id = R.id.closeIV;
            ImageView closeIV = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (closeIV != null) {
                id = R.id.contentLayout;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                if (contentLayout != null) {
                    id = R.id.ctaLayout;
                    FrameLayout ctaLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
                    if (ctaLayout != null) {
                        id = R.id.listLayout;
                        FrameLayout listLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
                        if (listLayout != null) {
                            id = R.id.loadingPB;
                            ProgressBar loadingPB = (ProgressBar) ViewBindings.findChildViewById(inflate, id);
                            if (loadingPB != null) {
                                id = R.id.moreAppsTV;
                                TextView moreAppsTV = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (moreAppsTV != null) {
                                    id = R.id.titleTV;
                                    TextView titleTV = (TextView) ViewBindings.findChildViewById(inflate, id);
                                    if (titleTV != null) {
                                        // Reached only when all eight lookups succeed; the root
                                        // must be a LinearLayout, or this cast throws
                                        // ClassCastException.
                                        return new RedeemDialogBinding((LinearLayout) inflate, appsRV, closeIV, contentLayout, ctaLayout, listLayout, loadingPB, moreAppsTV, titleTV);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void bindListeners() {
        ViewBinding binding = this.binding;
        // Throws if no binding exists yet, so listeners can only be bound after createViewBinding
        // has run.
        Intrinsics.checkNotNull(binding);
        ((RedeemDialogBinding) binding).moreAppsTV.setOnClickListener(new MoreAppsClickListener(this, 1));
        
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((RedeemDialogBinding) binding2).closeIV.setOnClickListener(new CloseRefreshClickListener(this, 3));
    }

    @Override
    public void postLayout() {
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RedeemDialogBinding) binding).rootView.post(new CustomizeLayoutAction(this, 13));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        Context requiredContext = requireContext();
        // requireContext throws IllegalStateException if the fragment is detached; getContext
        // above may be null and is passed to the tracker as is.
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        AnalyticsTracker.trackEvent(context, "redeem_pop", "show", ActivityLauncher.newParams(requiredContext));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // Set on the dialog object, so key presses are handled even when no view in the layout
        // holds focus.
        dialog.setOnKeyListener(new RedeemKeyListener(this));
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The lifecycle scope here belongs to the fragment rather than its view, so the loader is
        // cancelled when the fragment is destroyed, not when its view is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RedeemDataLoader(this, null));
    }
}
