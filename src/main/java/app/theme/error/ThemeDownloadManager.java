/*
 * Process-wide singleton that downloads creator items as zips under the files directory and sends
 * their progress back to a listener for each item. download enqueues a task with this manager as
 * the task's listener and the item as its tag, and stores the caller's listener under the item id.
 * The task callbacks post to the main thread; there a progress report looks the listener up, and
 * completion or failure removes it. Once an item is on disk, getImage reads the first zip entry as
 * a bitmap.
 */
package app.theme.error;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.bralerix.themecreator.model.ButtonItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

import app.theme.creator.CustomButtonViewHolder;
import core.AppHolder;
import download.DownloadFactory;
import download.DownloadTask;

/**
 * Downloads the theme creator's items into the app's files (creator/ID.zip) and tells each item's listener, on the
 * main thread: DOWNLOADING with the item's progress, then DOWNLOADED or FAILED.
 */
public final class ThemeDownloadManager implements DownloadTask.Listener {
    private static final ThemeDownloadManager INSTANCE = new ThemeDownloadManager();

    /** The listener of each item being downloaded, by item id. */
    public final Map<String, CustomButtonViewHolder.ButtonStatusListener> listeners = new HashMap<>();
    /**
     * Listener calls are posted here so they run on the main thread, whatever thread the task
     * reports from.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ThemeDownloadManager getInstance() {
        return INSTANCE;
    }

    public File getDownloadDir() {
        return new File(AppHolder.getInstance().getContext().getFilesDir(), "creator");
    }

    public File getFile(ButtonItem item) {
        return new File(getDownloadDir(), item.getId() + ".zip");
    }

    /** As CustomButtonViewHolder downloads a button. */
    public void download(ButtonItem item, CustomButtonViewHolder.ButtonStatusListener listener) {
        // The file name is the item id plus .zip, so two items with the same id share one file.
        DownloadTask task = DownloadFactory.Holder.instance.createTask(item.getDownloadUrl(), getFile(item).getPath());
        task.setListener(this);
        task.info.tag = item;
        DownloadFactory.Holder.instance.enqueue(task);
        // Locked against report's lookups. A second download of the same id replaces the earlier
        // listener, which then hears nothing more. The new listener hears status 0 at once.
        synchronized (listeners) {
            listeners.put(item.getId(), listener);
            listener.onStatusChanged(0, item);
        }
    }

    /** The image that the downloaded item's zip holds, or null. */
    public Bitmap getImage(ButtonItem item) {
        // Only the first entry of the zip is decoded. A missing or unreadable file gives null
        // through the IOException, and decodeStream gives null for data it cannot decode.
        try (ZipFile zip = new ZipFile(getFile(item));
             InputStream in = zip.getInputStream(zip.entries().nextElement())) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onProgress(DownloadTask task, int percent) {
        ((ButtonItem) task.info.tag).progress = percent;
        report(task, ButtonItem.DOWNLOADING);
    }

    @Override
    public void onComplete(DownloadTask task) {
        report(task, ButtonItem.DOWNLOADED);
    }

    @Override
    public void onFailed(DownloadTask task, IOException error) {
        report(task, ButtonItem.FAILED);
    }

    private void report(DownloadTask task, int status) {
        ButtonItem item = (ButtonItem) task.info.tag;
        main.post(() -> {
            CustomButtonViewHolder.ButtonStatusListener listener;
            synchronized (listeners) {
                String id = item.getId();
                // Progress leaves the listener in place for later updates. DOWNLOADED and FAILED
                // remove it, so any later report for that id finds no listener and is dropped.
                listener = status == ButtonItem.DOWNLOADING ? listeners.get(id) : listeners.remove(id);
            }
            if (listener != null) {
                listener.onStatusChanged(status, item);
            }
        });
    }
}
