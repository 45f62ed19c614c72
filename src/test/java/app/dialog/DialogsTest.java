/*
 * Tests the home screen's exit and redeem dialogs. Each test gets a fresh StandInServer and
 * HomeActivity from open, and stopServer closes whatever server the field holds at the end.
 * Dialogs show and dismiss through fragment transactions, so their presence and removal are polled
 * by tag with TestSupport.waitFor rather than checked right after a click.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bralerix.model.app.Item;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeActivity;
import app.home.KeyboardHomeFragment;
import bindings.ExitAppDialogBinding;
import bindings.RedeemDialogBinding;
import databinding.LoadingBinding;
import server.StandInServer;
import server.TestSupport;
import store.theme.ThemeStoreActivity;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private StandInServer server;
    private HomeActivity home;

    @Before
    public void open() throws Exception {
        server = StandInServer.start();
        TestSupport.useServer(server.url());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        // A test may swap the field for another server, so this closes that one; the swapped-out
        // server is the test's to close.
        server.close();
    }

    private ExitAppDialogFragment exitDialog() throws Exception {
        // A back press on the home brings up the dialog tagged exit, so the helper can be called
        // again after a dismissal to get a new dialog.
        home.onBackPressed();
        TestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("exit") != null);
        return (ExitAppDialogFragment) home.getSupportFragmentManager().findFragmentByTag("exit");
    }

    private static void waitDismissed(FragmentManager manager, String tag) throws Exception {
        TestSupport.waitFor(() -> manager.findFragmentByTag(tag) == null);
    }

    @Test
    public void theExitDialogClosesTheAppOnYesAndItselfOnNoAndBack() throws Exception {
        ((ExitAppDialogBinding) exitDialog().binding).noTV.performClick();
        waitDismissed(home.getSupportFragmentManager(), "exit");
        // No only dismisses the dialog; the activity keeps running.
        assertFalse(home.isFinishing());

        DialogFragment dialog = exitDialog();
        // An ACTION_UP back key sent to the dialog's window dismisses it as well.
        dialog.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitDismissed(home.getSupportFragmentManager(), "exit");

        ((ExitAppDialogBinding) exitDialog().binding).okTV.performClick();
        // Yes finishes the home activity at once, with no wait.
        assertTrue(home.isFinishing());
    }

    @Test
    public void onAnEmptyCatalogueTheRedeemDialogShowsNoAppsAndNoLoading() throws Exception {
        // The full catalogue's server stays up until the end, so the home's loads in flight still get their answers.
        StandInServer full = server;
        // The app is pointed at an empty catalogue, and the field now holds that server, so
        // stopServer closes it.
        server = TestSupport.useEmptyCatalogue();
        KeyboardHomeFragment fragment = (KeyboardHomeFragment) home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((LoadingBinding) fragment.binding).appMore.performClick();
        TestSupport.waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("redeem") != null);
        RedeemDialogBinding views = (RedeemDialogBinding) ((RedeemDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("redeem")).binding;
        // Waiting for the progress bar to go GONE marks the load as finished before the empty list
        // is checked.
        TestSupport.waitFor(() -> views.loadingPB.getVisibility() == View.GONE);
        assertEquals(0, views.appsRV.getAdapter().getItemCount());

        full.close();
    }

    @Test
    public void theRedeemDialogListsTheServersAppsThatOpenAndItsButtonsDoWhatTheySay() throws Exception {
        KeyboardHomeFragment fragment = (KeyboardHomeFragment) home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((LoadingBinding) fragment.binding).appMore.performClick();
        FragmentManager manager = fragment.getChildFragmentManager();
        TestSupport.waitFor(() -> manager.findFragmentByTag("redeem") != null);
        RedeemDialogFragment redeem = (RedeemDialogFragment) manager.findFragmentByTag("redeem");
        RedeemDialogBinding views = (RedeemDialogBinding) redeem.binding;
        // Waits for both an adapter and the 14 apps the server lists, since the adapter may still
        // be null when the dialog first appears.
        TestSupport.waitFor(() -> views.appsRV.getAdapter() != null && views.appsRV.getAdapter().getItemCount() == 14);
        assertEquals(View.GONE, views.loadingPB.getVisibility());

        View root = redeem.requireDialog().getWindow().getDecorView();
        // AT_MOST lets the dialog take its own height up to the screen; layout then makes the list
        // bind rows, and without it position 0 would have no view holder.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        views.appsRV.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first row starts an activity that carries the app as an Item under key_item.
        Item item = shadowOf(home).getNextStartedActivity().getParcelableExtra("key_item");
        assertEquals("pink_cat", item.key);

        views.moreAppsTV.performClick();
        assertEquals(ThemeStoreActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        views.closeIV.performClick();
        // Close dismisses the redeem dialog, which the child fragment manager held.
        waitDismissed(manager, "redeem");
    }
}
