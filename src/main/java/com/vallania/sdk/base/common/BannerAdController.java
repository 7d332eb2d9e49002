/*
 * Runs the banner ad lifecycle for one ad unit: deciding whether a load may start, starting an ad
 * flow per load, handing a view to the listener on completion, and showing the ad once that view
 * becomes visible. loadAd builds a FlowContext and an AdSession2 and starts the session's flow
 * manager. Completion comes back through onLoadComplete, which creates a BannerView whose
 * visibility listener calls startPresenter and then showAd. showAd either runs the stored
 * session's "show" scene or starts an asynchronous session recovery. The loading flag, the
 * load-time cache and the callback are shared by these paths.
 */
package com.vallania.sdk.base.common;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.executor.ThreadPools;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.mraid.utils.Utils;
import com.vallania.sdk.base.common.setting.AdSettings2;
import com.vallania.sdk.base.common.setting.AdSettingsHolder;
import com.vallania.sdk.base.common.setting.AdTypeSettingCheckTask;
import com.vallania.sdk.base.common.setting.AdTypeSettingManager;
import com.vallania.sdk.base.common.setting.AdUnitSettingCheckTask;
import com.vallania.sdk.base.common.setting.AdUnitSettingManager;
import com.vallania.sdk.base.common.util.AdSessionHelper;
import com.vallania.sdk.base.common.util.AdUtilCache;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.callbacks.AdCallback;
import com.vallania.sdk.callbacks.AdCallbackListener;
import com.vallania.sdk.flow.AdFlowManager;
import com.vallania.sdk.flow.components.banner.BannerView;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class BannerAdController extends AdController {

    public BannerAdController(String adUnitId){
        // The fixed ad type code 1 and the unit id go to the base controller; the code is not
        // interpreted here.
        super(1, adUnitId);
        try {
            AdTypeSettingManager settingManager = AdSettings2.INSTANCE;
            AdType2 adType = AdType2.BANNER;
            // The ad-type settings check runs on the light thread pool so construction does not
            // wait for it; a failure to submit is logged and swallowed, so construction never
            // fails because of it.
            ThreadPools.executeLight(new AdTypeSettingCheckTask(settingManager, adType), "AdTypeSetting_checkUpdate");
        }  catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "    >> [BannerAdController] checkUpdate failed", e);
        }
    }

    // ==================== BannerAdController Override ====================
    @Override
    public final boolean isLoadBlocked(String eventType, boolean isAutoLoad) {
        try {
            // The base controller's checks run first; when they block, the cache-time window below
            // is not evaluated and no second error is reported.
            if (super.isLoadBlocked(eventType, isAutoLoad)) {
                return true;
            }

            // A null adUnit or an empty unit id skips the cache window entirely, so such a load is
            // never blocked here.
            String unitId = adUnit != null ? adUnit.getUnitId() : null;
            if (!TextUtils.isEmpty(unitId)) {
                int cacheTime = AdSettingsHolder.INSTANCE.getAdUnitSetting(AdType2.BANNER, unitId).cacheTime;
                // A cacheTime of zero or less turns the window off.
                if (cacheTime > 0) {
                    AtomicLong lastLoadTime = (AtomicLong) AdUtilCache.loadTimes.get(unitId);
                    // The millisecond difference is compared directly with cacheTime: with
                    // cacheTime 30000 and a last load 10000 ms ago, 10000 < 30000 blocks the load.
                    // Math.abs makes a wall clock set backwards still count as elapsed distance.
                    if (lastLoadTime != null && Math.abs(System.currentTimeMillis() - lastLoadTime.get()) < cacheTime) {
                        // Reports error 20109 without a flow context before returning true.
                        onLoadError(null, ComponentError.create(20109));
                        return true;
                    }
                }
            }
        } catch (Exception ignore) {
        }

        // Any exception thrown during the checks also ends here, so a failed settings lookup lets
        // the load through.
        return false;
    }

    @Override
    public final void loadAd(String eventType, Map<String, String> extraMap, boolean isAutoLoad) {
        // Only manual loads take the loading flag. compareAndSet lets one manual load run at a
        // time, and a second manual call gets error 20102 instead of starting a flow. Auto loads
        // bypass the flag.
        if (!isAutoLoad && !this.loading.compareAndSet(false, true)) {
            onLoadError((FlowContext)null, ComponentError.create(20102));
        } else {
            FlowContext flowContext = new FlowContext();

            try {
                // Unit settings are refreshed asynchronously for each load; the refresh is skipped
                // when adUnit is null.
                if (this.adUnit != null) {
                    String unitId = this.adUnit.getUnitId();
                    AdType2 adType = AdType2.fromValue(this.adUnit.adType);
                    AdUnitSettingManager settingManager = AdSettingsHolder.INSTANCE;
                    ThreadPools.executeLight(new AdUnitSettingCheckTask(settingManager, unitId, adType),
                            "AdUnitSetting_checkUpdate");
                }

                // One random id is used both as the context's adSessionId and as the session's own
                // id.
                String sessionId = UUID.randomUUID().toString();
                AdSession2 adSession = new AdSession2(sessionId, this.adType, this);
                flowContext.put("bidToken", eventType);
                flowContext.put("adSessionId", sessionId);
                flowContext.put("ad_session", adSession);
                // elapsedRealtime is monotonic, so load durations measured from it are unaffected
                // by wall-clock changes.
                flowContext.put("loadStartTime", SystemClock.elapsedRealtime());
                flowContext.put("load_campaign_status", "init");
                flowContext.put("extraMap", extraMap);
                // can_close_ad is also copied to the top level of the context, but only when the
                // caller's extras contain it.
                if (extraMap != null && extraMap.containsKey("can_close_ad")) {
                    flowContext.put("can_close_ad", extraMap.get("can_close_ad"));
                }

                if (!TextUtils.isEmpty(this.mediation)) {
                    flowContext.put("mediation", this.mediation);
                }

                // onLoadComplete reads this flag back to decide whether to release the loading
                // flag and deliver the listener callback.
                flowContext.put("is_auto_load", isAutoLoad);
                AdFlowManager flowManager = adSession.flowManager;
                // The manager and the context are linked in both directions, and the manager gets
                // the ad unit, before startFlow runs.
                flowManager.flowContext = flowContext;
                flowContext.flowManager = flowManager;
                flowManager.adModel = this.adUnit;
                flowManager.startFlow();
                // Auto loading starts only after the flow has started, and it shares the same
                // context.
                if (isAutoLoad) {
                    this.startAutoLoad(flowContext);
                }

            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, new Object[]{ErrorMessageFormatter.format("    >> [BannerAdController] loadAd Failed: ", e)});
                // Only manual loads release the flag on failure, since auto loads never set it.
                if (!isAutoLoad) {
                    loading.set(false);
                }

            }
        }
    }

    @Override
    public final void onLoadComplete(FlowContext flowContext) {
        // A null context counts as a manual load. A context without the flag yields null, which
        // skips both the flag release and the callback below.
        Boolean isAutoLoad = flowContext == null ? Boolean.FALSE : (Boolean) flowContext.get("is_auto_load");
        // The loading flag is released only when auto load is enabled and this was a manual load.
        if (autoLoadEnabled && isAutoLoad != null && !isAutoLoad) {
            loading.set(false);
        }

        try {
            Pair<AdResponse, String> result = AdUtilCache.extractAd(flowContext);
            AdResponse ad = result.first;
            String adId = result.second;
            // The callback is read once into a local so that the checks and the call use the same
            // object.
            AdCallback tmpCallback = callback;
            if (tmpCallback != null && autoLoadEnabled && isAutoLoad != null && !isAutoLoad) {
                // Only an AdCallbackListener receives completion with a newly built banner view.
                // The static completion hook runs only after that listener has been notified.
                if (tmpCallback instanceof AdCallbackListener) {
                    ((AdCallbackListener) tmpCallback).onAdComplete(ids, this.createBannerView(ad, flowContext));
                    AdController.onAdComplete(ad, flowContext, adId);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [BannerAdController] onAdComplete Failed: ", e));
        }

    }

    @Override
    public final void onAdCleanup(FlowContext flowContext) {
        super.onAdCleanup(flowContext);
        // Registry entries tied to this context are dropped after the base cleanup. onAdError does
        // the same after reporting.
        AdListenerRegistry.cleanup(flowContext);
    }

    @Override
    public final void onAdError(FlowContext flowContext, ComponentError error) {
        super.onAdError(flowContext, error);
        AdListenerRegistry.cleanup(flowContext);
    }

    // ==================== BannerAdController Show ====================
    public final void showAd(FlowContext flowContext) {
        AdCallback tmpCallback = callback;
        try {
            String showId = UUID.randomUUID().toString();
            // A show event with a fresh show id is tracked before any check, so failed show
            // attempts are recorded too. The unit id is "" when ids is null.
            TrackManager.getInstance().track(
                    new TrackEvent2(null, "show")
                            .addParam("show_id", showId)
                            .addParam("unit_id", ids == null ? "" : ids.getUnitId()));

            // When the SDK is not initialized, error 30108 is reported only if a callback is set;
            // otherwise the call returns with nothing reported.
            if (!VallaNiaAds.isSdkInitialized()) {
                if (tmpCallback != null) {
                    super.onAdError((FlowContext) null, ComponentError.create(30108));
                    return;
                }
            } else {
                // The session is the one loadAd stored under "ad_session".
                AdSession2 adSession = (AdSession2) flowContext.get("ad_session");
                if (AdUtilCache.isAdAvailable(adSession)) {
                    showAdSession(adSession, showId);
                } else {
                    // When the session holds no available ad, the show is prepared first and then
                    // a recovery is attempted for the unit.
                    AdSessionHelper.prepareShow(adSession, showId);
                    if (adUnit != null && adUnit.getUnitId() != null) {
                        String unitId = adUnit.getUnitId();
                        RecoveryResultCallback recoveryCallback = new RecoveryResultCallback(this, flowContext, tmpCallback, showId);
                        // The unit id is non-null here but may be empty; in that case the recovery
                        // callback gets a null result synchronously and no task is queued.
                        if (TextUtils.isEmpty(unitId)) {
                            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                                    "AdQueueRecoveryManager [recoveryBannerSession] >> UnitId is empty, skip recovery");
                            recoveryCallback.onResult(null);
                            return;
                        }
                        // Recovery runs on the recovery pool. Its result arrives through the
                        // callback, which holds this controller, the context, the callback
                        // snapshot and the show id.
                        ThreadPools.executeRecovery(new BannerSessionRecoveryTask(this.recoveryManager, unitId, recoveryCallback),
                                "recoverySessionForBannerAsync");
                    } else if (tmpCallback != null) {
                        super.onAdError((FlowContext) null, ComponentError.create(30101));
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are only logged, and no error reaches the callback.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [BannerAdController] show Failed: ", e));
        }
    }

    @Override
    public final void requestLoad(String eventType, Map<String, String> extraMap, boolean isAutoLoad) {
        // A manual load clears the stored load time so that the cache window in isLoadBlocked
        // cannot reject an explicit request. Auto loads keep the stored time.
        if (!isAutoLoad && this.adUnit != null) {
            AdUtilCache.clearLoadTime(this.adUnit.getUnitId());
        }

        super.requestLoad(eventType, extraMap, isAutoLoad);
    }

    public final void showAdSession(AdSession2 adSession, String showId) {
        AdCallback tmpCallback = this.callback;
        // Availability is checked again here, so a call that did not go through showAd's check
        // still gets error 30101 for an empty session.
        if (AdUtilCache.isAdAvailable(adSession)) {
            FlowContext sessionFlowContext = adSession.flowManager.flowContext;
            String adId = (String)sessionFlowContext.get("current_used_ad_id");
            String adSource = (String)sessionFlowContext.get("current_used_ad_source");
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, new Object[]{"Showing ad: " + adId + " (source: " + adSource + ")"});
            // The current ad is copied to "show_ad" before the "show" scene runs, so the ad being
            // shown is recorded apart from the current one.
            sessionFlowContext.put("show_ad", sessionFlowContext.get("current_ad"));
            adSession.flowManager.runSceneById("show");
        } else {
            AdSessionHelper.prepareShow(adSession, showId);
            if (tmpCallback != null) {
                super.onAdError((FlowContext)null, ComponentError.create(30101));
                // Cleanup is called with a null context because no context accompanies this error.
                AdListenerRegistry.cleanup(null);
            }
        }

    }

    @Override
    public final void onLeaveApp2(FlowContext flowContext) {
        AdCallback tmpCallback = this.callback;
        // Both the leave-app notification and its tracking happen only for an AdCallbackListener.
        // A tracking failure is logged after the notification has already been sent.
        if (tmpCallback instanceof AdCallbackListener) {
            ((AdCallbackListener)tmpCallback).onLeaveApp(this.ids);
            try {
                TrackManager.getInstance().track(new TrackEvent2(flowContext, "leave_app"));
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        ErrorMessageFormatter.format("    >> [AdController] trackLeaveApp Exception: ", e));
            }
        }
    }

    // ==================== BannerAdController View ====================
    public final BannerView createBannerView(AdResponse ad, FlowContext flowContext) {
        // Without an ad the view is sized 320x50 dp; otherwise it uses the ad's render size. Both
        // are converted to pixels when the layout params are set.
        int width = 320;
        int height = 50;
        if (ad != null) {
            width = ad.getRenderWidth();
            height = ad.getRenderHeight();
        }

        BannerView adView = new BannerView(AppContextHolder.getInstance().getContext());
        adView.setLayoutParams(new ViewGroup.LayoutParams(Utils.dpToPx(width), Utils.dpToPx(height)));
        // Showing is deferred until the view first becomes visible, so a banner built but never
        // attached does not run the show flow.
        adView.setOnBecameVisibleListener(() -> this.startPresenter(flowContext, adView));
        return adView;
    }

    public final void startPresenter(FlowContext flowContext, BannerView adView) {
        try {
            flowContext.put("banner_content_view", adView);
            showAd(flowContext);
            // The listener is cleared after showAd so that later visibility changes do not trigger
            // a second show.
            adView.setOnBecameVisibleListener(null);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [BannerAdController] presenter start Failed: ", e));
        }
    }
}
