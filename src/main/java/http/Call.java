/*
 * Runs one HTTP GET and parses its JSON body with Gson into the given type, off the main thread.
 * enqueue submits execute to a shared cached pool. execute sorts the outcome into a network error,
 * a server error (status 400 and above, with the error body's text), a parse failure or a success,
 * and post hands each callback to the main thread. cancel sets a flag and interrupts the task;
 * post checks the flag just before running the callback, so a call canceled before its result
 * reaches the main thread fires no callback.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import com.bralerix.request.RequestManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One GET request whose JSON answer is parsed into T. It runs off the main thread and calls back on it, unless it
 * was canceled first.
 */
public final class Call<T> {
    /**
     * Shared by all calls; the cached pool adds threads as more requests run at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private final String url;
    private final Type type;
    /**
     * volatile so a cancel made on any thread is seen when the posted callback checks it.
     */
    private volatile boolean canceled;
    private Future<?> future;

    public Call(String url, Type type) {
        this.url = url;
        this.type = type;
    }

    public void enqueue(RequestManager.Callback callback) {
        // Each enqueue replaces future, so cancel reaches only the latest submission.
        future = EXECUTOR.submit(() -> execute(callback));
    }

    public void cancel() {
        canceled = true;
        if (future != null) {
            future.cancel(true);
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    private void execute(RequestManager.Callback callback) {
        int code;
        String text;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                code = connection.getResponseCode();
                // Below 400 the body is read, and otherwise the error stream; read turns a null
                // error stream into empty text.
                text = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            post(() -> callback.onNetworkError(e));
            return;
        }
        if (code >= 400) {
            // Server errors carry no parsed body; text holds the raw error body instead.
            post(() -> callback.onServerError(new RequestInfo(url, code, null), text));
            return;
        }
        Object body;
        try {
            body = GSON.fromJson(text, type);
        } catch (JsonParseException e) {
            post(() -> callback.onFailure(new RequestManager.Error(e), e.getMessage()));
            return;
        }
        post(() -> callback.onSuccess(new RequestInfo(url, code, body), body));
    }

    private void post(Runnable action) {
        MAIN.post(() -> {
            // The flag is checked on the main thread at delivery time, not when the result was
            // computed.
            if (!canceled) {
                action.run();
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The text is decoded as UTF-8 whatever charset the response declares.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
