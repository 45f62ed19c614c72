/*
 * Hosts the keyboard home screen. It inflates the layout into a LoadingBinding, shows a keyboard
 * preview for this app's package, and sets up a pager with tabs under a collapsing app bar.
 * Tapping the apply button or the preview calls handleApplyClick, which either sends the user
 * through keyboard setup via a result launcher or opens the tryout keyboard, and logs an analytics
 * event in both cases. Page data and download state come from a lazily created
 * KeyboardHomeViewModel, whose LiveData is observed against the view lifecycle. A load coroutine
 * starts at setup and again on each retry. Every binding access passes checkNotNull, so these
 * methods work only while the view exists.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.theme.common.TabTextStyleListener;
import app.theme.common.TabViewHelper;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.StatusPageView;

import ui.observers.DownloadObserver;
import ui.observers.LiveDataObserver;

import databinding.LoadingBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import base.ViewBindingHost;
import click.ClickListenerAdapter;
import listeners.LambdaClickListener;
import kotlin.jvm.internal.Intrinsics;
import analytics.AnalyticsTracker;
import launcher.ActivityLauncher;
import bundles.BundleFactory;
import keyboard.KeyboardEnabledChecker;
import imaging.BackgroundLoader;
import pager.HomePagerAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import loading.LoadState;
import listeners.ExitMoreRetryClickListener;
import listeners.CloseRefreshClickListener;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class KeyboardHomeFragment extends ViewBindingHost {

    public static final Companion Companion = new Companion();

    /**
     * Holds a kotlin.Lazy, so the view model is resolved on the first getViewModel call rather
     * than when the fragment is constructed.
     */
    public final Lazy viewModel;
    public int pageIndex;

    /**
     * Links tabLayout to viewPager2; it is built and attached only in setupRecyclerView, and
     * reading it there before assignment would raise an uninitialized-property error.
     */
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Loaded from resources in setupRecyclerView before the app bar offset listener is registered;
     * ContextCompat.getDrawable may return null.
     */
    public Drawable expandedTabDrawable;
    /**
     * Resolved color ints set in setupRecyclerView alongside expandedTabDrawable; like
     * neonBgColor, it holds 0 until that method runs.
     */
    @ColorInt public int expandedBgColor;
    @ColorInt public int neonBgColor;
    /**
     * Created in setupRecyclerView and set as the viewPager2 adapter; it stays null until then.
     */
    public HomePagerAdapter homePagerAdapter;

    public static final class Companion {
    }

    /** The load state each status case shows: 1 loading, 2 the error. */
    public static final class StatusCases {
        /**
         * Indexed by LoadState ordinal and sized to the number of states, so every state has a
         * slot. States not assigned below keep the value 0, which matches neither case.
         */
        public static final int[] BY_LOAD_STATE = new int[LoadState.values().length];

        static {
            BY_LOAD_STATE[LoadState.LOADING.ordinal()] = 1;
            BY_LOAD_STATE[LoadState.ERROR.ordinal()] = 2;
        }
    }

    public final CloseRefreshClickListener refreshListener;
    /**
     * Results of the setup activity are delivered to SetupResultCallback through this launcher.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Only wires objects together. No view or context exists yet at construction time, so none is
     * touched here.
     */
    public KeyboardHomeFragment() {
        // Must run in the constructor or before the fragment is created, because
        // registerForActivityResult throws IllegalStateException once the fragment has reached a
        // later lifecycle state.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new SetupResultCallback(this)
        );
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026oDetail()\n        }\n    }");
        this.activityResultLauncher = launcher;

        KeyboardHomeFragment$fragmentProducer fragmentProducer = new KeyboardHomeFragment$fragmentProducer(this);
        // No factory producer is passed, so the default view model factory is used with the store
        // that the store producer supplies.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(KeyboardHomeViewModel.class),
                new KeyboardHomeFragment$storeProducer(fragmentProducer), null);
        this.refreshListener = new CloseRefreshClickListener(this, 4);
    }

    /**
     * The first call creates or fetches the view model, which requires the fragment to be
     * attached; the Lazy returns the same instance on later calls.
     */
    public final KeyboardHomeViewModel getViewModel() {
        return (KeyboardHomeViewModel)this.viewModel.getValue();
    }

    /**
     * Shared by both click handlers. apply is true from applyV and false from the preview
     * container, and it changes only the logged action name. Requires an attached fragment, since
     * requireActivity throws otherwise.
     */
    public static final void handleApplyClick(final KeyboardHomeFragment fragment, boolean apply) {
        // When setup is still needed, the setup activity is started through the result launcher;
        // otherwise the tryout keyboard opens directly.
        if (KeyboardEnabledChecker.needsSetup(fragment.requireActivity())) {
            Bundle bundle = BundleFactory.create();
            SetupKeyboardActivity.IntentFactory intentFactory = SetupKeyboardActivity.Companion;
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            final Intent intent = intentFactory.buildIntent(activity, bundle);
            // Launching through the registered launcher, rather than startActivity, is what lets
            // the setup result come back to SetupResultCallback.
            ActivityLauncher.launch(fragment.activityResultLauncher, intent);

        } else {
            fragment.openTryoutKeyboard();
        }

        // The event is logged on either branch. For example, a preview tap while setup is pending
        // still logs preview_click under keyboard_page.
        final String actionName = apply ? "apply_click" : "preview_click";
        final String pageName = "keyboard_page";
        // getContext may return null where requireContext would throw; here the fragment is
        // attached, because requireActivity has already succeeded on the path above.
        Context context = fragment.getContext();
        Context requiredContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        AnalyticsTracker.trackEvent(context, pageName, actionName, ActivityLauncher.newParams(requiredContext));
    }

    /**
     * Starts TryoutKeyboardActivity for this app's own package with the source tag keyboard. It is
     * reached from handleApplyClick when no setup is needed.
     */
    public final void openTryoutKeyboard() {
        TryoutKeyboardActivity.IntentFactory intentFactory = TryoutKeyboardActivity.intentFactory;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String packageName = requireContext().getPackageName();
        // Falls back to an empty package name rather than passing null to the intent factory.
        if (packageName == null) {
            packageName = "";
        }

        startActivity(intentFactory.buildPackageIntent(activity, packageName, "keyboard"));
    }

    @Override
    public final ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_keyboard_home, container, false);
        // The id of the view being looked up, reported if it is missing
        int id = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(view,
                R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            id = R.id.appActionBar;
            AppBarLayout appActionBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appActionBar);
            if (appActionBar != null) {
                id = R.id.app_more;
                AppCompatImageView appMore = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.app_more);
                if (appMore != null) {
                    id = R.id.applyV;
                    RippleTextView applyV = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyV);
                    if (applyV != null) {
                        id = R.id.bgIV;
                        AppCompatImageView bgIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bgIV);
                        if (bgIV != null) {
                            id = R.id.categoryStatusView;
                            StatusPageView categoryStatusView = (StatusPageView) ViewBindings.findChildViewById(view,
                                    R.id.categoryStatusView);
                            if (categoryStatusView != null) {
                                id = R.id.collapsingToolBar;
                                if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view,
                                        R.id.collapsingToolBar) != null) {
                                    id = R.id.diyFloatAction;
                                    AppCompatImageView diyFloatAction = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                            R.id.diyFloatAction);
                                    if (diyFloatAction != null) {
                                        id = R.id.keyPopupTV;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                                            id = R.id.keyboardBackgroundIV;
                                            if ((ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.keyboardBackgroundIV) != null) {
                                                id = R.id.keyboardView;
                                                if ((KeyboardView) ViewBindings.findChildViewById(view,
                                                        R.id.keyboardView) != null) {
                                                    id = R.id.moreOptionIV;
                                                    if ((ImageView) ViewBindings.findChildViewById(view,
                                                            R.id.moreOptionIV) != null) {
                                                        id = R.id.splash_install_view;
                                                        if ((RelativeLayout) ViewBindings.findChildViewById(view,
                                                                R.id.splash_install_view) != null) {
                                                            id = R.id.stickerIV;
                                                            if ((ImageView) ViewBindings.findChildViewById(view,
                                                                    R.id.stickerIV) != null) {
                                                                id = R.id.stripeView;
                                                                FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.stripeView);
                                                                if (stripeView != null) {
                                                                    id = R.id.tabLayout;
                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view,
                                                                            R.id.tabLayout);
                                                                    if (tabLayout != null) {
                                                                        id = R.id.toolBar;
                                                                        FrameLayout toolBar = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                R.id.toolBar);
                                                                        if (toolBar != null) {
                                                                            id = R.id.viewPager2;
                                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view,
                                                                                    R.id.viewPager2);
                                                                            if (viewPager2 != null) {
                                                                                // The root is cast to CoordinatorLayout, so the
                                                                                // layout root must be one; eleven looked-up children
                                                                                // go into the binding.
                                                                                return new LoadingBinding((CoordinatorLayout) view,
                                                                                        keyboardContainer, appActionBar, appMore,
                                                                                        applyV, bgIV, categoryStatusView,
                                                                                        diyFloatAction, stripeView, tabLayout,
                                                                                        toolBar, viewPager2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/entry name of the last id tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViewsAndObservers() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        KeyboardPreviewView previewView = ((LoadingBinding)viewBinding).keyboardContainer;
        String packageName = this.requireContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
        // The preview shows the keyboard for this app's own package.
        previewView.set(packageName);

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        View clickTarget = ((LoadingBinding)viewBinding).applyV;
        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.applyV");


        // Function object wrapped by ClickListenerAdapter; its View argument is only null-checked,
        // then ignored.
        class ApplyClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                handleApplyClick(KeyboardHomeFragment.this, true);
                return Unit.INSTANCE;
            }

            ApplyClickHandler() {
                super(1);
            }
        }

        ApplyClickHandler applyClickHandler = new ApplyClickHandler();
        clickTarget.setOnClickListener(new ClickListenerAdapter(applyClickHandler));

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        clickTarget = ((LoadingBinding)viewBinding).keyboardContainer;
        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.KeyboardContainer");


        // Same as the apply handler but passes false, so taps on the preview log preview_click.
        class PreviewClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                handleApplyClick(KeyboardHomeFragment.this, false);
                return Unit.INSTANCE;
            }

            PreviewClickHandler() {
                super(1);
            }
        }

        PreviewClickHandler previewClickHandler = new PreviewClickHandler();
        clickTarget.setOnClickListener(new ClickListenerAdapter(previewClickHandler));

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);

        // A retry from the status page launches a new KeyboardHomeLoadTask in viewModelScope, the
        // same task started at the end of this method. Each tap starts its own coroutine, and
        // viewModelScope cancels them when the view model is cleared.
        class RetryHandler extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KeyboardHomeViewModel viewModel = KeyboardHomeFragment.this.getViewModel();
                // Starts the loading coroutine in the view model's scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new KeyboardHomeLoadTask(viewModel, null));
                return Unit.INSTANCE;
            }

            RetryHandler() {
                super(0);
            }
        }

        ((LoadingBinding)viewBinding).categoryStatusView.setRetryListener(new RetryHandler());

        // Observing with the view lifecycle owner detaches these observers when the view is
        // destroyed, so a recreated view does not stack duplicate callbacks.
        this.getViewModel().pageData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 3));

        this.getViewModel().downloadState.observe(getViewLifecycleOwner(), new DownloadObserver(this, 4));
        KeyboardHomeViewModel viewModel = this.getViewModel();
        // Initial load, launched after both observers are registered.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new KeyboardHomeLoadTask(viewModel, null));
    }

    @Override
    public final void setupRecyclerView() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((LoadingBinding)viewBinding).appMore.setOnClickListener(new ExitMoreRetryClickListener(this, 4));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((LoadingBinding)viewBinding).diyFloatAction.setOnClickListener(new LambdaClickListener(this, 7));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Resources are resolved here and stored in fields before the offset listener is added
        // below.
        expandedTabDrawable = ContextCompat.getDrawable(context, R.drawable.bg_shape_home_tablayout_expanded);
        this.expandedBgColor = ContextCompat.getColor(context, R.color.bg_home_expanded_color);
        neonBgColor = ContextCompat.getColor(context, R.color.neon_bg_color);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((LoadingBinding)viewBinding).appActionBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        AppCompatImageView bgImageView = ((LoadingBinding)viewBinding).bgIV;
        Intrinsics.checkNotNullExpressionValue(bgImageView, "binding.bgIV");
        // Loads the background image into bgIV, using the activity as context.
        BackgroundLoader.loadBackground(activity, bgImageView);
        HomePageProvider pageProvider = HomePageProvider.INSTANCE;
        // The adapter is bound to this fragment and takes its pages from
        // HomePageProvider.INSTANCE.
        this.homePagerAdapter = new HomePagerAdapter(this, pageProvider);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ViewPager2 viewPager = ((LoadingBinding)viewBinding).viewPager2;
        HomePagerAdapter pagerAdapter = this.homePagerAdapter;
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
            throw null;
        }
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws IllegalStateException when the ViewPager2 has no adapter.
        viewPager.setAdapter(pagerAdapter);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TabLayout tabLayout = ((LoadingBinding)viewBinding).tabLayout;
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ViewPager2 mediatorPager = ((LoadingBinding)viewBinding).viewPager2;
        // HomeTabConfigurator receives each tab and its position as the mediator creates the tabs.
        HomeTabConfigurator tabConfiguration = new HomeTabConfigurator(this);
        this.tabLayoutMediator = new TabLayoutMediator(tabLayout, mediatorPager, tabConfiguration);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TabLayout styledTabLayout = ((LoadingBinding)viewBinding).tabLayout;
        Intrinsics.checkNotNullExpressionValue(styledTabLayout, "binding.tabLayout");
        Pair<Integer, Integer> textColors = TabViewHelper.getTextColors();
        // Restyles tab text when the selection changes, using the color pair from TabViewHelper.
        TabTextStyleListener tabListener = new TabTextStyleListener(styledTabLayout, textColors);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((LoadingBinding)viewBinding).tabLayout.addOnTabSelectedListener(tabListener);
        TabLayoutMediator mediator = this.tabLayoutMediator;
        if (mediator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
            throw null;
        }
        // attach creates the tabs from the adapter and keeps them in sync with paging. It comes
        // last so that the adapter and listeners are already in place.
        mediator.attach();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((LoadingBinding)viewBinding).keyboardContainer.onShow();
        } else {
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((LoadingBinding)viewBinding).keyboardContainer.onHide();
        }
    }
}
