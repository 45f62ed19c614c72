/*
 * Tests WallpaperDetailActivity. Its list starts with a detail row holding preview pages, the
 * author and an action button, followed by a "more wallpapers" header and WallpaperItem rows.
 * open() builds the screen from companion.newIntent, waits for the more-wallpapers items to load
 * and lays the list out so its children exist. A locked wallpaper needs a rewarded ad before its
 * action reads Apply. Apply opens the "set_as" WallpaperSetAsFragment, whose options set the home
 * screen, the lock screen or both through WallpaperManager. The test reads the result back through
 * the Robolectric shadow and compares one pixel.
 */
package com.bralerix.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import databinding.WallpaperSetAsBinding;
import server.StandInServer;
import server.TestSupport;
import ui.preview.WallpaperSetAsFragment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailActivityTest {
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

    private Wallpaper wallpaper(String key, String author, boolean locked) {
        // Builds a Wallpaper whose thumbnail and full image are under files/ on the server. For
        // example, key "forest" gives files/forest_thumb.png and files/forest.png.
        return new Wallpaper(key, server.url() + "files/" + key + "_thumb.png", server.url() + "files/" + key + ".png", author, locked);
    }

    private WallpaperDetailActivity open(Wallpaper wallpaper) throws Exception {
        WallpaperDetailActivity activity = Robolectric.buildActivity(WallpaperDetailActivity.class,
                WallpaperDetailActivity.companion.newIntent(app, wallpaper)).setup().get();
        // The other wallpapers load asynchronously and are appended. A WallpaperItem in the last
        // position shows that loading has finished.
        TestSupport.waitFor(() -> activity.adapter.items.get(activity.adapter.items.size() - 1) instanceof WallpaperItem);
        // Without an explicit measure and layout, the RecyclerView has no children; 2400 px is
        // tall enough to show the detail row, the header and the items clicked below.
        layout(activity.findViewById(R.id.recyclerList));
        return activity;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
    }

    private static TextView text(WallpaperDetailActivity activity, int id) {
        // Child 0 is the detail row, which holds the author and action text views.
        return ((RecyclerView) activity.findViewById(R.id.recyclerList)).getChildAt(0).findViewById(id);
    }

    @Test
    public void theScreenShowsPagesAuthorActionAndMoreWallpapersThatOpenTheirScreen() throws Exception {
        WallpaperDetailActivity locked = open(wallpaper("sunset", "omar", true));
        RecyclerView pages = ((RecyclerView) locked.findViewById(R.id.recyclerList)).getChildAt(0).findViewById(R.id.previewRV);
        assertEquals(3, pages.getAdapter().getItemCount());
        // The author is shown with an "@" prefix; a null author shows an empty string, as the free
        // wallpaper below checks.
        assertEquals("@omar", text(locked, R.id.tvAuthorName).getText().toString());
        assertEquals("Unlock", text(locked, R.id.tvAction).getText().toString());
        RecyclerView list = locked.findViewById(R.id.recyclerList);
        assertEquals(app.getString(R.string.more_wallpapers), ((TextView) list.getChildAt(1)).getText().toString());
        // On a locked wallpaper, the action starts a reward instead of opening the sheet:
        // rewardPending is set, the loading bar shows and the reward-click analytics event is
        // logged.
        text(locked, R.id.tvAction).performClick();
        assertTrue(locked.getDetailViewModel().rewardPending);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.loadingPB).getVisibility());
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.contains("wallpaper_detail_page_reward_click"));
        assertNull(locked.getSupportFragmentManager().findFragmentByTag("set_as"));
        // After the reward the detail row is bound again, so the list is laid out again before the
        // action text is read.
        AdManager.getPlacement("general_rewarded").reward("reward");
        layout(list);
        assertEquals("Apply", text(locked, R.id.tvAction).getText().toString());
        assertEquals(View.GONE, locked.findViewById(R.id.loadingPB).getVisibility());

        // After the unlock the adapter holds five items. Position 2 is the first other wallpaper,
        // and clicking it starts another detail screen with that Wallpaper under "wallpaper".
        assertEquals(5, locked.adapter.getItemCount());
        assertEquals("aurora", ((WallpaperItem) locked.adapter.items.get(2)).getWallpaper().key);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(locked).getNextStartedActivity();
        assertEquals("aurora", ((Wallpaper) next.getParcelableExtra("wallpaper")).key);

        WallpaperDetailActivity free = open(wallpaper("forest", null, false));
        assertEquals("", text(free, R.id.tvAuthorName).getText().toString());
        assertEquals("Apply", text(free, R.id.tvAction).getText().toString());
    }

    private static WallpaperSetAsBinding openSheet(WallpaperDetailActivity activity) throws Exception {
        // On an unlocked wallpaper the action adds the "set_as" fragment, which is found by tag
        // once it is attached.
        text(activity, R.id.tvAction).performClick();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("set_as") != null);
        return (WallpaperSetAsBinding) ((WallpaperSetAsFragment) activity.getSupportFragmentManager().findFragmentByTag("set_as")).binding;
    }

    /**
     * which is a bit mask of WallpaperManager flags; only the flags it contains are checked. For
     * example, FLAG_SYSTEM alone leaves the lock bitmap unchecked. & 0xFFFFFF drops the alpha, so
     * only the RGB of pixel (0,0) is compared. While the image is being set, the options turn
     * INVISIBLE and a progress bar shows; the sheet closes itself when it is done.
     */
    private static void setAs(WallpaperDetailActivity activity, int option, int which, int colour) throws Exception {
        WallpaperSetAsBinding views = openSheet(activity);
        assertEquals(View.VISIBLE, views.setAsBothTV.getVisibility());
        views.rootView.findViewById(option).performClick();
        assertEquals(View.INVISIBLE, views.setAsWallpaperTV.getVisibility());
        assertEquals(View.VISIBLE, views.progressBar.getVisibility());
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("set_as") == null);
        for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
            Bitmap bitmap = shadowOf(manager).getBitmap(flag);
            if ((which & flag) != 0) {
                assertEquals(colour, bitmap.getPixel(0, 0) & 0xFFFFFF);
            }
        }
    }

    @Test
    public void setAsHomeLockOrBothSetsTheWallpapersImageOrTheBundledDefault() throws Exception {
        WallpaperDetailActivity activity = open(wallpaper("aurora", "lena", false));
        setAs(activity, R.id.setAsWallpaperTV, WallpaperManager.FLAG_SYSTEM, 0x00897B);
        // Setting only the home screen leaves the lock-screen wallpaper unset.
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK));
        setAs(activity, R.id.setAsLockscreenTV, WallpaperManager.FLAG_LOCK, 0x00897B);

        // With no wallpaper passed, the sheet still works and sets the bundled default image for
        // both screens, then shows the wallpaper_set toast.
        WallpaperDetailActivity none = open(null);
        setAs(none, R.id.setAsBothTV, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK, 0x1565C0);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.wallpaper_set)));

        // Tapping the sheet's touchView closes it without setting anything.
        openSheet(none).touchView.performClick();
        TestSupport.waitFor(() -> none.getSupportFragmentManager().findFragmentByTag("set_as") == null);
    }

    @Test
    public void aFailedImageDownloadBringsTheOptionsBack() throws Exception {
        // This wallpaper's image download fails, and the sheet restores the option and hides the
        // progress bar instead of closing.
        WallpaperSetAsBinding views = openSheet(open(wallpaper("gone", null, false)));
        views.setAsWallpaperTV.performClick();
        TestSupport.waitFor(() -> views.setAsWallpaperTV.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, views.progressBar.getVisibility());
    }
}
