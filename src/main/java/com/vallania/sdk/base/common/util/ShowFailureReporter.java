/*
 * Sends the same "show_not_ready" event as AdSessionHelper.prepareShow.
 */
package com.vallania.sdk.base.common.util;

import com.vallania.sdk.base.common.AdSession2;

/**
 * Records a show of a native ad whose session had no ad ready.
 */
public abstract class ShowFailureReporter {
    public static void report(AdSession2 session, String showId) {
        AdSessionHelper.prepareShow(session, showId);
    }
}
