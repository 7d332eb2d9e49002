// Stand-in for com.inmobi.media.nl (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

public final class nl {
    public static void b(InMobiUnifiedIdInterface listener, JSONObject ids, Error error) {
    }
}
