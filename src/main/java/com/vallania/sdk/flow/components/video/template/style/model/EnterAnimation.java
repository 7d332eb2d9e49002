/*
 * A mutable entry-animation setting whose type starts empty; copy returns a field-by-field
 * duplicate.
 */
package com.vallania.sdk.flow.components.video.template.style.model;

/**
 * How a component comes in: FADE_IN or SLIDE_FROM_LEFT/RIGHT/TOP/BOTTOM, its length and delay.
 */
public class EnterAnimation {
    public String type = "";
    /**
     * Fractional seconds, unlike the whole-second delay.
     */
    public float durationSeconds;
    public int delaySeconds;

    public EnterAnimation copy() {
        EnterAnimation copy = new EnterAnimation();
        copy.type = type;
        copy.durationSeconds = durationSeconds;
        copy.delaySeconds = delaySeconds;
        return copy;
    }
}
