/*
 * Five constants, in the same order as ComponentStyle's visibility, clickable, timing, enter
 * animation and loop animation fields.
 */
package com.vallania.sdk.flow.components.video.template.style;

/**
 * What a template style may set on a component: whether it shows, whether it takes clicks,
 * when it shows and for how long, its entry animation and its looping animation.
 */
public enum StyleProperty {
    VISIBILITY,
    CLICKABLE,
    DISPLAY_TIMING,
    CTA_ENTER_ANIMATION,
    LOOP_ANIMATION
}
