/*
 * Walks the app's screens once under Robolectric against a local StandInServer. Each screen is
 * built and then polled with TestSupport.waitFor until its asynchronous data has arrived. It is
 * then passed to show, which lays the window out at 1080 by 1920 and prints every visible text in
 * view-tree order. The server is opened in a try-with-resources block, so it closes even when a
 * step throws.
 */
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.LatinIMETest;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.themecreator.ThemeCreatorActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.home.HomeActivity;
import app.home.KeyboardHomeFragment;
import app.home.ThemeHomeFragment;
import databinding.LoadingBinding;
import server.StandInServer;
import server.TestSupport;
import store.theme.ThemeListFragment;
import store.theme.ThemeStoreActivity;

/**
 * The app's start: runs the server stand-in, points the app at it, launches the screens on Robolectric and prints
 * what each shows. Run it alone: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Context context = RuntimeEnvironment.getApplication();
            // The address is set before any activity is built, so the first requests already go to
            // the test server.
            TestSupport.useServer(server.url());
            System.out.println("Server stand-in at " + server.url());

            HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            KeyboardHomeFragment home = (KeyboardHomeFragment) homeActivity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            // Waits until the tab layout has tabs, so the print includes them rather than an empty
            // bar.
            TestSupport.waitFor(() -> ((LoadingBinding) home.binding).tabLayout.getTabCount() > 0);
            show("Home", homeActivity);
            // The tag f0 names the first tab's fragment in the home's child fragment manager.
            ThemeHomeFragment tab = (ThemeHomeFragment) home.getChildFragmentManager().findFragmentByTag("f0");
            TestSupport.waitFor(() -> tab.themeAdapter.getItemCount() > 0);
            System.out.println("  first tab: " + tab.themeAdapter.getItemCount() + " theme cards");

            ThemeStoreActivity store = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
            ThemeListFragment list = (ThemeListFragment) store.getSupportFragmentManager().findFragmentById(android.R.id.content);
            // Either cards or a shown title view ends the wait, so an empty store list still lets
            // the run go on instead of timing out.
            TestSupport.waitFor(() -> list.adapter.getItemCount() > 0 || (list.titleView != null && list.titleView.isShown()));
            show("Theme store", store);

            Intent detailIntent = ThemeDetailActivity.intentFactory.create(context, "store").putExtra("key", "pink_cat");
            ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, detailIntent).setup().get();
            // The detail for key pink_cat counts as loaded once the view model's theme LiveData
            // holds a value.
            TestSupport.waitFor(() -> detail.getViewModel().themeLiveData.getValue() != null);
            show("Theme detail", detail);

            // The tryout is opened for this app's own package.
            Intent tryoutIntent = TryoutKeyboardActivity.intentFactory.buildPackageIntent(context, context.getPackageName(), "keyboard");
            show("Tryout", Robolectric.buildActivity(TryoutKeyboardActivity.class, tryoutIntent).setup().get());

            Wallpaper aurora = new Wallpaper("aurora", server.url() + "files/aurora_thumb.png", server.url() + "files/aurora.png", "lena", false);
            WallpaperDetailActivity wallpaper = Robolectric.buildActivity(WallpaperDetailActivity.class,
                    WallpaperDetailActivity.companion.newIntent(context, aurora)).setup().get();
            // Waits for more than three items in the detail's adapter before printing.
            TestSupport.waitFor(() -> wallpaper.adapter.getItemCount() > 3);
            show("Wallpaper", wallpaper);

            // A bare activity hosts the field so the keyboard service has something to show on,
            // and that same activity is later printed as the keyboard screen.
            EditText field = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
            InputRootView keyboard = LatinIMETest.show(Robolectric.buildService(LatinIME.class).create().get(), field);
            Activity screen = (Activity) field.getContext();
            show("Keyboard", screen);
            // The clipboard gets one plain-text entry before the clipboard button is pressed, so
            // the panel has something to list.
            context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(null, "Copied text"));
            keyboard.clipboardButton.performClick();
            show("Keyboard clipboard", screen);
            keyboard.findViewById(R.id.tv1).performClick();
            // Prints what the click on tv1 put into the field.
            System.out.println("  typed into the field: " + field.getText());
            keyboard.fontButton.performClick();
            RecyclerView popular = keyboard.findViewById(R.id.rvPopular);
            // Waits for more than one item in the popular fonts list, which fills asynchronously.
            TestSupport.waitFor(() -> popular.getAdapter().getItemCount() > 1);
            show("Keyboard cool fonts", screen);
            keyboard.layoutButton.performClick();
            show("Keyboard layout menu", screen);
            keyboard.themeButton.performClick();
            show("Keyboard theme panel", screen);

            ThemeCreatorActivity creator = Robolectric.buildActivity(ThemeCreatorActivity.class).setup().get();
            // The creator's list counts as ready once it has an adapter.
            TestSupport.waitFor(() -> creator.list.getAdapter() != null);
            show("Theme creator", creator);
        }
    }

    /** Lays the screen out at phone size and prints the texts it shows. */
    private static void show(String name, Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 1080 by 1920 specs followed by layout give every view its size and let lists bind
        // their rows; without layout, RecyclerViews would have no children to print.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts) System.out.println("  " + text);
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so GONE or
        // INVISIBLE panels add no text.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, and texts are gathered depth-first, each parent before its
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
