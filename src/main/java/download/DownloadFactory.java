package download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's downloads: makes download tasks and runs them one at a time off the main thread, those waiting with the
 * highest priority first.
 */
public final class DownloadFactory {

    public static final class Holder {
        public static final DownloadFactory instance = new DownloadFactory();
    }

    private final ExecutorService executor =
            new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new PriorityBlockingQueue<>());

    public DownloadTask createTask(String url, String path) {
        return new DownloadTask(url, path);
    }

    public void enqueue(DownloadTask task) {
        executor.execute(task);
    }
}
