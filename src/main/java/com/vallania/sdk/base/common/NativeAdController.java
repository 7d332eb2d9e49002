/*
 * Drives native ads (type code 4) through load, completion, visibility tracking and show on top of
 * AdController. loadAd blocks overlapping manual loads with loadingFlag, builds a FlowContext
 * holding a new AdSession2 and starts that session's flow manager. onComplete, show and onError
 * read keys that loadAd stores in the context, such as "is_auto_load" and "ad_session". A manual
 * load that completes with a ready session hands a LoadedNativeAd to a NativeAdEventListener; show
 * runs the session's "show" scene only when the SDK is initialized and the session is ready.
 * Cleanup and error paths release the context from ActiveAdRegistry.
 */
package com.vallania.sdk.base.common;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.norritec.meet.call.people.livechat.utils.PurchaseAcknowledgeAdapter;
import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.ads.nativead.NativeAd;
import com.vallania.sdk.base.common.executor.ThreadPools;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.AdSettings2;
import com.vallania.sdk.base.common.setting.AdTypeSettingManager;
import com.vallania.sdk.base.common.setting.AdTypeSettingUpdateTask;
import com.vallania.sdk.base.common.setting.AdUnitSettingManager;
import com.vallania.sdk.base.common.setting.AdUnitSettingUpdateTask;
import com.vallania.sdk.base.common.setting.AdUnitSettings;
import com.vallania.sdk.base.common.util.AdUtilCache;
import com.vallania.sdk.base.common.util.ShowFailureReporter;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.callbacks.AdEventListener;
import com.vallania.sdk.callbacks.NativeAdEventListener;
import com.vallania.sdk.flow.components.helper.ViewVisibilityTracker;
import com.vallania.sdk.flow.components.nativead.LoadedNativeAd;
import com.vallania.sdk.flow.components.nativead.NativeViewBinding;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.mobileads.adflow.AdUnit;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public final class NativeAdController extends AdController {

    public NativeAdController(String unitId) {
        // Code 4 fixes this controller's ad type; the same code selects which type settings are
        // refreshed below.
        super(4, unitId);
        try {
            AdTypeSettingManager adTypeSettings = AdSettings2.manager;
            AdType2 adType = AdType2.fromCode(4);
            // getClass() throws NullPointerException if the settings manager is null, and that
            // case lands in the catch, which only logs it.
            adTypeSettings.getClass();
            // The settings refresh runs on the light thread pool, so construction does not wait
            // for it.
            ThreadPools.executeLight(new AdTypeSettingUpdateTask(adTypeSettings, adType), "AdTypeSetting_checkUpdate");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "    >> [NativeAdController] checkUpdate failed", e);
        }
    }

    @Override
    public final boolean canLoad(String adType, boolean z) {
        try {
            if (!super.canLoad(adType, z)) {
                return false;
            }
        } catch (Exception unused) {
            return false;
        }
        return true;
    }

    @Override
    public final void onPrepare(FlowContext flowContext) {
    }

    @Override
    public final void onComplete(FlowContext flowContext) {
        // A missing context or missing key leaves the flag false or null; the later checks treat
        // only an explicit false as a manual load.
        Boolean bool = flowContext == null ? Boolean.FALSE : (Boolean) flowContext.get("is_auto_load");
        // Clears loadingFlag for manual loads, which lets the next loadAd pass its compareAndSet.
        if (active && bool != null && !bool) {
            loadingFlag.set(false);
        }
        try {
            // extractResult supplies the response in first and the unit id in second;
            // reportComplete uses both after delivery.
            Pair aResult = AdUtilCache.extractResult(flowContext);
            String unitId = (String) aResult.second;
            AdEventListener adEventListener = listener;
            // Auto loads, an inactive controller, a missing flag or a missing listener end here
            // with nothing delivered.
            if (adEventListener == null || !active || bool == null || bool) {
                return;
            }
            CopyOnWriteArraySet adSet = ActiveAdRegistry.activeAds;
            if (adEventListener instanceof NativeAdEventListener) {
                AdResponse adResponse = null;
                try {
                    // The ad is taken only from a ready session and mirrored under "show_ad";
                    // otherwise adResponse stays null and the load fails with 20105.
                    if (flowContext != null && AdUtilCache.isReady((AdSession2) flowContext.get("ad_session"))) {
                        adResponse = (AdResponse) flowContext.get("current_ad");
                        flowContext.put("show_ad", adResponse);
                    }
                } catch (Exception e) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [NativeAdController] obtainShowAd Failed: ", e));
                    adResponse = null;
                }
                if (adResponse != null) {
                    LoadedNativeAd adContainer = new LoadedNativeAd(this, flowContext, adResponse);
                    ((NativeAdEventListener) adEventListener).onAdComplete(maticooIds, adContainer);
                    AdController.reportComplete((AdResponse) aResult.first, flowContext, unitId);
                } else {
                    onLoadError(flowContext, ComponentError.createCustomInternalMsg(20105, "obtainShowAd error"));
                }
            }
        } catch (Exception e2) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [NativeAdController] onAdComplete Failed: ", e2));
        }
    }

    @Override
    public final void onCleanup(FlowContext flowContext) {
        // The parent cleanup runs first; the context is released from the active registry
        // afterwards.
        super.onCleanup(flowContext);
        ActiveAdRegistry.release(flowContext);
    }

    public final void show(FlowContext flowContext) {
        // Drops any tracker left from an earlier show. This line runs before the try, so the
        // context must be non-null.
        flowContext.remove("native_visible_tracker");
        AdEventListener adEventListener = listener;
        try {
            // Each call creates a new show id, used in the tracking event and in the failure
            // report.
            String showId = UUID.randomUUID().toString();
            TrackManager.getInstance().track(new TrackEvent2(null, "show")
                    .put("show_id", showId)
                    .put("unit_id", maticooIds == null ? "" : maticooIds.getUnitId()));
            // With no listener, both guards below return without reporting an error; a listener
            // gets 30108 when the SDK is not initialized and 30101 when the session is not ready.
            if (!VallaNiaAds.isSdkInitialized()) {
                if (adEventListener != null) {
                    onError((FlowContext) null, ComponentError.create(30108));
                    return;
                }
                return;
            }
            AdSession2 adSession2 = (AdSession2) flowContext.get("ad_session");
            if (!AdUtilCache.isReady(adSession2)) {
                ShowFailureReporter.report(adSession2, showId);
                if (adEventListener != null) {
                    onError((FlowContext) null, ComponentError.create(30101));
                    return;
                }
                return;
            }
            adSession2.flowManager.runSceneById("show");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [NativeAdController] show Failed: ", e));
        }
    }

    @Override
    public final void prepareLoad(String str, Map map, boolean z) {
        // Manual loads reset the cached state for this unit before the parent prepares the load;
        // auto loads keep it.
        if (!z) {
            AdUnit unit = adUnit;
            if (unit != null) {
                AdUtilCache.resetUnit(unit.getUnitId());
            }
        }
        super.prepareLoad(str, map, z);
    }

    @Override
    public final void loadAd(String str, Map map, boolean z) {
        // Only manual loads take the flag. For example, a first manual load flips it from false to
        // true, and a second one arriving before onComplete or the catch below resets it fails at
        // once with 20102.
        if (!z && !loadingFlag.compareAndSet(false, true)) {
            onLoadError(null, ComponentError.create(20102));
            return;
        }
        FlowContext flowContext = new FlowContext();
        try {
            // Unit settings are refreshed in the background for the unit's own ad type.
            if (adUnit != null) {
                AdUnit unit = adUnit;
                String unitId = unit.getUnitId();
                int adModelType = unit.adType;
                AdType2 adType2 = AdType2.fromCode(adModelType);
                AdUnitSettingManager instance = AdUnitSettings.manager;
                instance.getClass();
                ThreadPools.executeLight(new AdUnitSettingUpdateTask(instance, unitId, adType2), "AdUnitSetting_checkUpdate");
            }
            int i = adTypeCode;
            // Each load gets a fresh session id, stored both in the new session and in the
            // context.
            String adSessionId = UUID.randomUUID().toString();
            AdSession2 adSession2 = new AdSession2(adSessionId, i, this);
            flowContext.put("bidToken", str);
            flowContext.put("adSessionId", adSessionId);
            flowContext.put("ad_session", adSession2);
            // elapsedRealtime is monotonic, so durations measured from this start time are not
            // affected by wall-clock changes.
            flowContext.put("loadStartTime", SystemClock.elapsedRealtime());
            flowContext.put("load_campaign_status", "init");
            flowContext.put("extraMap", map);
            // can_close_ad is copied out of the extras map only when present, so a missing key
            // leaves no entry in the context.
            if (map != null && map.containsKey("can_close_ad")) {
                flowContext.put("can_close_ad", map.get("can_close_ad"));
            }
            if (!TextUtils.isEmpty(mediation)) {
                flowContext.put("mediation", mediation);
            }
            // Stored for onComplete, which delivers the ad only when this value is false.
            flowContext.put("is_auto_load", z);
            com.vallania.sdk.flow.AdFlowManager adFlowManager = adSession2.flowManager;
            // The context, the flow manager and the ad unit are linked before startFlow, so the
            // flow starts with all three set.
            adFlowManager.flowContext = flowContext;
            flowContext.flowManager = adFlowManager;
            adFlowManager.adModel = adUnit;
            adFlowManager.startFlow();
            // onAutoLoad runs only after the flow has started.
            if (z) {
                onAutoLoad(flowContext);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [NativeAdController] loadAd Failed: ", e));
            // Manual loads release the flag when setup throws, so a later loadAd is not rejected
            // with 20102.
            if (!z) {
                loadingFlag.set(false);
            }
        }
    }

    public final void startVisibleTracking(FlowContext flowContext, NativeViewBinding nativeVisibleComponentResult) {
        try {
            AdEventListener adEventListener = listener;
            // Picks the view to track in order: mainView, then the first entry of views, then
            // containerView; with no mainView and views [a, b], a is tracked.
            View adView = nativeVisibleComponentResult.mainView;
            if (adView == null) {
                List views = nativeVisibleComponentResult.views;
                if (views != null && !views.isEmpty()) {
                    adView = (View) nativeVisibleComponentResult.views.get(0);
                }
            }
            if (adView == null) {
                adView = nativeVisibleComponentResult.containerView;
            }
            if (adView != null) {
                // The visible ratio from the ad settings becomes the tracker's threshold.
                double contentThreshold = AdSettings2.manager.getConfig().visibleRatio;
                ViewVisibilityTracker nativeViewVisibleTracker = new ViewVisibilityTracker(adView, contentThreshold, new PurchaseAcknowledgeAdapter(this, flowContext));
                // Kept in the context so that the next show removes this tracker.
                flowContext.put("native_visible_tracker", nativeViewVisibleTracker);
                nativeViewVisibleTracker.start();
                return;
            }
            // When no view exists, 30111 is reported only if a listener is set.
            if (adEventListener != null) {
                onError((FlowContext) null, ComponentError.create(30111));
            }
        } catch (Exception e) {
           VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [NativeAdController] startViewVisibleCheck Failed: ", e));
        }
    }

    @Override
    public final void onError(FlowContext flowContext, ComponentError componentError) {
        // The parent handles the error first; destroying the native ad and releasing the context
        // follow.
        super.onError(flowContext, componentError);
        if (flowContext != null) {
            try {
                // The destroy reason is recorded before a NativeAd found under "native_ad" is
                // destroyed.
                flowContext.put("native_destroy_type", "show_error");
                Object nativeAdObj = flowContext.get("native_ad");
                if (nativeAdObj instanceof NativeAd) {
                    ((NativeAd) nativeAdObj).destroy();
                }
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [NativeAdController] destroy Failed: ", e));
            }
        }
        // Runs even when the context is null, after the destroy attempt.
        ActiveAdRegistry.release(flowContext);
    }
}
