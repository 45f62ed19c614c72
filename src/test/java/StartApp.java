import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralerix.themecreator.ThemeCreatorActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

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
            TestSupport.useServer(server.url());
            System.out.println("Server stand-in at " + server.url());

            ThemeStoreActivity store = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
            ThemeListFragment list = (ThemeListFragment) store.getSupportFragmentManager().findFragmentById(android.R.id.content);
            TestSupport.waitFor(() -> list.adapter.getItemCount() > 0 || (list.titleView != null && list.titleView.isShown()));
            show("Theme store", store);

            Intent detailIntent = ThemeDetailActivity.intentFactory.create(context, "store").putExtra("key", "pink_cat");
            ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, detailIntent).setup().get();
            TestSupport.waitFor(() -> detail.getViewModel().themeLiveData.getValue() != null);
            show("Theme detail", detail);

            Intent tryoutIntent = TryoutKeyboardActivity.intentFactory.buildPackageIntent(context, context.getPackageName(), "keyboard");
            show("Tryout", Robolectric.buildActivity(TryoutKeyboardActivity.class, tryoutIntent).setup().get());

            ThemeCreatorActivity creator = Robolectric.buildActivity(ThemeCreatorActivity.class).setup().get();
            TestSupport.waitFor(() -> creator.list.getAdapter() != null);
            show("Theme creator", creator);
        }
    }

    /** Lays the screen out at phone size and prints the texts it shows. */
    private static void show(String name, Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts) System.out.println("  " + text);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
