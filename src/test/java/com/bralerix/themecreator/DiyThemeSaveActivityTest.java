/*
 * Exercises DiyThemeSaveActivity, the page shown after saving a theme in the creator. open()
 * builds a ThemeCreatorActivity, gives it a background whose zip lives on the test server, and
 * clicks save. It then replays the intent the creator started into a new save page and waits until
 * the preview bitmap is ready. The tests cover three paths: unlocking through a rewarded ad, which
 * stores the theme; apply, which first sends the user to keyboard setup; and closing the page.
 * Each test gets a fresh server, and TestSupport.useServer points the app at it.
 */
package com.bralerix.themecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.themecreator.model.ButtonItem;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;
import custom.CustomTheme;
import diy.DiyStatus;
import server.StandInServer;
import server.TestSupport;
import themes.ThemeCreator;

@RunWith(RobolectricTestRunner.class)
public class DiyThemeSaveActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // This must run before any activity is built, so that every request the app makes goes to
        // this server's base url.
        TestSupport.useServer(server.url());
    }

    @After
    public void stopServer() {
        // The server is closed after every test, so the next test starts with a new one and the
        // failure tests can close it without affecting others.
        server.close();
    }

    /** The creator's save hands its theme, with a background whose zip is not here yet, to the page. */
    private DiyThemeSaveActivity open() throws Exception {
        ThemeCreatorActivity creator = Robolectric.buildActivity(ThemeCreatorActivity.class).setup().get();
        ButtonItem background = new ButtonItem();
        background.id = "bg_sunset";
        // The url is under the server's files/ path, so the preview wait in open() also covers
        // downloading and unpacking it.
        background.downloadUrl = server.url() + "files/creator/bg_sunset.zip";
        creator.customTheme.background = background;
        creator.findViewById(R.id.saveTV).performClick();
        // Robolectric only records the activity that save starts; the intent is taken here and fed
        // to a newly built DiyThemeSaveActivity.
        Intent intent = shadowOf(creator).getNextStartedActivity();
        DiyThemeSaveActivity page = Robolectric.buildActivity(DiyThemeSaveActivity.class, intent).setup().get();
        // The wait needs both a drawable and its bitmap, so the background has fully loaded before
        // any test looks at the page.
        TestSupport.waitFor(() -> page.previewHolder.background.getDrawable() != null
                && ((BitmapDrawable) page.previewHolder.background.getDrawable()).getBitmap() != null);
        return page;
    }

    @Test
    public void theRewardSavesTheThemeAndApplyOpensTheSetupOrAppliesIt() throws Exception {
        DiyThemeSaveActivity page = open();
        // While locked, only the ad-unlock button shows and apply stays hidden; clicking unlock
        // moves the view model to PURCHASE.
        assertEquals(View.VISIBLE, page.getBinding().tvAdUnlock.getVisibility());
        assertEquals(View.GONE, page.getBinding().tvDiyThemeSaveApply.getVisibility());
        page.getBinding().tvAdUnlock.performClick();
        assertEquals(DiyStatus.PURCHASE, page.getViewModel().status.getValue());

        // Firing the reward on the "general_rewarded" placement stands for a watched ad. After it,
        // the page swaps unlock for apply and saves the theme.
        AdManager.getPlacement("general_rewarded").reward("reward");
        assertEquals(View.VISIBLE, page.getBinding().tvDiyThemeSaveApply.getVisibility());
        assertEquals(View.GONE, page.getBinding().tvAdUnlock.getVisibility());
        CustomTheme saved = (CustomTheme) page.getViewModel().createdTheme;
        assertEquals("bg_sunset", saved.background.id);
        // assertSame shows that the registry holds this very object. The next line shows that its
        // package name was also written to the "custom_themes" preference.
        assertSame(saved, ThemeCreator.Holder.INSTANCE.findTheme(saved.packageName));
        assertTrue(app.getSharedPreferences("themes", 0).getString("custom_themes", "").contains(saved.packageName));

        // With the keyboard not set up, apply opens SetupKeyboardActivity for a result. After
        // TestSupport.enableKeyboard, a second apply applies the theme, shows the theme_applied
        // toast and finishes.
        page.getBinding().tvDiyThemeSaveApply.performClick();
        assertEquals(SetupKeyboardActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
        TestSupport.enableKeyboard();
        page.getBinding().tvDiyThemeSaveApply.performClick();
        assertTrue(ThemeCreator.Holder.INSTANCE.isThemeApplied(saved.packageName));
        assertEquals(app.getString(R.string.theme_applied, saved.title), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void closeAndBackLetThePreviewGoAndFinish() throws Exception {
        DiyThemeSaveActivity page = open();
        page.getBinding().closeButton.performClick();
        assertTrue(page.isFinishing());
        // Closing also clears loadResult to null, so the view model no longer holds the preview.
        assertNull(page.getViewModel().loadResult.getValue());
        DiyThemeSaveActivity other = open();
        other.onBackPressed();
        assertTrue(other.isFinishing());
        // After back, the preview drawable no longer has a bitmap.
        assertNull(((BitmapDrawable) other.previewHolder.background.getDrawable()).getBitmap());

        // Without intent extras there is no theme, yet close and back still finish the page. A
        // second page is built for back because the first one is already finishing.
        DiyThemeSaveActivity noTheme = Robolectric.buildActivity(DiyThemeSaveActivity.class).setup().get();
        noTheme.getBinding().closeButton.performClick();
        assertTrue(noTheme.isFinishing());
        noTheme = Robolectric.buildActivity(DiyThemeSaveActivity.class).setup().get();
        noTheme.onBackPressed();
        assertTrue(noTheme.isFinishing());
    }
}
