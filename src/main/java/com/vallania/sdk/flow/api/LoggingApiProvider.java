/*
 * Takes logging requests addressed by a method name and handles them along two paths. "collect"
 * turns one TrackData into a JSON parameter object and posts a TrackEvent to the TrackManager
 * dispatcher's handler. "collectBatch" queues LogEntry items in logQueue. Queued items are drained
 * in chunks of at most batchSize into a JSON array and POSTed to uploadUrl on uploadExecutor. A
 * drain is triggered when the queue reaches batchSize, by the "flush" method, or by a fixed-delay
 * task on scheduler. The remaining method names change the URL, the batch size, the interval or
 * the auto-flush switch, and they share these mutable fields with the upload path.
 */
package com.vallania.sdk.flow.api;

import android.app.ActivityManager;
import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.StringHelper;
import com.vallania.sdk.base.common.executor.TaskExecutor;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.metadata.DeviceMetadata;
import com.vallania.sdk.base.common.metadata.DeviceMetadataHolder;
import com.vallania.sdk.base.common.setting.AppSetting;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.util.JsonUtils;
import com.vallania.sdk.base.common.util.NullUtils;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.track.TrackData;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackEventType;
import com.vallania.sdk.track.TrackManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logging API Provider
 * Handle log collection and asynchronous batch upload
 */
public class LoggingApiProvider implements ApiProvider {


    /**
     * Static, so every instance shares it; it guards only the replacement of scheduler in
     * restartAutoFlush, and flushLogs does not take it.
     */
    public static final Object flushLock = new Object();

    /**
     * Log entry data type
     */
    public static class LogEntry {
        /**
         * Built by generateUniqueKey: a per-session base UUID, the collection time in milliseconds
         * and eight characters of a fresh UUID, joined by underscores.
         */
        public String uniqueKey;
        public String adSessionId;
        public String eventName;
        /**
         * Kept as given and written unchanged into the upload JSON by flushLogs, so it should be a
         * value org.json can serialize.
         */
        public Object eventData;
        /**
         * Wall-clock milliseconds taken when collectLog queued the entry, not when it is uploaded.
         */
        public long timestamp;

        /**
         * Private, so entries are created only inside this class, in collectLog.
         */
        private LogEntry() {}
    }
    
    // Log queue
    public final LinkedBlockingQueue<LogEntry> logQueue = new LinkedBlockingQueue<>();
    
    // Asynchronous upload executor
    public final ExecutorService uploadExecutor = Executors.newCachedThreadPool();
    
    // Scheduled flush executor
    public volatile ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    
    // Upload configuration
    public String uploadUrl = "https://api.adsdk.example/logs/upload";
    /**
     * Serves two purposes: collectLog triggers a drain when the queue holds this many entries, and
     * flushLogs takes at most this many per drain. setBatchSize does not range-check it; at 0 the
     * polling loop in flushLogs takes no entries.
     */
    public int batchSize = 50;
    /**
     * Used as both the initial delay and the delay between runs of the scheduled flush task.
     */
    public int flushIntervalMs = 30000; // 30 seconds
    /**
     * startAutoFlush checks it, so while it is false no periodic flush task is scheduled.
     */
    public boolean autoFlushEnabled = true;
    /**
     * Set on entry to flushLogs and cleared in its finally block. A second flushLogs call that
     * sees it set returns at once without draining.
     */
    public boolean flushInProgress = false; // Flag to prevent concurrent flush operations
    
    // Unique key generator
    public final ConcurrentHashMap<String, String> uniqueKeys = new ConcurrentHashMap<>();
    
