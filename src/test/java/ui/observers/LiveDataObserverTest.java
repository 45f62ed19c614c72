/*
 * Checks that screens observing LiveData update their views: a sound download runs to its
 * completion view, a theme opened from the for-you category hands over to a locked
 * KeyboardTryActivity, and the detail loading bar follows progressStateLiveData. A StandInServer
 * on stubs/data is started and set as the app's server before each test and stopped after it.
 */
package ui.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.DetailBinding;
import server.StandInServer;
import server.TestSupport;
import soundeffect.SoundEffectFactory;

@RunWith(RobolectricTestRunner.class)
public class LiveDataObserverTest {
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

    @Test
    public void aSoundPackShowsItsDownloadUpToTheCompletionView() throws Exception {
        // The sound comes from the server's files route, so stubs/data/files/sounds/click.wav must
        // exist.
        Intent intent = new Intent(app, SoundContentActivity.class).putExtra("name", "click.wav")
                .putExtra("url", server.url() + "files/sounds/click.wav");
        SoundContentActivity activity = Robolectric.buildActivity(SoundContentActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> activity.getBinding().completeView.getVisibility() == View.VISIBLE);
        assertEquals("100%", ((TextView) activity.findViewById(R.id.tvDownloadPercent)).getText().toString());
        // After the download, SoundEffectFactory can build an effect by the file's name.
        assertNotNull(SoundEffectFactory.create("click.wav"));
    }

    @Test
    public void aThemesNameOpensItsTryScreenLockedWhenPickedForYou() throws Exception {
        Intent intent = new Intent(app, ThemeContentActivity.class).putExtra("key", "pink_cat")
                .putExtra("key_category_name", app.getString(R.string.title_category_foryou));
        ThemeContentActivity activity = Robolectric.buildActivity(ThemeContentActivity.class, intent).setup().get();
        // The wait ends once the content screen finishes; the intent it started is checked next.
        TestSupport.waitFor(activity::isFinishing);
        Intent tryIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals("theme", tryIntent.getStringExtra("type"));
        // getIntExtra defaults to 0 here, so -1 shows the index was set.
        assertEquals(-1, tryIntent.getIntExtra("index", 0));
        KeyboardTryActivity tryScreen = Robolectric.buildActivity(KeyboardTryActivity.class, tryIntent).setup().get();
        assertEquals("Pink Cat", ((TextView) tryScreen.findViewById(R.id.titleTV)).getText().toString());
        // The try screen, built from the handed-over intent, shows the theme's name and a visible
        // locked label.
        assertEquals(View.VISIBLE, tryScreen.findViewById(R.id.lockedTV).getVisibility());
    }

    @Test
    public void theDetailLoadingBarFollowsItsLoad() {
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class,
                ThemeDetailActivity.intentFactory.create(app, "store").putExtra("key", "pink_cat")).setup().get();
        // setValue on the test's main thread reaches the resumed activity's observer at once, so
        // the check can follow directly.
        activity.getViewModel().progressStateLiveData.setValue(true);
        assertEquals(View.VISIBLE, ((DetailBinding) activity.getBinding()).loadingBar.getVisibility());
        activity.getViewModel().progressStateLiveData.setValue(false);
        assertTrue(((DetailBinding) activity.getBinding()).loadingBar.getVisibility() == View.GONE);
    }
}
