package com.vallania.sdk.track;

import org.json.JSONObject;

/**
 * A track event as it is kept in the zm_track table until it is reported.
 * eventStatus: 0 new, 1 being reported, 3 report failed (to send again).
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
}
