/*
 * Shared static caches of ad state: load times per unit, and downloaded creative paths keyed by
 * URL, which AdDownloadUtil.isCached consults. A session is judged ready by pulling the current ad
 * out of its flow context, then checking the ad's status and expiry.
 */
package com.vallania.sdk.base.common.util;

import android.util.Pair;

import com.vallania.sdk.base.common.AdSession2;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.FlowContext;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Per-unit load times (for the banner cache window) and checks on a session's loaded ad.
 */
public abstract class AdUtilCache {
    /** When each unit last completed a load, in ms. */
    public static final ConcurrentHashMap<String, AtomicLong> loadTimes = new ConcurrentHashMap<>();
    /** Downloaded creatives: URL to local file path. */
    public static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public static void markLoaded(String unitId) {
        if (unitId == null) return;
        // computeIfAbsent creates the counter once per unit, even under concurrent calls; set then
        // overwrites the time.
        loadTimes.computeIfAbsent(unitId, key -> new AtomicLong()).set(System.currentTimeMillis());
    }

    public static void clearLoadTime(String unitId) {
        // The null guard is needed because ConcurrentHashMap.remove throws on a null key.
        if (unitId != null) loadTimes.remove(unitId);
    }

    public static void resetUnit(String unitId) {
        // Same effect as clearLoadTime.
        clearLoadTime(unitId);
    }

    /** The flow's loaded ad and its id. */
    public static Pair<AdResponse, String> extractAd(FlowContext context) {
        Object ad = context == null ? null : context.get("current_ad");
        // Anything else under the key, null included, yields a pair of two nulls, never a null
        // pair.
        if (!(ad instanceof AdResponse)) return new Pair<>(null, null);
        return new Pair<>((AdResponse) ad, ((AdResponse) ad).getId());
    }

    public static Pair<AdResponse, String> extractResult(FlowContext context) {
        return extractAd(context);
    }

    /** An ad is valid while it is active (status 1) and not past its expiry (seconds). */
    public static boolean isValid(AdResponse ad, FlowContext context, boolean checkExpire) {
        if (ad == null || ad.getStatus() != 1) return false;
        // Expiry seconds are turned into ms. Example: an ad created at 1,000,000 ms with expire
        // 600 is valid until just before 1,600,000 ms. With checkExpire false, only the status
        // counts.
        return !checkExpire || ad.getCreateTime() + ad.getExpire() * 1000L > System.currentTimeMillis();
    }

    /** A session can show when its flow holds a valid loaded ad. */
    public static boolean isAdAvailable(AdSession2 session) {
        if (session == null || session.flowManager.flowContext == null) return false;
        // Always checks expiry, so an expired ad is not available even while its status is still
        // 1.
        return isValid(extractAd(session.flowManager.flowContext).first, session.flowManager.flowContext, true);
    }

    public static boolean isReady(AdSession2 session) {
        // Same as isAdAvailable.
        return isAdAvailable(session);
    }
}
