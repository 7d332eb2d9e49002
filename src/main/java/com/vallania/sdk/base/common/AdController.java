/*
 * Drives one ad unit through load, ready and show. load hands a task to a thread pool;
 * loadAdByConfig checks the blocking conditions, and loadAd builds a FlowContext with a fresh
 * AdSession2 and starts its flow. The flow calls back into onLoadError, onComplete and the
 * show-time on* methods, which record tracking events and forward to the listener from
 * eventListener(). The loading flag guards manual loads only. readySession links a completed load
 * to show and is cleared on close or destroy.
 */
package com.vallania.sdk.base.common;

import android.os.SystemClock;
import android.text.TextUtils;

import com.vallania.sdk.base.common.executor.ThreadPools;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.util.AdUtilCache;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.callbacks.AdCallback;
import com.vallania.sdk.callbacks.AdEventListener;
import com.vallania.sdk.flow.AdFlowManager;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.mobileads.adflow.AdUnit;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads and shows the ads of one ad unit of one format. A load runs the ad flow (AdFlowManager)
 * in its own session; the flow reports back through the on* methods, which pass the outcome to
 * the app's listener.
 * A manual load holds the loading flag until it ends, so a second one meanwhile fails (20102).
 */
public class AdController {
    public final int adType;
    /**
     * Always equal to adType.
     */
    public final int adTypeCode;
    public final AdUnit adUnit;
    public final MaticooIds ids;
    /**
     * The same object as ids.
     */
    public final MaticooIds maticooIds;
    /**
     * Held only by manual loads: loadAd claims it with compareAndSet, and onError, onComplete or
     * loadAd's own catch releases it.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * The same AtomicBoolean as loading, so changing either one changes both.
     */
    public final AtomicBoolean loadingFlag = loading;
    public volatile boolean active = true;
    public volatile boolean loadRequested;
    /**
     * Copied into each new flow context when non-empty.
     */
    public volatile String mediation;
    public volatile String bidToken;
    public volatile Map<String, Object> extras;
    public volatile AdEventListener listener;
    /** A native ad's video starts with sound (its loader's options did not ask for muted). */
    public volatile boolean videoMuteFlag;
    /** A banner's listener. */
    public volatile AdCallback callback;
    /** False once the ad was destroyed: later load results are not passed on. */
    public volatile boolean autoLoadEnabled = true;
    public final AdQueueRecoveryManager recoveryManager = new AdQueueRecoveryManager(this);
    /** The session of the last load that completed, shown by show(). */
    public volatile AdSession2 readySession;

    public AdController(int adType, String unitId) {
        this.adType = adType;
        this.adTypeCode = adType;
        this.adUnit = new AdUnit(unitId, adType);
        this.ids = new MaticooIds(false, unitId, null);
        this.maticooIds = this.ids;
    }

    /**
     * The listener field takes precedence; a banner's callback is used only when listener is null.
     */
    public AdEventListener eventListener() {
        AdEventListener eventListener = listener;
        return eventListener != null ? eventListener : callback;
    }

    /**
     * With both listeners cleared, later flow results reach no one. With readySession gone,
     * isReady returns false and show reports 30101.
     */
    public void destroy() {
        active = false;
        autoLoadEnabled = false;
        listener = null;
        callback = null;
        readySession = null;
    }

    /** Records a completed load: the unit's load time and a "load_success" event. */
    public static void onAdComplete(AdResponse ad, FlowContext flowContext, String adId) {
        // The unit id is read from the ad itself; a null ad is recorded under a null unit id.
        reportComplete(ad, flowContext, ad == null ? null : ad.getAdUnitId());
    }

