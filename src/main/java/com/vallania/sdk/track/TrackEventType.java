/*
 * Type of a stored track event; its ordinal, 0 or 1, is the value that is stored.
 */
package com.vallania.sdk.track;

/**
 * Whether a stored track event is an application event or a retry of a failed report; stored by
 * ordinal.
 */
public enum TrackEventType {
    TRACK_EVENT_TYPE_APPLICATION,
    TRACK_EVENT_TYPE_RETRY
}
