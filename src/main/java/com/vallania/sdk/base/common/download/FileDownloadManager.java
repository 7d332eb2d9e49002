/*
 * Fetches a URL into its FileCache file on the IO pool. run returns a non-empty cached file at
 * once; otherwise it streams the response into a temporary .part file in the same folder and
 * renames it into place only after the stream ends. The listener is called on the worker thread:
 * onProgress during the copy, and onFinished with the file on success, or with null and the URL on
 * failure.
 */
package com.vallania.sdk.base.common.download;

import com.vallania.sdk.base.common.executor.ThreadPools;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a creative into the file cache on the IO pool, telling the listener the progress (in
 * percent) and the finished file (null on failure).
 */
public abstract class FileDownloadManager {
    /** Progress and end of one download. */
    public interface FileDownloadListener {
        void onProgress(int process);

        void onFinished(File file, String path);
    }

    public static void download(String url, FileDownloadListener listener) {
        ThreadPools.executeIo(() -> run(url, listener));
    }

    public static void run(String url, FileDownloadListener listener) {
        File target = FileCache.getCacheFile(url);
        if (target == null) {
            if (listener != null) listener.onFinished(null, url);
            return;
        }
        // The length check stops an empty file from counting as a cache hit.
        if (target.exists() && target.length() > 0) {
            if (listener != null) listener.onFinished(target, target.getPath());
            return;
        }
        File partial = null;
        HttpURLConnection connection = null;
        try {
            // Writing to a temporary file beside the target keeps the rename within one folder,
            // and a half-written download never appears under the target's name.
            partial = File.createTempFile(target.getName(), ".part", target.getParentFile());
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // This is -1 when the server sends no length; in that case no progress is reported,
            // only the final onFinished.
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[16384];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // The count is multiplied as a long before dividing, so large files cannot
                    // overflow. For example, 40000 of 160000 bytes gives 25.
                    if (total > 0 && listener != null) listener.onProgress((int) (done * 100 / total));
                }
            }
            // renameTo reports failure by returning false, so it is turned into an exception to
            // reach the cleanup below.
            if (!partial.renameTo(target)) throw new java.io.IOException("cannot keep " + target);
            if (listener != null) listener.onFinished(target, target.getPath());
        } catch (Exception e) {
            // The partial file is deleted so a failed download leaves nothing behind in the cache
            // folder.
            if (partial != null) partial.delete();
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "download failed: " + url + " " + e);
            if (listener != null) listener.onFinished(null, url);
        } finally {
            // The connection is closed on every path, including the failure path.
            if (connection != null) connection.disconnect();
        }
    }
}
