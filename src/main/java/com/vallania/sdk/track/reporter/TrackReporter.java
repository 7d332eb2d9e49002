package com.vallania.sdk.track.reporter;

/**
 * Base of the reporters that send stored track events.
 */
public abstract class TrackReporter {
}
