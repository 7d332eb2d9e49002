/*
 * A Runnable that forwards only ErrorEvents carrying a non-null error, calling onRenderProcessGone
 * on the ad view's controller with that error, null and false; any other event is ignored.
 */
package com.vallania.sdk.base.common.mraid.v2;

import com.vallania.sdk.base.common.mraid.v2.event.ErrorEvent;
import com.vallania.sdk.base.common.mraid.v2.event.MraidEvent;

/**
 * Reports a component error event to the ad's listener on the main thread; the state manager
 * reports only the first error.
 */
public final class EventRunnable implements Runnable {
    public final MraidAdView adView;
    public final MraidEvent event;

    public EventRunnable(MraidAdView adView, MraidEvent event) {
        this.adView = adView;
        this.event = event;
    }

    @Override
    public void run() {
        if (event instanceof ErrorEvent && ((ErrorEvent) event).error != null) {
            adView.adController.onRenderProcessGone(((ErrorEvent) event).error, null, false);
        }
    }
}
