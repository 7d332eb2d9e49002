/*
 * Builds end card 1 by passing layout number 1 to the shared native end card container, which does
 * all the drawing and wiring.
 */
package com.vallania.sdk.flow.components.endcard;

import com.vallania.sdk.flow.components.AdActivity;

/**
 * End card 1: the default card's first layout, or the ad's dynamic template.
 */
public final class EndCardView extends NativeEndCardContainer {
    public EndCardView(AdActivity activity) {
        super(activity, 1);
    }
}
