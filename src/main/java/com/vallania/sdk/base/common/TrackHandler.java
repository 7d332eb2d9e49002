/*
 * Sends tracking URL hits so that concurrent requests for the same URL share one network call.
 * track builds the URL list from an event map, filling {key} placeholders from customData, and
 * passes each URL to trackUrlWithLock. There a per-URL lock from urlLocks guards the expiry check
 * against trackExpireTimes. A URL whose stored expiry is still in the future is answered as
 * successful at once. Otherwise the callback joins pendingCallbacks, and a caller that finds the
 * URL absent from trackingUrls marks it and queues the request. finishTrack notifies every queued
 * callback for the URL, then clears its lock and in-flight mark.
 */
package com.vallania.sdk.base.common;

import android.content.Context;
import android.text.TextUtils;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.model.api.ApiResult;
import com.vallania.sdk.base.common.paramter.RequestParameter;
import com.vallania.sdk.base.common.setting.AdUnitSettingParser;
import com.vallania.sdk.base.network.Networking;
import com.vallania.sdk.base.network.TrackingListenerWrapper;
import com.vallania.sdk.base.network.TrackingRequest;
import com.vallania.sdk.base.network.volley.RequestQueue;
import com.vallania.sdk.flow.api.ApiResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class TrackHandler {

    /**
     * Maps a URL to an absolute expiry time in epoch milliseconds, stored as a Long.
     * trackUrlWithLock skips sending while the current time is below it.
     */
    public static final ConcurrentHashMap trackExpireTimes = new ConcurrentHashMap<>();

    /**
     * URLs with a request in flight. A URL is added just before sendTrackRequest and removed by
     * finishTrack.
     */
    public static final ConcurrentLinkedQueue trackingUrls = new ConcurrentLinkedQueue<>();
    /**
     * URL to list of waiting callbacks. It is a plain HashMap, so every access in this class
     * happens inside synchronized(pendingCallbacks).
     */
    public static final HashMap pendingCallbacks = new HashMap<>();

    /**
     * One lock per URL, created on demand. Entries are dropped after an expiry short-circuit and
     * in finishTrack, so a later call may create a fresh lock.
     */
    public static final ConcurrentHashMap urlLocks = new ConcurrentHashMap<>();

    /**
     * 处理立即上报请求
     * @param eventMap 事件参数（包含 trackUrl，可选 expireTime）
     * @param callback 回调结果
     */
    public static void track(Map eventMap, ApiResultCallback callback) {
        try {
            List trackUrls = parseTrackUrls(eventMap);
            // The value must unbox as an Integer; any other type throws, and the catch below only
            // logs. Absent means 10; a negative value is clamped, so -5 becomes 0.
            int expireTime = eventMap.containsKey("expireTime") ? (int) eventMap.get("expireTime") : 10;
            expireTime = expireTime < 0 ? 0 : expireTime;

            // Resolved once per event, so every URL of the event uses the same limit.
            int maxRetryCount = getMaxTrackRetry(eventMap);
            for (Object trackUrl : trackUrls) {
                // The caller's callback is wrapped separately for each URL, so each URL reports on
                // its own.
                trackUrlWithLock((String) trackUrl, expireTime, maxRetryCount, new TrackCallback(callback));
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TrackHandler] handleTrack failed: " + e);
        }
    }

    /**
     * Tries, in order: a non-negative numeric max_track_retry_ctn, then the unit setting for
     * unitId (or pid) and adType, else 3. For example, {max_track_retry_ctn: -1, unitId: "u1",
     * adType: 2} skips the -1 and reads the setting for ad type 2 and "u1".
     */
    public static int getMaxTrackRetry(Map eventMap) {
        try {
            if (eventMap == null) {
                return 3;
            }

            Object maxTrackRetryCtnObj = eventMap.get("max_track_retry_ctn");
            if (maxTrackRetryCtnObj instanceof Number) {
                int value = ((Number) maxTrackRetryCtnObj).intValue();
                if (value >= 0) {
                    return value;
                }
            }

            // unitId takes precedence; pid is read only when unitId is absent.
            Object pidObj = eventMap.get("unitId");
            if (pidObj == null) {
                pidObj = eventMap.get("pid");
            }
            
            Object adTypeObj = eventMap.get("adType");
            if (pidObj != null && adTypeObj != null) {
                String pid = String.valueOf(pidObj);
                // Stays -1 when adType is not numeric, which fails the check below and leads to
                // the default of 3.
                int adTypeId = -1;
                if (adTypeObj instanceof Integer) {
                    adTypeId = (int) adTypeObj;
                } else if (adTypeObj instanceof Number) {
                    adTypeId = ((Number) adTypeObj).intValue();
                }

                if (!TextUtils.isEmpty(pid) && adTypeId >= 0) {
                    AdType2 adType = AdType2.fromValue(adTypeId);
                    return AdUnitSettingParser.INSTANCE.getSetting(adType, pid).maxTrackRetryCount;
                }
            }
        } catch (Exception e) {
            // Any failure in the settings lookup also ends in the default of 3.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, e.getMessage());
        }
        return 3;
    }

    public static void trackUrlWithLock(String trackUrl, int expireTime, int maxRetryCount, TrackCallback callback) {

        // An empty URL fails at once; no callback is queued and no request is sent.
        if (TextUtils.isEmpty(trackUrl)) {
            callback.onResult(new ApiResult(false, trackUrl, "trackUrl is empty", false, maxRetryCount));
            return;
        }

        Lock lock;
        try {
            // Synchronizing on the map makes get-or-create one step, so two threads cannot install
            // different locks for the same URL.
            synchronized (urlLocks) {
                lock = (Lock) urlLocks.get(trackUrl);
                if (lock == null) {
                    lock = new ReentrantLock();
                    urlLocks.put(trackUrl, lock);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TrackHandler] getLock Failed: " + e);
            lock = null;
        }

        if (lock == null) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "getLock returned null for url: " + trackUrl);
            callback.onResult(new ApiResult(false, trackUrl, "lock unavailable", false, maxRetryCount));
            return;
        }

        try {
            lock.lock();
            // Under the URL lock, an unexpired entry short-circuits. With a stored expiry of 1000
            // and a current time of 900, success is reported and the lock entry is dropped without
            // any request.
            if (trackExpireTimes.containsKey(trackUrl)) {
                Long expireTime2 = (Long) trackExpireTimes.get(trackUrl);
                if (expireTime2 != null && System.currentTimeMillis() < expireTime2) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "start track Url, but the url is tracked and not expiry, return. url = " + trackUrl);
                    callback.onResult(new ApiResult(true, trackUrl, "", true, maxRetryCount));

                    removeUrlLock(trackUrl);
                    return;
                }
            }
        } finally {
            lock.unlock();
        }

        // Registered before the in-flight check so that a caller joining a running request is
        // still notified when that request finishes.
        addPendingCallback(trackUrl, callback);

        // Another call already sent this URL; its finish will notify the callback queued above.
        if (trackingUrls.contains(trackUrl)) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "start track Url, but the url is tracking, url = " + trackUrl);
            return;
        }

        trackingUrls.add(trackUrl);
        // The first attempt starts at retry count 0.
        sendTrackRequest(trackUrl, expireTime, 0, maxRetryCount);
    }

    /**
     * Wraps a TrackingRequestListener, which carries the URL, attempt number, expiry and limit, in
     * a TrackingListenerWrapper and adds a TrackingRequest to the tracking request queue.
     */
    public static void sendTrackRequest(final String trackUrl, final int expireTime, final int retryCount, final int maxRetryCount) {

        // With no application context no request is queued and the track finishes as failed.
        final Context appContext = AppContextHolder.getInstance().getContext();
        if (appContext == null) {
            // The attempt number goes into the error-code slot. The URL is then cleared, so a
            // later track can start it again.
            finishTrack(retryCount, trackUrl, "context unavailable");
            return;
        }

        TrackingRequestListener trackListener = new TrackingRequestListener(trackUrl, retryCount, expireTime, maxRetryCount);
        if (!TextUtils.isEmpty(trackUrl)) {
            // A single-element list, so the loop queues exactly one request.
            List<String> trackUrls = Arrays.asList(trackUrl);
            if (trackUrls != null && appContext != null) {
                RequestQueue requestQueue = Networking.getTrackingRequestQueue();
                for (String url : trackUrls) {
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    TrackingListenerWrapper networkListener = new TrackingListenerWrapper(trackListener);
                    RequestParameter requestParams = new RequestParameter(0, url);
                    TrackingRequest request = new TrackingRequest(appContext, requestParams, networkListener);
                    requestQueue.add(request);
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> track start url = " + url);
                }
            }
        }
    }

    /**
     * Accepts a String, a List (elements that are not strings are skipped) or a String[]. A
     * missing key or another type gives an empty list. On an exception the URLs collected so far
     * are returned.
     */
    public static ArrayList parseTrackUrls(Map eventMap) {
        ArrayList trackUrlList = new ArrayList<>();
        try {
            if (eventMap.containsKey("trackUrl")) {
                Object customDataObj = eventMap.get("customData");
                Object trackUrlObj = eventMap.get("trackUrl");

                if (trackUrlObj instanceof String) {
                    String trackUrl = replacePlaceholders((String) trackUrlObj, customDataObj);
                    trackUrlList.add(trackUrl);
                } else if (trackUrlObj instanceof List) {
                    List urls = (List) trackUrlObj;
                    for (Object url : urls) {
                        if (url instanceof String) {
                            String trackUrl = replacePlaceholders((String) url, customDataObj);
                            trackUrlList.add(trackUrl);
                        }
                    }
                } else {
                    if (trackUrlObj instanceof String[]) {
                        String[] urls2 = (String[]) trackUrlObj;
                        for (String url2 : urls2) {
                            String trackUrl2 = replacePlaceholders(url2, customDataObj);
                            trackUrlList.add(trackUrl2);
                        }
                    }
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TrackHandler] parseTrackUrls Failed: " + e);
        }
        return trackUrlList;
    }

    /**
     * Replaces every "{key}" with the entry's value text, or with "" for a null value, in map
     * iteration order. For example, "a?c={cid}" with {cid: 42} becomes "a?c=42". A key that is not
     * a String throws, and the URL with the replacements made so far is returned.
     */
    public static String replacePlaceholders(String url, Object customDataObj) {
        try {
            if (customDataObj != null) {
                if (customDataObj instanceof Map) {
                    Map customData = (Map) customDataObj;
                    for (Map.Entry entry : (Set<Map.Entry>) customData.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        String placeholder = "{" + key + "}";
                        String replacement = value != null ? value.toString() : "";
                        url = url.replace(placeholder, replacement);
                    }
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TrackHandler] replaceCustomPlaceholders Failed: " + e);
        }
        return url;
    }

    public static void finishTrack(int errorCode, String trackUrl, String errorMsg) {

        try {
            // The failure result carries errorCode in its last argument.
            ApiResult cResult = new ApiResult(false, trackUrl, errorMsg, false, errorCode);
            notifyPendingCallbacks(trackUrl, cResult);
        } finally {
            // Runs even if notification throws, so the URL never stays marked as in flight.
            removeUrlLock(trackUrl);
            trackingUrls.remove(trackUrl);
        }
    }

    public static void notifyPendingCallbacks(String trackUrl, ApiResult result) {
        try {
            // Callbacks run while the monitor is held. A callback that registers for a URL from
            // another thread waits until this loop ends.
            synchronized (pendingCallbacks) {
                List callbacks = (List) pendingCallbacks.get(trackUrl);
                if (callbacks != null && !callbacks.isEmpty()) {
                    for (Object callback : callbacks) {
                        ApiResultCallback apiCallback = (ApiResultCallback) callback;
                        if (apiCallback != null) {
                            apiCallback.onResult(result);
                        }
                    }
                    // The list is removed after the calls, so a later finish for the same URL
                    // finds no one to notify.
                    pendingCallbacks.remove(trackUrl);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TrackHandler] callbackPendingTaskFinished Failed: " + e);
        }
    }

    public static void addPendingCallback(String trackUrl, TrackCallback callback) {
        try {
            // Uses the same monitor as notifyPendingCallbacks, so a callback cannot be added to a
            // list that is being notified and removed.
            synchronized (pendingCallbacks) {
                List callbacks = (List) pendingCallbacks.get(trackUrl);
                if (callbacks == null) {
                    callbacks = new ArrayList<>();
                    pendingCallbacks.put(trackUrl, callbacks);
                }
                callbacks.add(callback);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TrackHandler] addToPendingTask Failed: " + e);
        }
    }

    public static void removeUrlLock(String trackUrl) {
        try {
            // Only the map entry goes; a thread already holding the old lock object can still
            // unlock it.
            urlLocks.remove(trackUrl);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TrackHandler] removeLock Failed: " + e);
        }
    }
}
