/*
 * Serves as one LiveData observer for several screens: the constructor fixes an integer kind and a
 * target screen, and onChanged casts both the target and the incoming value according to that
 * kind. Kind 0 updates a percentage progress display, and kind 1 switches a DIY theme save screen
 * between its apply control and its ad-unlock controls. Kind 2 handles a rewarded-ad click on the
 * wallpaper detail screen, kind 3 maps a load state onto a status view, and kind 4 opens the
 * keyboard try screen for a named theme. Any other kind shows or hides a loading bar. The kind
 * must agree with the target's class and the value's type, or the casts throw ClassCastException.
 */
package ui.observers;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import ads.AdManager;
import ads.AdPlacement;

import analytics.AnalyticsTracker;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.DetailBinding;
import databinding.LoadingBinding;

import diy.DiyStatus;

import kotlin.text.StringsKt;

import app.home.KeyboardHomeFragment;

import loading.LoadState;

import kotlin.jvm.internal.Intrinsics;
import utils.AppUtils;

public final class LiveDataObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 to 4 each have their own case, and every other value
     * falls to the default ThemeDetailActivity branch.
     */
    private final int kind;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The screen that the chosen branch casts and updates; it stays referenced for as long as this
     * observer is.
     */
    private final Object target;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                SoundContentActivity context = (SoundContentActivity) target;
                Integer progress = (Integer) value;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                // Only 0 to 100 inclusive updates the bar and text, so 42 gives progress 42 and
                // "42%", while -1 or 101 leave both unchanged.
                boolean inRange = progress >= 0 && progress < 101;
                if (inRange) {
                    context.getBinding().setProgress(progress);
                    context.getBinding().setProgressText(progress + "%");
                }
                // Exactly 100 also reveals the completion view, and nothing in this branch hides
                // it again.
                if (progress == 100) {
                    context.getBinding().completeView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                DiyThemeSaveActivity context = (DiyThemeSaveActivity) target;
                DiyStatus diyStatus = (DiyStatus) value;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // A null status throws here, so both visibility paths below can assume a real
                // DiyStatus.
                Intrinsics.checkNotNullExpressionValue(diyStatus, "status");
                // APPLY reveals the apply label and passes the ad background, unlock label and
                // loader to AppUtils.hide. Every other status passes the apply label and loader to
                // AppUtils.hide and makes the ad background and unlock label visible.
                if (diyStatus == DiyStatus.APPLY) {
                    AppCompatTextView tvDiyThemeSaveApply = context.getBinding().tvDiyThemeSaveApply;
                    Intrinsics.checkNotNullExpressionValue(tvDiyThemeSaveApply, "binding.tvDiyThemeSaveApply");
                    tvDiyThemeSaveApply.setVisibility(View.VISIBLE);
                    View view = context.getBinding().bgAdView;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.bgAdView");
                    AppUtils.hide(view);
                    AppCompatTextView tvAdUnlock = context.getBinding().tvAdUnlock;
                    Intrinsics.checkNotNullExpressionValue(tvAdUnlock, "binding.tvAdUnlock");
                    AppUtils.hide(tvAdUnlock);
                    ProgressBar loadingIV = context.getBinding().loadingIV;
                    Intrinsics.checkNotNullExpressionValue(loadingIV, "binding.loadingIV");
                    AppUtils.hide(loadingIV);
                    return;
                }
                AppCompatTextView tvDiyThemeSaveApply = context.getBinding().tvDiyThemeSaveApply;
                Intrinsics.checkNotNullExpressionValue(tvDiyThemeSaveApply, "binding.tvDiyThemeSaveApply");
                AppUtils.hide(tvDiyThemeSaveApply);
                ProgressBar loadingIV = context.getBinding().loadingIV;
                Intrinsics.checkNotNullExpressionValue(loadingIV, "binding.loadingIV");
                AppUtils.hide(loadingIV);
                View view = context.getBinding().bgAdView;
                Intrinsics.checkNotNullExpressionValue(view, "binding.bgAdView");
                view.setVisibility(View.VISIBLE);
                AppCompatTextView tvAdUnlock = context.getBinding().tvAdUnlock;
                Intrinsics.checkNotNullExpressionValue(tvAdUnlock, "binding.tvAdUnlock");
                tvAdUnlock.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                WallpaperDetailActivity context = (WallpaperDetailActivity) target;
                Boolean clicked = (Boolean) value;
                WallpaperDetailActivity.Companion companion =
                        WallpaperDetailActivity.companion;
                Intrinsics.checkNotNullParameter(context, "this$0");
                AdManager adManager = AdManager.INSTANCE;
                // The ad is shown only when the placement exists and isLoaded reports true; the
                // placement is looked up again before show.
                AdPlacement placement = adManager.getPlacement("general_rewarded");
                if (placement != null && placement.isLoaded(null)) {
                    AdPlacement rewardedPlacement =
                            adManager.getPlacement("general_rewarded");
                    if (rewardedPlacement != null) {
                        rewardedPlacement.show(context);
                    }
                } else {
                    // Otherwise the reward is marked pending on the detail view model, a load is
                    // requested and the loading flag is set true; this path does not show the ad
                    // itself.
                    context.getDetailViewModel().rewardPending = true;
                    adManager.loadAd(context, "general_rewarded", null);
                    context.getLoadingViewModel().loading.setValue(true);
                }
                // The click event is tracked on both paths, whether the ad was shown or a load was
                // requested.
                AnalyticsTracker.trackEvent(context.getApplicationContext(), "wallpaper_detail_page",
                        "reward_click", context.getTrackParams());
                return;
            }
            case 3: {
                KeyboardHomeFragment context = (KeyboardHomeFragment) target;
                LoadState state = (LoadState) value;
                KeyboardHomeFragment.Companion companion =
                        KeyboardHomeFragment.Companion;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The fragment's binding must still exist; checkNotNull throws if its view is
                // already gone.
                LoadingBinding loadingBinding0 = (LoadingBinding) context.binding;
                Intrinsics.checkNotNull(loadingBinding0);
                // Both indicators are cleared first, so at most the one that matches the new state
                // ends up visible.
                loadingBinding0.categoryStatusView.setErrorVisible(false);
                LoadingBinding loadingBinding1 = (LoadingBinding) context.binding;
                Intrinsics.checkNotNull(loadingBinding1);
                loadingBinding1.categoryStatusView.setLoadingVisible(false);
                // A null state maps to -1; otherwise the state's ordinal indexes BY_LOAD_STATE.
                // Mapped value 1 shows loading, 2 shows the error view, and any other value leaves
                // both hidden.
                int i = state == null ? -1 : KeyboardHomeFragment.StatusCases.BY_LOAD_STATE[state.ordinal()];
                if (i != 1) {
                    if (i == 2) {
                        LoadingBinding loadingBinding2 = (LoadingBinding) context.binding;
                        Intrinsics.checkNotNull(loadingBinding2);
                        loadingBinding2.categoryStatusView.setErrorVisible(true);
                        return;
                    }
                    return;
                }
                LoadingBinding loadingBinding2 = (LoadingBinding) context.binding;
                Intrinsics.checkNotNull(loadingBinding2);
                loadingBinding2.categoryStatusView.setLoadingVisible(true);
                return;
            }
            case 4: {
                ThemeContentActivity context = (ThemeContentActivity) target;
                String themeName = (String) value;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // A null or blank name does nothing.
                if (!(themeName == null || StringsKt.isBlank(themeName))) {
                    // key_locked is true only when the intent's category name equals the "for you"
                    // category title string.
                    boolean keyLocked = Intrinsics.areEqual(context.getIntent().getStringExtra("key_category_name"), context.getString(R.string.title_category_foryou));
                    Intent intent = new Intent(context, KeyboardTryActivity.class);
                    intent.putExtra("type", "theme");
                    intent.putExtra("name", themeName);
                    intent.putExtra("key_locked", keyLocked);
                    // The try screen receives type "theme", the theme name, the locked flag and a
                    // fixed index of -1.
                    intent.putExtra("index", -1);
                    context.startActivity(intent);
                    // The "apply" placement is shown, if it exists, after the try screen starts
                    // and before this screen finishes.
                    AdPlacement applyPlacement = AdManager.INSTANCE.getPlacement("apply");
                    if (applyPlacement != null) {
                        applyPlacement.show(context);
                    }
                    context.finish();
                }
                return;
            }
            default: {
                // Reached for every kind outside 0 to 4.
                ThemeDetailActivity context = (ThemeDetailActivity) target;
                Boolean loading = (Boolean) value;
                Intrinsics.checkNotNullParameter(context, "this$0");
                DetailBinding detailBinding = (DetailBinding) context.getBinding();
                View loadingBar = detailBinding.loadingBar;
                Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
                // A null loading value throws here rather than counting as false.
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                // False removes the bar from layout.
                loadingBar.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
