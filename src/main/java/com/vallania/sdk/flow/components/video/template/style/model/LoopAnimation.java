/*
 * A mutable loop-animation setting whose type starts empty; copy duplicates all four fields.
 */
package com.vallania.sdk.flow.components.video.template.style.model;

/**
 * A component's repeating animation: PULSE, SHAKE, GLOW or HIGHLIGHT, its delay, the length of
 * one round and how often it repeats (negative: forever).
 */
public class LoopAnimation {
    public String type = "";
    public int delaySeconds;
    public float durationSeconds;
    /**
     * Starts at -1, so a loop with no repeat count runs forever; StyleConfig.fromJson falls back
     * to the same -1.
     */
    public int repeatCount = -1;

    public LoopAnimation copy() {
        LoopAnimation copy = new LoopAnimation();
        copy.type = type;
        copy.delaySeconds = delaySeconds;
        copy.durationSeconds = durationSeconds;
        copy.repeatCount = repeatCount;
        return copy;
    }
}
