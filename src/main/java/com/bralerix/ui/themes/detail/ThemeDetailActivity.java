/*
 * Shows a theme's detail sheet over a half-transparent background and lets the user try the theme
 * on a test keyboard or download its package. The intent feeds a shared ThemeDetailViewModel with
 * the source, package name, VIP flag and the key to load, and detailsType switches the whole
 * screen into a keyboard-setup mode. setupViews registers a local broadcast receiver for download
 * progress and status, binds the view model's LiveData to observers, and routes both the action
 * text and the download icon to onActionClick. That handler uses setup mode and the current
 * DetailState to open a tryout keyboard, open keyboard setup, or start the download service.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import bundles.BundleFactory;

import ads.AdManager;
import ads.AdPlacement;

import keyboard.KeyboardEnabledChecker;

import kotlin.text.StringsKt;

import ui.observers.LiveDataObserver;
import ui.observers.ResultObserver;
import ui.observers.ThemeObserver;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import databinding.DetailBinding;

import app.theme.download.DetailState;
import app.theme.download.LoadThemeTask;
import app.theme.download.ResultListener;
import app.theme.download.StartResultCallback;
import app.theme.download.ThemeDetailViewModel;
import app.theme.download.ThemeDownloadViewModel;

import launcher.ActivityLauncher;

import state.DetailStateObserver;
import state.StatusObserver;

import state.ErrorObserver;
import state.PercentObserver;
import core.ProgressStateObserver;

import click.ClickListenerAdapter;

import events.EventReporter;

import analytics.AnalyticsTracker;

import themes.DownloadTipController;
import themes.ThemeCreator;

import core.AppHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import utils.AppUtils;
import events.KeyboardEvents;
import listeners.ApplyCloseClickListener;

public final class ThemeDetailActivity extends BindingActivity {
    public static final IntentFactory intentFactory = new IntentFactory();

    /**
     * Value of the "theme_details_type" extra, set in parseIntent with 0 as the default; only 1
     * means setup mode, so any other value gives the normal theme flow.
     */
    public int detailsType;
    /**
     * Both view models are created lazily on the first getValue() call through the getters below,
     * using the activity's own store and factory producers.
     */
    public final ViewModelLazy viewModel;
    public final ViewModelLazy extraViewModel;
    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the activity reaches STARTED; setup-mode clicks use it to launch SetupKeyboardActivity and
     * get its result back.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    public final BroadcastReceiver downloadReceiver;

    public ThemeDetailActivity() {
        super();
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class), new ThemeDetailActivity$StoreProducer(this), new ThemeDetailActivity$FactoryProducer(this));
        this.extraViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDownloadViewModel.class), new ThemeDetailActivity$DownloadStoreProducer(this), new ThemeDetailActivity$DownloadFactoryProducer(this));
        this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new StartResultCallback(this));
        // Handles local progress and status broadcasts from the download service; registered in
        // setupViews and unregistered in onDestroy.
        this.downloadReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(final Context context, final Intent intent) {
                // The inactive flag comes from the base activity; broadcasts that arrive while it
                // is set are dropped, not queued.
                if (ThemeDetailActivity.this.inactive) {
                    return;
                }
                final ThemeDetailViewModel viewModel = ThemeDetailActivity.this.getViewModel();
                if (intent == null) {
                    return;
                }
                final String action = intent.getAction();
                final String url = intent.getStringExtra("url");
                // Ignores broadcasts for other downloads. TextUtils.equals is null-safe, so a
                // broadcast without a "url" extra still matches when the view model has no
                // downloadUrl yet.
                if (!TextUtils.equals(url, viewModel.downloadUrl)) {
                    return;
                }
                if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                    // A broadcast without a "progress" extra posts -1, so the progress observer
                    // can receive a negative value.
                    final int progress = intent.getIntExtra("progress", -1);
                    viewModel.progressLiveData.setValue(progress);
                } else if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                    final int status = intent.getIntExtra("status", -1);
                    final boolean showTip = intent.getBooleanExtra("show_tip", false);
                    // Status 1 tells the tip controller the download is done and posts event 46 on
                    // the default EventBus; status 3 shows the tip only if the sender asked for
                    // it. Whatever the status, refreshState runs afterwards so the detail state
                    // follows the new download state.
                    if (status == 1) {
                        final DownloadTipController tipController = ThemeCreator.Holder.INSTANCE.tipController;
                        if (tipController != null) {
                            tipController.onDownloadComplete(null);
                        }
                        KeyboardEvents.post(46, null, EventBus.getDefault());
                    } else if (status == 3 && showTip) {
                        viewModel.tipVisible.setValue(Boolean.TRUE);
                    }
                    viewModel.refreshState();
                }
            }
        };
    }

    /**
     * Builds the launch intent for a theme object. parseIntent reads "key_theme" back as a
     * Serializable and gives it priority over "key_item" and the raw key extras.
     */
    public static final Intent newIntent(final Context context, final Theme theme, final String source) {
        final IntentFactory factory = ThemeDetailActivity.intentFactory;
        final Intent intent = factory.create(context, source);
        intent.putExtra("key_theme", theme);
        return intent;
    }

    /**
     * Opens the tryout keyboard for this app's own package (tryout type 1, source "keyboard"),
     * reports the tryout as coming from "dialog", then finishes. The null check turns a missing
     * package name into an empty string, so the extra is never null.
     */
    public final void openTryoutKeyboard() {
        String packageName = this.getPackageName();
        if (packageName == null) {
            packageName = "";
        }
        final Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1);
        intent.putExtra("key_source", "keyboard");
        intent.putExtra("key_package_name", packageName);
        this.startActivity(intent);
        final ThemeDetailViewModel viewModel = this.getViewModel();
        final Context applicationContext = this.getApplicationContext();
        // Runs after startActivity and before finish, so the view model records the tryout while
        // the activity still exists.
        viewModel.onTryoutFinished(applicationContext, "dialog", this.isSetupMode());
        this.finish();
    }

    /**
     * Opens the tryout keyboard for the theme being shown (tryout type 3), using the package name
     * and source parsed from the intent. via is passed only to the view model, not to the tryout
     * screen.
     */
    public final void openTryoutWithSource(final String via) {
        final String packageName = this.getViewModel().packageName;
        final String source = this.getViewModel().source;
        final Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", packageName);
        intent.putExtra("key_source", source);
        this.startActivity(intent);
        final ThemeDetailViewModel viewModel = this.getViewModel();
        final Context applicationContext = this.getApplicationContext();
        viewModel.onTryoutFinished(applicationContext, via, this.isSetupMode());
        this.finish();
    }

    /**
     * Shared click handler for tvAction and tvDownload. Outside setup mode it reads the current
     * DetailState: ordinals 0 and 1 open the theme tryout, 2 and 5 start a download, and any other
     * value, or a null state before loading finishes, does nothing. In setup mode the detail state
     * is not consulted.
     */
    public static final void onActionClick(final ThemeDetailActivity themeDetailActivity) {
        if (!themeDetailActivity.isSetupMode()) {
            final DetailState detailState = (DetailState) themeDetailActivity.getViewModel().detailState.getValue();
            if (detailState == null) {
                return;
            }
            final int ordinal = detailState.ordinal();
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2 && ordinal != 5) {
                    return;
                }
                if (themeDetailActivity.isSetupMode()) {
                    themeDetailActivity.openTryoutKeyboard();
                    return;
                }
                else {
                    final ThemeDetailViewModel viewModel = themeDetailActivity.getViewModel();
                    // Start the download only when both the download url and the package name are known
                    if (viewModel.downloadUrl != null && !StringsKt.isBlank(viewModel.downloadUrl) && !StringsKt.isBlank(viewModel.packageName)) {
                        // Sets the downloading flag before the service starts, so the UI switches
                        // to its downloading look before the first progress broadcast arrives.
                        viewModel.downloadingLiveData.setValue(Boolean.TRUE);
                        AnalyticsTracker.getInstance().trackDownload(viewModel.packageName);
                        final Context context = AppHolder.getInstance().getContext();
                        final Theme theme = (Theme) viewModel.themeLiveData.getValue();
                        final String name = (theme != null) ? theme.name : null;
                        // The theme may not be loaded yet, so a missing theme or name is passed to
                        // the service as an empty string instead of null.
                        final String themeName = (name != null) ? name : "";
                        final String downloadUrl = viewModel.downloadUrl;
                        PackThemeDownloadService.startDownload(context, themeName, downloadUrl, viewModel.packageName);
                        final Context context2 = App.getContext();
                        // The analytics event repeats the name and package fallbacks. For example,
                        // with no loaded theme it logs name "", key "" and the parsed source, even
                        // though the download itself used viewModel.packageName.
                        final EventReporter.EventParamsBuilder params = ActivityLauncher.newParams(context2);
                        final Theme theme2 = (Theme) viewModel.themeLiveData.getValue();
                        final String name2 = (theme2 != null) ? theme2.name : null;
                        params.put("name", name2 == null ? "" : name2);
                        String pkg_name;
                        if (theme2 != null) {
                            pkg_name = theme2.pkg_name;
                        }
                        else {
                            pkg_name = null;
                        }
                        if (pkg_name == null) {
                            pkg_name = "";
                        }
                        params.put("key", pkg_name);
                        params.put("source", viewModel.source);
                        AppUtils.tracker.logEvent("theme_detail_page", "download", params);
                    }
                }
            }
            else {
                themeDetailActivity.openTryoutWithSource("dialog");
            }
            return;
        }
        // In setup mode the keyboard setup is opened when required, otherwise the tryout keyboard
        if (KeyboardEnabledChecker.needsSetup(themeDetailActivity)) {
            final Bundle bundle = BundleFactory.create();
            final Intent intent = new Intent(themeDetailActivity, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", bundle);
            ActivityLauncher.launch(themeDetailActivity.resultLauncher, intent);
        }
        else {
            themeDetailActivity.openTryoutKeyboard();
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent and looks up each required child in a fixed order. id always
        // holds the view being checked, so the exception below names the first view that is
        // missing.
        final View inflate = this.getLayoutInflater().inflate(R.layout.theme_detail_activity, null, false);
        int id = R.id.adContainer;
        final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adContainer);
        if (frameLayout != null) {
            id = R.id.closeIV;
            final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.closeIV);
            if (appCompatImageView != null) {
                id = R.id.contentLayout;
                // contentLayout is required to exist, but it is not passed to DetailBinding.
                if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.contentLayout) != null) {
                    id = R.id.descTV;
                    final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.descTV);
                    if (appCompatTextView != null) {
                        id = R.id.iconIV;
                        final AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iconIV);
                        if (appCompatImageView2 != null) {
                            id = R.id.ivDownloadComplete;
                            final AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivDownloadComplete);
                            if (appCompatImageView3 != null) {
                                id = R.id.loadingBar;
                                final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loadingBar);
                                if (progressBar != null) {
                                    id = R.id.nameTV;
                                    final AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.nameTV);
                                    if (appCompatTextView2 != null) {
                                        id = R.id.pbDownloadPercent;
                                        final ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pbDownloadPercent);
                                        if (progressBar2 != null) {
                                            id = R.id.promotionIV;
                                            final AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.promotionIV);
                                            if (appCompatImageView4 != null) {
                                                id = R.id.tvAction;
                                                final AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvAction);
                                                if (appCompatTextView3 != null) {
                                                    id = R.id.tvDownload;
                                                    final AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.tvDownload);
                                                    if (appCompatImageView5 != null) {
                                                        id = R.id.tvDownloadPercent;
                                                        final AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvDownloadPercent);
                                                        if (appCompatTextView4 != null) {
                                                            // The constructor arguments must follow
                                                            // DetailBinding's field order; the root is cast to
                                                            // ConstraintLayout, so the layout's root must be
                                                            // that type.
                                                            return new DetailBinding((ConstraintLayout) inflate, frameLayout, appCompatImageView, appCompatTextView, appCompatImageView2, appCompatImageView3, progressBar, appCompatTextView2, progressBar2, appCompatImageView4, appCompatTextView3, appCompatImageView5, appCompatTextView4);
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
        // Reached when any lookup above returns null; the resource name of the failing id is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * The first call creates the ThemeDownloadViewModel; later calls return the same instance.
     */
    public final ThemeDownloadViewModel getExtraViewModel() {
        return (ThemeDownloadViewModel) this.extraViewModel.getValue();
    }

    @Override
    public final String getScreenName() {
        return "ThemeDetailActivity";
    }

    /**
     * Called from the broadcast receiver, click handlers and parseIntent; all of them share one
     * ThemeDetailViewModel instance.
     */
    public final ThemeDetailViewModel getViewModel() {
        return (ThemeDetailViewModel) this.viewModel.getValue();
    }

    /**
     * Hides both the percent bar and its text label; used by setup mode, which never shows a
     * download.
     */
    public final void hideDownloadProgress() {
        final ProgressBar pbDownloadPercent = ((DetailBinding) this.getBinding()).pbDownloadPercent;
        AppUtils.hide(pbDownloadPercent);
        final AppCompatTextView tvDownloadPercent = ((DetailBinding) this.getBinding()).tvDownloadPercent;
        AppUtils.hide(tvDownloadPercent);
    }

    /**
     * Only valid after parseIntent has set detailsType; before that it reads the default 0 and
     * reports false.
     */
    public final boolean isSetupMode() {
        return this.detailsType == 1;
    }

    /**
     * In setup mode the back key does not simply close the screen: it opens the tryout keyboard,
     * which then finishes this activity.
     */
    @Override
    public final void onBackPressed() {
        if (this.isSetupMode()) {
            this.openTryoutKeyboard();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // The window background, flags and status bar color are set before super.onCreate, so they
        // are in place before the base activity builds its content.
        final Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent_50);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(bundle);
        // Portrait is requested only below Android O; on O and later the orientation is left as
        // declared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Clears the decor view's own background color after setup, so the semi-transparent window
        // background stays visible around the content.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void onDestroy() {
        // Uses the same application-context LocalBroadcastManager instance that setupViews
        // registered with, so this removes that registration.
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(this.downloadReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requests a native ad on every resume, not only on the first one.
        AdManager.INSTANCE.loadAd(this, "native", null);
    }

    @Override
    public final void parseIntent() {
        final Intent intent = this.getIntent();
        if (intent != null) {
            // detailsType is set before isSetupMode is read on the next lines, so setupMode
            // reflects this intent.
            this.detailsType = intent.getIntExtra("theme_details_type", 0);
            final ThemeDetailViewModel viewModel = this.getViewModel();
            final boolean setupMode = this.isSetupMode();
            final Item item = (Item) intent.getParcelableExtra("key_item");
            final Theme theme = (Theme) intent.getSerializableExtra("key_theme");
            // A missing source becomes "", so the later comparison with "push" and the analytics
            // parameters never see null.
            String stringExtra = intent.getStringExtra("key_source");
            if (stringExtra == null) {
                stringExtra = "";
            }
            viewModel.source = stringExtra;
            String key;
            String pkg_name;
            // Key and package come from the first source present: the Theme extra, then the Item
            // extra, then the plain "key" and "package_name" strings. Null fields become "", so
            // the blank-key check below covers missing data from every source.
            if (theme != null) {
                final String key2 = theme.key;
                key = key2;
                if (key2 == null) {
                    key = "";
                }
                final String pkg_name2 = theme.pkg_name;
                pkg_name = pkg_name2;
                if (pkg_name2 == null) {
                    pkg_name = "";
                }
            }
            else if (item != null) {
                final String key3 = item.key;
                if ((key = key3) == null) {
                    key = "";
                }
                final String pkgName = item.pkgName;
                if ((pkg_name = pkgName) == null) {
                    pkg_name = "";
                }
            }
            else {
                final String stringExtra2 = intent.getStringExtra("key");
                if ((key = stringExtra2) == null) {
                    key = "";
                }
                final String stringExtra3 = intent.getStringExtra("package_name");
                if ((pkg_name = stringExtra3) == null) {
                    pkg_name = "";
                }
            }
            viewModel.packageName = pkg_name;
            viewModel.isVip = intent.getBooleanExtra("key_for_vip", false);
            final Designer designer = (Designer) intent.getParcelableExtra("key_designer");
            // Setup mode loads with a null argument and ignores the key. A blank key only raises
            // keyMissingLiveData. Otherwise LoadThemeTask runs in the view model's coroutine
            // scope, which cancels it when the view model is cleared, not when the activity is
            // recreated.
            if (setupMode) {
                viewModel.loadTheme(null);
            }
            else if (StringsKt.isBlank(key)) {
                viewModel.keyMissingLiveData.setValue(Boolean.TRUE);
            }
            else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadThemeTask(viewModel, key, item, null));
            }
        }
        // This runs even when the intent is null; source then keeps whatever value the view model
        // already had. The splash placement is shown only in normal mode and only when the screen
        // was not opened from a push.
        final boolean fromPush = Intrinsics.areEqual(this.getViewModel().source, "push");
        if (!this.isSetupMode() && !fromPush) {
            final AdPlacement placement = AdManager.INSTANCE.getPlacement("splash");
            if (placement != null) {
                placement.show(this);
            }
        }
        ((DetailBinding) this.getBinding()).pbDownloadPercent.setProgress(0);
        ((DetailBinding) this.getBinding()).tvDownloadPercent.setText("0%");
        // Progress is reset to 0 and "0%", and the percent text is hidden, so a new screen never
        // shows stale progress.
        final AppCompatTextView tvDownloadPercent = ((DetailBinding) this.getBinding()).tvDownloadPercent;
        AppUtils.hide(tvDownloadPercent);
    }

    @Override
    public final void setupViews() {
        // Listens for both the status and the progress action so that one receiver handles
        // progress updates and final states.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(this.downloadReceiver, intentFilter);
        // Results posted to the fragment manager under "request_code_download" reach
        // ResultListener only while this activity is at least STARTED.
        this.getSupportFragmentManager().setFragmentResultListener("request_code_download", this, new ResultListener(this));
        final FrameLayout adContainer = ((DetailBinding) this.getBinding()).adContainer;
        final AdManager instance = AdManager.INSTANCE;
        // Shows the banner placement first, then loads another native_banner ad.
        instance.showBanner(adContainer, "native_banner", null, this);
        instance.loadAd(this, "native_banner", null);
        // Every observer receives this activity and is bound to its lifecycle, so updates stop
        // after destroy. progressStateLiveData gets two different observers, and both run on each
        // change.
        this.getViewModel().resultLiveData.observe(this, new ResultObserver(this, 5));
        this.getViewModel().themeLiveData.observe(this, new ThemeObserver(this, 6));
        this.getViewModel().statusLiveData.observe(this, new StatusObserver(this, 4));
        this.getViewModel().detailState.observe(this, new DetailStateObserver(this, 5));
        this.getViewModel().errorLiveData.observe(this, new ErrorObserver(this, 7));
        this.getViewModel().percentLiveData.observe(this, new PercentObserver(this, 9));
        this.getViewModel().progressStateLiveData.observe(this, new ProgressStateObserver(this, 9));
        this.getViewModel().progressStateLiveData.observe(this, new LiveDataObserver(this, 5));
        ((DetailBinding) this.getBinding()).closeIV.setOnClickListener(new ApplyCloseClickListener(this, 10));
        final AppCompatTextView tvAction = ((DetailBinding) this.getBinding()).tvAction;
        // Wraps onActionClick in a Kotlin Function1 so ClickListenerAdapter can call it; the
        // clicked argument is ignored.
        final class ActionClickFunction extends Lambda implements Function1 {
            @Override
            public final Object invoke(final Object o) {
                ThemeDetailActivity.onActionClick(ThemeDetailActivity.this);
                return Unit.INSTANCE;
            }

            public ActionClickFunction() {
                super(1);
            }
        }
        final ActionClickFunction actionClick = new ActionClickFunction();
        tvAction.setOnClickListener(new ClickListenerAdapter(actionClick));
        final AppCompatImageView tvDownload = ((DetailBinding) this.getBinding()).tvDownload;
        // Same action as the tvAction handler, so the text button and the download icon behave the
        // same.
        final class DownloadClickFunction extends Lambda implements Function1 {
            @Override
            public final Object invoke(final Object o) {
                ThemeDetailActivity.onActionClick(ThemeDetailActivity.this);
                return Unit.INSTANCE;
            }

            public DownloadClickFunction() {
                super(1);
            }
        }
        final DownloadClickFunction downloadClick = new DownloadClickFunction();
        tvDownload.setOnClickListener(new ClickListenerAdapter(downloadClick));
        // Setup mode replaces the theme content with the keyboard's own icon, preview and app
        // name. It shows the active download icon as the only button and hides the action text and
        // the download progress.
        if (this.isSetupMode()) {
            ((DetailBinding) this.getBinding()).iconIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notif));
            ((DetailBinding) this.getBinding()).promotionIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keyboard_preview));
            ((DetailBinding) this.getBinding()).nameTV.setText(this.getString(com.kika.modulesystem.R.string.app_name));
            final AppCompatTextView descTV = ((DetailBinding) this.getBinding()).descTV;
            // The description is the setup title formatted with the IME name and forced to
            // visible, since the normal flow may keep it hidden.
            descTV.setText(this.getString(R.string.kb_setup_title_theme_name, this.getString(R.string.ime_name)));
            descTV.setVisibility(View.VISIBLE);
            ((DetailBinding) this.getBinding()).tvDownload.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_theme_download_active));
            final AppCompatImageView tvDownload2 = ((DetailBinding) this.getBinding()).tvDownload;
            tvDownload2.setVisibility(View.VISIBLE);
            final AppCompatTextView tvAction2 = ((DetailBinding) this.getBinding()).tvAction;
            AppUtils.hide(tvAction2);
            this.hideDownloadProgress();
        }
    }

    /**
     * Kept as a static instance (intentFactory), so callers can build launch intents without an
     * activity instance. Every intent it builds targets ThemeDetailActivity and carries the
     * "key_source" extra.
     */
    public static final class IntentFactory {
        /**
         * Builds on create, then adds the list item and its category, position and preview-hint
         * metadata. parseIntent reads "key_item" as a Parcelable, so Item must be Parcelable.
         */
        public final Intent forItem(final Context context, final Item item, final String source, final String categoryName, final int position, final String previewHint) {
            final Intent intent = create(context, source);
            intent.putExtra("key_item", item);
            intent.putExtra("key_category_name", categoryName);
            intent.putExtra("key_postion", position);
            intent.putExtra("key_preview_hint", previewHint);
            return intent;
        }

        /**
         * Base intent used by newIntent and forItem. A null source is stored as is, and
         * parseIntent turns it into "".
         */
        public final Intent create(final Context context, final String source) {
            final Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("key_source", source);
            return intent;
        }
    }
}
