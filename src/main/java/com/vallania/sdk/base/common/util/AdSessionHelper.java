/*
 * Sends one "show_not_ready" tracking event carrying the show id and unit id.
 */
package com.vallania.sdk.base.common.util;

import com.vallania.sdk.base.common.AdSession2;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

/**
 * Records a show asked for on a session that had no ad to show.
 */
public abstract class AdSessionHelper {
    public static void prepareShow(AdSession2 session, String showId) {
        // A null session still sends the event, with a null flow context and a null unit id.
        TrackManager.getInstance().track(new TrackEvent2(session == null ? null : session.flowManager.flowContext, "show_not_ready")
                .put("show_id", showId)
                .put("unit_id", session == null ? null : session.unitId));
    }
}
