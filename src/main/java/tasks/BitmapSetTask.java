package tasks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ui.preview.WallpaperSetAsFragment;

/**
 * Work on a bitmap off the main thread, told apart by case number.
 */
public final class BitmapSetTask implements Runnable {
    /** The one thread these tasks run on, one after another. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Object target;
    private final Bitmap bitmap;
    private final Integer flag;
    private final int kind;

    public BitmapSetTask(Object target, Bitmap bitmap, Integer flag, int kind) {
        this.target = target;
        this.bitmap = bitmap;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // Sets the bitmap as the home screen (flag 1), lock screen (2) or both (null) wallpaper, then tells
                // the sheet's listener on the main thread.
                WallpaperSetAsFragment fragment = (WallpaperSetAsFragment) target;
                WallpaperManager manager = WallpaperManager.getInstance(fragment.requireContext());
                try {
                    if (Build.VERSION.SDK_INT < 24) {
                        manager.setBitmap(bitmap);
                    } else {
                        manager.setBitmap(bitmap, null, true, flag == null ? WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK : flag);
                    }
                } catch (IOException e) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (fragment.listener != null) {
                        fragment.listener.onWallpaperSet(flag);
                    }
                });
                break;
            }
            default:
                throw new IllegalStateException("no task case " + kind);
        }
    }
}
