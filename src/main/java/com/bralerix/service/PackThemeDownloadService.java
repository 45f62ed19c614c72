/*
 * Runs one download per start request through DownloadFactory and reports it over
 * LocalBroadcastManager instead of returning anything to the caller. startDownload packs the url
 * and package name into an Intent. onStartCommand turns them into a task aimed at the package's
 * theme file, attaches a listener that relays progress and the final status tagged with the same
 * url, and queues the task. Each finished or failed task stops the service with its own start id.
 */
package com.bralerix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;

import download.DownloadFactory;
import download.DownloadTask;
import themes.ThemeCreator;

/**
 * Downloads theme packages into the theme store (ThemeCreator's theme file of the package) as DownloadFactory's
 * tasks. Each download sends local broadcasts with its "url": ACTION_PROGRESS with the percent as it changes, then
 * ACTION_STATUS with STATUS_DONE, or STATUS_FAILED and the error.
 */
public final class PackThemeDownloadService extends Service {
    public static final String ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
    public static final String ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";
    public static final String EXTRA_PROGRESS = "progress";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_ERROR = "error";
    public static final int STATUS_DONE = 1;
    public static final int STATUS_FAILED = 2;

    /**
     * The url extra also tags every broadcast, so receivers can tell several downloads apart.
     */
    public static void startDownload(Context context, String name, String url, String packageName) {
        context.startService(new Intent(context, PackThemeDownloadService.class)
                .putExtra("name", name).putExtra("url", url).putExtra("package_name", packageName));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        String packageName = intent.getStringExtra("package_name");
        // The target path comes from ThemeCreator's theme file for this package, so the download
        // lands in the store's file for it.
        DownloadTask task = DownloadFactory.Holder.instance.createTask(url,
                ThemeCreator.DownloadTipHolder.INSTANCE.getThemeFile(packageName).getPath());
        task.setListener(new DownloadTask.Listener() {
            @Override
            public void onProgress(DownloadTask task, int percent) {
                send(new Intent(ACTION_PROGRESS).putExtra("url", url).putExtra(EXTRA_PROGRESS, percent));
            }

            @Override
            public void onComplete(DownloadTask task) {
                send(new Intent(ACTION_STATUS).putExtra("url", url).putExtra(EXTRA_STATUS, STATUS_DONE));
                // stopSelf with a start id stops the service only if no later start request has
                // arrived since this one.
                stopSelf(startId);
            }

            @Override
            public void onFailed(DownloadTask task, IOException error) {
                send(new Intent(ACTION_STATUS).putExtra("url", url).putExtra(EXTRA_STATUS, STATUS_FAILED)
                        .putExtra(EXTRA_ERROR, error.toString()));
                stopSelf(startId);
            }
        });
        DownloadFactory.Holder.instance.enqueue(task);
        // START_NOT_STICKY: if the process is killed, the service is not recreated, and downloads
        // in flight are not restarted.
        return START_NOT_STICKY;
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; clients only start the service.
        return null;
    }
}
