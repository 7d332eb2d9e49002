/*
 * Decides which end card follows a finished video and hands that choice to the flow. execute reads
 * the ad response stored under "show_ad" and keeps it with the context in fields. If the video
 * carries a companion, it asks the host for a WebView through an intermediate-state call, and
 * routeOnResult later judges the loaded view. Otherwise, or when the WebView fails,
 * routeByImageUrl picks between the companion's static resource, a supported template id and the
 * ad's image URL. destroyWebView releases the WebView on each failure path.
 */
package com.vallania.sdk.flow.components;

import android.text.TextUtils;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.executor.ThreadPools;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.UrlUtils;
import com.vallania.sdk.base.common.view.BaseAdView;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.AdJsonBody;
import com.vallania.sdk.base.network.bean.Companion;
import com.vallania.sdk.flow.components.endcard.template.EndCardTemplateIds;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.track.EventTracker;

import org.json.JSONObject;

@SceneComponent("post_video_router")
public class PostVideoRouterComponent extends BaseComponent {

    /**
     * Set by execute and read later by routeByImageUrl, which does nothing while this or
     * adResponse is still null.
     */
    public FlowContext context;
    public AdResponse adResponse;

    @Override
    public final void execute(FlowContext flowContext, WrappedComponentCallback callback, JSONObject config) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [PostVideoRouterComponent] start (Router)");
            // Stores the config in the inherited taskParam before any early return, so it is kept
            // even when the context or response is missing.
            taskParam = config;

            if (flowContext == null) {
                notifyResult(callback, false, ComponentError.createCustomInternalMsg(40008, "ComponentContext is null"), flowContext);
                return;
            }

            this.context = flowContext;
            this.adResponse = (AdResponse) flowContext.getValue("show_ad");
            if (adResponse == null) {
                notifyResult(callback, false, ComponentError.createCustomInternalMsg(30106, "AdResponse is null"), flowContext);
                return;
            }

            // A null video response is treated the same as a video with no companion.
            Companion endCard = adResponse.getVideoResponse() == null ? null : adResponse.getVideoResponse().getCompanion();
            if (endCard != null) {
                // Load the companion in a WebView first; the result decides the next component
                ApiCallRouter apiCallRouter = new ApiCallRouter();
                apiCallRouter.apiName = "get_web_view";
                apiCallRouter.params.put("config", config);
                // The callback object gets this component, the context, the companion, the outer
                // callback and the config, so a later WebView result can be matched to this run.
                apiCallRouter.callback = new com.google.firebase.remoteconfig.internal.b_2(this, flowContext, endCard, callback, config);
                callback.onIntermediateState(apiCallRouter);
            } else {
                // routerByUrl
                routeByImageUrl();
            }
            // Success is reported as soon as routing has been started, whichever branch ran, not
            // when the next component is reached.
            notifyResult(callback, true, null, flowContext);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to route endcard", e);
            // A failure after the WebView request was sent would otherwise leave that WebView
            // alive, so it is destroyed before the error is reported.
            destroyWebView(callback, config);
            notifyResult(callback, false, ComponentError.createCustomInternalMsg(30102, "Failed to route endcard " + e.getMessage()), flowContext);
        }
    }

    /**
     * 播放结束 根据Companion数据的imageUrl route下一个组件
     */
    public final void routeByImageUrl() {
        try {
            if (context == null || adResponse == null) {
                return;
            }
            Companion companion = adResponse.getVideoResponse() == null ? null : adResponse.getVideoResponse().getCompanion();
            String templateEndCardUrl = "";
            if (companion != null && companion.getStaticResource() != null) { // EndCard 1
                templateEndCardUrl = companion.getStaticResource();
            }
            AdJsonBody adJsonBody = adResponse.getAdJsonBody();
            String endcard2ImageUrl = "";
            if (adJsonBody != null && !TextUtils.isEmpty(adJsonBody.getImageUrl())) { // EndCard 2
                endcard2ImageUrl = adJsonBody.getImageUrl();
            }

            // The URL must be both non-empty and pass UrlUtils.isInvalidUrl; the empty default
            // therefore always gives false.
            boolean hasTemplateEndCard = !TextUtils.isEmpty(templateEndCardUrl) && !UrlUtils.isInvalidUrl(templateEndCardUrl);
            boolean enableDynamicEndCardTemplate = false;
            // The template id is only checked when template data exists, so an id alone cannot
            // enable the dynamic template.
            if (adResponse.getTemplateData() != null) { // EndCard 1
                int endcard1Id = adResponse.getEndcard1Id();
                enableDynamicEndCardTemplate = EndCardTemplateIds.supportedIds.contains(endcard1Id);
            }
            boolean hasImageEndCard = !TextUtils.isEmpty(endcard2ImageUrl) && !UrlUtils.isInvalidUrl(endcard2ImageUrl);
            if (hasTemplateEndCard || enableDynamicEndCardTemplate || hasImageEndCard) {
                // The route decision is passed to EndCardRouteTask on the light thread pool,
                // together with all three flags and both URLs.
                ThreadPools.executeLight(new EndCardRouteTask(this, hasTemplateEndCard, templateEndCardUrl, enableDynamicEndCardTemplate, hasImageEndCard, endcard2ImageUrl), "PostVideoRouterComponent");
            } else {
                context.routeTo("endcard2_display");
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, ErrorMessageFormatter.toDebugException("[PostVideoRouterComponent] imageUrlRouter failed :", e));
        }
    }

    /**
     * A loaded BaseAdView sets companion_type to 1 and routes to "vast_companion" without falling
     * back. A BaseAdView that did not load is destroyed, and a timeout failure is tracked if
     * loading never finished. Any other result, null included, skips the destroy and goes straight
     * to routeByImageUrl.
     */
    public final void routeOnResult(FlowContext flowContext, Companion endCard, IComponent.ComponentCallback callback, JSONObject config, String adInstance, Object result) {
        try {
            if (result instanceof BaseAdView) {
                BaseAdView adView = (BaseAdView) result;
                if (adView.isLoadSuccess()) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [PostVideoRouterComponent] Routing to VastCompanionComponent (WebView)");
                    if (flowContext != null) {
                        flowContext.putValue("companion_type", 1);
                        flowContext.routeTo("vast_companion");
                    }
                    return;
                }
                if (!adView.isLoadFinished()) {
                    // The start time is read from the context so that the tracked failure covers
                    // the whole load duration.
                    long currentTime = (long) flowContext.getValue("web_view_load_start_time");
                    EventTracker.trackLoadFailure(endCard, "time out", currentTime, this.context);
                }
                destroyWebView(callback, config);
            }
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [PostVideoRouterComponent] Routing to EndCard1DisplayComponent (Native View)");
            routeByImageUrl();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, ErrorMessageFormatter.toDebugException("[PostVideoRouterComponent] resultCallback failed :", e));
        }
    }

    /**
     * Static, so the failure paths can call it without component state; a null callback or config
     * makes it a no-op.
     */
    public static void destroyWebView(IComponent.ComponentCallback callback, JSONObject config) {
        if (callback == null || config == null) {
            return;
        }
        try {
            ApiCallRouter apiCallRouter2 = new ApiCallRouter();
            apiCallRouter2.apiName = "destroy_web_view";
            apiCallRouter2.params.put("config", config);
            callback.onIntermediateState(apiCallRouter2);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, ErrorMessageFormatter.toDebugException("[PostVideoRouterComponent] destroyWebView failed :", e));
        }
    }
}
