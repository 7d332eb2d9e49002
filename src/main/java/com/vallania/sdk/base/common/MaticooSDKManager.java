/*
 * Process-wide cache of ad objects, one per unit id, for the interstitial, reward and banner
 * formats. Each create method returns the cached object for a unit id, or builds and stores a new
 * one. Each release method evicts the given ids and detaches their callbacks so released ads stop
 * reporting. Each map is guarded by locking on itself, so create and release for one format run
 * one at a time. Exceptions are logged, and a create method then returns null.
 */
package com.vallania.sdk.base.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.vallania.sdk.ads.banner.LogMessageBuilder;
import com.vallania.sdk.ads.banner.MaticooBannerAd;
import com.vallania.sdk.ads.interstitialads.MaticooInterstitialVideoAd;
import com.vallania.sdk.ads.rewardads.RewardVideoAd2;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.HashMap;
import java.util.Map;

@Keep
public class MaticooSDKManager {
    /**
     * HashMap is not thread-safe, so each access below sits inside a synchronized block on the map
     * itself.
     */
    private static final Map<String, MaticooInterstitialVideoAd> interstitialVideoVideoHandlerMap = new HashMap<>();
    private static final Map<String, RewardVideoAd2> rewardVideoVideoHandlerMap = new HashMap<>();
    private static final Map<String, MaticooBannerAd> bannerVideoVideoHandlerMap = new HashMap<>();
    private final static Object lock = new Object();

    /**
     * Repeated calls with one unit id return the same instance, and any context passed later is
     * ignored. A null unit id is a valid HashMap key, so it also gets one cached ad.
     */
    public static MaticooInterstitialVideoAd createInterstitialVideoAd(Context context, String pUnitId) {
        try {
            synchronized (interstitialVideoVideoHandlerMap) {
                if (interstitialVideoVideoHandlerMap.containsKey(pUnitId)) {
                    return interstitialVideoVideoHandlerMap.get(pUnitId);
                } else {
                    MaticooInterstitialVideoAd interstitialVideoHandler = new MaticooInterstitialVideoAd(context, pUnitId);
                    interstitialVideoVideoHandlerMap.put(pUnitId, interstitialVideoHandler);
                    return interstitialVideoHandler;
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [MaticooSDKManager] createInterstitialVideoAd Failed: ", e));
            return null;
        }
    }

    /**
     * Passing no ids, or only empty ones, changes nothing, and an id with no cached ad is skipped.
     * After release, the next create for that id builds a fresh ad.
     */
    public static void releaseInterstitialVideoHandler(String... pUnitIds) {
        try {
            synchronized (interstitialVideoVideoHandlerMap) {
                if (pUnitIds == null) return;
                for (String unitId : pUnitIds) {
                    if (TextUtils.isEmpty(unitId)) continue;

                    MaticooInterstitialVideoAd videoAd = interstitialVideoVideoHandlerMap.get(unitId);
                    // The ad is removed before its callbacks are cleared. If setAdCallbacks
                    // throws, the id is already gone from the cache, but later ids in the array
                    // are not processed.
                    interstitialVideoVideoHandlerMap.remove(unitId);
                    if (videoAd != null)
                        videoAd.setAdCallbacks(null);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [MaticooSDKManager] releaseInterstitialVideoHandler Failed: ", e));

        }
    }

    public static RewardVideoAd2 createRewardVideoAd(Context context, String pUnitId) {
        try {
            synchronized (rewardVideoVideoHandlerMap) {
                if (rewardVideoVideoHandlerMap.containsKey(pUnitId)) {
                    return rewardVideoVideoHandlerMap.get(pUnitId);
                } else {
                    // A null context is accepted; RewardVideoAd2 then only skips seeding the
                    // shared application context.
                    RewardVideoAd2 rewardVideoHandler = new RewardVideoAd2(context, pUnitId);
                    rewardVideoVideoHandlerMap.put(pUnitId, rewardVideoHandler);
                    return rewardVideoHandler;
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [MaticooSDKManager] createRewardVideoAd Failed: ", e));
            return null;
        }
    }

    public static void releaseRewardVideoHandler(String... pUnitIds) {
        try {
            synchronized (rewardVideoVideoHandlerMap) {
                if (pUnitIds == null) return;
                for (String unitId : pUnitIds) {
                    if (TextUtils.isEmpty(unitId)) continue;
                    RewardVideoAd2 videoAd = rewardVideoVideoHandlerMap.get(unitId);
                    rewardVideoVideoHandlerMap.remove(unitId);
                    // RewardVideoAd2 exposes only its loader, so the listener is cleared directly
                    // on AdLoader.adListener.
                    if (videoAd != null && videoAd.loader != null)
                        videoAd.loader.adListener = null;
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [MaticooSDKManager] releaseRewardVideoHandler Failed: ", e));
        }
    }

    /**
     * Banner ads need no Context. Otherwise caching works as for the interstitial map, with one
     * instance per unit id.
     */
    public static MaticooBannerAd createMaticooBannerAd(String maticooUnitId) {
        try {
            synchronized (bannerVideoVideoHandlerMap) {
                if (bannerVideoVideoHandlerMap.containsKey(maticooUnitId)) {
                    return bannerVideoVideoHandlerMap.get(maticooUnitId);
                } else {
                    MaticooBannerAd bannerAd = new MaticooBannerAd(maticooUnitId);
                    bannerVideoVideoHandlerMap.put(maticooUnitId, bannerAd);
                    return bannerAd;
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [MaticooSDKManager] createMaticooBannerAd Failed: ", e));
            return null;
        }
    }

    /**
     * Same eviction rules as the interstitial release: null or empty ids are skipped, and
     * callbacks are cleared after removal.
     */
    public static void releaseMaticooBannerAd(String... maticooUnitIds) {
        try {
            synchronized (bannerVideoVideoHandlerMap) {
                if (maticooUnitIds == null) return;
                for (String unitId : maticooUnitIds) {
                    if (TextUtils.isEmpty(unitId)) continue;
                    MaticooBannerAd bannerAd = bannerVideoVideoHandlerMap.get(unitId);
                    bannerVideoVideoHandlerMap.remove(unitId);
                    if (bannerAd != null)
                        bannerAd.setAdCallbacks(null);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [MaticooSDKManager] releaseMaticooBannerAd Failed: ", e));
        }
    }

}
