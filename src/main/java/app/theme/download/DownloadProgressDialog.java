/*
 * Shows the progress of a theme download in a dialog fragment. inflateBinding builds a
 * DownloadProgressBinding from the layout, and initViews puts those views into a zero-percent
 * loading state. initObservers subscribes to the view model's downloadProgress, downloadState and
 * downloadError live data, makes the action text post an "apply_theme" fragment result and dismiss
 * the dialog, and fills the ad container with a native ad. Both init methods read this.binding,
 * and the view model is created on first access through getViewModel.
 */
package app.theme.download;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import actions.ActionClickListener;

import ads.AdManager;

import base.BindingDialogFragment;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import binding.DownloadProgressBinding;

import core.ErrorStateObserver;
import core.ProgressStateObserver;
import core.ViewStateObserver;

import click.ClickListenerAdapter;
import utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DownloadProgressDialog extends BindingDialogFragment {
    public static final Companion Companion = new Companion();

    /**
     * Holds a Kotlin Lazy, so the ThemeDownloadViewModel is not created until the first getValue
     * call in getViewModel.
     */
    public final Lazy viewModel;

    public DownloadProgressDialog() {
        DownloadProgressDialog$StoreProducer storeProducer = new DownloadProgressDialog$StoreProducer(this);
        DownloadProgressDialog$FactoryProducer factoryProducer = new DownloadProgressDialog$FactoryProducer(this);
        // createViewModelLazy takes both producers built from this fragment; they are only called
        // when the lazy value is first resolved.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemeDownloadViewModel.class), storeProducer, factoryProducer);
    }

    /**
     * Looks up each required child in turn and reassigns id before every lookup, so a null result
     * leaves id naming the view that was missing. For example, if tvAction is absent, id is
     * R.id.tvAction and the exception message ends with that resource name. The layoutInflater
     * argument is only null-checked; inflation uses the fragment's own getLayoutInflater().
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so viewGroup only supplies layout parameters and the binding's
        // root is returned unattached.
        View inflate = getLayoutInflater().inflate(R.layout.download_progress_dialog_fragment, viewGroup, false);
        int id = R.id.adContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adContainer);
        if (frameLayout != null) {
            id = R.id.ivDownloadComplete;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivDownloadComplete);
            if (appCompatImageView != null) {
                id = R.id.loadingBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loadingBar);
                if (progressBar != null) {
                    id = R.id.pbDownloadPercent;
                    ProgressBar pbDownloadPercent = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pbDownloadPercent);
                    if (pbDownloadPercent != null) {
                        id = R.id.tvAction;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvAction);
                        if (appCompatTextView != null) {
                            id = R.id.tvDownloadPercent;
                            AppCompatTextView tvDownloadPercent = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvDownloadPercent);
                            if (tvDownloadPercent != null) {
                                id = R.id.viewBlocking;
                                View viewBlocking = ViewBindings.findChildViewById(inflate, R.id.viewBlocking);
                                if (viewBlocking != null) {
                                    // The cast requires the layout's root to be a LinearLayout;
                                    // any other root type throws ClassCastException here.
                                    return new DownloadProgressBinding((LinearLayout) inflate, frameLayout, appCompatImageView, progressBar, pbDownloadPercent, appCompatTextView, tvDownloadPercent, viewBlocking);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void initObservers() {
        // Each observer is tied to the view lifecycle owner, so LiveData drops it when the
        // dialog's view is destroyed and does not pile up copies when the view is recreated.
        getViewModel().downloadProgress.observe(getViewLifecycleOwner(), new ProgressStateObserver(this, 8));
        getViewModel().downloadState.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 7));
        getViewModel().downloadError.observe(getViewLifecycleOwner(), new ErrorStateObserver(this, 8));
        // Reports the apply-theme choice to the caller and closes the dialog.
        final class ApplyThemeAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                DownloadProgressDialog downloadProgressDialog = DownloadProgressDialog.this;
                Objects.requireNonNull(downloadProgressDialog);
                // The result goes to whatever listener is registered for "request_code_download",
                // with "apply_theme" under the key "result_code_result". It is set before dismiss
                // so that it is posted while the fragment is still attached.
                FragmentKt.setFragmentResult(downloadProgressDialog, "request_code_download", BundleKt.bundleOf(new Pair<>("result_code_result", "apply_theme")));
                downloadProgressDialog.dismiss();
                return Unit.INSTANCE;
            }

            public ApplyThemeAction() {
                super(1);
            }
        }
        // The apply action is wired here, but initViews runs the same AppUtils.hide call on it as on the
        // completion image.
        AppCompatTextView appCompatTextView = ((DownloadProgressBinding) this.binding).tvAction;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvAction");
        appCompatTextView.setOnClickListener(new ClickListenerAdapter(new ApplyThemeAction()));
        FrameLayout frameLayout = ((DownloadProgressBinding) this.binding).adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AdManager adManager = AdManager.INSTANCE;
        // The same "native5" key and activity are passed to both AdManager calls, with the show
        // call made before the load call.
        adManager.showNativeAd(frameLayout, "native5", null, requireActivity);
        adManager.loadNativeAd(requireActivity, "native5", null);
    }

    /**
     * Resets the views to the loading state: spinner and percent views shown, completion image and
     * action text hidden, progress 0 and text "0%". These values stand until the observers deliver
     * updates.
     */
    @Override
    public final void initViews() {
        AppCompatImageView ivDownloadComplete = ((DownloadProgressBinding) this.binding).ivDownloadComplete;
        Intrinsics.checkNotNullExpressionValue(ivDownloadComplete, "binding.ivDownloadComplete");
        AppUtils.hide(ivDownloadComplete);
        ProgressBar loadingBar = ((DownloadProgressBinding) this.binding).loadingBar;
        Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
        AppUtils.show(loadingBar);
        AppCompatTextView tvAction = ((DownloadProgressBinding) this.binding).tvAction;
        Intrinsics.checkNotNullExpressionValue(tvAction, "binding.tvAction");
        AppUtils.hide(tvAction);
        ((DownloadProgressBinding) this.binding).pbDownloadPercent.setProgress(0);
        ((DownloadProgressBinding) this.binding).tvDownloadPercent.setText("0%");
        ProgressBar pbDownloadPercent = ((DownloadProgressBinding) this.binding).pbDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(pbDownloadPercent, "binding.pbDownloadPercent");
        AppUtils.show(pbDownloadPercent);
        AppCompatTextView tvDownloadPercent = ((DownloadProgressBinding) this.binding).tvDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(tvDownloadPercent, "binding.tvDownloadPercent");
        AppUtils.show(tvDownloadPercent);
        ((DownloadProgressBinding) this.binding).viewBlocking.setOnClickListener(new ActionClickListener(this, 7));
    }

    /**
     * The first call builds the view model through the producers, and later calls return that same
     * instance.
     */
    public final ThemeDownloadViewModel getViewModel() {
        return (ThemeDownloadViewModel) this.viewModel.getValue();
    }

    public static final class Companion {
    }
}
