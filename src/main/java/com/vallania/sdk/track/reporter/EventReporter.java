/*
 * Gives every reporter subclass the TrackDao stored on GlobalDefaults.defaultInstance. The first
 * construction creates that dao from the shared context, and later reporters reuse the same
 * instance.
 */
package com.vallania.sdk.track.reporter;

import com.vallania.sdk.base.common.GlobalDefaults;
import com.vallania.sdk.base.common.SdkComponents;
import com.vallania.sdk.base.common.util.DbUtils;
import com.vallania.sdk.track.db.TrackDao;

public abstract class EventReporter extends TrackReporter {

    public final TrackDao trackDao;

    public EventReporter() {
        SdkComponents sdkComponents = GlobalDefaults.defaultInstance;
        if (DbUtils.isNull(sdkComponents.trackDao)) {
            sdkComponents.trackDao = new TrackDao(sdkComponents.context);
        }
        trackDao = sdkComponents.trackDao;
    }
}
