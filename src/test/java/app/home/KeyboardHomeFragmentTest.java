/*
 * Tests the home fragment against a StandInServer that is started before each test and closed
 * after it. It covers the server's tabs and theme grid, where taps lead, a failed load, a
 * destroyed view and a collapsed app bar. open builds the home and returns its binding, layout
 * sizes the window so lists bind rows, and thumbnail reports what a card's Glide request loads.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.themecreator.ThemeCreatorActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import databinding.LoadingBinding;
import databinding.ThemeHomeBinding;
import downloaded.DownloadedTheme;
import preview.ThemePageViewHolder;
import server.StandInServer;
import server.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private HomeActivity activity;
    private KeyboardHomeFragment home;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        TestSupport.useServer(server.url());
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Each call builds a fresh activity and stores it and its fragment in fields the other helpers
     * use, so open must come before layout or thumbnail.
     */
    private LoadingBinding open() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home = (KeyboardHomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return (LoadingBinding) home.binding;
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The URL the card at this position loads. */
    private Object thumbnail(ThemeHomeBinding tabViews, int position) throws Exception {
        // Scrolling and then laying out bring the card into a view holder; a position off screen
        // would otherwise have none.
        tabViews.recyclerList.scrollToPosition(position);
        layout();
        ImageView preview = ((ThemePageViewHolder) tabViews.recyclerList.findViewHolderForAdapterPosition(position)).binding.previewIV;
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        // A new target over the same ImageView reads the request Glide stored on that view, and
        // reflection pulls out its private model, the object that was passed to load.
        return model.get(new DrawableImageViewTarget(preview).getRequest());
    }

    @Test
    public void theHomeShowsItsThemeAndTheServersTabsWhoseThemesOpenTheirDetail() throws Exception {
        LoadingBinding views = open();
        // The keyboard preview area is painted with the background colour of DownloadedTheme.own.
        assertEquals(DownloadedTheme.own(app).backgroundColor, ((ColorDrawable) views.keyboardContainer.getBackground()).getColor());
        // Four tabs are expected from the server, the fourth titled Neon.
        TestSupport.waitFor(() -> views.tabLayout.getTabCount() == 4);
        assertEquals("Neon", ((TextView) views.tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tv_tab_content)).getText().toString());

        layout();
        ThemeHomeFragment tab = (ThemeHomeFragment) home.getChildFragmentManager().findFragmentByTag("f0");
        TestSupport.waitFor(() -> tab.themeAdapter.getItemCount() == 14);
        ThemeHomeBinding tabViews = (ThemeHomeBinding) tab.binding;
        GridLayoutManager grid = (GridLayoutManager) tabViews.recyclerList.getLayoutManager();
        // The grid has two columns and the first card takes one span, so cards sit side by side.
        assertEquals(2, grid.getSpanCount());
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        // Layout runs again after the data arrives, so the first card has a view holder to click.
        layout();
        ((ThemePageViewHolder) tabViews.recyclerList.findViewHolderForAdapterPosition(0)).binding.previewIV.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("pink_cat", ((com.bralerix.model.app.Item) detail.getParcelableExtra("key_item")).key);
        // Card 0 loads a small PNG preview, while card 5 loads a GIF, both from the server's files
        // path.
        assertEquals(server.url() + "files/pink_cat_preview_small.png", thumbnail(tabViews, 0));
        assertEquals(server.url() + "files/neon_wave_preview.gif", thumbnail(tabViews, 5));

        views.diyFloatAction.performClick();
        assertEquals(ThemeCreatorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyAndThePreviewOpenTheSetupWithoutTheKeyboardAndTheTryoutWithIt() {
        LoadingBinding views = open();
        views.applyV.performClick();
        // Without the keyboard enabled, both the apply button and the preview start the setup for
        // a result; each getNextStartedActivityForResult call takes the next intent off the queue.
        assertEquals(SetupKeyboardActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        views.keyboardContainer.performClick();
        assertEquals(SetupKeyboardActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Once the keyboard counts as enabled, apply opens the tryout instead, naming this app's
        // package.
        TestSupport.enableKeyboard();
        views.applyV.performClick();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals(app.getPackageName(), tryout.getStringExtra("key_package_name"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aServerErrorShowsTheStatusPageWhoseRetryLoadsAgain() throws Exception {
        // Closing the server before open makes the first load fail.
        server.close();
        LoadingBinding views = open();
        TestSupport.waitFor(() -> views.categoryStatusView.errorView.getVisibility() == View.VISIBLE);
        layout();
        int[] bar = new int[2], text = new int[2];
        views.appActionBar.getLocationInWindow(bar);
        views.categoryStatusView.errorView.getLocationInWindow(text);
        assertTrue(text[1] >= bar[1] + views.appActionBar.getHeight());
        assertTrue(text[1] + views.categoryStatusView.errorView.getHeight() <= 1920);
        // A new server is started and registered before the retry click, so the second load gets
        // answers and the four tabs replace the error view.
        server = StandInServer.start();
        TestSupport.useServer(server.url());
        views.categoryStatusView.errorView.performClick();
        TestSupport.waitFor(() -> views.tabLayout.getTabCount() == 4);
        assertEquals(View.GONE, views.categoryStatusView.errorView.getVisibility());
    }

    @Test
    public void aDestroyedViewLeavesNoObservers() {
        open();
        // Detaching destroys the fragment's view; no observer may remain on pageData or
        // downloadState afterwards.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        assertFalse(home.getViewModel().pageData.hasObservers() || home.getViewModel().downloadState.hasObservers());
    }

    @Test
    public void theAppBarTurnsNeonOnceCollapsed() {
        LoadingBinding views = open();
        layout();
        // The bar is collapsed without animation between two layouts, and the second layout
        // applies the new offset before the tab background is read.
        views.appActionBar.setExpanded(false, false);
        layout();
        assertEquals(ContextCompat.getColor(app, R.color.neon_bg_color), ((ColorDrawable) views.tabLayout.getBackground()).getColor());
    }
}
