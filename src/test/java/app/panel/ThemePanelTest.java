package app.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.LatinIMETest;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.themecreator.ThemeCreatorActivity;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.home.HomeActivity;
import board.BoardType;
import custom.CustomTheme;
import server.StandInServer;
import server.TestSupport;
import store.theme.ThemeStoreActivity;
import themes.ThemeCreator;

@RunWith(RobolectricTestRunner.class)
public class ThemePanelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same ThemeCreator singleton the panel reads, so themes created or installed through it
     * here show up in the panel's rows.
     */
    private final ThemeCreator themes = ThemeCreator.Holder.INSTANCE;
    private StandInServer server;

    @After
    public void stopServer() {
        server.close();
    }

    private static RecyclerView row(View panel, int id) {
        // Lays out the whole screen first so the RecyclerView binds view holders for its current
        // data; without a layout pass findViewHolderForAdapterPosition returns null.
        LatinIMETest.layout(panel);
        return panel.findViewById(id);
    }

    private static View entry(View panel, int row, int position) {
        // Only works for positions the layout pass has bound; otherwise the holder is null and
        // this throws.
        return row(panel, row).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View panel, int row, int position) {
        return ((TextView) entry(panel, row, position).findViewById(R.id.titleTV)).getText().toString();
    }

    /** Shows the keyboard under a text field and taps its Themes button. */
    private static InputRootView openThemePanel() {
        // Each call builds a new service and a new activity holding the text field.
        InputRootView keyboard = LatinIMETest.show(Robolectric.buildService(LatinIME.class).create().get(),
                new EditText(Robolectric.buildActivity(Activity.class).setup().get()));
        keyboard.themeButton.performClick();
        return keyboard;
    }

    private String nextScreen() {
        // getNextStartedActivity removes the intent it returns, so each call reports the screen
        // started by the latest tap not yet checked.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theRowsShowTheThemesWithTheirActionsAndATapAppliesOneAndRefreshesThePanel() throws Exception {
        server = StandInServer.start();
        TestSupport.useServer(server.url());
        // The stub zip is copied to the path getThemeFile gives for this package. That theme then
        // appears among the installed ones, at position 2 of the my-themes row.
        File downloaded = themes.getThemeFile("com.keyboardthemes.midnight");
        downloaded.getParentFile().mkdirs();
        Files.copy(new File("stubs/data/files/midnight.zip").toPath(), downloaded.toPath());
        // A custom theme with both fields null; its generated title is expected at the end of the
        // customized row.
        CustomTheme made = themes.createTheme(new CustomTheme(null, null));

        InputRootView keyboard = openThemePanel();
        View panel = keyboard.boards.get(BoardType.BOARD_MENU);
        // Polls until the my-themes row holds 12 entries, its size once loading from the server
        // has finished. Asserting earlier would see a partial list.
        TestSupport.waitFor(() -> row(panel, R.id.myThemesRV).getAdapter().getItemCount() == 12);
        int custom = themes.customThemes.size();
        // The customized row holds one entry beyond the custom themes: position 0, which opens
        // ThemeCreatorActivity. With three custom themes it holds 4 entries, and the one just made
        // sits at index 3.
        assertEquals(1 + custom, row(panel, R.id.customizedThemesRV).getAdapter().getItemCount());
        assertEquals(made.title, title(panel, R.id.customizedThemesRV, custom));
        assertEquals(app.getString(R.string.app_name), title(panel, R.id.myThemesRV, 1));
        assertEquals("Midnight", title(panel, R.id.myThemesRV, 2));
        assertEquals("Pink Cat", title(panel, R.id.myThemesRV, 3));
        assertEquals(1, row(panel, R.id.onlineThemesRV).getAdapter().getItemCount());
        // The icon image marks the applied theme. It starts on the app's own theme at position 1
        // and moves to position 2 once Midnight is applied.
        assertNotNull(((ImageView) entry(panel, R.id.myThemesRV, 1).findViewById(R.id.iconIV)).getDrawable());

        entry(panel, R.id.myThemesRV, 2).performClick();
        assertTrue(themes.isThemeApplied("com.keyboardthemes.midnight"));
        // Applying a theme replaces the input view. panel still refers to the board fetched before
        // the tap, and its rows are refreshed anyway.
        assertNotSame(keyboard, LatinIME.instance.inputView);
        assertNull(((ImageView) entry(panel, R.id.myThemesRV, 1).findViewById(R.id.iconIV)).getDrawable());
        assertNotNull(((ImageView) entry(panel, R.id.myThemesRV, 2).findViewById(R.id.iconIV)).getDrawable());

        entry(panel, R.id.myThemesRV, 3).performClick();
        // The third entry does not apply a theme; it starts a screen carrying the entry's key as
        // the "key" extra.
        assertEquals("pink_cat", shadowOf(app).getNextStartedActivity().getStringExtra("key"));
        entry(panel, R.id.customizedThemesRV, 0).performClick();
        assertEquals(ThemeCreatorActivity.class.getName(), nextScreen());
        // Position 0 of my-themes is an action that opens the theme creator, and the last
        // position, 11, opens the home screen.
        entry(panel, R.id.myThemesRV, 0).performClick();
        assertEquals(ThemeCreatorActivity.class.getName(), nextScreen());
        entry(panel, R.id.myThemesRV, 11).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen());
        entry(panel, R.id.onlineThemesRV, 0).performClick();
        assertEquals(ThemeStoreActivity.class.getName(), nextScreen());
    }

    @Test
    public void onAnEmptyCatalogueThePanelShowsTheLocalThemesAndNoOnlineOnes() throws Exception {
        // The returned server is closed by stopServer like the one in the other test.
        server = TestSupport.useEmptyCatalogue();
        CustomTheme made = themes.createTheme(new CustomTheme(null, null));
        // A one-element array so the listener lambda can set the flag.
        boolean[] answered = {false};
        themes.addListener(() -> answered[0] = true);

        InputRootView keyboard = openThemePanel();
        View panel = keyboard.boards.get(BoardType.BOARD_MENU);
        // Waits for the catalogue answer as well as the row size. Two entries remain with no
        // online themes: position 0 and the app's own theme at position 1.
        TestSupport.waitFor(() -> answered[0] && row(panel, R.id.myThemesRV).getAdapter().getItemCount() == 2);
        assertEquals(made.title, title(panel, R.id.customizedThemesRV, themes.customThemes.size()));
        assertEquals(app.getString(R.string.app_name), title(panel, R.id.myThemesRV, 1));
        assertTrue(themes.getOnlineThemes().isEmpty());
        // The online row still holds its one entry when the catalogue is empty.
        assertEquals(1, row(panel, R.id.onlineThemesRV).getAdapter().getItemCount());
        assertTrue(keyboard.isShown());
    }
}
