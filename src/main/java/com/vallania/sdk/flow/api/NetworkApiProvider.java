/*
 * Each loadAd call builds one ad request from the context's ad unit, session id and optional bid
 * token. It moves the context's "load_campaign_status" from requesting to done, no_fill or failed.
 * Every outcome reports in the same order: the caller's callback receives the result first, and
 * then the flow manager is notified with "adComplete" or "adError". By then the context has
 * already been updated.
 */
package com.vallania.sdk.flow.api;

import android.content.Context;
import android.text.TextUtils;

import com.vallania.sdk.base.common.AdCacheManager;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.VallaNiaAds;
import com.vallania.sdk.base.common.campaign.db.CampaignDao;
import com.vallania.sdk.base.common.executor.ThreadPools;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.metadata.DeviceInfo2;
import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.network.AdLoadRequest;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.AdResponseBatch;
import com.vallania.sdk.base.network.MaticooRequest;
import com.vallania.sdk.base.network.Networking;
import com.vallania.sdk.base.network.volley.VolleyError;
import com.vallania.sdk.flow.AdFlowManager;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.mobileads.adflow.AdUnit;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

/**
 * The "network" API of the ad flow. loadAd asks the ad server for an ad of the flow's unit; an
 * answer with ads completes the load (the first ad becomes the context's "adResponse", all are
 * kept in the campaign table), an answer without ads fails it with no fill (20105) and a failed
 * request with a network error (20108).
 */
public final class NetworkApiProvider implements ApiProvider {

    @Override
    public void execute(String methodName, Object arg, ApiCallRouter mapping, FlowContext context, boolean isAsync,
                        ApiResultCallback callback) {
        // Only loadAd is served. Any other name answers null to the callback and notifies no flow
        // event.
        if ("loadAd".equals(methodName)) {
            loadAd(context, callback);
        } else {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NetworkApiProvider] unknown method " + methodName);
            if (callback != null) callback.onResult(null);
        }
    }

    public void loadAd(FlowContext context, ApiResultCallback callback) {
        AdFlowManager manager = context.flowManager;
        Object model = context.get("default_ad_model");
        if (!(model instanceof AdUnit)) {
            // A missing or wrongly typed model fails at once, before any request is sent or any
            // status is set, and it uses the internal-error code.
            finish(manager, callback, ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, "no ad unit"));
            return;
        }
        AdUnit adUnit = (AdUnit) model;
        Context appContext = AppContextHolder.getInstance().getContext();
        // String.valueOf turns a missing session id into the text "null", which is still sent as
        // load_session_id.
        String sessionId = String.valueOf(context.get("adSessionId"));
        RequestParams params = new RequestParams(CommonConstants.getAdLoadUrl(CommonConstants.getHost()));
        params.addQuery("k", DeviceInfo2.getInstance().getAppKey());
        params.addBody("pid", adUnit.getUnitId());
        params.addBody("ad_format", adUnit.adType);
        params.addBody("load_session_id", sessionId);
        params.addBody("sdk_version", VallaNiaAds.getSDKVersion());
        Object bidToken = context.get("bidToken");
        // The bid token is sent only when it is a non-empty String. Any other value is dropped
        // without a log.
        if (bidToken instanceof String && !TextUtils.isEmpty((String) bidToken)) {
            params.addBody("bid_token", bidToken);
        }
        // Set before the request is queued, so readers see requesting while the request is in
        // flight.
        context.put("load_campaign_status", "requesting");
        Networking.getAdRequestQueue().add(new AdLoadRequest(appContext, params, adUnit.adType, sessionId,
                new MaticooRequest.Listener<AdResponseBatch>() {
                    @Override
                    public void onSuccessResponse(AdResponseBatch batch) {
                        onAds(context, adUnit, batch, callback);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        context.put("load_campaign_status", "failed");
                        finish(manager, callback, ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_NETWORK_ERROR,
                                error == null ? "" : String.valueOf(error.getMessage())));
                    }
                }));
    }

    public void onAds(FlowContext context, AdUnit adUnit, AdResponseBatch batch, ApiResultCallback callback) {
        AdFlowManager manager = context.flowManager;
        // Example: a batch of three ads completes the load with the first ad, while all three go
        // through the loop below. A null batch or an empty list sets no_fill, with the batch's
        // message when a batch exists.
        if (batch == null || batch.adResponse.isEmpty()) {
            context.put("load_campaign_status", "no_fill");
            finish(manager, callback, ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_NO_FILL,
                    batch == null ? "" : batch.msg));
            return;
        }
        for (AdResponse ad : batch.adResponse) {
            // An ad without its own unit id inherits the requested unit's id before it is handed
            // to the tasks.
            if (TextUtils.isEmpty(ad.getAdUnitId())) ad.setAdUnitId(adUnit.getUnitId());
            ad.setStatus(1);
            // Both per-ad tasks run on the light pool, so they may finish after the callback below
            // has already fired.
            ThreadPools.executeLight(new NetworkTask(this, ad, 0), "campaign_insert");
            ThreadPools.executeLight(new NetworkTask(this, ad, 2), "ad_response_track");
        }
        AdResponse first = batch.adResponse.get(0);
        // Only the first ad is put into the context, under both keys. The other ads reach only the
        // tasks above.
        context.put("adResponse", first);
        context.put("current_ad", first);
        context.put("load_campaign_status", "done");
        reportResponse(first);
        if (callback != null) callback.onResult(first);
        if (manager != null) manager.notifyEvent("adComplete", null);
    }

    /**
     * Reports a failure in the same order as a success: the callback first, then "adError" with
     * the same error object. Either target may be null and is then skipped.
     */
    public static void finish(AdFlowManager manager, ApiResultCallback callback, ComponentError error) {
        if (callback != null) callback.onResult(error);
        if (manager != null) manager.notifyEvent("adError", error);
    }

    /** Keeps the ad in the campaign table for later shows. */
    public void handleResponse(AdResponse response) {
        CampaignDao dao = AdCacheManager.INSTANCE.getCampaignDao();
        // When the cache manager has no DAO, nothing is stored and no log is written.
        if (dao != null) dao.insert(response);
    }

    public void reportResponse(AdResponse response) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NetworkApiProvider] ad loaded, id = " + response.getId());
    }

    /**
     * Sends one "ad_response" tracking event for the ad, with no extra data.
     */
    public void trackResponse(AdResponse response) {
        TrackManager.getInstance().track(new TrackEvent2(response, null, "ad_response"));
    }
}