    public static void reportComplete(AdResponse ad, FlowContext flowContext, String unitId) {
        AdUtilCache.markLoaded(unitId);
        // duration is the milliseconds elapsed since loadAd stored loadStartTime. For example, a
        // start of 5000 and a current reading of 6200 give 1200. Without a Long start value, the
        // duration is null.
        Object start = flowContext == null ? null : flowContext.get("loadStartTime");
        TrackManager.getInstance().track(new TrackEvent2(ad, flowContext, "load_success")
                .put("unit_id", unitId)
                .put("duration", start instanceof Long ? SystemClock.elapsedRealtime() - (Long) start : null));
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
        Object mediationName = extras == null ? null : extras.get("mediation");
        // A null map, or a mediation entry that is not a String, keeps the previous mediation
        // value rather than clearing it.
        if (mediationName instanceof String) {
            this.mediation = (String) mediationName;
        }
    }

    // ==================== load ====================

    /** Starts a load on the component pool; a refused or late task reports 20113. */
    public void load(String bidToken, Map<String, Object> extras) {
        this.loadRequested = true;
        this.bidToken = bidToken;
        // A null token leaves whatever token ids already hold.
        if (bidToken != null) ids.setBidToken(bidToken);
        setExtras(extras);
        ThreadPools.executeComponent(new LoadAdRunnable(this, adUnit.getUnitId(), extras, false), "loadAd");
    }

    @SuppressWarnings("unchecked")
    public void loadAdByConfig(String unitId, Map params, boolean isAutoLoad) {
        // The stored bidToken is passed in the eventType position, and loadAd puts it into the
        // flow context under "bidToken". params is cast without a check, so values of other types
        // surface only when they are read.
        if (!isLoadBlocked(bidToken, isAutoLoad)) {
            requestLoad(bidToken, (Map<String, String>) params, isAutoLoad);
        }
    }

