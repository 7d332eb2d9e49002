/*
 * Fetches a URL into one file per key under the app's cache directory and decodes it on a small
 * worker pool, then posts the outcome to the main thread. load picks the file name and skips the
 * download when that file already exists. download writes into a temporary .part file and renames
 * it only after the whole body is written, so a cut-off download never appears under the final
 * name. A non-200 status and other I/O failures reach the listener as two distinct codes.
 */
package com.talmevex.adsdk.base.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a creative into the cache directory (once per key) and decodes it. Content that is
 * not an image (an HTML creative) comes with a 1x1 placeholder bitmap beside its cached file.
 */
public final class ImageLoader {
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_HTTP = 2;

    /**
     * Two worker threads run downloads and decodes, so at most two run at once and further loads
     * wait in the queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    /**
     * Every listener call is posted through this handler, so listeners always run on the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    /**
     * cacheKey names the cached file; null uses the URL.
     */
    public static void load(Context context, String cacheKey, String url, ImageLoadListener listener) {
        File dir = new File(context.getCacheDir(), "talmevex_creatives");
        String key = cacheKey != null ? cacheKey : url;
        // The file name is the key's hashCode in hex, an underscore and the key's length. For
        // example, a 24-character key whose hashCode is 255 becomes "ff_24".
        File file = new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
        EXECUTOR.execute(() -> {
            try {
                // An existing file is reused without any network call, so each key is fetched only
                // while its file is absent from the cache.
                if (!file.exists()) {
                    download(url, dir, file);
                }
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                // decodeFile returns null for bytes it cannot decode, such as an HTML page. The
                // 1x1 bitmap keeps onSuccess non-null, and the cached path is still passed along.
                Bitmap result = bitmap != null ? bitmap : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                MAIN.post(() -> listener.onSuccess(result, new CachedFile(file.getPath())));
            } catch (HttpStatusException e) {
                // This catch must come before the IOException catch, because HttpStatusException
                // is a subclass of IOException and would otherwise be reported as a network error.
                MAIN.post(() -> listener.onFailure(ERROR_HTTP, e.getMessage(), url));
            } catch (IOException e) {
                // String.valueOf turns a null exception message into the text "null".
                MAIN.post(() -> listener.onFailure(ERROR_NETWORK, String.valueOf(e.getMessage()), url));
            }
        });
    }

    private static void download(String url, File dir, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The connect phase waits up to 10 s and each read up to 15 s. A timeout surfaces as an
        // IOException and is reported as ERROR_NETWORK.
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(15_000);
        try {
            int status = connection.getResponseCode();
            // Any status other than 200, for example 204 or 404, becomes ERROR_HTTP with a message
            // such as "HTTP 404".
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException("HTTP " + status);
            }
            // The directory must exist before createTempFile can place the part file in it. If
            // creating the directory fails, the error surfaces as an IOException from
            // createTempFile.
            dir.mkdirs();
            // A unique .part name in the same directory keeps two concurrent downloads of one key
            // from writing into the same file.
            File part = File.createTempFile(file.getName(), ".part", dir);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A failed copy deletes the partial file before the error propagates to load.
                part.delete();
                throw e;
            }
            // renameTo reports failure by returning false rather than throwing. The leftover part
            // file is then deleted and the load is reported as ERROR_NETWORK.
            if (!part.renameTo(file)) {
                part.delete();
                throw new IOException("cannot cache " + file);
            }
        } finally {
            // Runs on every path, including the throw for a non-200 status.
            connection.disconnect();
        }
    }

    /**
     * Marks a non-200 response so that load can report ERROR_HTTP rather than ERROR_NETWORK.
     */
    private static final class HttpStatusException extends IOException {
        HttpStatusException(String message) {
            super(message);
        }
    }
}
