/*
 * Shared state of the full-screen ad containers. flowApiCaller builds the bridge that routes each
 * layer call through ApiRegistry with a fixed FlowContext. showCloseButton reveals the button once
 * a subclass has created it. destroy detaches the root layout and drops the view and bridge
 * references.
 */
package com.vallania.sdk.flow.components;

import android.view.View;
import android.widget.FrameLayout;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.api.ApiCallConfig;
import com.vallania.sdk.flow.api.ApiRegistry;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.components.endcard.EndCardRenderer;
import com.vallania.sdk.flow.context.FlowContext;

/**
 * Base of the containers that fill the ad activity: the activity, its close button, the root the
 * container's layout hangs from and the bridge its layers call flow APIs through.
 */
public abstract class BaseFullscreenContainer implements IAdContainer {

    /** How a layer of the container calls a flow API, e.g. "@{Storage.downloadFile()}". */
    public interface ContainerCallback {
        void callApi(ApiCallConfig config, ResultListener callback);
    }

    /** The result of a layer's API call (null when the call failed). */
    public interface ResultListener extends ApiResultCallback {
        @Override
        void onResult(Object result);
    }

    public final AdActivity activity;
    /**
     * Null until a subclass creates it; while it is null, showCloseButton does nothing.
     */
    public View closeButton;
    public FrameLayout rootLayout;
    public EndCardRenderer renderer;
    public ContainerCallback containerCallback;

    public BaseFullscreenContainer(AdActivity activity) {
        this.activity = activity;
    }

    /** The bridge that runs a layer's calls through the flow's API registry with the context. */
    public static ContainerCallback flowApiCaller(final FlowContext context) {
        // The lambda captures context, so every call made through this bridge uses the flow
        // context it was built with.
        return (config, callback) -> {
            // With no default argument set, the call's parameters become it. The config object
            // itself is changed, so a reused config keeps that value.
            if (config.defaultArg == null) {
                config.defaultArg = config.parameters;
            }
            ApiRegistry.instance.executeCall(config, context, callback);
        };
    }

    public void showCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /** Takes the container's layout off the activity. */
    @Override
    public void destroy() {
        // Any exception is logged and swallowed, so destroy never throws. If the removal throws,
        // the fields below keep their references.
        try {
            if (rootLayout != null && rootLayout.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) rootLayout.getParent()).removeView(rootLayout);
            }
            rootLayout = null;
            closeButton = null;
            containerCallback = null;
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [BaseFullscreenContainer] destroy Failed: " + e);
        }
    }
}