    /**
     * True when a load must not start; the reason has then been reported: SDK not initialized
     * (20101), no unit id (20100), a black-listed device (20110) or too many no-fills (20105).
     */
    public boolean isLoadBlocked(String eventType, boolean isAutoLoad) {
        // The checks run in this order and stop at the first hit, so an uninitialized SDK reports
        // 20101 even when the unit id is also empty. Each refusal reaches onError with a null
        // context, which leaves the loading flag unchanged.
        if (!VallaNiaAds.isSdkInitialized()) {
            onLoadError(null, ComponentError.create(ComponentError.LOAD_FAILED_SDK_NOT_INITIALIZED));
            return true;
        }
        if (TextUtils.isEmpty(adUnit.getUnitId())) {
            onLoadError(null, ComponentError.create(ComponentError.LOAD_FAILED_EMPTY_UNIT_ID));
            return true;
        }
        if (AppSettingHolder.instance.isBlackDevice()) {
            onLoadError(null, ComponentError.create(ComponentError.LOAD_FAILED_BLACK_DEVICE));
            return true;
        }
        if (AppSettingHolder.instance.isAdBlocked()) {
            onLoadError(null, ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_NO_FILL, "too many no fills"));
            return true;
        }
        return false;
    }

    /**
     * Returns exactly what isLoadBlocked returns, so true means the load is refused.
     */
    public boolean canLoad(String eventType, boolean isAutoLoad) {
        return isLoadBlocked(eventType, isAutoLoad);
    }

    public void requestLoad(String eventType, Map<String, String> extraMap, boolean isAutoLoad) {
        loadAd(eventType, extraMap, isAutoLoad);
    }

    public void prepareLoad(String eventType, Map<String, String> extraMap, boolean isAutoLoad) {
        requestLoad(eventType, extraMap, isAutoLoad);
    }

    /** Runs the ad flow for one load in a new session. */
    public void loadAd(String eventType, Map<String, String> extraMap, boolean isAutoLoad) {
        // Auto loads bypass the flag. A manual load made while another holds the flag is refused
        // with 20102, and because that error carries a null context, the running load keeps its
        // flag.
        if (!isAutoLoad && !loading.compareAndSet(false, true)) {
            onLoadError(null, ComponentError.create(ComponentError.LOAD_FAILED_IS_LOADING));
            return;
        }
        FlowContext flowContext = new FlowContext();
        try {
            // Each load gets its own random id and session, so overlapping loads keep separate
            // flow state.
            String sessionId = UUID.randomUUID().toString();
            AdSession2 adSession = new AdSession2(sessionId, adType, this);
            flowContext.put("bidToken", eventType);
            flowContext.put("adSessionId", sessionId);
            flowContext.put("ad_session", adSession);
            // reportComplete reads this back to compute the load duration.
            flowContext.put("loadStartTime", SystemClock.elapsedRealtime());
            flowContext.put("load_campaign_status", "init");
            flowContext.put("extraMap", extraMap);
            if (!TextUtils.isEmpty(mediation)) {
                flowContext.put("mediation", mediation);
            }
            // onError and onComplete read this to decide whether to release the loading flag.
            flowContext.put("is_auto_load", isAutoLoad);
            AdFlowManager flowManager = adSession.flowManager;
            // The flow manager and the context point at each other; show later reaches the context
            // through session.flowManager.
            flowManager.flowContext = flowContext;
            flowContext.flowManager = flowManager;
            flowManager.adModel = adUnit;
            TrackManager.getInstance().track(new TrackEvent2(flowContext, "load").put("unit_id", adUnit.getUnitId()));
            flowManager.startFlow();
        } catch (Exception e) {
            // Only the loading flag is reset here; the listener is not told. An auto load has no
            // flag to reset.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "    >> [AdController] loadAd Failed", e);
            if (!isAutoLoad) {
                loading.set(false);
            }
        }
    }

    public void startAutoLoad(FlowContext flowContext) {
        onAutoLoad(flowContext);
    }

    /** An auto load keeps its session ready for the next show. */
    public void onAutoLoad(FlowContext flowContext) {
    }

    public void notifyError(FlowContext flowContext, ComponentError error) {
        onLoadError(flowContext, error);
    }

    // ==================== results from the flow ====================

    public void onLoadError(FlowContext flowContext, ComponentError error) {
        onAdError(flowContext, error);
    }

    public void onAdError(FlowContext flowContext, ComponentError error) {
        onError(flowContext, error);
    }

    /** A load ended without an ad: the loading flag is released and the app is told. */
    public void onError(FlowContext flowContext, ComponentError error) {
        // A null context leaves the flag alone, because refusals made before any flow starts pass
        // null and must not release the flag of a load that is still running.
        Boolean auto = flowContext == null ? null : (Boolean) flowContext.get("is_auto_load");
        if (flowContext != null && (auto == null || !auto)) {
            loading.set(false);
        }
        // Only no-fill errors raise the fail count kept by AppSettingHolder.
        if (error != null && error.getErrorCode() == ComponentError.LOAD_FAILED_NO_FILL) {
            AppSettingHolder.instance.increaseRequestFailTimes();
        }
        TrackManager.getInstance().track(new TrackEvent2(flowContext, "load_failed")
                .put("unit_id", adUnit.getUnitId())
                .put("error_code", error == null ? null : error.getErrorCode())
                .put("error_msg", error == null ? null : error.getMessage()));
        AdEventListener eventListener = eventListener();
        if (eventListener != null) {
            eventListener.onAdError(ids, error);
        }
        onCleanup(flowContext);
    }

    public void onLoadComplete(FlowContext flowContext) {
        onComplete(flowContext);
    }

    /** A load ended with an ad: its session is kept for show() and the app is told. */
    public void onComplete(FlowContext flowContext) {
        Boolean auto = flowContext == null ? null : (Boolean) flowContext.get("is_auto_load");
        // Unlike in onError, a null context counts as a manual load here and does release the
        // flag.
        if (auto == null || !auto) {
            loading.set(false);
        }
        // Only an actual AdSession2 replaces readySession, so isReady and show then refer to this
        // load's ad.
        if (flowContext != null && flowContext.get("ad_session") instanceof AdSession2) {
            readySession = (AdSession2) flowContext.get("ad_session");
        }
        AdEventListener eventListener = eventListener();
        if (eventListener != null) {
            eventListener.onAdComplete(ids);
        }
        // Recorded after the listener call. current_ad comes from the flow and may be absent,
        // which gives the event a null ad and a null duration start.
        reportComplete((AdResponse) (flowContext == null ? null : flowContext.get("current_ad")), flowContext, adUnit.getUnitId());
    }

    public void onPrepare(FlowContext flowContext) {
    }

    public void onCleanup(FlowContext flowContext) {
        onAdCleanup(flowContext);
    }

    public void onAdCleanup(FlowContext flowContext) {
    }

    public boolean isReady() {
        return readySession != null && AdUtilCache.isAdAvailable(readySession);
    }

    /**
     * Shows the ad the last completed load kept: its flow runs the "show" scene. Without an SDK
     * (30108) or a ready ad (30101) the app is told of a show error.
     */
    public void show() {
        // The session is read once into a local, so a concurrent onAdClose or destroy cannot set
        // it to null between the check and its use.
        AdSession2 session = readySession;
        if (!VallaNiaAds.isSdkInitialized()) {
            onShowError(null, ComponentError.create(ComponentError.SHOW_FAILED_SDK_NOT_INITIALIZED));
            return;
        }
        if (session == null || !AdUtilCache.isAdAvailable(session)) {
            onShowError(null, ComponentError.create(ComponentError.SHOW_FAILED_AD_NOT_READY));
            return;
        }
        FlowContext flowContext = session.flowManager.flowContext;
        AdResponse ad = (AdResponse) flowContext.get("current_ad");
        // ActiveAdRegistry.release later reads show_ad to rebuild the key that is added on the
        // next line.
        flowContext.put("show_ad", ad);
        ActiveAdRegistry.add(AdType2.fromValue(adType), ad.getId());
        // The ad is registered as active before the show scene starts.
        session.flowManager.runSceneById("show");
    }

    public void onAdClick() {
        AdEventListener eventListener = eventListener();
        if (eventListener != null) eventListener.onAdClick(ids);
    }

    public void onAdSkip() {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdController] ad skipped");
    }

    public void onAdShow(FlowContext flowContext) {
        AdEventListener eventListener = eventListener();
        if (eventListener != null) eventListener.onAdShow(ids);
    }

    public void onShowError(FlowContext flowContext, ComponentError error) {
        AdEventListener eventListener = eventListener();
        if (eventListener != null) eventListener.onShowError(ids, error);
    }

    public void onEndCardShow(FlowContext flowContext) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdController] end card shown");
    }

    public void onVideoComplete() {
        AdEventListener eventListener = eventListener();
        if (eventListener != null) eventListener.onVideoComplete(ids);
    }

    public void onAdClose(FlowContext flowContext) {
        // Only the session that was actually kept clears readySession; a close coming from an
        // older flow leaves a newer ready ad in place.
        if (flowContext != null && readySession != null && flowContext.get("ad_session") == readySession) {
            readySession = null;
        }
        AdEventListener eventListener = eventListener();
        if (eventListener != null) eventListener.onAdClose(ids);
        // Cleanup runs after the listener, both here and in onError. In this class, onAdCleanup
        // does nothing.
        onCleanup(flowContext);
    }

    public void onReward(FlowContext flowContext) {
        AdEventListener eventListener = eventListener();
        if (eventListener != null) eventListener.onReward(ids);
    }

    public void onLeaveApp(FlowContext flowContext) {
        onLeaveApp2(flowContext);
    }

    public void onLeaveApp2(FlowContext flowContext) {
        AdEventListener eventListener = eventListener();
        if (eventListener != null) eventListener.onLeaveApp(ids);
    }

    public void onCustomEvent(String event, Object params) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdController] custom event " + event + " " + params);
    }
}
