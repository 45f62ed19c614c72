/*
 * Shows the last step of building a custom keyboard theme: a fixed, display-only preview of the
 * theme, a rewarded-ad unlock and an apply button. onCreate wires the clicks, restyles the preview
 * keys, observes the view model's LiveData and prepares the ad placements. A tap on the unlock
 * views or the preview goes through unlockWithReward, which shows the "general_rewarded" ad or
 * reloads it. When that ad grants its reward, adListener builds the theme from
 * viewModel.customTheme, stores it in createdTheme and moves the status to APPLY. The apply button
 * either opens keyboard setup or hands createdTheme to ThemeCreator, so it has nothing to apply
 * until createdTheme is set.
 */
package com.bralerix.themecreator

import actions.ActionClickListener
import app.nativead.layout.AdListener
import ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ikeyboard.theme.sad.emojis.gravity.R
import com.bralerix.event.app.EventLogger
import com.bralerix.plugin.manager.App
import com.bralerix.widget.RoundFrameLayout
import app.theme.error.ButtonEventLogger
import app.theme.error.DataErrorObserver
import creator.LoadingObserver
import ui.observers.ResultObserver
import databinding.ActivityDiyThemeSaveBinding
import databinding.PreviewLayoutBinding
import diy.DiyStatus
import diy.DiyThemeViewModel
import factory.IntentFactory
import keyboard.KeyboardEnabledChecker
import launcher.ActivityLauncher
import ui.observers.DownloadObserver
import ui.observers.LiveDataObserver
import observe.ShowObserver
import player.SoundPlayerHolder
import app.theme.creator.ThemePreviewHolder
import progress.ProgressObserver
import progress.StateObserver
import result.ActivityResultHandler
import service.ServiceType
import service.ServiceManager
import settings.SettingsService
import soundeffect.SoundEffectFactory
import state.ErrorObserver
import state.PercentObserver
import core.ProgressStateObserver
import themes.ThemeCreator
import app.theme.common.StatusBarHelper
import utils.AppUtils

/**
 * Handles every click itself through onClick. It implements the preview callbacks only as empty
 * methods, because the preview controls that would fire them are hidden or disabled in onCreate.
 */
