/*
 * Downloads one URL into a file and reports to a listener on the thread that runs it. run calls
 * download, which writes the body into path plus ".part" and then renames that file to the target.
 * onProgress fires each time the whole percent changes, and run ends with onComplete, or with
 * onFailed on any IOException. compareTo orders tasks by descending priority, so a priority queue
 * of tasks yields the highest first.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A download of url into the file at path (through a part file beside it). Tells its listener, on the download's
 * thread, the percent as it changes (-1 when the size is unknown), then the end.
 */
public final class DownloadTask implements Runnable, Comparable<DownloadTask> {

    /**
     * setListener must be called before the task runs, since run and download call the listener
     * directly.
     */
    public interface Listener {
        void onProgress(DownloadTask task, int percent);

        void onComplete(DownloadTask task);

        void onFailed(DownloadTask task, IOException error);
    }

    /** What the download is for. */
    public static final class Info {
        public Object tag;
    }

    public final String url;
    public final String path;
    public final Info info = new Info();
    /** Higher runs first. */
    public int priority;
    private Listener listener;

    DownloadTask(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int compareTo(DownloadTask other) {
        // The arguments are reversed: a task with priority 5 compares as less than one with
        // priority 1, so it is taken first.
        return Integer.compare(other.priority, priority);
    }

    @Override
    public void run() {
        try {
            download();
        } catch (IOException e) {
            listener.onFailed(this, e);
            return;
        }
        listener.onComplete(this);
    }

    private void download() throws IOException {
        File target = new File(path);
        // Writing into the part file keeps an interrupted download from appearing at path; only a
        // finished copy is renamed into place.
        File part = new File(path + ".part");
        target.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Statuses of 400 and above fail the task through onFailed before any file is written.
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length, which makes every reported percent -1.
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int percent = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // For example, a total of 200000 with 8192 bytes done gives 819200 / 200000 =
                    // 4. Only changes are reported, so a file of known size gets at most 101
                    // onProgress calls.
                    int now = total > 0 ? (int) (done * 100 / total) : -1;
                    if (now != percent) {
                        percent = now;
                        listener.onProgress(this, percent);
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
        // renameTo returns false instead of throwing, so that failure is turned into an
        // IOException and reaches onFailed.
        if (!part.renameTo(target)) {
            throw new IOException("can't store " + target);
        }
    }
}
