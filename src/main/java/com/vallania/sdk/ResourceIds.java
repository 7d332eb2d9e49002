package com.vallania.sdk;

import com.norritec.meet.call.people.livechat.R;

/**
 * The ad SDK's resource ids: the ids aapt gave its resources in the app (res/*_vallania*).
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class raw {
        public static final int omsdk_v1 = R.raw.omsdk_v1;

        private raw() {
        }
    }
}
