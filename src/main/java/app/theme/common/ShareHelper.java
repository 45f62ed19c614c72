/*
 * Opens the system share chooser with the given text followed by a store link for this app's
 * package, doing nothing when the activity is null or finishing.
 */
package app.theme.common;

import android.app.Activity;
import android.content.Intent;

public final class ShareHelper {


    public static void shareText(Activity activity, String text) {

        if (activity == null || activity.isFinishing()) return;

        try {

            String fullMessage = text + " https://play.google.com/store/apps/details?id=" + "com.ikeyboard.theme.sad.emojis.gravity";

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, fullMessage);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Intent chooser = Intent.createChooser(shareIntent, "");
            activity.startActivity(chooser);

        } catch (Exception e) {
            // Any failure to start the chooser is only logged, so the caller gets no signal.
            e.printStackTrace();
        }
    }
}
