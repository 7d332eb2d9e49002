// Stand-in for com.inmobi.media.Bo (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

import android.content.Context;

import com.inmobi.media.core.config.models.AdConfig;

public final class Bo {
    public static void a(AdConfig.WebAssetCacheConfig config, Bo target, Context context) {
    }
}
