/*
 * A process-wide set of "type:id" strings for ads currently on screen: AdController.show adds one,
 * and release removes the one a flow showed. CopyOnWriteArraySet suits many reads and few writes,
 * and it can be read while other threads change it.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.FlowContext;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The ads being shown now ("format:id"), so a recovery doesn't show one twice.
 */
public abstract class ActiveAdRegistry {
    public static final CopyOnWriteArraySet<String> activeAds = new CopyOnWriteArraySet<>();

    public static String key(AdType2 adType, String adId) {
        // For example, a type whose getType() gives 2 and the id "abc" yield "2:abc". add,
        // contains and release all build keys through this method, so they always match.
        return adType.getType() + ":" + adId;
    }

    public static void add(AdType2 adType, String adId) {
        if (adType != null && adId != null) activeAds.add(key(adType, adId));
    }

    public static boolean contains(AdType2 adType, String adId) {
        return adType != null && adId != null && activeAds.contains(key(adType, adId));
    }

    /** Removes the flow's shown ad. */
    public static void release(FlowContext context) {
        if (context == null) return;
        Object ad = context.get("show_ad");
        Object model = context.get("default_ad_model");
        // The key is rebuilt from the flow's unit type and its shown ad. If either context entry
        // is missing or of another class, nothing is removed.
        if (ad instanceof AdResponse && model instanceof com.vallania.sdk.mobileads.adflow.AdUnit) {
            activeAds.remove(key(AdType2.fromValue(((com.vallania.sdk.mobileads.adflow.AdUnit) model).adType), ((AdResponse) ad).getId()));
        }
    }
}
