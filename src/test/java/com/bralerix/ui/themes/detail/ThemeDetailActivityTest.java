/*
 * Tests ThemeDetailActivity. The screen is opened by a key, a Theme object or an Item, and its
 * theme data is loaded from the test server. open() waits until the view model has a theme or a
 * toast has been shown. Tapping download shows the "download_progress" dialog and starts
 * PackThemeDownloadService. Robolectric does not run that service, so runStartedDownload starts it
 * by hand. Its progress and status reach the screen as local broadcasts carrying the url, and the
 * screen ignores broadcasts for other urls. In setup mode the screen shows the app itself and
 * sends the user to keyboard setup until the keyboard is ready, then to the tryout screen.
 */
package com.bralerix.ui.themes.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.model.app.Item;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.theme.download.DownloadProgressDialog;
import binding.DownloadProgressBinding;
import databinding.DetailBinding;
import server.StandInServer;
import server.TestSupport;
import themes.ThemeCreator;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        TestSupport.useServer(server.url());
    }

    @After
    public void stopServer() {
        server.close();
    }

    private ThemeDetailActivity open(Intent intent) throws InterruptedException {
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        // The toast branch lets the wait end in the missing-key case, where no theme ever arrives.
        TestSupport.waitFor(() -> activity.getViewModel().themeLiveData.getValue() != null
                || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    private static DetailBinding binding(ThemeDetailActivity activity) {
        return (DetailBinding) activity.getBinding();
    }

    /** Runs the download service the screen started, as the system would. */
    private void runStartedDownload() {
        // getNextStartedService removes the intent the screen started. The service is built with
        // that same intent, and onStartCommand is called with flags 0 and startId 1, as the system
        // would.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PackThemeDownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(PackThemeDownloadService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void theScreenShowsTheThemeOfItsKey() throws Exception {
        // The name, description, download url (files/pink_cat.zip on the server) and package name
        // all come from the theme data stored under "pink_cat".
        ThemeDetailActivity activity = open(ThemeDetailActivity.intentFactory.create(app, "store").putExtra("key", "pink_cat"));
        assertEquals("Pink Cat", binding(activity).nameTV.getText().toString());
        assertEquals("A cute keyboard theme.", binding(activity).descTV.getText().toString());
        assertEquals(app.getString(R.string.download), binding(activity).tvAction.getText().toString());
        assertEquals(server.url() + "files/pink_cat.zip", activity.getViewModel().downloadUrl);
        assertEquals("com.keyboardthemes.pinkcat", activity.getViewModel().packageName);
        assertEquals(View.GONE, binding(activity).loadingBar.getVisibility());

        // Only the key and package are set on this Theme, yet the name shown is "Neon Wave", which
        // comes from the data for that key.
        Theme theme = new Theme();
        theme.key = "neon_wave";
        theme.pkg_name = "com.keyboardthemes.neonwave";
        activity = open(ThemeDetailActivity.newIntent(app, theme, "store"));
        assertEquals("Neon Wave", binding(activity).nameTV.getText().toString());

        // Built from an Item; the name and package shown come from the Item's key and package.
        Intent forItem = ThemeDetailActivity.intentFactory.forItem(app, new Item("midnight", "com.keyboardthemes.midnight"), "home", "dark", 3, "");
        activity = open(forItem);
        assertEquals("Midnight", binding(activity).nameTV.getText().toString());
        assertEquals("com.keyboardthemes.midnight", activity.getViewModel().packageName);
    }

    @Test
    public void withoutAKeyTheScreenReportsTheMissingKey() throws Exception {
        open(ThemeDetailActivity.intentFactory.create(app, "store"));
        assertEquals(app.getString(R.string.theme_key_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadingShowsProgressThenTheThemeCanBeApplied() throws Exception {
        ThemeDetailActivity activity = open(ThemeDetailActivity.intentFactory.create(app, "store").putExtra("key", "pink_cat"));
        binding(activity).tvAction.performClick();
        // While the dialog is showing, the screen's own action button is hidden.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("download_progress") != null);
        assertEquals(View.GONE, binding(activity).tvAction.getVisibility());

        runStartedDownload();
        // Once the service has run, the action reads apply, the package is marked as downloaded
        // and the bar is at 100.
        TestSupport.waitFor(() -> app.getString(R.string.apply).equals(binding(activity).tvAction.getText().toString()));
        assertTrue(ThemeCreator.DownloadTipHolder.INSTANCE.isDownloaded("com.keyboardthemes.pinkcat"));
        assertEquals(100, binding(activity).pbDownloadPercent.getProgress());
        assertEquals(View.VISIBLE, binding(activity).tvAction.getVisibility());

        DownloadProgressDialog dialog = (DownloadProgressDialog) activity.getSupportFragmentManager().findFragmentByTag("download_progress");
        DownloadProgressBinding dialogViews = (DownloadProgressBinding) dialog.binding;
        // The dialog also shows 100% and its own action. Clicking that action finishes the screen,
        // removes the dialog and starts TryoutKeyboardActivity with key_tryout_type 3 and the
        // theme's package.
        assertEquals("100%", dialogViews.tvDownloadPercent.getText().toString());
        assertEquals(View.VISIBLE, dialogViews.tvAction.getVisibility());
        dialogViews.tvAction.performClick();
        TestSupport.waitFor(activity::isFinishing);

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("download_progress"));
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals(3, tryout.getIntExtra("key_tryout_type", 0));
        assertEquals("com.keyboardthemes.pinkcat", tryout.getStringExtra("key_package_name"));
    }

    @Test
    public void aFailedDownloadShowsTheDownloadFailedTextNotTheException() throws Exception {
        // The server is restarted on a folder that holds only themes.json. The theme still loads,
        // but no other file exists under that root, so its download fails.
        server.close();
        Files.copy(new File("stubs/data/themes.json").toPath(), new File(data.getRoot(), "themes.json").toPath());
        server = StandInServer.start(data.getRoot());
        TestSupport.useServer(server.url());
        ThemeDetailActivity activity = open(ThemeDetailActivity.intentFactory.create(app, "store").putExtra("key", "black_gold"));

        binding(activity).tvAction.performClick();
        runStartedDownload();
        // A failure turns the action into retry and shows exactly one toast with the
        // download_failed text, not an exception message. It also dismisses the dialog.
        TestSupport.waitFor(() -> app.getString(R.string.retry).equals(binding(activity).tvAction.getText().toString()));
        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("download_progress"));
    }

    @Test
    public void broadcastsForAnotherDownloadChangeNothing() throws Exception {
        ThemeDetailActivity activity = open(ThemeDetailActivity.intentFactory.create(app, "store").putExtra("key", "pink_cat"));
        // These broadcasts carry progress 40 and status 2 for another theme's url. The pink_cat
        // screen must leave its progress, percent text and action unchanged.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(PackThemeDownloadService.ACTION_PROGRESS)
                .putExtra("url", server.url() + "files/sad_rain.zip").putExtra("progress", 40));
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(PackThemeDownloadService.ACTION_STATUS)
                .putExtra("url", server.url() + "files/sad_rain.zip").putExtra("status", 2));
        TestSupport.waitFor(() -> true);

        assertEquals(0, binding(activity).pbDownloadPercent.getProgress());
        assertEquals(View.GONE, binding(activity).tvDownloadPercent.getVisibility());
        assertEquals(app.getString(R.string.download), binding(activity).tvAction.getText().toString());
    }

    @Test
    public void setupModeOpensTheSetupUntilTheKeyboardIsReadyThenTheTryout() throws Exception {
        // theme_details_type 1 selects setup mode, which needs no key. The name shown is the app's
        // own name.
        Intent setupMode = ThemeDetailActivity.intentFactory.create(app, "push").putExtra("theme_details_type", 1);
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, setupMode).setup().get();
        assertEquals(app.getString(com.kika.modulesystem.R.string.app_name), binding(activity).nameTV.getText().toString());
        // While the keyboard is not ready, the button opens SetupKeyboardActivity for a result.
        // After enableKeyboard it opens the tryout for the app's own package and finishes.
        binding(activity).tvDownload.performClick();
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());

        TestSupport.enableKeyboard();
        binding(activity).tvDownload.performClick();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals(app.getPackageName(), tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());

        // In setup mode, back also opens the tryout instead of simply leaving.
        ThemeDetailActivity again = Robolectric.buildActivity(ThemeDetailActivity.class, setupMode).setup().get();
        again.onBackPressed();
        assertEquals(TryoutKeyboardActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
