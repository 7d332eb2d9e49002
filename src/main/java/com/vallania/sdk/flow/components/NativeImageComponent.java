/*
 * Builds the image creative of a native ad for the "native_image" step. It registers itself in the
 * FlowContext as native_component and creates a NativeViewHolder and NativeImagePresenter for the
 * AdResponse stored under show_ad. If the context holds a MediaView, the holder's view is attached
 * to it. The presenter is then started and the step completes. Failures go to
 * ComponentErrorReporter rather than the callback: 30111 for a MissingMediaViewException, 30102
 * for anything else. destroy disposes of the presenter's view, then passes the resource set to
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
import com.vallania.sdk.flow.components.nativead.MissingMediaViewException;
import com.vallania.sdk.flow.components.nativead.NativeViewHolder;
import com.vallania.sdk.flow.components.nativead.NativeImagePresenter;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.track.EventTracker;

import org.json.JSONObject;

@SceneComponent(value = "native_image")
public class NativeImageComponent extends NativeBaseComponent {

    public NativeImagePresenter presenter;

    @Override
    public final void execute(FlowContext context, WrappedComponentCallback callback, JSONObject taskParam) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NativeImageComponent] Creating native view for load phase");
            // A null context ends the step with only a tracking event and a log line; neither the
            // callback nor the error reporter is called.
            if (context == null) {
                EventTracker.track("NativeImageComponent");
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NativeImageComponent] context is null, return!");
                return;
            }

            this.flowContext = context;
            // Published before the checks below, so the context holds this component even if setup
            // then fails.
            this.flowContext.put("native_component", this);

            if (AppContextHolder.getInstance().getContext() == null) {
                throw new Exception("App context is null");
            }

            // The media view is optional; without one the presenter is still started, but its view
            // is not attached here.
            MediaView mediaView = (MediaView) this.flowContext.get("native_media_view");
            AdResponse res = (AdResponse) context.get("show_ad");
            if (res == null) {
                throw new Exception("AdResponse not found in context");
            }

            NativeViewHolder holder = new NativeViewHolder();
            presenter = new NativeImagePresenter(holder, this.flowContext, res, callback, taskParam);
            if (mediaView != null) {
                mediaView.addView(holder.view);
                // The entry is removed only when a media view was found and the holder's view has
                // been added to it.
                this.flowContext.remove("native_media_view");
            }

            if (presenter != null) {
                presenter.start();
            }
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NativeImageComponent] Native image created successfully");
            // The step completes as soon as the presenter has been started.
            callback.onComplete();

        } catch (MissingMediaViewException e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to execute NativeImageComponent missMediaView", e);
            if (context != null) {
                ComponentErrorReporter.report(context, ComponentError.create(30111));
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to execute NativeImageComponent", e);
            if (context != null) {
                ComponentErrorReporter.report(context, ComponentError.createCustomInternalMsg(30102,
                        "NativeImageComponent failed: " + e.getMessage()));
            }
        }
    }

    @Override
    public final void destroy(String resourceSet) {
        try {
            if (presenter != null) {
                try {
                    // Only the presenter's view is destroyed; a failure here is logged and does
                    // not stop the helper cleanup below.
                    presenter.view.destroy();
                } catch (Exception e) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NativeImagePresenter] destroy Failed: " + e);
                }
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NativeImagePresenter] Destroyed");
            }
            // Runs even when presenter is null, so the context's native resources for resourceSet
            // are still handed to the helper.
            NativeComponentHelper.destroy(flowContext, resourceSet);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, MessageUtils.concat("    >> [NativeImageComponent] destroy Failed: ", e));
        }
    }
}
