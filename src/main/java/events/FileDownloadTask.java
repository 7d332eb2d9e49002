/*
 * Copies the bytes at a URL into a local file on a background thread, then passes the file, on the
 * main thread, to whichever of two receivers the constructor set. Each constructor sets exactly
 * one receiver and leaves the other null, so onPostExecute uses rulesLoader whenever callback is
 * null.
 */
package events;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.storage.EventTask;

/**
 * Downloads url into file in the background and, when that worked, hands the file to callback
 * (or to the rules loader).
 */
public final class FileDownloadTask extends AsyncTask<String, Void, Boolean> {
    public final String url;
    public final File file;
    public final EventTask callback;
    public final FileCallback rulesLoader;

    public FileDownloadTask(String url, File file, EventTask callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
        this.rulesLoader = null;
    }

    public FileDownloadTask(String url, File file, FileCallback rulesLoader) {
        this.url = url;
        this.file = file;
        this.callback = null;
        this.rulesLoader = rulesLoader;
    }

    @Override
    protected Boolean doInBackground(String... ignored) {
        // The execute arguments are ignored and the url field is read instead, while
        // try-with-resources closes both streams on every exit.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in chunks of up to 8192 bytes until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // Any exception in the copy yields false, so no receiver is called.
        if (!done) return;
        if (callback != null) {
            callback.attach(file);
        } else {
            rulesLoader.loadRulesFile(file);
        }
    }
}
