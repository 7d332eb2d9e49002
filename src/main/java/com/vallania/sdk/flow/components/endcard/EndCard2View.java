/*
 * Passes 2 as the second argument of NativeEndCardContainer's constructor and adds nothing of its
 * own.
 */
package com.vallania.sdk.flow.components.endcard;

import com.vallania.sdk.flow.components.AdActivity;

/**
 * End card 2: the default card's second layout.
 */
public final class EndCard2View extends NativeEndCardContainer {
    public EndCard2View(AdActivity activity) {
        super(activity, 2);
    }
}