class DiyThemeSaveActivity : BindingActivity<ActivityDiyThemeSaveBinding>(), View.OnClickListener,
    ThemePreviewHolder.PreviewCallback {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getPageName() = "DiyThemeSaveActivity"

    /**
     * The delegate creates the view model on first access, using a factory built from the
     * launching intent. That first access happens in onCreate, after the intent is available.
     */
    val viewModel by viewModels<DiyThemeViewModel> {
        IntentFactory(intent, 1)
    }

    /**
     * Registered as a property initializer, so the registration happens while the activity is
     * being constructed. The result API requires this to happen before the activity is started;
     * registering later in the lifecycle throws.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var previewHolder: ThemePreviewHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All five views share this one listener, and onClick tells them apart by view id.
        binding.closeButton.setOnClickListener(this)
        binding.bgAdView.setOnClickListener(this)
        binding.tvAdUnlock.setOnClickListener(this)
        binding.tvDiyThemeSaveApply.setOnClickListener(this)
        binding.themePreviewLayout.setOnClickListener(this)

        previewHolder = ThemePreviewHolder(binding.previewBinding.root, binding.previewSwitch, this, ActionClickListener(this, 1))
        with(previewHolder) {
            // Turns the preview into a picture only: the hint is hidden, the blur and opacity
            // controls are hidden, and the sound and text-colour controls are disabled.
            hintContainer.root.isVisible = false
            blurAnimator.hide()
            opacityAnimator.hide()
            soundController.disable()
            textColorController.disable()
        }
        val keyMargin = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        // Changing the margin fields alone does not relayout a view. Assigning layoutParams back
        // is what makes the new margins take effect.
        previewHolder.keys.forEach {
            val params = it.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.leftMargin = keyMargin
                params.rightMargin = keyMargin
            }
            it.layoutParams = params
        }
        previewHolder.functionKeys.forEach {
            // Colour 0 is fully transparent ARGB, so these keys lose their own background and show
            // what is behind them.
            it.setBackgroundColor(0)
            val params = it.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.leftMargin = keyMargin
                params.rightMargin = keyMargin
            }
            it.layoutParams = params
        }
        previewHolder.space.also {
            val params = it.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.leftMargin = keyMargin
                params.rightMargin = keyMargin
            }
            it.layoutParams = params
        }
        // Edge keys get a doubled margin on one side only. For example, a keyMargin of 4px gives
        // the left keys an 8px left margin, while their right margin keeps its layout value.
        previewHolder.leftKeys.forEach {
            it.setBackgroundColor(0)
            val params = it.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.leftMargin = keyMargin * 2
            }
            it.layoutParams = params
        }
        previewHolder.rightKeys.forEach {
            it.setBackgroundColor(0)
            val params = it.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.rightMargin = keyMargin * 2
            }
            it.layoutParams = params
        }
        previewHolder.bottomKeys.forEach {
            it.setBackgroundColor(0)
            val params = it.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.bottomMargin = keyMargin * 2
            }
            it.layoutParams = params
        }
        // Each observer is bound to this activity's lifecycle, so updates arrive only while the
        // activity is active and stop after it is destroyed.
        viewModel.dataError.observe(this, DataErrorObserver.INSTANCE)
        viewModel.status.observe(this, LiveDataObserver(this, 1))
        viewModel.downloadStatus.observe(this, DownloadObserver(this, 1))
        viewModel.progress.observe(this, ProgressObserver(this, 2))
        viewModel.loadState.observe(this, StateObserver(this, 2))
        viewModel.error.observe(this, ErrorObserver(this, 2))
        viewModel.percent.observe(this, PercentObserver(this, 3))
        viewModel.progressState.observe(this, ProgressStateObserver(this, 2))
        viewModel.resultLive.observe(this, ResultObserver(this, 1))
        viewModel.actionLive.observe(this, LoadingObserver(this, 1))
        viewModel.loadResult.observe(this, ResultObserver(this, 0))
        viewModel.loadAction.observe(this, LoadingObserver(this, 0))
        viewModel.showState.observe(this, ShowObserver(this, 1))
        
        // Initialize and load ads
        AdManager.render(binding.adContainer, "native3", null,this)
        AdManager.load(this, "native3", null)

        // Shows the splash placement only when AdManager returns one. A null placement is skipped
        // without error.
        AdManager.getPlacement("splash")?.let {
            it.show(this)
        }

        // adListener is declared further down, but property initializers run when the object is
        // constructed, before onCreate, so it is already non-null here. The same listener is
        // removed in onDestroy.
        AdManager.getPlacement("general_rewarded")?.addListener(adListener)
        // Preloads the rewarded ad so that it may be ready when the user taps to unlock.
        AdManager.load(this, "general_rewarded", null)

        AppUtils.tracker.logEvent("diy_finish_page", "show", ActivityLauncher.newParams(App.getContext()))
    }

    /**
     * Removing the listener, which refers to this activity's view model and views, stops the
     * shared placement from calling back into a destroyed screen. It is the same object that was
     * added in onCreate.
     */
    override fun onDestroy() {
        AdManager.getPlacement("general_rewarded")?.removeListener(adListener)
        super.onDestroy()
    }

    /**
     * Builds the binding by hand. Every lookup goes through findRequiredView, so a missing id
     * fails right away with its resource name. Lookups whose result is thrown away only check that
     * the view is present.
     */
    override fun inflateBinding(): ActivityDiyThemeSaveBinding {
        val view = layoutInflater.inflate(R.layout.activity_diy_theme_save, null, false)
        val adContainer = view.findRequiredView<FrameLayout>(R.id.ad_container)
        val bgAdView = view.findRequiredView<View>(R.id.bgAdView)
        val previewSwitch = view.findRequiredView<FloatingActionButton>(R.id.fab_keyboard_preview_switch)
        val closeButton = view.findRequiredView<AppCompatImageView>(R.id.iv_diy_theme_save_close)
        val loadingIV = view.findRequiredView<ProgressBar>(R.id.loadingIV)
        view.findRequiredView<View>(R.id.sv_content_container)
        val themePreview = view.findRequiredView<View>(R.id.theme_preview)

        val addition = themePreview.findRequiredView<FrameLayout>(R.id.addition)
        themePreview.findRequiredView<View>(R.id.background)
        themePreview.findRequiredView<View>(R.id.button_effect_hide_keyboard)
        val divider1 = themePreview.findRequiredView<View>(R.id.divider_1)
        val divider2 = themePreview.findRequiredView<View>(R.id.divider_2)
        // Views that only have to be present in the preview layout
        intArrayOf(
            R.id.function3, R.id.function4, R.id.function5, R.id.function6, R.id.gesture_line,
            R.id.icon1, R.id.icon4, R.id.icon5, R.id.icon6, R.id.icon8, R.id.icon9
        ).forEach { themePreview.findRequiredView<View>(it) }
        val iconContainer4 = themePreview.findRequiredView<FrameLayout>(R.id.icon_container4)
        val iconContainer5 = themePreview.findRequiredView<FrameLayout>(R.id.icon_container5)
        val iconContainer6 = themePreview.findRequiredView<FrameLayout>(R.id.icon_container6)
        val iconContainer8 = themePreview.findRequiredView<FrameLayout>(R.id.icon_container8)
        val keyTagContainer1 = themePreview.findRequiredView<FrameLayout>(R.id.key_tag_container1)
        val keyTagContainer10 = themePreview.findRequiredView<FrameLayout>(R.id.key_tag_container10)
        val keyTagContainer2 = themePreview.findRequiredView<FrameLayout>(R.id.key_tag_container2)
        val keyTagContainer3 = themePreview.findRequiredView<FrameLayout>(R.id.key_tag_container3)
        val keyTagContainer4 = themePreview.findRequiredView<FrameLayout>(R.id.key_tag_container4)
        val keyTagContainer5 = themePreview.findRequiredView<FrameLayout>(R.id.key_tag_container5)
        val keyTagContainer6 = themePreview.findRequiredView<FrameLayout>(R.id.key_tag_container6)
        val keyTagContainer7 = themePreview.findRequiredView<FrameLayout>(R.id.key_tag_container7)
        val keyTagContainer8 = themePreview.findRequiredView<FrameLayout>(R.id.key_tag_container8)
        val keyTagContainer9 = themePreview.findRequiredView<FrameLayout>(R.id.key_tag_container9)
        intArrayOf(
            R.id.layout_blur, R.id.layout_button_animator, R.id.layout_button_effect, R.id.layout_function,
            R.id.layout_opacity, R.id.layout_sound, R.id.layout_text_color
        ).forEach { themePreview.findRequiredView<View>(it) }
        val popup = themePreview.findRequiredView<FrameLayout>(R.id.popup)
        val popupContent = themePreview.findRequiredView<FrameLayout>(R.id.popup_content)
        themePreview.findRequiredView<View>(R.id.preview_keyboard_1)
        // A hard cast: if the preview root is not a LinearLayout, this throws ClassCastException.
        val previewRoot = themePreview as LinearLayout
        intArrayOf(
            R.id.seek_bar_blur, R.id.seek_bar_blur_hide_keyboard, R.id.seek_bar_blur_icon,
            R.id.seek_bar_opacity, R.id.seek_bar_opacity_cover, R.id.seek_bar_opacity_hide_keyboard,
            R.id.seek_bar_opacity_icon, R.id.seek_bar_sound, R.id.seek_bar_sound_hide_keyboard,
            R.id.seek_bar_sound_icon, R.id.seek_bar_text_color, R.id.seek_bar_text_color_hide_keyboard,
            R.id.seek_bar_text_color_icon,
            R.id.tag1, R.id.tag10, R.id.tag2, R.id.tag3, R.id.tag4, R.id.tag5, R.id.tag6, R.id.tag7,
            R.id.tag8, R.id.tag9,
            R.id.tv1, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14, R.id.tv15, R.id.tv16,
            R.id.tv17, R.id.tv18, R.id.tv19, R.id.tv2, R.id.tv20, R.id.tv21, R.id.tv22, R.id.tv23,
            R.id.tv24, R.id.tv25, R.id.tv26, R.id.tv27, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6,
            R.id.tv7, R.id.tv8, R.id.tv9,
            R.id.view_theme_preview
        ).forEach { themePreview.findRequiredView<View>(it) }
        // Only the containers passed here are reachable through previewBinding. The other preview
        // views were checked for presence but are not stored.
        val previewBinding = PreviewLayoutBinding(
            previewRoot, addition, divider1, divider2,
            iconContainer4, iconContainer5, iconContainer6, iconContainer8,
            keyTagContainer1, keyTagContainer10, keyTagContainer2, keyTagContainer3, keyTagContainer4,
            keyTagContainer5, keyTagContainer6, keyTagContainer7, keyTagContainer8, keyTagContainer9,
            popup, popupContent
        )

        val themePreviewLayout = view.findRequiredView<RoundFrameLayout>(R.id.theme_preview_layout)
        val tvAdUnlock = view.findRequiredView<AppCompatTextView>(R.id.tvAdUnlock)
        val tvApply = view.findRequiredView<AppCompatTextView>(R.id.tv_diy_theme_save_apply)
        val actionDivider = view.findRequiredView<View>(R.id.view_action_divider)
        // The inflated root must be a ConstraintLayout, or this cast throws.
        return ActivityDiyThemeSaveBinding(
            view as ConstraintLayout, adContainer, bgAdView, previewSwitch, closeButton, loadingIV,
            previewBinding, themePreviewLayout, tvAdUnlock, tvApply, actionDivider
        )
    }

    /**
     * Searches this view's descendants for the id. If none is found it throws a
     * NullPointerException naming the resource, instead of returning null.
     */
    private fun <T : View> View.findRequiredView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Back does the same as the close button: it resets the view model and finishes. super is not
     * called, so the default back handling never runs.
     */
    override fun onBackPressed() {
        viewModel.reset()
        finish()
    }

    /**
     * Acts only while the status is PURCHASE; any other status, including null, returns at once.
     * The unlock_click event is logged whether the ad was shown or reloaded.
     */
    fun unlockWithReward() {
        when (viewModel.status.value) {
            DiyStatus.PURCHASE -> {
                // Comparing to true treats a missing placement the same as an unavailable one.
                if (AdManager.getPlacement("general_rewarded")?.isAvailable(null) == true){
                    AdManager.getPlacement("general_rewarded")?.show(this@DiyThemeSaveActivity)
                } else {
                    // Asks for the ad again and refreshes the unlock views so the user can see the
                    // ad is not ready yet.
                    AdManager.load(this@DiyThemeSaveActivity, "general_rewarded", null)
                    updateAdViews()
                }
                AppUtils.tracker.logEvent("diy_finish_page", "unlock_click", ActivityLauncher.newParams(App.getContext()))
            }
            else -> return
        }
    }

    /**
     * Created with the activity and registered on the shared "general_rewarded" placement from
     * onCreate until onDestroy.
     */
    val adListener = object : AdListener() {
        override fun onAdDismissed(oid: String) {
            // After the ad closes, the unlock views are redrawn to match whether another ad is
            // ready.
            updateAdViews()
        }

        // Runs when the ad grants its reward. The status becomes APPLY even when customTheme is
        // null; in that case no theme is created and createdTheme is left as it was.
        override fun onAdRewarded(oid: String) {
            super.onAdRewarded(oid)
            return with(viewModel) {
                customTheme?.let {
                    // Sound settings change only when the theme has a sound. A sound the factory
                    // cannot build clears the player and turns custom sound off, so the previous
                    // custom sound is not kept.
                    if (it.sound != null){
                        val soundEffect = SoundEffectFactory.create(it.sound)
                        val settings = ServiceManager.getService(ServiceType.SERVICE_SETTING) as SettingsService
                        if (soundEffect != null){
                            soundEffect.setVolume(settings.getSoundVolume())
                            SoundPlayerHolder.getInstance().setSoundEffect(soundEffect)
                            settings.setCustomSoundEnabled(true)
                        } else {
                            SoundPlayerHolder.getInstance().setSoundEffect(null)
                            settings.setCustomSoundEnabled(false)
                        }
                    }
                    // The theme is created first, then the creator is prepared, then its download
                    // tips are cleared. createdTheme is what the apply button later passes to
                    // showTip.
                    val creator = ThemeCreator.Holder.INSTANCE
                    createdTheme = creator.createTheme(it)
                    creator.prepare()
                    creator.downloadTipHolder.clear()
                    it.isSaved = true
                    App.getInstance()
                    val extra = EventLogger.Extra()
                    // When no image URL was recorded, the event is logged with "own_pic".
                    extra.bundle.putString("url", ButtonEventLogger.imageUrl ?: "own_pic")
                    EventLogger.logEvent("theme_customized_save", "success", "item", extra)
                    val buttonEffectItem = it.buttonEffect
                    // Only button effects with a non-zero type go on to read the effect id.
                    if (buttonEffectItem != null && buttonEffectItem.type != 0) {
                        val id = buttonEffectItem.id
                        // The bundle is built but not sent anywhere
                        val bundle = Bundle()
                        bundle.putString("pkgName", App.getContext().packageName)
                        bundle.putString("themeVersion", "20180126")
                        bundle.putString("button_effect_id", id.toString())
                    }
                }
                // After this, unlockWithReward stops acting, because it requires the PURCHASE
                // status.
                mutableStatus.value = DiyStatus.APPLY
            }
        }
    }

    /**
     * Does nothing after finish has been called. When the rewarded placement is ready, tvAdUnlock
     * goes to AppUtils.hide; otherwise loadingIV does, and a missing placement counts as not ready. bgAdView
     * always goes to AppUtils.show.
     */
    fun updateAdViews() {
        if (isFinishing) return

        if (AdManager.getPlacement("general_rewarded")?.isReady(null) == true) {
            AppUtils.hide(binding.tvAdUnlock)
            AppUtils.show(binding.bgAdView)
            AppUtils.show(binding.loadingIV)
        } else {
            AppUtils.hide(binding.loadingIV)
            AppUtils.show(binding.bgAdView)
            AppUtils.show(binding.tvAdUnlock)
        }
    }

    /**
     * Uses the shared default bar colours for this screen.
     */
    override fun applyBarColors() {
        StatusBarHelper.applyDefaultBarColors(this)
    }

    /**
     * A null view, or an id not listed here, matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_diy_theme_save_close -> {
                viewModel.reset()
                finish()
            }
            // Both the ad background and its label lead to the same unlock path.
            R.id.bgAdView, R.id.tvAdUnlock -> {
                unlockWithReward()
                return
            }

            R.id.tv_diy_theme_save_apply -> {
                // If the keyboard still needs setup, the theme is not applied here. The setup
                // screen is launched through activityLauncher, and its result goes to
                // ActivityResultHandler.
                if (KeyboardEnabledChecker.needsSetup(this)) {
                    // The capacity of 3 matches the three entries put into the bundle.
                    val bundle = Bundle(3)
                    bundle.putString("name", "diy")
                    bundle.putString("key", "diy")
                    bundle.putString("source", "diy")
                    val intent = Intent(this, SetupKeyboardActivity::class.java)
                    intent.putExtra("extra_bundle", bundle)
                    ActivityLauncher.launch(activityLauncher, intent)
                } else {
                    with(viewModel) {
                        // With no createdTheme, for example before the reward has been granted,
                        // nothing is applied, but apply_click is still logged.
                        createdTheme?.let {
                            ThemeCreator.Holder.INSTANCE.showTip(it)
                            isApplying.value = true
                        }
                    }
                    AppUtils.tracker.logEvent("diy_finish_page", "apply_click", ActivityLauncher.newParams(App.getContext()))
                }
                return
            }
            R.id.theme_preview_layout -> {
                // Tapping the preview counts as an unlock request, under the same PURCHASE status
                // check.
                unlockWithReward()
                return
            }
        }
    }

    /**
     * Left empty: the controls that would report these changes are hidden or disabled in onCreate.
     */
    override fun onOpacityChanged(alpha: Float, enabled: Boolean) {

    }

    override fun onSoundChanged(petId: Int) {

    }

    override fun onPreviewHidden() {
    }

    override fun onKeyboardHeightChanged(height: Int) {
    }
}
