/*
 * Builds the video creative of a native ad for the "native_video" step, along the same path as the
 * image step. It registers itself under native_component and takes the native_media_view entry.
 * Then it creates a NativeVideoContainer and NativeVideoPresenter for the AdResponse under
 * show_ad, attaches the container's adView to the media view if there is one, starts the presenter
 * and completes the step. Setup failures go to ComponentErrorReporter with code 30102 instead of
 * to the callback. destroy releases the presenter and then passes the resource set to
 * NativeComponentHelper.
 */
package com.vallania.sdk.flow.components;

import com.vallania.sdk.ads.banner.MessageUtils;
import com.vallania.sdk.ads.nativead.MediaView;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.ComponentErrorReporter;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.helper.NativeComponentHelper;
import com.vallania.sdk.flow.components.video.NativeVideoContainer;
import com.vallania.sdk.flow.components.video.NativeVideoPresenter;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.track.EventTracker;

import org.json.JSONObject;

@SceneComponent(value = "native_video")
public class NativeVideoComponent extends NativeBaseComponent {

    public NativeVideoPresenter videoPresenter;

    @Override
    public final void execute(FlowContext context, WrappedComponentCallback callback, JSONObject taskParam) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NativeVideoComponent] Creating video native for load phase");
            // With no context the step only tracks an event and returns, calling neither the
            // callback nor the error reporter.
            if (context == null) {
                EventTracker.track("NativeVideoComponent");
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NativeVideoComponent] context is null, return!");
                return;
            }
            this.flowContext = context;
            // Stored before any check can fail, so the context refers to this component even when
            // setup stops early.
            this.flowContext.put("native_component", this);

            if (AppContextHolder.getInstance().getContext() == null) {
                throw new Exception("App context is null");
            }
            MediaView mediaView = (MediaView) this.flowContext.get("native_media_view");
            // Removed right after it is read and before the ad response check, so the entry is
            // gone even if setup fails below.
            this.flowContext.remove("native_media_view");
            AdResponse res = (AdResponse) context.get("show_ad");
            if (res == null) {
                throw new Exception("AdResponse not found in context");
            }

            NativeVideoContainer videoContainer = new NativeVideoContainer();
            videoPresenter = new NativeVideoPresenter(videoContainer,
                    this.flowContext,
                    res,
                    callback,
                    taskParam, 0L);
            // Without a media view the presenter still starts, but the video container is not
            // attached anywhere here.
            if (mediaView != null) {
                mediaView.addView(videoContainer.adView);
            }
            if (videoPresenter != null) {
                videoPresenter.start();
            }

            // Called after start returns; if onComplete itself throws, the catch reports it as
            // 30102.
            callback.onComplete();
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NativeVideoComponent] Video native view created successfully");

        } catch (Exception e) {
            // There is no separate MissingMediaViewException branch here, so every failure is
            // reported as 30102.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to execute NativeVideoComponent", e);
            if (context != null) {
                ComponentErrorReporter.report(context, ComponentError.createCustomInternalMsg(30102,
                        "NativeVideoComponent failed: " + e.getMessage()));
            }
        }
    }

    @Override
    public final void destroy(String resourceSet) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NativeVideoComponent] destroy");
            // Release comes before the helper cleanup; an exception from release is logged and the
            // helper call is skipped.
            if (videoPresenter != null) {
                videoPresenter.release();
            }
            NativeComponentHelper.destroy(flowContext, resourceSet);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, MessageUtils.concat("    >> [NativeVideoComponent] destroy Failed: ", e));
        }
    }
}
