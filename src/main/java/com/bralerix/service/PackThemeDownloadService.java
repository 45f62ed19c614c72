package com.bralerix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import themes.ThemeCreator;

/**
 * Downloads theme packages into the theme store (ThemeCreator's theme file of the package), one at a time off the
 * main thread. Each download sends local broadcasts with its "url": ACTION_PROGRESS with the percent as it changes,
 * then ACTION_STATUS with STATUS_DONE, or STATUS_FAILED and the error.
 */
public final class PackThemeDownloadService extends Service {
    public static final String ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
    public static final String ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";
    public static final String EXTRA_PROGRESS = "progress";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_ERROR = "error";
    public static final int STATUS_DONE = 1;
    public static final int STATUS_FAILED = 2;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void startDownload(Context context, String name, String url, String packageName) {
        context.startService(new Intent(context, PackThemeDownloadService.class)
                .putExtra("name", name).putExtra("url", url).putExtra("package_name", packageName));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        String packageName = intent.getStringExtra("package_name");
        executor.execute(() -> {
            try {
                download(url, ThemeCreator.DownloadTipHolder.INSTANCE.getThemeFile(packageName));
                send(new Intent(ACTION_STATUS).putExtra("url", url).putExtra(EXTRA_STATUS, STATUS_DONE));
            } catch (IOException e) {
                send(new Intent(ACTION_STATUS).putExtra("url", url).putExtra(EXTRA_STATUS, STATUS_FAILED)
                        .putExtra(EXTRA_ERROR, e.toString()));
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    /** Downloads into a part file beside the target, then moves it into place. */
    private void download(String url, File target) throws IOException {
        File part = new File(target.getPath() + ".part");
        target.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int percent = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int now = total > 0 ? (int) (done * 100 / total) : -1;
                    if (now != percent) {
                        percent = now;
                        send(new Intent(ACTION_PROGRESS).putExtra("url", url).putExtra(EXTRA_PROGRESS, percent));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(target)) {
            throw new IOException("can't store " + target);
        }
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
