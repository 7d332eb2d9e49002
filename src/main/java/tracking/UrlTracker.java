/*
 * Queues each URL as its own job on one lazily created, shared single-thread executor, so requests
 * go out one at a time in list order. Each job opens the connection, waits for the response, logs
 * the status or the exception, and disconnects.
 */
package tracking;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends tracking URLs (impressions, errors): each is fetched with a GET on a background thread
 * and its answer is dropped.
 */
public final class UrlTracker {
    private static final String TAG = "UrlTracker";
    private static UrlTracker instance;

    /**
     * One worker thread serves all URLs of all callers, so a slow URL delays the ones queued after
     * it, by up to the 10 s connect limit plus the 10 s read limit.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private UrlTracker() {
    }

    @NonNull
    public static synchronized UrlTracker getInstance() {
        if (instance == null) instance = new UrlTracker();
        return instance;
    }

    public static void sendUrls(@NonNull ArrayList<String> urls) {
        UrlTracker tracker = getInstance();
        for (String url : urls) {
            tracker.executor.execute(() -> send(url));
        }
    }

    private static void send(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Opening the stream sends the GET; for status 400 and above HttpURLConnection throws
            // here, so such answers end in the warning log, not the debug one.
            try (InputStream ignored = connection.getInputStream()) {
                Log.d(TAG, "Sent " + url + ": " + connection.getResponseCode());
            }
        } catch (Exception e) {
            Log.w(TAG, "Failed to send " + url + ": " + e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
