/*
 * Two whole-second values that copy duplicates; StyleConfig fills both from the "timing" object,
 * with a missing key read as 0.
 */
package com.vallania.sdk.flow.components.video.template.style.model;

/**
 * When a component shows: after delaySeconds, for durationSeconds (0: until the end).
 */
public class TimingConfig {
    public int delaySeconds;
    public int durationSeconds;

    public TimingConfig copy() {
        TimingConfig copy = new TimingConfig();
        copy.delaySeconds = delaySeconds;
        copy.durationSeconds = durationSeconds;
        return copy;
    }
}
