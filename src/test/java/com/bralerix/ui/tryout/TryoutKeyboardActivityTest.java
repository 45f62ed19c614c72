/*
 * Drives TryoutKeyboardActivity under Robolectric through intents from its IntentFactory and
 * checks what follows: whether ThemeCreator reports the theme applied, the toolbar's name and
 * logo, the preview background, the setup and back handling, the completed-setup count with its
 * rate dialog, and the extras each theme class gets. downloaded has to run before open, since open
 * builds and resumes the activity and the checks come right after it.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import builtin.BuiltInTheme;
import cloud.CloudTheme;
import custom.CustomTheme;
import downloaded.DownloadedTheme;
import server.TestSupport;
import themes.ThemeCreator;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Checked after the activity has run, so the test and the activity go through this same
     * instance.
     */
    private final ThemeCreator themes = ThemeCreator.DownloadTipHolder.INSTANCE;

    /** Puts the stand-in server's theme package in the theme store, as a finished download does. */
    private void downloaded(String key, String packageName) throws Exception {
        File file = themes.getThemeFile(packageName);
        // The theme folder may not exist yet in a fresh test.
        file.getParentFile().mkdirs();
        // Files.copy without options fails when the target already exists.
        Files.copy(new File("stubs/data/files/" + key + ".zip").toPath(), file.toPath());
    }

    private TryoutKeyboardActivity open(String packageName) {
        Intent intent = TryoutKeyboardActivity.intentFactory.buildPackageIntent(app, packageName, "store");
        // setup() runs create, start and resume, so checks right after open see the resumed
        // screen.
        return Robolectric.buildActivity(TryoutKeyboardActivity.class, intent).setup().get();
    }

    @Test
    public void aDownloadedThemeIsAppliedAndShownInTheToolbarAndPreview() throws Exception {
        downloaded("pink_cat", "com.keyboardthemes.pinkcat");
        TryoutKeyboardActivity activity = open("com.keyboardthemes.pinkcat");

        assertTrue(themes.isThemeApplied("com.keyboardthemes.pinkcat"));
        assertEquals("Pink Cat", activity.getBinding().toolBar.getThemeName());
        assertNotNull(activity.getBinding().toolBar.logoImage.getDrawable());
        assertEquals(Color.parseColor("#f8bbd0"), ((ColorDrawable) activity.getBinding().keyboardContainer.getBackground()).getColor());

        // createIntent names no package, yet the new screen shows Pink Cat: it takes the theme the
        // first one applied.
        TryoutKeyboardActivity applied = Robolectric.buildActivity(TryoutKeyboardActivity.class,
                TryoutKeyboardActivity.createIntent(app)).setup().get();
        assertEquals("Pink Cat", applied.getBinding().toolBar.getThemeName());
    }

    @Test
    public void withTheKeyboardEnabledADownloadedThemeIsAppliedToo() throws Exception {
        TestSupport.enableKeyboard();
        downloaded("midnight", "com.keyboardthemes.midnight");
        TryoutKeyboardActivity activity = open("com.keyboardthemes.midnight");
        assertTrue(themes.isThemeApplied("com.keyboardthemes.midnight"));
        assertEquals("Midnight", activity.getBinding().toolBar.getThemeName());
    }

    @Test
    public void theAppsOwnPackageShowsTheAppsNameAndIcon() {
        TryoutKeyboardActivity activity = open(app.getPackageName());
        assertEquals(app.getString(com.kika.modulesystem.R.string.app_name), activity.getBinding().toolBar.getThemeName());
        // The logo is matched by the resource id Robolectric records for the drawable it was
        // created from.
        assertEquals(R.drawable.ic_icon, shadowOf(activity.getBinding().toolBar.logoImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutTheKeyboardTheActivateButtonOpensTheSetupAndBackCloses() {
        TryoutKeyboardActivity activity = open("");
        // Moves the main looper clock 300 ms ahead, so tasks posted with up to that delay run
        // before the visibility checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, activity.getBinding().tvActivate.getVisibility());
        assertEquals(View.GONE, activity.getBinding().flPreview.getVisibility());

        activity.getBinding().tvActivate.performClick();
        // The setup is started for a result, so it is found in the for-result queue.
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());

        activity.getBinding().toolBar.backButton.performClick();
        assertTrue(activity.isFinishing());
        // A new activity is needed because the first is already finishing.
        TryoutKeyboardActivity other = open("");
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void eachCompletedSetupIsCountedAndTheSecondShowsTheRateDialogOnce() {
        TestSupport.enableKeyboard();
        TryoutKeyboardActivity activity = open("");
        View root = activity.getBinding().rootLayout;
        int keyboard = app.getResources().getDimensionPixelSize(R.dimen.keyboard_height);
        for (int round = 1; round <= 3; round++) {
            // Each round lays the root out at full height, then shorter by exactly
            // keyboard_height, calling onGlobalLayout after each so previewHelper sees both
            // heights.
            root.layout(0, 0, 480, 1600);
            activity.previewHelper.onGlobalLayout();
            root.layout(0, 0, 480, 1600 - keyboard);
            activity.previewHelper.onGlobalLayout();
            int count = app.getSharedPreferences("keyboard_setup", 0).getInt("setup_keyboard_complete_count", 0);
            // The count goes 1, 2, 2: round 3 gives Math.min(3, 2) = 2, so completions past the
            // second are not counted.
            assertEquals(Math.min(round, 2), count);
            if (round == 1) assertNull(ShadowDialog.getLatestDialog());
            if (round == 2) {
                assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
        // One dialog over three rounds means the third completion shows none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(app.getSharedPreferences("keyboard_setup", 0).getBoolean("com.kikatech.theme.shared.preference.key.RATE", false));
    }

    @Test
    public void intentBuildersGiveEachThemeClassItsType() {
        TryoutKeyboardActivity.IntentFactory factory = TryoutKeyboardActivity.intentFactory;
        // Each row holds the item, the expected key_tryout_type and the expected key_package_name;
        // a null item gives 15 and an empty package.
        Object[][] cases = {
                {new CustomTheme("Mine", "custom.one"), 4, "custom.one"},
                {DownloadedTheme.own(app), 1, app.getPackageName()},
                {new CloudTheme("Cloud", "cloud.one"), 3, "cloud.one"},
                {new BuiltInTheme("Classic", "builtin.one"), 5, "builtin.one"},
                {null, 15, ""},
        };
        for (Object[] c : cases) {
            Intent intent = factory.buildIntent(app, "panel", (themes.ThemeItem) c[0]);
            // getIntExtra's default 0 matches no row, so every pass proves the extra was written.
            assertEquals(c[1], intent.getIntExtra("key_tryout_type", 0));
            assertEquals(c[2], intent.getStringExtra("key_package_name"));
            assertEquals("panel", intent.getStringExtra("key_source"));
        }
        assertEquals(3, factory.buildThemeIntent(app, "x", "s").getIntExtra("key_tryout_type", 0));
    }
}
