/*
 * Tests ThemeCreatorActivity against a local server. Each item must be downloaded before a second
 * tap selects it into the activity's CustomTheme and updates the live preview. Tabs 0, 1 and 2
 * hold backgrounds, key buttons and button effects, as the asserts show. The helpers lay the
 * window out so the RecyclerView binds its rows, find a row by its ButtonItem id in the adapter's
 * rows, and click the row's button or, if it has none, the row itself. Further tests check failed
 * downloads, the blur and opacity seek bars with the preview-hiding buttons, and the
 * storage-permission path, which delays a button download.
 */
package com.bralerix.themecreator;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.themecreator.model.ButtonItem;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.theme.creator.CustomButtonViewHolder;
import creatoradapter.ThemeCreatorAdapter;
import custom.CustomTheme;
import server.StandInServer;
import server.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ThemeCreatorActivityTest {
    private StandInServer server;
    private ThemeCreatorActivity activity;
    private CustomTheme theme;

    @Before
    public void open() throws Exception {
        server = StandInServer.start();
        TestSupport.useServer(server.url());
        activity = Robolectric.buildActivity(ThemeCreatorActivity.class).setup().get();
        // The CustomTheme the activity edits. Selections and seek bars write into it, and the
        // asserts read it directly.
        theme = activity.customTheme;
        // The adapter is set only after the items load from the server, so every helper that reads
        // rows must wait for this first.
        TestSupport.waitFor(() -> activity.list.getAdapter() != null);
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Lays the screen out, which binds the list's rows. */
    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private ButtonItem item(String id) {
        // rows can hold entries other than ButtonItem, which the instanceof skips. A missing id
        // fails the test with an AssertionError naming that id.
        for (Object row : ((ThemeCreatorAdapter) activity.list.getAdapter()).rows) {
            if (row instanceof ButtonItem && ((ButtonItem) row).id.equals(id)) return (ButtonItem) row;
        }
        throw new AssertionError(id);
    }

    /**
     * viewId 0 returns the row's root view. The layout is redone on each call, so the holder shows
     * the item's current status, such as progress, selected or retry.
     */
    private View view(String id, int viewId) {
        layout();
        RecyclerView.ViewHolder holder = activity.list.findViewHolderForAdapterPosition(
                ((ThemeCreatorAdapter) activity.list.getAdapter()).rows.indexOf(item(id)));
        return viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId);
    }

    /**
     * The button-item view id is tried first. Row layouts without it, such as backgrounds and
     * effects, fall back to clicking the whole row.
     */
    private void tap(String id) {
        View button = view(id, R.id.view_custom_theme_button_item_button);
        (button != null ? button : view(id, 0)).performClick();
    }

    /** Taps an item of the tab, sees it download with its progress shown, then taps it again. */
    private void pick(int tab, String id, int progress) throws InterruptedException {
        activity.tabLayout.getTabAt(tab).select();
        View indicator = activity.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.indicator);
        assertEquals(VISIBLE, indicator.getVisibility());
        tap(id);
        assertEquals(VISIBLE, view(id, progress).getVisibility());
        TestSupport.waitFor(() -> item(id).status == ButtonItem.DOWNLOADED);
        tap(id);
    }

    @Test
    public void pickingDownloadsFirstThenSelectsAndChangesThePreview() throws Exception {
        pick(0, "bg_sunset", R.id.pb_Loading);
        // The background is applied as a bitmap to the preview's background view, and its row
        // shows the selected mark.
        assertSame(item("bg_sunset"), theme.background);
        assertTrue(activity.preview.backgroundView.getDrawable() instanceof BitmapDrawable);
        assertEquals(VISIBLE, view("bg_sunset", R.id.selected).getVisibility());

        pick(1, "btn_bubble", R.id.view_custom_theme_button_item_progress_layout);
        assertSame(item("btn_bubble"), theme.button);
        // A chosen button skin becomes the background of the preview keyboard's first child.
        assertTrue(activity.preview.keyboard.getChildAt(0).getBackground() instanceof BitmapDrawable);

        pick(2, "fx_sparkle", R.id.iv_be_item_progress_layout);
        assertSame(item("fx_sparkle"), theme.buttonEffect);
        assertTrue(activity.preview.effectView.getDrawable() instanceof BitmapDrawable);
        // A chosen effect goes into effectView, and its row shows the selected circle.
        assertEquals(VISIBLE, view("fx_sparkle", R.id.iv_be_item_selected_circle).getVisibility());
    }

    @Test
    public void failedDownloadShowsRetry() throws Exception {
        // With the server closed before the tap, the download fails: the item turns FAILED, its
        // retry layout shows, and no effect is set on the theme.
        server.close();
        activity.tabLayout.getTabAt(2).select();
        tap("fx_ripple");
        TestSupport.waitFor(() -> item("fx_ripple").status == ButtonItem.FAILED);
        assertEquals(VISIBLE, view("fx_ripple", R.id.iv_be_item_retry_layout).getVisibility());
        assertNull(theme.buttonEffect);
    }

    /** Touches the bar where it shows progress. */
    private static void touch(SeekBar bar, int action, int progress) {
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + width * progress / (float) bar.getMax();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1, 0));
    }

    @Test
    public void controlsDriveThePreview() {
        layout();
        SeekBar blur = activity.findViewById(R.id.seek_bar_blur);
        // Going by the asserts, blur changes in steps while dragging (6 gives 0, and 12 and 14
        // both give 4). It takes the exact value, 4.5 at 14, only when the finger lifts.
        touch(blur, ACTION_DOWN, 0);
        touch(blur, ACTION_MOVE, 6);
        assertEquals(0f, theme.blur, 0);
        touch(blur, ACTION_MOVE, 12);
        assertEquals(4f, theme.blur, 0);
        touch(blur, ACTION_MOVE, 14);
        assertEquals(4f, theme.blur, 0);
        touch(blur, ACTION_UP, 14);
        assertEquals(4.5f, theme.blur, 0);

        activity.tabLayout.getTabAt(1).select();
        layout();
        // The first touch is ACTION_DOWN, which starts the drag. Opacity follows progress exactly
        // over 0 to 255, and the preview key background's alpha matches it within 1.
        for (int progress : new int[]{0, 1, 128, 255}) {
            touch(activity.findViewById(R.id.seek_bar_opacity), progress == 0 ? ACTION_DOWN : ACTION_MOVE, progress);
            assertEquals(progress, theme.opacity);
            assertEquals(progress, activity.preview.keyboard.getChildAt(0).getBackground().getAlpha(), 1);
        }

        // Tapping the preview first brings the keyboard back, so each of the three hide buttons is
        // tested starting from a visible keyboard.
        for (int hide : new int[]{R.id.seek_bar_blur_hide_keyboard, R.id.seek_bar_opacity_hide_keyboard,
                R.id.button_effect_hide_keyboard}) {
            activity.findViewById(R.id.theme_preview).performClick();
            assertEquals(VISIBLE, activity.preview.keyboard.getVisibility());
            activity.findViewById(hide).performClick();
            assertEquals(GONE, activity.preview.keyboard.getVisibility());
        }
    }

    @Test
    public void buttonAsksForStoragePermissionWhereNeededInsteadOfDownloading() throws Exception {
        // A system where the app requests storage permission, not granted yet.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .requestedPermissions = new String[]{WRITE_EXTERNAL_STORAGE};
        // Storage is not granted here. Tapping a button item requests it with code 4 instead of
        // downloading, so the item stays NOT_DOWNLOADED.
        activity.tabLayout.getTabAt(1).select();
        tap("btn_heart");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(4, request.requestCode);
        assertEquals(ButtonItem.NOT_DOWNLOADED, item("btn_heart").status);

        // With a rationale due, the next tap shows an AlertDialog rather than a new request, so
        // the last request is still the same object. Its positive button then leads to a new
        // request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        tap("btn_heart");
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != request);
        assertEquals(ButtonItem.NOT_DOWNLOADED, item("btn_heart").status);

        // Once the permission is granted, the result is delivered with the same code 4 and grant
        // result 0 (PackageManager.PERMISSION_GRANTED). Only then does the deferred download run
        // through to DOWNLOADED.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(4, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{0});
        TestSupport.waitFor(() -> item("btn_heart").status == ButtonItem.DOWNLOADED);
    }
}
