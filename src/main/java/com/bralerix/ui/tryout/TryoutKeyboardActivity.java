/*
 * Activity that lets the user try a keyboard theme: it reads the tryout type, package name, source
 * and target from the Intent built by IntentFactory, shows the theme in the toolbar and, in tryout
 * mode, loads it into the keyboard preview container. Depending on whether the theme is already
 * applied, it either looks the theme up and applies it or checks whether the keyboard is ready for
 * input, showing the activate button if not. Its ViewModel drives progress, view and preview state
 * through observers, while a KeyboardLayoutListener on the root layout reports keyboard setup so a
 * rate dialog can be shown on the second completed setup. Lifecycle callbacks pause and resume the
 * preview, load and close ad placements, and remove listeners on destroy.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ads.Placement;

import analytics.AnalyticsTracker;

import appstate.AppState;

import app.theme.common.StatusBarHelper;

import base.BindingActivity;

import builtin.BuiltInTheme;

import actions.ActionClickListener;

import cloud.CloudTheme;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;

import custom.CustomTheme;

import downloaded.DownloadedTheme;

import events.EventParams;

import keyboard.KeyboardEnabledChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import keyboardlayout.KeyboardLayoutListener;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import databinding.ActivityTryoutBinding;

import core.ProgressStateObserver;
import core.ViewStateObserver;

import preview.PreviewObserver;
import preview.TitleLoader;
import preview.TryoutAdapter;
import preview.TryoutViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import themes.ThemeCreator;
import themes.ThemeItem;

import utils.DisplayUtils;
import utils.KeyboardActivation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import events.KeyboardEvents;
import launcher.ActivityLauncher;
import listeners.StorePromptAction;
import utils.AppUtils;

public final class TryoutKeyboardActivity extends BindingActivity<ActivityTryoutBinding> {

    /**
     * Shared factory used by createIntent and callers to build launch Intents with the extras
     * initData reads.
     */
    public static final IntentFactory intentFactory = new IntentFactory();
    /**
     * Registered in the constructor, because AndroidX requires result launchers to be registered
     * before the activity reaches the started state.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Holds a lazily created TryoutViewModel; the model is built on the first getViewModel call
     * using the activity's ViewModelStore and default factory.
     */
    public final ViewModelLazy viewModel;

    /**
     * Overwritten in initData from "key_tryout_type"; the values 1 and 3 mean tryout mode as
     * tested by isTryoutMode.
     */
    public int tryoutType;
    public String packageName;
    public String source;
    /**
     * Read only by getTargetKey and getTargetName, and only when source is "more_keyboard".
     */
    public String target;

    /**
     * Created in initView; onDestroy null-checks it because the field is unset until then.
     */
    public KeyboardLayoutListener previewHelper;
    public final TryoutAdapter adapter;
    /**
     * Posted with a 200 ms delay by showActivateButton.
     */
    public final StorePromptAction showPreviewRunnable;
    /**
     * Removed from the "native4" placement in onDestroy.
     */
    public final NativeAdListener nativeAdListener;

    /**
     * Added to previewHelper's listeners in initView so keyboard setup results reach this
     * activity.
     */
    public final KeyboardLayoutListener.SetupListener setupCallback;

    @Override
    public final String getLogTag() {
        return "TryoutKeyboardActivity";
    }

    /**
     * Passes a null theme, so buildIntent takes its fallback branch: tryout type 15, empty package
     * name and empty source.
     */
    public static final Intent createIntent(Context context) {
        return intentFactory.buildIntent(context, "", null);
    }

    public static final class IntentFactory {

        /**
         * Yields tryout type 1, which isTryoutMode treats as tryout mode, plus the package name
         * extra.
         */
        public final Intent buildPackageIntent(Context context, String packageName, String source) {
            Intent intent = buildTryoutIntent(context, 1, source);
            intent.putExtra("key_package_name", packageName);
            return intent;
        }

        public final Intent buildTryoutIntent(Context context, int tryoutType, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", tryoutType);
            intent.putExtra("key_source", source);
            return intent;
        }

        /**
         * Yields tryout type 3, also a tryout-mode type, with the package and source extras set
         * directly.
         */
        public final Intent buildThemeIntent(Context context, String packageName, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_source", source);
            return intent;
        }

        /**
         * Maps the theme's class to a tryout type: CustomTheme to 4, DownloadedTheme to 1,
         * CloudTheme to 3 and BuiltInTheme to 5, each with that class's own package-name field;
         * null or any other type gets 15 and an empty package name. For example, a CloudTheme with
         * cloudPackageName "x" gives type 3 and package "x".
         */
        public final Intent buildIntent(Context context, String source, ThemeItem theme) {
            Intent intent;
            String packageName;
            if (theme instanceof CustomTheme) {
                intent = buildTryoutIntent(context, 4, source);
                packageName = ((CustomTheme) theme).packageName;
            } else if (theme instanceof DownloadedTheme) {
                packageName = ((DownloadedTheme) theme).downloadPackageName;
                return buildPackageIntent(context, packageName, source);
            } else if (theme instanceof CloudTheme) {
                packageName = ((CloudTheme) theme).cloudPackageName;
                return buildThemeIntent(context, packageName, source);
            } else if (theme instanceof BuiltInTheme) {
                intent = buildTryoutIntent(context, 5, source);
                packageName = ((BuiltInTheme) theme).packageName;
            } else {
                intent = new Intent(context, TryoutKeyboardActivity.class)
                    .putExtra("key_tryout_type", 15)
                    .putExtra("key_package_name", "")
                    .putExtra("key_source", source);
                return intent;
            }
            // Only the custom and built-in branches reach here; the other branches return an
            // Intent that already carries its package extra.
            return intent.putExtra("key_package_name", packageName);
        }
    }

    @Override
    public final ActivityTryoutBinding inflateBinding() {
        // Looks up every required child in turn; viewId always holds the id of the lookup in
        // progress, so when one is missing the exception names that first missing view.
        View view = getLayoutInflater().inflate(R.layout.tryout_keyboard_activity, null, false);
        int viewId;
        viewId = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = ViewBindings.findChildViewById(view, viewId);
        if (keyboardContainer != null) {
            viewId = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(view, viewId);
            if (adContainer != null) {
                viewId = R.id.bgIV;
                AppCompatImageView bgIV = ViewBindings.findChildViewById(view, viewId);
                if (bgIV != null) {
                    viewId = R.id.et_keyboard_try;
                    AppCompatEditText etKeyboardTry = ViewBindings.findChildViewById(view, viewId);
                    if (etKeyboardTry != null) {
                        viewId = R.id.flActivate;
                        FrameLayout flActivate = ViewBindings.findChildViewById(view, viewId);
                        if (flActivate != null) {
                            viewId = R.id.flPreview;
                            FrameLayout flPreview = ViewBindings.findChildViewById(view, viewId);
                            if (flPreview != null) {
                                viewId = R.id.inputView;
                                View inputView = ViewBindings.findChildViewById(view, viewId);
                                if (inputView != null) {
                                    viewId = R.id.ivEmojiAction;
                                    AppCompatImageView ivEmojiAction = ViewBindings.findChildViewById(view, viewId);
                                    if (ivEmojiAction != null) {
                                        viewId = R.id.keyPopupTV;
                                        TextView keyPopupTV = ViewBindings.findChildViewById(view, viewId);
                                        if (keyPopupTV != null) {
                                            viewId = R.id.keyboardBackgroundIV;
                                            ImageView keyboardBackgroundIV = ViewBindings.findChildViewById(view, viewId);
                                            if (keyboardBackgroundIV != null) {
                                                viewId = R.id.keyboardParent;
                                                ConstraintLayout keyboardParent = ViewBindings.findChildViewById(view, viewId);
                                                if (keyboardParent != null) {
                                                    viewId = R.id.keyboardView;
                                                    KeyboardView keyboardView = ViewBindings.findChildViewById(view, viewId);
                                                    if (keyboardView != null) {
                                                        viewId = R.id.moreOptionIV;
                                                        ImageView moreOptionIV = ViewBindings.findChildViewById(view, viewId);
                                                        if (moreOptionIV != null) {
                                                            viewId = R.id.recyclerList;
                                                            RecyclerView recyclerList = ViewBindings.findChildViewById(view, viewId);
                                                            if (recyclerList != null) {
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                viewId = R.id.stickerIV;
                                                                ImageView stickerIV = ViewBindings.findChildViewById(view, viewId);
                                                                if (stickerIV != null) {
                                                                    viewId = R.id.stripeView;
                                                                    FrameLayout stripeView = ViewBindings.findChildViewById(view, viewId);
                                                                    if (stripeView != null) {
                                                                        viewId = R.id.toolBar;
                                                                        TryToolBarLayout toolBar = ViewBindings.findChildViewById(view, viewId);
                                                                        if (toolBar != null) {
                                                                            viewId = R.id.tvActivate;
                                                                            AppCompatTextView tvActivate = ViewBindings.findChildViewById(view, viewId);
                                                                            if (tvActivate != null) {
                                                                                return new ActivityTryoutBinding(
                                                                                    root,
                                                                                    keyboardContainer,
                                                                                    adContainer,
                                                                                    bgIV,
                                                                                    etKeyboardTry,
                                                                                    flActivate,
                                                                                    flPreview,
                                                                                    inputView,
                                                                                    recyclerList,
                                                                                    root,
                                                                                    stripeView,
                                                                                    toolBar,
                                                                                    tvActivate);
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
        // Reached only when some findChildViewById returned null.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public TryoutKeyboardActivity() {
        this.resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new callbacks.ResultCallback(this, 1));

        // Supplies the default ViewModel factory to ViewModelLazy; it is invoked only when the
        // model is first requested, not at construction.
        final class ViewModelFactoryProducer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return getDefaultViewModelProviderFactory();
            }

            public ViewModelFactoryProducer() {
                super(0);
            }
        }
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        final class ViewModelStoreProducer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return getViewModelStore();
            }

            public ViewModelStoreProducer() {
                super(0);
            }
        }
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TryoutViewModel.class), new ViewModelStoreProducer(), factoryProducer);
        // Defaults that hold until initData reads the launch Intent.
        this.tryoutType = 1;
        this.packageName = "";
        this.source = "";
        this.target = "";
        this.adapter = new TryoutAdapter();
        this.showPreviewRunnable = new StorePromptAction(this, 6);
        nativeAdListener = new NativeAdListener();
        setupCallback = new KeyboardLayoutListener.SetupListener() {
            @Override
            public final void onSetupComplete() {
                Objects.requireNonNull(TryoutKeyboardActivity.this);
                KeyboardSetupHelper helper = new KeyboardSetupHelper(TryoutKeyboardActivity.this);
                boolean isEnabled = helper.isEnabled();
                int count = helper.prefs.getInt("setup_keyboard_complete_count", 0);
                // Setups while the keyboard is disabled are not counted, so the dialog waits for
                // two setups that each end with the keyboard enabled.
                if (count < 2 && isEnabled) {
                    if (count + 1 == 2) {
                        helper.showRateDialog(TryoutKeyboardActivity.this, null);
                        helper.prefs.edit().putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
                        AnalyticsTracker.logEvent(TryoutKeyboardActivity.this, "theme_rate_dialog", "rate_dialog_show");
                    }
                    helper.prefs.edit().putInt("setup_keyboard_complete_count", count + 1).apply();
                }
            }

            @Override
            public final void onSetupDismissed() {
                Objects.requireNonNull(TryoutKeyboardActivity.this);
            }
        };
    }

    @Override
    public final void applyStatusBar() {
        super.applyStatusBar();
        StatusBarHelper.applyDefaultBarColors(this);
    }

    /**
     * True for type 1 (also the default when the extra is absent) and type 3; only in this mode is
     * the keyboard container given a package and paused or resumed.
     */
    public final boolean isTryoutMode() {
        return this.tryoutType == 1 || this.tryoutType == 3;
    }

    @Override
    public final void initView() {
        // Seeds the conversation list with a single title item carrying the current time formatted
        // as "HH:mm", for example "09:05".
        TryoutViewModel viewModel = getViewModel();
        KeyboardEnabledChecker.isEnabled(this);
        Objects.requireNonNull(viewModel);
        ArrayList<Multiple> titles = new ArrayList<>(2);
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        titles.add(new TryoutKeyboardTitle(0, currentTime));
        viewModel.titles.setValue(titles);
        ConstraintLayout rootView = getBinding().rootLayout;
        // The listener watches the root layout using the computed keyboard height, and onDestroy
        // later unregisters it from the root's view tree observer.
        this.previewHelper = new KeyboardLayoutListener(rootView, DisplayUtils.getKeyboardHeight(this));
        previewHelper.listeners.add(setupCallback);

        // Observers bound to this activity's lifecycle, so they stop receiving updates once the
        // activity is destroyed.
        viewModel.progressState.observe(this, new ProgressStateObserver(this, 10));
        viewModel.viewState.observe(this, new ViewStateObserver(this, 8));
        viewModel.previewState.observe(this, PreviewObserver.INSTANCE);

        FrameLayout adContainer;
        adContainer = getBinding().adContainer;
        ads.AdManager adManager = ads.AdManager.INSTANCE;
        // Shows the banner in adContainer and also requests a load for the same placement.
        adManager.showBanner(adContainer, "max_banner", null, this);
        adManager.loadAd(this, "max_banner", null);
    }

    /**
     * Chooses the analytics "key": the literal "diy" or "keyboard" for those sources, the target
     * extra for "more_keyboard", and the package name otherwise. The switch on hashCode is
     * confirmed with equals, and a hash match with an unequal string breaks out to the
     * package-name fallback; for example source "home" yields packageName.
     */
    public final String getTargetKey() {
        String target;
        String source;
        source = this.source;
        switch (source.hashCode()) {
            case 99476:
                if (source.equals("diy")) {
                    target = "diy";
                } else break;
                return target;
            case 503739367:
                if (source.equals("keyboard")) {
                    target = "keyboard";
                } else break;
                return target;
            case -1240639087:
                if (source.equals("more_keyboard")) {
                    return this.target;
                }
            default:
                break;
        }
        target = packageName;
        return target;
    }

    /**
     * Same source mapping as getTargetKey, but the fallback is the toolbar's displayed title, so
     * it depends on showTheme having already set that title.
     */
    public final String getTargetName() {
        String target;
        String source;
        source = this.source;
        switch (source.hashCode()) {
            case 99476:
                if (source.equals("diy")) {
                    target = "diy";
                } else break;
                return target;
            case 503739367:
                if (source.equals("keyboard")) {
                    target = "keyboard";
                } else break;
                return target;
            case -1240639087:
                if (source.equals("more_keyboard")) {
                    return this.target;
                }
            default:
                break;
        }
        target = getBinding().toolBar.getThemeName();
        return target;
    }

    /**
     * When the keyboard is not ready for input on the trial edit text, the preview is hidden and
     * the activate button flow starts.
     */
    public final void checkPreviewOrActivate() {
        if (!KeyboardActivation.isInputReady(this, getBinding().etKeyboardTry)) {
            showActivateButton();
        }
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type extra defaults to 1, so a bare Intent still runs in tryout mode;
            // missing string extras become empty strings so later isEmpty and equals calls never
            // see null.
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String stringExtra = intent.getStringExtra("key_package_name");
            String packageName = stringExtra != null ? stringExtra : "";
            this.packageName = packageName;
            String sourceName = intent.getStringExtra("key_source");
            this.source = sourceName != null ? sourceName : "";
            sourceName = intent.getStringExtra("key_target");
            this.target = sourceName != null ? sourceName : "";
        }
        if (isTryoutMode()) {
            // Loads the package into the preview container only in tryout mode, matching the
            // resume and pause calls that are gated the same way.
            getBinding().keyboardContainer.set(this.packageName);
        }
        RecyclerView recyclerList = getBinding().recyclerList;
        recyclerList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerList.setAdapter(this.adapter);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);

        // Launched in the lifecycle scope, so the title loading is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TitleLoader(this, null));
        // Runs before the analytics block below, because getTargetName falls back to the toolbar
        // title that this call sets.
        getBinding().toolBar.showTheme(this.packageName);
        // With no package, only activation is checked. With a package, a theme that is not applied
        // is looked up and applied, and an applied one goes to the activation check.
        if (this.packageName.isEmpty()) {
            checkPreviewOrActivate();
        } else {
            boolean themeApplied = ThemeCreator.DownloadTipHolder.INSTANCE.isThemeApplied(this.packageName);
            if (!themeApplied) {
                checkThemeInstalled();
            } else {
                checkPreviewOrActivate();
            }
        }

        // The back arrow dismisses keyboard setup and then finishes, and finish also closes the
        // "apply" ad placement.
        final class NavigationCloseAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                KeyboardActivation.dismissSetup(TryoutKeyboardActivity.this);
                finish();
                return Unit.INSTANCE;
            }

            public NavigationCloseAction() {
                super(0);
            }
        }
        getBinding().toolBar.setNavigationListener(new NavigationCloseAction());
        getBinding().tvActivate.setOnClickListener(new ActionClickListener(this, 8));

        // Type 15, from the fallback Intent, logs a fixed event; all other types log the theme
        // page view with name, key, launch count and source.
        if (this.tryoutType == 15) {
            EventParams.EventParamsBuilder paramsBuilder = ActivityLauncher.createParams(App.getContext());
            AppUtils.tracker.logEvent("check_out_activity_layout", "check_out_activity_layout_kb_open", paramsBuilder);
        } else {
            EventParams.EventParamsBuilder paramsBuilder = ActivityLauncher.createParams(App.getContext());
            paramsBuilder.put("name", getTargetName());
            paramsBuilder.put("key", getTargetKey());
            // "n" carries the app launch count as a string.
            paramsBuilder.put("n", String.valueOf(AppState.getLaunchCount(this)));
            paramsBuilder.put("source", source);
            AppUtils.tracker.logEvent("theme_apply_page", "show", paramsBuilder);
        }
    }

    public final TryoutViewModel getViewModel() {
        return (TryoutViewModel) viewModel.getValue();
    }

    /**
     * Looks for the package among downloaded themes, then cloud themes, then custom themes by
     * exact packageName match, then built-in themes, stopping at the first hit. A found theme is
     * applied and keyboardEnabled becomes true; if none matches, it becomes false and nothing is
     * applied.
     */
    public final void checkThemeInstalled() {
        TryoutViewModel viewModel = getViewModel();
        String packageName = this.packageName;
        Objects.requireNonNull(viewModel);
        ThemeCreator creator = ThemeCreator.DownloadTipHolder.INSTANCE;
        ThemeItem item = creator.findDownloadedTheme(packageName);
        if (item == null) item = creator.findCloudTheme(packageName);
        if (item == null) {
            Iterator iterator = creator.getCustomThemes().iterator();
            while (iterator.hasNext()) {
                CustomTheme theme = (CustomTheme) iterator.next();
                if (Objects.equals(theme.packageName, packageName)) {
                    item = theme;
                    break;
                }
            }
        }
        if (item == null) {
            item = ThemeCreator.DownloadTipHolder.INSTANCE.findBuiltInTheme(packageName);
        }
        MutableLiveData<Boolean> keyboardEnabled = viewModel.keyboardEnabled;
        if (item == null) {
            keyboardEnabled.setValue(false);
        } else {
            ThemeCreator.DownloadTipHolder.INSTANCE.applyTheme(item);
            keyboardEnabled.setValue(true);
        }
    }

    /**
     * Closes the "apply" placement, when it exists, before the activity finishes.
     */
    @Override
    public final void finish() {
        Placement placement = ads.AdManager.INSTANCE.getPlacement("apply");
        if (placement != null) {
            placement.close(this);
        }

        super.finish();
    }

    @Override
    public final void onDestroy() {
        // Detaches this activity's native ad listener and the root layout listener, then posts
        // keyboard event 23 on the default EventBus before the superclass tears down.
        NativeAdListener listener = this.nativeAdListener;
        Placement placement = ads.AdManager.INSTANCE.getPlacement("native4");
        if (placement != null) {
            placement.removeListener(listener);
        }

        KeyboardLayoutListener helper = this.previewHelper;
        if (helper != null) {
            // The helper itself is the global layout listener, so it is removed from the same root
            // view it was built with.
            helper.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(helper);
        }

        KeyboardEvents.post(23, null, EventBus.getDefault());
        super.onDestroy();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Rechecked on every resume so the activate button appears again after the user leaves and
        // returns without enabling the keyboard.
        if (!KeyboardEnabledChecker.isEnabled(this) && !KeyboardActivation.isInputReady(this, getBinding().etKeyboardTry)) {
            this.showActivateButton();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Loads the "native4" and "apply" placements each time the activity resumes, and onDestroy
        // and finish later look up those same placements.
        ads.AdManager adManager = ads.AdManager.INSTANCE;
        adManager.loadAd(this, "native4", null);
        adManager.loadAd(this, "apply", null);

        if (this.isTryoutMode()) {
            this.getBinding().keyboardContainer.resume();
        }

    }

    /**
     * Hides the preview and activate views through AppUtils.hide, then posts the preview runnable 200 ms
     * later on the edit text's handler.
     */
    public final void showActivateButton() {
        FrameLayout flPreview = this.getBinding().flPreview;
        AppUtils.hide(flPreview);
        AppCompatTextView tvActivate = this.getBinding().tvActivate;
        AppUtils.hide(tvActivate);
        // Each call posts the runnable again; it runs 200 ms later on the edit text's message
        // queue.
        this.getBinding().etKeyboardTry.postDelayed(this.showPreviewRunnable, 200L);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.isTryoutMode()) {
            this.getBinding().keyboardContainer.pause();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Keeps the app-wide foreground flag in step with this activity's visibility: set in
        // onStart and cleared in onStop.
        AppState.setForeground(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppState.setForeground(false);
    }
}
