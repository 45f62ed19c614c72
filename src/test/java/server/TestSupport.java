package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.bralerix.request.RequestManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Points the app at a server and waits for its answers on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void useServer(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences(RequestManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(RequestManager.KEY_SERVER_URL, url).commit();
    }

    /** Starts a stand-in whose catalogue has no themes and points the app at it. */
    public static StandInServer useEmptyCatalogue() throws IOException {
        File empty = Files.createTempDirectory("empty").toFile();
        Files.write(new File(empty, "themes.json").toPath(), "{\"themes\": []}".getBytes());
        StandInServer server = StandInServer.start(empty);
        useServer(server.url());
        return server;
    }

    /** Enables this app's keyboard and makes it the current one. */
    public static void enableKeyboard() {
        String ownKeyboard = RuntimeEnvironment.getApplication().getPackageName() + "/com.android.inputmethod.latin.LatinIME";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, ownKeyboard);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ownKeyboard);
    }

    /** Runs the main looper until done holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
