/*
 * Checks ThemeListFragment inside ThemeStoreActivity against a StandInServer serving a catalogue
 * from stubs/data or from a per-test folder, and against a raw socket answered by hand. Each test
 * writes its data, points the app at the server through TestSupport.useServer, opens the store,
 * and lets TestSupport.waitFor run the main looper until the adapter fills or the error view
 * shows. The server held in the server field is closed after each test; installed packages go
 * through the shadow package manager and downloaded themes through files in the ThemeCreator
 * store.
 */
package store.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import server.TestSupport;
import themes.ThemeCreator;

@RunWith(RobolectricTestRunner.class)
public class ThemeListFragmentTest {
    /**
     * A fresh folder for each test; catalogue writes themes.json into it, and without that file
     * the server answers 500.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopServer() {
        // refreshingCancelsWhatIsPending never sets server, so it can be null here.
        if (server != null) server.close();
    }

    private void useServer(StandInServer server) {
        this.server = server;
        TestSupport.useServer(server.url());
    }

    private ThemeListFragment openStore() {
        ThemeStoreActivity activity = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
        // The cast holds only if the activity puts a ThemeListFragment at android.R.id.content.
        return (ThemeListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static boolean errorShown(ThemeListFragment fragment) {
        // The error counts as shown when the title's parent is visible; before the title view
        // exists it never is.
        return fragment.titleView != null && ((View) fragment.titleView.getParent()).getVisibility() == View.VISIBLE;
    }

    private void catalogue(String json) throws IOException {
        Files.write(new File(data.getRoot(), "themes.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theStoreShowsTheServersThemesLeavingOutInstalledAndDownloadedOnes() throws Exception {
        useServer(StandInServer.start());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.keyboardthemes.bunnylove";
        shadowOf(context.getPackageManager()).installPackage(installed);
        File downloaded = ThemeCreator.DownloadTipHolder.INSTANCE.getThemeFile("com.keyboardthemes.neonwave");
        downloaded.getParentFile().mkdirs();
        // An empty file at the theme's store path is enough for the store to leave the theme out.
        assertTrue(downloaded.createNewFile());

        ThemeListFragment fragment = openStore();
        TestSupport.waitFor(() -> fragment.adapter.getItemCount() > 0);

        List<String> names = new ArrayList<>();
        for (SingleCategoryThemeThumb thumb : fragment.adapter.items) names.add(thumb.name);
        // The same catalogue served whole in errorsShowTheirTextsAndTheEmptyButtonLoadsAgain gives
        // 14 items; leaving out the installed and the downloaded theme gives 14 − 2 = 12.
        assertEquals(12, names.size());
        assertFalse(names.contains("Bunny Love"));
        assertFalse(names.contains("Neon Wave"));
        SingleCategoryThemeThumb pinkCat = fragment.adapter.items.get(0);
        assertEquals("Pink Cat", pinkCat.name);
        // The server rewrites the catalogue's files/ paths into URLs at its own address, as the
        // expected values show.
        assertEquals(server.url() + "files/pink_cat_preview_small.png", pinkCat.previewUrl);
        assertEquals(server.url() + "files/sweet_donut_preview.png", fragment.adapter.items.get(2).previewUrl);
        assertEquals(2, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());

        // Measuring and laying the list out makes it create child views; until then getChildAt(0)
        // has none.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 480, 800);
        TextView firstName = fragment.recyclerView.getChildAt(0).findViewById(R.id.nameTV);
        assertEquals("Pink Cat", firstName.getText().toString());
        fragment.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("pink_cat", detail.getStringExtra("key"));
        assertFalse(errorShown(fragment));
    }

    @Test
    public void aShortListShowsEveryThemeThatIsNotDownloadedInOrder() throws Exception {
        // These entries have no category, so the server's filter only works when the request's key
        // is empty; any key would make it fail with 500.
        catalogue("{\"themes\": [{\"name\": \"A\", \"pkg_name\": \"p.a\"}, {\"name\": \"B\", \"pkg_name\": \"p.b\"},"
                + " {\"name\": \"C\", \"pkg_name\": \"p.c\"}]}");
        useServer(StandInServer.start(data.getRoot()));
        File downloaded = ThemeCreator.DownloadTipHolder.INSTANCE.getThemeFile("p.b");
        downloaded.getParentFile().mkdirs();
        assertTrue(downloaded.createNewFile());

        ThemeListFragment fragment = openStore();
        TestSupport.waitFor(() -> fragment.adapter.getItemCount() > 0);
        assertEquals("A", fragment.adapter.items.get(0).name);
        assertEquals("C", fragment.adapter.items.get(1).name);
        assertEquals(2, fragment.adapter.getItemCount());
    }

    @Test
    public void errorsShowTheirTextsAndTheEmptyButtonLoadsAgain() throws Exception {
        useServer(StandInServer.start(data.getRoot()));
        ThemeListFragment fragment = openStore();
        // With no themes.json yet, the server fails to read the catalogue and answers 500, shown
        // as Server Error!.
        TestSupport.waitFor(() -> errorShown(fragment));
        assertEquals("Server Error!", fragment.titleView.getText().toString());

        catalogue("{\"themes\": []}");
        // An empty themes array leaves the page empty, so the server sends data null, shown as the
        // empty_data text.
        fragment.emptyButton.performClick();
        TestSupport.waitFor(() -> !"Server Error!".equals(fragment.titleView.getText().toString()));
        assertEquals(context.getString(R.string.empty_data), fragment.titleView.getText().toString());

        catalogue(new String(Files.readAllBytes(new File("stubs/data/themes.json").toPath()), StandardCharsets.UTF_8));
        fragment.emptyButton.performClick();
        TestSupport.waitFor(() -> fragment.adapter.getItemCount() > 0);
        // No theme is installed or downloaded in this test, so all 14 catalogue entries show.
        assertEquals(14, fragment.adapter.getItemCount());
        assertFalse(errorShown(fragment));

        server.close();
        // With the server stopped the request cannot connect, which shows server_error_text rather
        // than the text shown for the 500 answer.
        fragment.emptyButton.performClick();
        TestSupport.waitFor(() -> errorShown(fragment));
        assertEquals(context.getString(R.string.server_error_text), fragment.titleView.getText().toString());
    }

    @Test
    public void anEmptyBodyShowsTheEmptyDataTextAndAnUnreadableOneItsError() throws Exception {
        catalogue("{\"themes\": [{\"key\": \"k\", \"name\": \"Lonely\", \"category\": \"other\", \"pkg_name\": \"p\"}]}");
        useServer(StandInServer.start(data.getRoot()));
        // Pointing the app at files/ sends its list request to the file route, so the body is
        // exactly the file at files/theme/list.
        TestSupport.useServer(server.url() + "files/");
        Files.createDirectories(new File(data.getRoot(), "files/theme").toPath());
        // An empty file is sent with no body, which the screen shows as empty_data.
        Files.write(new File(data.getRoot(), "files/theme/list").toPath(), new byte[0]);

        ThemeListFragment fragment = openStore();
        TestSupport.waitFor(() -> errorShown(fragment));
        assertEquals(context.getString(R.string.empty_data), fragment.titleView.getText().toString());

        Files.write(new File(data.getRoot(), "files/theme/list").toPath(), "{\"data\": [".getBytes(StandardCharsets.UTF_8));
        fragment.emptyButton.performClick();
        TestSupport.waitFor(() -> !context.getString(R.string.empty_data).equals(fragment.titleView.getText().toString()));
        // A body cut off after the opening bracket puts the JSON reader's error message into the
        // title.
        assertTrue(fragment.titleView.getText().toString().contains("Expected BEGIN_OBJECT"));
        assertTrue(errorShown(fragment));
    }

    @Test
    public void refreshingCancelsWhatIsPending() throws Exception {
        // A bare socket on a free loopback port takes the place of the server, so the test decides
        // when the first request is answered; its backlog of 1 lets one more connection wait.
        try (ServerSocket slowServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            TestSupport.useServer("http://127.0.0.1:" + slowServer.getLocalPort() + "/");
            ThemeListFragment fragment = openStore();
            try (Socket request = slowServer.accept()) {
                // Refreshes while the first request is still unanswered.
                fragment.onRefresh();
                StringBuilder themes = new StringBuilder();
                for (int i = 0; i < 10; i++) {
                    themes.append(i == 0 ? "" : ",").append("{\"name\": \"T").append(i).append("\", \"pkg_name\": \"p").append(i).append("\"}");
                }
                byte[] body = ("{\"data\": {\"themeList\": [" + themes + "]}}").getBytes(StandardCharsets.UTF_8);
                OutputStream out = request.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
            }
            // Gives the network thread time to get the reply and post it; idle then runs what was
            // posted.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            // The reply to the first request held ten themes, yet none show, so the refresh
            // dropped it; the refresh's own request is never accepted, so no error arrives either.
            assertEquals(0, fragment.adapter.getItemCount());
            assertFalse(errorShown(fragment));
        }
    }
}
