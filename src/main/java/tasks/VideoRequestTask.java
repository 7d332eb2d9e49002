/*
 * Downloads one VAST response with HttpURLConnection on the AsyncTask worker and returns either
 * the body text or the exception as a single Object. onPostExecute, on the main thread, tells the
 * two apart by type and calls the holder's success or failure method. Only the first request
 * passed to execute is used.
 */
package tasks;

import android.os.AsyncTask;

import com.velvovik.adapters.exchange.rendering.loading.AppInfoHolder;
import com.velvovik.adapters.exchange.rendering.networking.VastRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a VAST document in the background and hands the text (or the failure) to the holder on
 * the main thread.
 */
public class VideoRequestTask extends AsyncTask<VastRequest, Void, Object> {
    private final AppInfoHolder holder;

    public VideoRequestTask(AppInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    protected Object doInBackground(VastRequest... requests) {
        // An execute with no requests throws here, outside the try, so the holder hears nothing.
        VastRequest request = requests[0];
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            if (request.method != null) connection.setRequestMethod(request.method);
            if (request.userAgent != null) connection.setRequestProperty("User-Agent", request.userAgent);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            // Any status outside 200–299 is a failure: 204 / 100 is 2 and passes, while 304 / 100
            // is 3 and throws.
            if (code / 100 != 2) throw new java.io.IOException("HTTP " + code + " for " + request.requestName);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads in 4 KB chunks until end of stream and decodes the whole body as UTF-8
                // only afterwards, so a multi-byte character split across two chunks stays intact.
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) out.write(buffer, 0, n);
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            // Every failure, including a timeout after the 10 s connect or read limit, comes back
            // as the result instead of being thrown.
            return e;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // Anything that is not a String is taken as the Exception that doInBackground returned.
        if (result instanceof String) holder.onResponse((String) result);
        else holder.onFailure((Exception) result);
    }
}