    /**
     * With async true, the work runs on TaskExecutor under the given task name and this call
     * returns before the callback fires. Otherwise everything, including the callback, runs on the
     * caller's thread.
     */
    @Override
    public final void execute(final String method, final Object data, ApiCallRouter router, FlowContext flowContext, boolean async, final ApiResultCallback callback) {
        if (async) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    dispatchMethod(method, data, callback);
                }
            }, "LoggingApiProvider-execute");
        } else {
            dispatchMethod(method, data, callback);
        }
    }
    
    /**
     * Routes the method name to a handler. Callbacks receive true or false from the handlers, and
     * null for an unknown name or an exception thrown here. A null method makes the string switch
     * throw NullPointerException, which the outer catch turns into a null result.
     */
    public final void dispatchMethod(String method, Object data, ApiResultCallback callback) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider execute: " + method);
            switch (method) {
                case "collect":
                    collectTrack(data, callback);
                    break;
                case "collectBatch":
                    collectBatch(data, callback);
                    break;
                case "flush":
                    try {
                        // Returning true here means a drain ran or was skipped. The HTTP request
                        // is only handed to uploadExecutor, so its outcome never reaches this
                        // callback.
                        flushLogs();
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    } catch (Exception e) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider flush failed", e);
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }
                    break;
                case "setUploadUrl":
                    setUploadUrl(data, callback);
                    break;
                case "setBatchSize":
                    setBatchSize(data, callback);
                    break;
                case "setFlushInterval":
                    setFlushInterval(data, callback);
                    break;
                case "enableAutoFlush":
                    enableAutoFlush(data, callback);
                    break;
                default:
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Unknown method: " + method);
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    break;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, StringHelper.concat("LoggingApiProvider execute failed: ", method), e);
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }
    
    /**
     * Collect track data
     */
    public static void collectTrack(Object data, ApiResultCallback callback) {
        // Static, so it reads no queue or configuration field of this class. Data that is not a
        // TrackData throws ClassCastException, which the catch reports as false. Optional string
        // fields are written only when non-empty, and the numeric ones only when they differ from
        // their unset value.
        try {
            TrackData params = (TrackData) data;
            if (params != null) {
                JSONObject jsonObject = new JSONObject();
                if (!TextUtils.isEmpty(params.cacheId)) {
                    jsonObject.put("cache_id", params.cacheId);
                }
                if (!TextUtils.isEmpty(params.adFrom)) {
                    jsonObject.put("ad_from", params.adFrom);
                }
                if (!TextUtils.isEmpty(params.mediation)) {
                    jsonObject.put("mediation", params.mediation);
                }
                if (!TextUtils.isEmpty(params.templateStyleId)) {
                    jsonObject.put("template_style_id", params.templateStyleId);
                }
                if (!TextUtils.isEmpty(params.requestId)) {
                    jsonObject.put("request_id", params.requestId);
                }
                // Written unconditionally, unlike the string fields around it, so the key is
                // present even when no value was set.
                jsonObject.put("ad_child_type", params.adChildType);
                if (!TextUtils.isEmpty(params.adGroupId)) {
                    jsonObject.put("ad_group_id", params.adGroupId);
                }
                // Settings come from the global holder; if it or its settings are not populated,
                // the exception lands in the catch and the callback gets false.
                AppSetting appSettingMgr = AppSettingHolder.instance;
                jsonObject.put("event_ratio", appSettingMgr.settings.eventRatio);
                // Sent as the text "true" or "false", not as a JSON boolean.
                jsonObject.put("is_mraid", String.valueOf(params.mraid));
                String appSettingTestIds = appSettingMgr.settings.appSettingTestIds;
                if (!TextUtils.isEmpty(appSettingTestIds)) {
                    jsonObject.put("appsetting_test_ids", appSettingTestIds);
                }
                if (!TextUtils.isEmpty(params.adTypeSettingTestIds)) {
                    jsonObject.put("adtypesetting_test_ids", params.adTypeSettingTestIds);
                }
                if (!TextUtils.isEmpty(params.unitSettingTestIds)) {
                    jsonObject.put("unitsetting_test_ids", params.unitSettingTestIds);
                }
                // When the device metadata holder is empty, network_type here and available_memory
                // below are both left out.
                DeviceMetadata networkInfo = DeviceMetadataHolder.instance;
                if (networkInfo != null) {
                    jsonObject.put("network_type", networkInfo.getNetworkType());
                }
                if (!TextUtils.isEmpty(params.dsp)) {
                    jsonObject.put("dsp", params.dsp);
                }
                if (!TextUtils.isEmpty(params.crid)) {
                    jsonObject.put("crid", params.crid);
                }
                if (!TextUtils.isEmpty(params.platTemplateId)) {
                    jsonObject.put("plat_template_id", params.platTemplateId);
                }
                if (!TextUtils.isEmpty(params.endcardTemplateId)) {
                    jsonObject.put("endcard_template_id", params.endcardTemplateId);
                }
                // -1 means unset for campaign type, and isHb uses the same rule below; accessory
                // id and CTA animation use 0 instead.
                if (params.campaignType != -1) {
                    jsonObject.put("campaign_type", params.campaignType);
                }
                if (!TextUtils.isEmpty(params.unitId)) {
                    jsonObject.put("unit_id", params.unitId);
                }
                if (params.accessoryId != 0) {
                    jsonObject.put("accessory_id", params.accessoryId);
                }
                if (params.ctaButtonAnimation != 0) {
                    jsonObject.put("cta_button_animation", params.ctaButtonAnimation);
                }
                if (!TextUtils.isEmpty(params.endcardTemplateId2)) {
                    jsonObject.put("endcard_template_id2", params.endcardTemplateId2);
                }
                if (params.isHb != -1) {
                    jsonObject.put("is_hb", params.isHb);
                }
                if (!TextUtils.isEmpty(params.size)) {
                    jsonObject.put("size", params.size);
                }
                // These three keys and flow_v are always written, even when they hold default
                // values.
                jsonObject.put("polling", params.polling);
                jsonObject.put("recovered_from_database", params.recoveredFromDatabase);
                jsonObject.put("recovery_scene", params.recoveryScene);
                jsonObject.put("flow_v", appSettingMgr.settings.flowVersion);
                JsonUtils.appendExtras(jsonObject, params.jsonExtras);
                // Not a copy: available_memory is put into the caller's own extras map, so the
                // TrackData object changes as a side effect.
                HashMap extras = params.extras;
                if (networkInfo != null) {
                    long availableMemory = 0L;
                    try {
                        // "activity" is the system service name for ActivityManager; availMem is
                        // the memory the system reports as available, in bytes.
                        ActivityManager activityManager = (ActivityManager) networkInfo.context.getSystemService("activity");
                        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                        activityManager.getMemoryInfo(memoryInfo);
                        availableMemory = memoryInfo.availMem;
                    } catch (Exception ignored) {
                        // Available memory stays 0 when it cannot be read
                    }
                    extras.put("available_memory", availableMemory);
                }
                JsonUtils.appendMap(jsonObject, extras);
                String sessionId = params.sessionId;
                String adId = params.adId;
                // Every event gets a new random id, category 1, the application event type and
                // error code 0, and is stamped with the current time.
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.id = UUID.randomUUID().toString();
                trackEvent.params = jsonObject;
                trackEvent.sessionId = sessionId;
                trackEvent.category = 1;
                trackEvent.type = TrackEventType.TRACK_EVENT_TYPE_APPLICATION;
                trackEvent.errorCode = 0;
                trackEvent.adId = adId;
                trackEvent.isHb = params.isHb;
                trackEvent.timestamp = System.currentTimeMillis();
                TrackManager.getInstance();
                // Hand the event to the track dispatcher's handler
                if (!NullUtils.isNull(TrackManager.eventDispatcher)) {
                    // obtainMessage(0, event) carries the event as the message object, so the
                    // handler's thread processes it later. If the dispatcher or its handler is
                    // missing, the event is dropped and the callback below still receives true.
                    Handler handler = TrackManager.eventDispatcher.handler;
                    if (handler != null) {
                        handler.obtainMessage(0, trackEvent).sendToTarget();
                    }
                }
                if (callback != null) {
                    callback.onResult(true);
                }
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Invalid track data, data is null");

                if (callback != null) {
                    callback.onResult(false);
                    // This return is reached only when a callback exists; without one the method
                    // falls through to its end with the same effect.
                    return;
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider collect failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }
    
    /**
     * Collect log data
     */
    public final void collectLog(String adsessionId, String eventName, Object eventData) {
        // Within this class it is called only from collectBatch, once for each accepted element. A
        // key failure yields an entry whose uniqueKey is empty rather than stopping collection.
        try {
            
            // Generate unique key
            String uniqueKey = generateUniqueKey(adsessionId);
            
            // Create log entry
            LogEntry entry = new LogEntry();
            entry.uniqueKey = uniqueKey;
            entry.adSessionId = adsessionId;
            entry.eventName = eventName;
            entry.eventData = eventData;
            entry.timestamp = System.currentTimeMillis();
            
            // Add to queue
            logQueue.offer(entry);
            
            // offer on an unbounded LinkedBlockingQueue always succeeds. With batchSize 50, the
            // 50th queued entry makes the size check pass and starts an asynchronous drain. Each
            // later entry also passes the check until a drain brings the size back under 50.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Log collected: " + uniqueKey + " - " + eventName);
            
            // Check if batch upload is needed
            if (logQueue.size() >= batchSize) {
                // Asynchronous batch upload
                uploadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on a pooled thread; flushLogs then submits the HTTP upload as a
                        // second task, so the upload does not occupy this thread.
                        flushLogs();
                    }
                });
            }
            
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider collectLog failed", e);
        }
    }

    
    /**
     * Generate unique key
     */
    public final String generateUniqueKey(String adsessionId) {
        // The base UUID for a session is created on first use and kept in uniqueKeys, so every
        // entry of one session shares its prefix. A null adsessionId makes ConcurrentHashMap.get
        // throw, and the catch returns an empty string.
        try {
            // Generate the corresponding unique key based on adsessionId
            String key = uniqueKeys.get(adsessionId);
            if (key == null) {
                // The get and the put are separate steps rather than one atomic insert.
                key = UUID.randomUUID().toString();
                uniqueKeys.put(adsessionId, key);
            }
            
            // Add timestamp and random number to ensure key uniqueness
            return key + "_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
            
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [LoggingApiProvider] generateUniqueKey failed: ", e));
            return "";
        }
    }
    
    /**
     * Refresh log cache
     */
    public final void flushLogs() {
        // Prevent concurrent refresh operations
        if (flushInProgress || logQueue.isEmpty()) {
            // An empty queue or a drain already marked in progress returns without touching the
            // flag, so a skipped call never clears another call's flag.
            return;
        }
        
        flushInProgress = true;
        
        try {
            JSONArray logsArray = new JSONArray();
            int count = 0;
            
            // Collect up to batchSize log entries
            while (!logQueue.isEmpty() && count < batchSize) {
                // poll can return null if another thread emptied the queue after the isEmpty
                // check; null results are skipped and do not count toward batchSize.
                LogEntry entry = logQueue.poll();
                if (entry != null) {
                    JSONObject logObj = new JSONObject();
                    logObj.put("uniqueKey", entry.uniqueKey);
                    logObj.put("adSessionId", entry.adSessionId);
                    logObj.put("eventName", entry.eventName);
                    // Under org.json, putting a null value removes the key, so an entry whose
                    // eventData is null is uploaded without an eventData field.
                    logObj.put("eventData", entry.eventData);
                    logObj.put("timestamp", entry.timestamp);
                    
                    logsArray.put(logObj);
                    count++;
                }
            }
            
            // One call drains at most one batch: with 120 entries queued and batchSize 50, 50 are
            // sent and 70 wait for the next trigger.
            if (logsArray.length() > 0) {
                // Submission returns immediately, so flushInProgress is cleared before the HTTP
                // request even starts.
                submitBatchUpload(logsArray);
            }
            
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider flushLogs failed", e);
        } finally {
            // Ensure that flushInProgress flag is always reset
            flushInProgress = false;
        }
    }
    
    /**
     * Upload logs on the independent upload thread pool
     */
    public final void submitBatchUpload(final JSONArray logsArray) {
        // Each batch becomes its own task on the cached pool, so several uploads can run at the
        // same time.
        uploadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                uploadLogs(logsArray);
            }
        });
    }
    
    /**
     * Upload logs to server
     */
    public final void uploadLogs(JSONArray logsArray) {
        // uploadUrl is read when the task runs, so a setUploadUrl call also affects batches that
        // are queued but not yet started. A malformed URL throws MalformedURLException, which the
        // catch logs.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(uploadUrl);
            // The opened connection is wrapped by Firebase Performance instrumentation and then
            // cast back to HttpURLConnection.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            
            // Set the request method and header information
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            // Enables writing a request body; without it getOutputStream would fail.
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000); // 10 seconds connection timeout
            connection.setReadTimeout(10000); // 10 seconds read timeout
            
            // Write request body
            String jsonString = logsArray.toString();
            // Sends the whole batch as one UTF-8 JSON array.
            connection.getOutputStream().write(jsonString.getBytes("UTF-8"));
            
            // Get response code
            int responseCode = connection.getResponseCode();
            
            // getResponseCode waits up to the 10 second read timeout. The entries were already
            // removed from logQueue by flushLogs, so a non-2xx status or an exception means this
            // batch is logged and not queued again.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Logs uploaded: " + logsArray.length() + " logs, response: " + responseCode);
            
            // No retry in either case
            if (responseCode >= 200 && responseCode < 300) {
                // Upload successful
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Log upload successful");
            } else {
                // Upload failed, only logged
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Log upload failed with response code: " + responseCode);
            }
            
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider uploadLogs failed", e);
        } finally {
            if (connection != null) {
                // Called in finally, so the connection is released after success, an error status
                // or an exception.
                connection.disconnect();
            }
        }
    }

    
    /**
     * Batch collect logs
     */
    public final void collectBatch(Object data, ApiResultCallback callback) {
        // Expects a JSONArray of objects carrying adSessionId, eventName and an optional
        // eventData. Elements whose id or name is missing or empty are skipped without notice, and
        // the result is still true. A non-object element throws at getJSONObject, so the callback
        // gets false even though earlier elements were already queued.
        try {
            if (data instanceof JSONArray) {
                JSONArray batchData = (JSONArray) data;
                for (int i = 0; i < batchData.length(); i++) {
                    JSONObject logObj = batchData.getJSONObject(i);
                    String adSessionId = logObj.optString("adSessionId");
                    String eventName = logObj.optString("eventName");
                    Object eventData = logObj.opt("eventData");
                    
                    if (adSessionId != null && !adSessionId.isEmpty() && 
                        eventName != null && !eventName.isEmpty()) {
                        collectLog(adSessionId, eventName, eventData);
                    }
                }
                if (callback != null) {
                    callback.onResult(true);
                }
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Invalid batch log data format");
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider collectBatch failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }
    
    /**
     * Enable automatic flush
     */
    public final void enableAutoFlush(Object data, ApiResultCallback callback) {
        // Only a Boolean is accepted. true rebuilds the scheduler and schedules a new flush task,
        // and false shuts the scheduler down, which ends the periodic flush until a later restart.
        try {
            if (data instanceof Boolean) {
                autoFlushEnabled = (Boolean) data;
                
                if (autoFlushEnabled) {
                    restartAutoFlush();
                } else {
                    stopAutoFlush();
                }
                
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Auto flush " + (autoFlushEnabled ? "enabled" : "disabled"));
                
                if (callback != null) {
                    callback.onResult(true);
                }
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Invalid auto flush parameter format");
                
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider enableAutoFlush failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }
    
    /**
     * Set the batch size
     */
    public final void setBatchSize(Object data, ApiResultCallback callback) {
        // Only an Integer is accepted, with no range check. Entries already queued are unaffected
        // until the next collectLog size check or drain uses the new value.
        try {
            if (data instanceof Integer) {
                batchSize = (Integer) data;
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Batch size set to: " + batchSize);
                
                if (callback != null) {
                    callback.onResult(true);
                }
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Invalid batch size format");
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider setBatchSize failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }
    
    /**
     * Set the refresh interval
     */
    public final void setFlushInterval(Object data, ApiResultCallback callback) {
        // Only an Integer is accepted, and restartAutoFlush runs even when auto flush is off, in
        // which case the new scheduler is created but no task is scheduled. A value of 0 or less
        // makes scheduleWithFixedDelay throw IllegalArgumentException inside startAutoFlush, which
        // logs it, while the callback here still gets true.
        try {
            if (data instanceof Integer) {
                flushIntervalMs = (Integer) data;
                
                // Restart automatic refresh tasks
                restartAutoFlush();
                
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Flush interval set to: " + flushIntervalMs + "ms");
                
                if (callback != null) {
                    callback.onResult(true);
                }
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Invalid flush interval format");
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider setFlushInterval failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }
    
    /**
     * Set the upload URL
     */
    public final void setUploadUrl(Object data, ApiResultCallback callback) {
        // Any String is accepted without validation; a bad URL surfaces only later, as an
        // exception logged inside uploadLogs.
        try {
            if (data instanceof String) {
                uploadUrl = (String) data;
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Upload URL set to: " + uploadUrl);
                
                if (callback != null) {
                    callback.onResult(true);
                }
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Invalid upload URL format");
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider setUploadUrl failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }
    
    /**
     * Start the automatic flush task
     */
    public final void startAutoFlush() {
        // Within this class it is reached only through restartAutoFlush, after a fresh scheduler
        // is created. A shut-down scheduler rejects new tasks, hence the early return.
        if (!autoFlushEnabled || scheduler.isShutdown()) {
            return;
        }
        
        try {
            // Fixed delay: with 30000 ms the first flush runs 30 s after scheduling, and each
            // later run starts 30 s after the previous one finished. Each call adds another task
            // to the same scheduler.
            scheduler.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    flushLogs();
                }
            }, flushIntervalMs, flushIntervalMs, TimeUnit.MILLISECONDS);
            
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Auto flush task started with interval: " + flushIntervalMs + "ms");
        } catch (Throwable e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider Failed to start auto flush task", e);
        }
    }
    
    /**
     * Stop the automatic flush task
     */
    public final void stopAutoFlush() {
        // shutdown lets a flush that is already running finish. With ScheduledThreadPoolExecutor's
        // default policy, periodic tasks stop after shutdown. A shut-down executor cannot be
        // reused, which is why restartAutoFlush creates a new one.
        try {
            if (!scheduler.isShutdown()) {
                scheduler.shutdown();
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Auto flush task stopped");
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider Failed to stop auto flush task", e);
        }
    }
    
    /**
     * Restart the automatic flush task
     */
    public final void restartAutoFlush() {
        // Order matters: stop shuts the old scheduler down, the locked block replaces it, and
        // startAutoFlush then schedules on the replacement. If the replacement step were skipped,
        // startAutoFlush would see a shut-down scheduler and return without scheduling.
        try {
            // First stop the old ScheduledExecutor
            stopAutoFlush();
            
            // Use lock to protect scheduler re-creation
            synchronized (flushLock) {
                // Checked inside the lock, so a second thread arriving after the replacement sees
                // a live scheduler and does not create another. The volatile field makes the new
                // reference visible to startAutoFlush on other threads.
                if (scheduler.isShutdown()) {
                    scheduler = Executors.newScheduledThreadPool(1);
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Created new ScheduledExecutor");
                }
            }
            
            // Start the new task outside the lock
            startAutoFlush();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [OMSDKApiProvider] restartAutoFlushTask failed: ", e));
        }
    }

}
