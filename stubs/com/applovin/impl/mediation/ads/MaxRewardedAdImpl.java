// Stand-in for com.applovin.impl.mediation.ads.MaxRewardedAdImpl (AppLovin MAX): a rewarded ad of an ad unit; it loads as the full-screen ad does (no fill).
package com.applovin.impl.mediation.ads;

import android.content.Context;

import com.applovin.impl.sdk.l_2;
import com.applovin.mediation.MaxAdFormat;

public class MaxRewardedAdImpl extends MaxFullscreenAdImpl {
    public MaxRewardedAdImpl(String adUnitId, MaxAdFormat adFormat, a_2 activityProvider, String label,
                             l_2 sdk, Context context) {
        super(adUnitId, adFormat, activityProvider, label, sdk, context);
    }
}
