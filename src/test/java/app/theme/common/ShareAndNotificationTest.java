/*
 * Checks that ShareHelper.shareText starts a chooser wrapping a send intent whose text is the
 * given text, a space and the app's store link, and that it starts nothing for a finishing
 * activity. Also checks that AppNotificationBuilder.build falls back to the default small icon,
 * the app name as title and "<app name> is running" as text for unset fields, while keeping a
 * small icon and title that were set.
 */
package app.theme.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareAndNotificationTest {

    @Test
    public void sharingStartsAChooserWithTheTextAndTheStoreLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareHelper.shareText(activity, "Try this theme");

        // The started activity is the chooser; the send intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Try this theme https://play.google.com/store/apps/details?id=com.ikeyboard.theme.sad.emojis.gravity",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aFinishingActivitySharesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // finish() marks the activity as finishing, and shareText must start no chooser for it.
        activity.finish();
        ShareHelper.shareText(activity, "Try this theme");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unsetFieldsFallBackToTheDefaultIconAndTheAppName() {
        Context context = RuntimeEnvironment.getApplication();
        // A builder with no fields set, so every value comes from the fallbacks.
        Notification notification = new AppNotificationBuilder().build(context);

        String appName = context.getString(R.string.app_name);
        assertEquals(R.drawable.ic_notif, notification.getSmallIcon().getResId());
        assertEquals(appName, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The fallback text is built from the app name; with an app name "X" it reads "X is
        // running".
        assertEquals(appName + " is running", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aSetTitleStaysWhenTheTextIsUnset() {
        AppNotificationBuilder builder = new AppNotificationBuilder();
        // Fields are assigned directly before build, which reads them at that point.
        builder.smallIconRes = R.drawable.bg_keyboard_more_tag_all;
        builder.contentTitle = "Theme ready";
        Notification notification = builder.build(RuntimeEnvironment.getApplication());

        assertEquals(R.drawable.bg_keyboard_more_tag_all, notification.getSmallIcon().getResId());
        // Only the title is checked; the text is left unset to show that a missing text does not
        // replace a given title.
        assertEquals("Theme ready", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
