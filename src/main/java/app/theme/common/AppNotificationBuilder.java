/*
 * Collects optional notification settings in public fields and turns them into a Notification in
 * build, filling gaps with defaults: an app-name title, an "app name is running" text and a
 * default small icon. Callers set the fields they need, then call build. On Android O and later,
 * build first registers a high-importance channel, so each notification it builds posts to that
 * channel.
 */
package app.theme.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ikeyboard.theme.sad.emojis.gravity.R;

public final class AppNotificationBuilder {
    public int smallIconRes;
    public Bitmap largeIcon;
    public String contentTitle;
    public String contentText;
    public Uri sound;
    public long vibrateLength;
    public boolean autoCancel;
    public PendingIntent contentIntent;
    public NotificationCompat.Style style;

    public final Notification build(Context context) {

        NotificationCompat.Builder builder;
        // Before O there are no channels, so the builder is made without a channel id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context);
        } else {
            NotificationChannel channel = new NotificationChannel("NotificationBuilder", "Keyboard", NotificationManager.IMPORTANCE_HIGH);

            channel.enableLights(true);
            channel.enableVibration(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, "NotificationBuilder");

        }

        // A zero or negative id, including the field's default of 0, falls back to the default
        // icon.
        builder.setSmallIcon(smallIconRes > 0 ? smallIconRes : R.drawable.ic_notif);
        if (largeIcon != null)
            builder.setLargeIcon(largeIcon);
        builder.setContentTitle(!TextUtils.isEmpty(contentTitle) ? contentTitle : context.getString(com.kika.modulesystem.R.string.app_name));
        if (!TextUtils.isEmpty(contentText))
            builder.setContentText(contentText);
        else builder.setContentText(context.getString(com.kika.modulesystem.R.string.app_name) + " is running");
        if (sound != null)
            builder.setSound(sound);
        if (vibrateLength > 0)
            builder.setVibrate(new long[]{2 * vibrateLength, vibrateLength});

        builder.setAutoCancel(autoCancel);
        if (contentIntent != null)
            builder.setContentIntent(contentIntent);
        if (style != null)
            builder.setStyle(style);
        // Pre-O devices take priority from this call; on O and later the channel's importance
        // governs instead.
        builder.setPriority(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? NotificationCompat.PRIORITY_MAX : NotificationCompat.PRIORITY_HIGH);
        return builder.build();
    }


}
