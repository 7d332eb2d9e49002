/*
 * Stored form of a track event: normalize() fills each stored field that is still empty from the
 * collected ones, replaces trackEventType whenever type is set, and returns the same object.
 */
package com.vallania.sdk.track;

import org.json.JSONObject;

/**
 * A track event as it is kept in the zm_track table until it is reported.
 * eventStatus: 0 new, 1 being reported, 3 report failed (to send again).
 * Events collected by the logging API fill the second group of fields (id, params, type, ...);
 * normalize() carries them over to the stored ones.
 */
public class TrackEvent {
    public String eventId;
    public TrackEventType trackEventType = TrackEventType.TRACK_EVENT_TYPE_APPLICATION;
    public String eventName;
    public String sessionId;
    public int eventStatus;
    public int eventPriority;
    public long eventStorageTime;
    public int isHb;
    public JSONObject eventData;

    public String id;
    public JSONObject params;
    public int category;
    public TrackEventType type;
    public int errorCode;
    public String adId;
    public long timestamp;

    public TrackEvent normalize() {
        if (eventId == null) eventId = id;
        if (eventData == null && params != null) {
            // params is used itself, not copied, so the keys added below also appear in params;
            // for example, params {event_name: click}, adId a1, category 2 and errorCode 0 give
            // {event_name: click, ad_id: a1, category: 2}.
            eventData = params;
            try {
                if (adId != null) eventData.put("ad_id", adId);
                eventData.put("category", category);
                if (errorCode != 0) eventData.put("error_code", errorCode);
            } catch (Exception ignored) {
                // the event keeps what could be added
            }
        }
        if (type != null) trackEventType = type;
        // The collected timestamp is preferred; when both values are 0, the time of normalizing is
        // used.
        if (eventStorageTime == 0) eventStorageTime = timestamp != 0 ? timestamp : System.currentTimeMillis();
        // With the example above, eventName becomes click; without an event_name key it becomes
        // collect.
        if (eventName == null && eventData != null) eventName = eventData.optString("event_name", "collect");
        return this;
    }
}
