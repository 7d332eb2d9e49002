/*
 * Holds the HTTP status code of one tracking request, fixed at construction.
 */
package com.vallania.sdk.track.api;

/**
 * The server's answer to a tracking request: its HTTP status.
 */
public class TrackResponse {
    public final int statusCode;

    public TrackResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
