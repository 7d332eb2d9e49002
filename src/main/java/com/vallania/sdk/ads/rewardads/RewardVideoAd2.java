/*
 * Holds one AdLoader built from the unit id and the value 3, which equals
 * CommonConstants.REWARDED.
 */
package com.vallania.sdk.ads.rewardads;

import android.content.Context;

import com.vallania.sdk.base.common.AdLoader;
import com.vallania.sdk.base.common.AppContextHolder;

public final class RewardVideoAd2 {
	public AdLoader loader;

    public RewardVideoAd2(Context context, String unitId) {

        // Only a non-null context is stored, as its application context, and only while the holder
        // is empty.
        if (AppContextHolder.getInstance().getContext() == null && context != null) {
            AppContextHolder.getInstance().context = context.getApplicationContext();
        }
        if (loader == null) {
            loader = new AdLoader(3, unitId);
        }
    }

}
