// Stand-in for Volley's RequestQueue (Volley, repackaged in the ad SDK) and for the ad server behind it: nothing goes on the network; every request is answered "204 No Content" (no fill) unless a test gave an answer for its URL with respond(). Answers are delivered on the main looper.
package com.vallania.sdk.base.network.volley;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike Volley's queue, which needs start() and a Network, add() here is served at once by the
 * single worker thread.
 */
public class RequestQueue {
    public static final Map<String, NetworkResponse> answers = new ConcurrentHashMap<>();
    public static final List<Request<?>> sent = new CopyOnWriteArrayList<>();

    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** A test's answer for requests whose URL starts with urlPrefix. */
    public static void respond(String urlPrefix, int statusCode, String body) {
        answers.put(urlPrefix, new NetworkResponse(statusCode, body == null ? null : body.getBytes(StandardCharsets.UTF_8), null));
    }

    public static void reset() {
        answers.clear();
        sent.clear();
    }

    public static List<Request<?>> sentTo(String urlPrefix) {
        List<Request<?>> matching = new ArrayList<>();
        for (Request<?> request : sent) {
            if (request.url != null && request.url.startsWith(urlPrefix)) matching.add(request);
        }
        return matching;
    }

    public static NetworkResponse answerFor(String url) {
        for (Map.Entry<String, NetworkResponse> entry : answers.entrySet()) {
            if (url != null && url.startsWith(entry.getKey())) return entry.getValue();
        }
        // The body here is null, where Volley's network gives a 204 an empty byte array.
        return new NetworkResponse(204, null, null);
    }

    public <T> Request<T> add(Request<T> request) {
        sent.add(request);
        worker.execute(() -> {
            NetworkResponse response = answerFor(request.url);
            try {
                // Every status, even 404 or 500, reaches parseNetworkResponse, while Volley's
                // network turns a status outside 200 to 299 into an error first.
                T parsed = request.parseNetworkResponse(response);
                mainHandler.post(() -> request.deliverResponse(parsed));
            } catch (VolleyError error) {
                mainHandler.post(() -> request.deliverError(error));
            } catch (Exception e) {
                VolleyError error = new VolleyError(String.valueOf(e));
                mainHandler.post(() -> request.deliverError(error));
            }
        });
        return request;
    }
}
