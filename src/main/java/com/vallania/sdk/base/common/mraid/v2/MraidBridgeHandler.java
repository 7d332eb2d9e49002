/*
 * Drives the JavaScript MRAID side of an ad: answers bridge readiness, pushes size, position,
 * visibility, exposure and orientation into a bridge's web view, and handles expand and close
 * requests. It tracks a default bridge and an optional expanded bridge, and isStaleBridge drops
 * calls from any other bridge. onBridgeReady sets placement type, enables features, lays the
 * bridge out and fires 'ready'. expand validates on the calling thread, then queues expandInternal
 * through runOnExecutor, which wraps work in RunOnExecutorTask for BackgroundDispatcher;
 * non-interstitial close work is queued the same way.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.vallania.sdk.base.common.banner.AdWebViewListener;
import com.vallania.sdk.base.common.campaign.StateMapper;
import com.vallania.sdk.base.common.executor.BackgroundDispatcher;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.mraid.PlacementTypes;
import com.vallania.sdk.base.common.mraid.utils.Utils;
import com.vallania.sdk.base.common.mraid.v2.event.ErrorEvent;
import com.vallania.sdk.base.common.util.ScreenUtils;
import com.vallania.sdk.flow.model.ComponentError;

public final class MraidBridgeHandler implements BridgeListener {

    public ExpandListener expandListener;

    /**
     * Host view measured for the default position, and the source of the Activity used for expand
     * and orientation.
     */
    public final MraidAdView activityHost;

    public final MraidAdConfig config;

    /**
     * Shared state whose flags (flagG, flagH, flagI), isReadyToShow and setState gate readiness
     * and expand.
     */
    public final MraidStateManager stateTracker;

    public final MraidWebViewManager views;

    public final LayoutManager layoutManager;

    /**
     * Supplies current orientation and lock state, and applies or restores orientation around
     * expand and close.
     */
    public final OrientationController mraidPresenter;

    public final MraidListeners listeners;

    /**
     * Bridge for the main web view; with expandedBridge, the only bridge isStaleBridge accepts.
     */
    public MraidBridge defaultBridge;
    /**
     * Set by expandInternal for a two-part expand; while non-null, expand refuses further
     * requests, and doUpdateMRAIDLayout measures views.secondaryWebView for this bridge.
     */
    public MraidBridge expandedBridge;

    public MraidBridgeHandler(
            MraidAdView activityHost, MraidAdConfig config,
            MraidStateManager stateTracker, MraidWebViewManager views,
            LayoutManager layoutManager, OrientationController mraidPresenter,
            MraidListeners listeners
    ) {
        this.activityHost = activityHost;
        this.config = config;
        this.stateTracker = stateTracker;
        this.views = views;
        this.layoutManager = layoutManager;
        this.mraidPresenter = mraidPresenter;
        this.listeners = listeners;
    }

    /**
     * True for null or for any bridge that is neither the default nor the expanded one; expand and
     * close return early on true.
     */
    public final boolean isStaleBridge(MraidBridge bridge) {
        return (bridge == null) ||
                (bridge != defaultBridge && bridge != expandedBridge);
    }

    /**
     * Runs the ready handshake for a bridge once its preconditions hold: the tracker must be ready
     * to show and the bridge must be in state 1. Placement type and layout are sent before 'ready'
     * fires, so the page already has them when it handles the event.
     */
    public final void onBridgeReady(MraidBridge bridge) {
        if (bridge == null) return;

        // With expandCount above zero, the default bridge waits on flagG and the expanded bridge
        // on flagH; any other bridge passes this check.
        if (config.expandCount > 0) {
            if (bridge == defaultBridge && !stateTracker.flagG) return;
            if (bridge == expandedBridge && !stateTracker.flagH) return;
        }

        if (!stateTracker.isReadyToShow()) return;

        if (bridge.getState() != 1) return;

        int placementType = config.placementType;

        if (!bridge.isDetached()) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "Bridge-V2 setPlacementType: " + PlacementTypes.name(placementType));
            String script = "mraid.setPlacementType('"
                    + (placementType == 2 ? "interstitial" : "inline") + "');";
            bridge.webView.injectJavaScript(script);
        }

        // Features 1 to 6 are enabled on every bridge that gets this far.
        bridge.enableFeature(1);
        bridge.enableFeature(2);
        bridge.enableFeature(3);
        bridge.enableFeature(4);
        bridge.enableFeature(5);
        bridge.enableFeature(6);

        // The default bridge is laid out without a state change, as state 2 or 3 by mapped
        // placement type, then the tracker gets state 2; other mapped values skip layout but still
        // set state 2. Any other bridge is laid out as state 3 and takes that state inside
        // doUpdateMRAIDLayout.
        if (bridge == defaultBridge) {
            int placement = StateMapper.map(config.placementType);
            switch (placement) {
                case 0:
                    doUpdateMRAIDLayout(bridge, 2, false);
                    break;
                case 1:
                    doUpdateMRAIDLayout(bridge, 3, false);
                    break;
            }
            stateTracker.setState(2, bridge);
        } else {
            doUpdateMRAIDLayout(bridge, 3, true);
        }

        if (!bridge.isDetached()) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Bridge-V2 sendReady: ");
            bridge.webView.injectJavaScript("mraid.fireEvent('ready');");
        }
    }

    /**
     * Measures the host and the bridge's web view in dp, then sends screen size, max size, default
     * position, expand properties, current position, viewable, exposure and app orientation, in
     * that order. Each injection is skipped while the bridge is detached, but measuring and the
     * tracker update still run. A null bridge or web view logs and returns before anything is
     * sent.
     */
    public final void doUpdateMRAIDLayout(
            MraidBridge bridge, int state,
            boolean updateState
    ) {
        VallaniaLog.AdLogEvent event = VallaniaLog.AdLogEvent.CUSTOM;
        VallaniaLog.log(event, " updateMRAIDLayoutForState: " +
                updateState);
        if (bridge == null) {
            VallaniaLog.log(event,
                    "MraidBridgeHandler  Bridge is null");
            return;
        }

        // The expanded bridge is measured against the secondary web view, every other bridge
        // against the main one.
        View webView = (bridge == expandedBridge) ?
                views.secondaryWebView : views.webView;
        if (webView == null) {
            VallaniaLog.log(event,
                    "MraidBridgeHandler  WebView is null");
            return;
        }

        // Screen size is the full system display, while max content size comes from ScreenUtils;
        // all values are converted to dp.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        int maxContentWidth = Utils.pxToDp(ScreenUtils.getMaxWidth());
        int maxContentHeight = Utils.pxToDp(ScreenUtils.getMaxHeight());

        int screenWidth = Utils.pxToDp(metrics.widthPixels);
        int screenHeight = Utils.pxToDp(metrics.heightPixels);

        int adX, adY, adWidth, adHeight;
        // Default position is the host view's on-screen rectangle; a null host gives position 0,0
        // with size 0.
        View containerView = activityHost;
        if (containerView != null) {
            float widthInPixels = containerView.getWidth();
            float heightInPixels = containerView.getHeight();
            adWidth = Utils.pxToDp(widthInPixels);
            adHeight = Utils.pxToDp(heightInPixels);
            int[] containerScreenLocation = new int[2];
            containerView.getLocationOnScreen(containerScreenLocation);
            int xInPixels = containerScreenLocation[0];
            int yInPixels = containerScreenLocation[1];
            adX = Utils.pxToDp(xInPixels);
            adY = Utils.pxToDp(yInPixels);
        } else {
            VallaniaLog.log(event,
                    "MraidBridgeHandler layoutManager.getAdView() NullPointerException ");
            adX = 0;
            adY = 0;

            adWidth = 0;
            adHeight = 0;
        }

        int startX, startY, startWidth, startHeight;
        {
            float widthInPixels = webView.getWidth();
            float heightInPixels = webView.getHeight();
            startWidth = Utils.pxToDp(widthInPixels);
            startHeight = Utils.pxToDp(heightInPixels);

            int[] webviewScreenLocation = new int[2];
            webView.getLocationOnScreen(webviewScreenLocation);

            int xInPixels = webviewScreenLocation[0];
            int yInPixels = webviewScreenLocation[1];
            startX = Utils.pxToDp(xInPixels);
            startY = Utils.pxToDp(yInPixels);
        }

        // Current position starts as the web view's own rectangle; mapped state 1 replaces it with
        // the host rectangle, mapped 2 with the full screen at 0,0, and other values keep it.
        int currentWidth = startWidth;
        int currentHeight = startHeight;
        int currentX = startX;
        int currentY = startY;

        switch (StateMapper.map(state)) {
            case 1:
                currentWidth = adWidth;
                currentHeight = adHeight;

                currentX = adX;
                currentY = adY;
                break;
            case 2:

                currentWidth = screenWidth;
                currentHeight = screenHeight;
                currentX = 0;
                currentY = 0;
                break;
        }
        // Interstitials override this: max, default and current sizes all become the max content
        // size and default position becomes 0,0, while current x and y keep their earlier values.
        // For example, max content 360x640 sends setMaxSize 360x640 and setDefaultPosition
        // {x:0,y:0,width:360,height:640}.
        if (config.isInterstitial()) {
            screenWidth = maxContentWidth;
            currentWidth = adWidth = screenWidth;
            screenHeight = maxContentHeight;
            currentHeight = adHeight = screenHeight;
            adX = 0;
            adY = 0;
        }
        if (!bridge.isDetached()) {
            VallaniaLog.log(event,
                    "Bridge-V2 setScreenSize: width:" + maxContentWidth + ",height:" + maxContentHeight);
            bridge.webView.injectJavaScript(
                    "mraid.setScreenSize({width:" + maxContentWidth + ",height:" + maxContentHeight + "});");
        }
        if (!bridge.isDetached()) {
            VallaniaLog.log(event,
                    "Bridge-V2 setMaxSize: width:" + screenWidth + ",height:" + screenHeight);
            bridge.webView.injectJavaScript(
                    "mraid.setMaxSize({width:" + screenWidth + ",height:" + screenHeight + "});");
        }
        if (!bridge.isDetached()) {
            VallaniaLog.log(event,
                    "Bridge-V2 setDefaultPosition: width:" + adWidth + ",height:" + adHeight);
            bridge.webView.injectJavaScript("mraid.setDefaultPosition({x:" + adX + ",y:" + adY
                    + ",width:" + adWidth + ",height:" + adHeight + "});");
        }
        // Only a move to state 3 publishes expand properties. If either width or height is not
        // positive, both are replaced by the current size, so width 0 with current size 320x480
        // sends {width:320,height:480}.
        if (updateState && state == 3) {
            VallaniaLog.log(event,
                    "Bridge-V2 getExpandProperties: " + bridge.expandProperties);
            ExpandProperties expandProperties = bridge.expandProperties;
            if (expandProperties.height <= 0 || expandProperties.width <= 0) {
                expandProperties.width = currentWidth;
                expandProperties.height = currentHeight;
            }
            if (!bridge.isDetached()) {
                bridge.expandProperties = expandProperties;
                String properties = expandProperties.toString();
                VallaniaLog.log(event,
                        "Bridge-V2 setExpandProperties: " + properties);
                bridge.webView.injectJavaScript("mraid.setExpandProperties(" + properties + ");");
            }
        }

        // The tracker changes state before current position, viewable and exposure are sent, and
        // even when the bridge is detached.
        if (updateState) {
            stateTracker.setState(state, bridge);
        }

        if (!bridge.isDetached()) {
            VallaniaLog.log(event,
                    "Bridge-V2 setCurrentPosition: width:" + currentWidth + ",height:" + currentHeight + ", x:" + currentX + ",y:" + currentY);
            bridge.webView.injectJavaScript("mraid.setCurrentPosition({x:" + currentX + ",y:" + currentY
                    + ",width:" + currentWidth + ",height:" + currentHeight + "});");
        }
        // View.isShown is true only when the web view and all its ancestors are visible.
        boolean isViewable = webView.isShown();
        if (!bridge.isDetached()) {
            VallaniaLog.log(event,
                    "Bridge-V2 setViewable: " + isViewable);
            bridge.webView.injectJavaScript(
                    "mraid.setViewable('" + (isViewable ? "true" : "false") + "');");
        }

        // Exposure is all or nothing: 100 when viewable and state is not 5, otherwise 0. The
        // visible rectangle repeats the current position and the occlusion rectangle is always
        // empty.
        int exposedPercentage = state != 5 && isViewable ? 100 : 0;
        if (!bridge.isDetached()) {
            String exposure = "{exposedPercentage: " + exposedPercentage
                    + ", viewport: {width: " + currentWidth + ", height: " + currentHeight
                    + "}, visibleRectangle: {x: " + currentX + ", y: " + currentY
                    + ", width: " + currentWidth + ", height: " + currentHeight
                    + ", occlusionRectangle: {x: 0,y: 0,width: 0,height: 0}}}";
            VallaniaLog.log(event,
                    "Bridge-V2 setCurrentExposure: value " + exposure);
            bridge.webView.injectJavaScript("mraid.setExposureChange(" + exposure + ");");
        }

        // Orientation is read even for a detached bridge; only the injection is skipped.
        String orientationType =
                mraidPresenter.getCurrentOrientation();
        boolean locked = mraidPresenter.isOrientationLocked();
        if (bridge.isDetached()) {
            return;
        }
        bridge.webView.injectJavaScript("mraid.setCurrentAppOrientation({orientation:'"
                + orientationType + "',locked:" + locked + "});");
    }

    /**
     * Re-lays out bridges as state 3 by mapped placement type. For mapped 0, the expanded bridge
     * is refreshed without a state change when flagI is set, then the default bridge moves to
     * state 3; a null bridge just logs. For mapped 1, a present default bridge moves to state 3
     * and its orientation properties are reapplied. Other values do nothing.
     */
    public final void resetExpandState() {
        int placementType = config.placementType;
        switch (StateMapper.map(placementType)) {
            case 0:
                if (stateTracker.flagI) {
                    doUpdateMRAIDLayout(expandedBridge, 3, false);
                }
                doUpdateMRAIDLayout(defaultBridge, 3, true);
                break;
            case 1:
                if (defaultBridge != null) {
                    doUpdateMRAIDLayout(defaultBridge, 3, true);
                    mraidPresenter.setOrientationProperties(activityHost.getActivity(), defaultBridge);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks an expand request on the caller's thread, reporting errors through the bridge, then
     * queues expandInternal. A non-empty url asks for a two-part expand into a second web view;
     * null or empty expands the current web view. Stale bridges are dropped silently;
     * interstitials, an existing secondary web view or expanded bridge, and a missing Activity are
     * refused with an error.
     */
    public final void expand(
            MraidBridge bridge,
            String url
    ) {
        if (isStaleBridge(bridge)) return;

        if (config.isInterstitial()) {
            bridge.reportError("Cannot expand interstitial", "expand");
            return;
        }

        MraidBridge currentExpanded = expandedBridge;
        if (views.secondaryWebView != null ||
                currentExpanded != null) {
            bridge.reportError("Cannot expand two webviews", "expand");
            return;
        }

        Activity activity = activityHost.getActivity();
        if (activity == null) {
            bridge.reportError("Cannot expand, Activity is null", "expand");
            return;
        }

        boolean twoPart = !TextUtils.isEmpty(url);
        int state = StateMapper.map(bridge.getState());
        // Mapped state 0 allows only a one-part expand, and only once flagI is set; mapped 2 is
        // refused with an error; mapped 4 is dropped silently; any other value goes ahead.
        switch (state) {
            case 0:
                if (!stateTracker.flagI || twoPart) {
                    bridge.reportError("Can not expand while state is loading.", "expand");
                    return;
                }
                break;
            case 2: {
                bridge.reportError("Can not expand while state is expanded.", "expand");
                return;
            }
            case 4:
                return;
        }
        // The lambda captures the Activity checked here; only the orientation call in
        // expandInternal reads it from the host again.
        runOnExecutor(
                () -> expandInternal(
                        bridge, twoPart, url, activity
                )
        );
    }

    /**
     * Performs a queued expand and stores the shown MraidCloseDialog as
     * layoutManager.expandDialog. Two-part: a bridge in state 4 first moves to state 2 and its
     * main web view leaves its container; then a new expanded bridge loads url in the secondary
     * web view shown in the dialog. One-part: the main web view itself moves into the dialog.
     */
    public final void expandInternal(
            MraidBridge bridge, boolean twoPart,
            String url, Activity activity
    ) {
        // Checked again because another queued expand may have set expandedBridge after expand's
        // check.
        if (twoPart && expandedBridge != null) {
            bridge.reportError("Cannot expand two webviews", "expand");
            return;
        }
        mraidPresenter.setOrientationProperties(activityHost.getActivity(), bridge);
        if (twoPart) {
            boolean fromDefault = bridge.getState() == 4;
            if (fromDefault)
                doUpdateMRAIDLayout(bridge, 2, true);
            MraidBridge newBridge = new MraidBridge();
            expandedBridge = newBridge;

            newBridge.bridgeListener = this;

            // flagI records that a two-part expand began; clearing flagH makes onBridgeReady wait
            // for it on the new bridge when expandCount is above zero.
            stateTracker.flagI = true;
            stateTracker.flagH = false;

            LayoutManager layoutManager = this.layoutManager;
            if (fromDefault) {
                View defaultWebView = layoutManager.views.webView;
                // A missing main web view is reported as an ErrorEvent, but the two-part expand
                // still goes on.
                if (defaultWebView == null) {
                    newBridge.reportError("Can not expand, webview is null.", "expand");
                    ComponentError error = new ComponentError(40003, "expandSelf current activity is null");
                    layoutManager.adView.dispatchCommand(new ErrorEvent(error));
                } else {
                    ViewGroup parent = (ViewGroup) defaultWebView.getParent();
                    if (parent != null) {
                        parent.removeView(defaultWebView);
                    }
                }
                layoutManager.clearContainer();
            }
            MraidCloseDialog dialog = new MraidCloseDialog(layoutManager, activity);
            MraidWebViewManager webViews = layoutManager.views;
            // The secondary web view is created on first need with the manager's handler;
            // loaderViews below is the same manager, so its check finds the view already set.
            if (webViews.secondaryWebView == null) {
                MraidWebView created = new MraidWebView(webViews.context, true);
                created.setHandler(webViews.handler);
                webViews.secondaryWebView = created;
            }
            MraidWebView expandedWebView = webViews.secondaryWebView;
            if (expandedWebView == null) {
                throw new IllegalArgumentException("webView null");
            }
            newBridge.webView = expandedWebView;
            MraidWebViewManager loaderViews = layoutManager.views;
            // A null Activity reports onAdFailedToLoad to the banner listener instead of loading
            // the url.
            if (activity == null) {
                ComponentError error = new ComponentError(40003, "Cannot load two-part expand - no activity found");
                AdWebViewListener listener = loaderViews.bannerHolder.adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
            } else {
                if (loaderViews.secondaryWebView == null) {
                    MraidWebView created = new MraidWebView(loaderViews.context, true);
                    created.setHandler(loaderViews.handler);
                    loaderViews.secondaryWebView = created;
                }
                MraidWebView loadingWebView = loaderViews.secondaryWebView;
                // The new bridge becomes the web view's listener and its JavaScript interface
                // named MASTMRAIDWebView before loadUrl, so the loaded page can call it.
                loadingWebView.listener = newBridge;
                loadingWebView.addJavascriptInterface(newBridge, "MASTMRAIDWebView");
                loadingWebView.loadUrl(url);
            }
            // A view can have only one parent, so it leaves any old parent before being added
            // full-size to the dialog root.
            if (expandedWebView.getParent() != dialog.root) {
                if (expandedWebView.getParent() != null) {
                    ((ViewGroup) expandedWebView.getParent()).removeView(expandedWebView);
                }
                dialog.root.addView(expandedWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The close button is raised above the just-added web view so it stays reachable.
            dialog.closeButton.bringToFront();
            dialog.show();
            layoutManager.expandDialog = dialog;
            return;
        }
        LayoutManager layoutManager = this.layoutManager;
        // One-part path: a null Activity or main web view dispatches an ErrorEvent and stops
        // before any view is moved.
        if (activity == null) {
            ComponentError error = new ComponentError(40003, "mraidExpand current activity is null");
            layoutManager.adView.dispatchCommand(new ErrorEvent(error));
            return;
        }
        View defaultWebView = layoutManager.views.webView;
        if (defaultWebView == null) {
            bridge.reportError("Can not expand, webview is null.", "expand");
            ComponentError error = new ComponentError(40003, "expandSelf current activity is null");
            layoutManager.adView.dispatchCommand(new ErrorEvent(error));
            return;
        }
        ViewGroup parent = (ViewGroup) defaultWebView.getParent();
        if (parent != null) {
            parent.removeView(defaultWebView);
        }
        layoutManager.clearContainer();
        MraidCloseDialog dialog = new MraidCloseDialog(layoutManager, activity);
        View expandedView = layoutManager.views.webView;
        if (expandedView.getParent() != dialog.root) {
            if (expandedView.getParent() != null) {
                ((ViewGroup) expandedView.getParent()).removeView(expandedView);
            }
            dialog.root.addView(expandedView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog.closeButton.bringToFront();
        dialog.show();
        layoutManager.expandDialog = dialog;
    }

    /**
     * Handles a close request from a live bridge. Interstitials run the close callback chain and
     * restore orientation at once, whatever the bridge state. Otherwise mapped state 2 queues
     * CloseExpandedTask, mapped 3 queues CloseBridgeTask for this bridge, mapped 1 does nothing,
     * and anything else only logs.
     */
    public final void close(MraidBridge bridge) {

        if (isStaleBridge(bridge)) return;

        if (config.isInterstitial()) {
            ChainedCallback handler = listeners.closeHandler;
            if (handler != null) {
                handler.onClose();
            }
            mraidPresenter.restoreOrientation();
            return;
        }
        int state = StateMapper.map(bridge.getState());
        switch (state) {
            case 1:
                break;
            case 2:
                runOnExecutor(new CloseExpandedTask(this));
                break;
            case 3:
                runOnExecutor(new CloseBridgeTask(this, bridge));
                break;
            default:
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        "MraidBridgeHandler  mraidClose bridge.getState() is unknown");
        }
    }

    /**
     * Wraps the work in a RunOnExecutorTask bound to this handler and hands it to
     * BackgroundDispatcher; a null runnable is ignored. Callers such as expand and close return
     * before the queued work runs.
     */
    public final void runOnExecutor(Runnable runnable) {
        if (runnable == null) return;

        Runnable task = new RunOnExecutorTask(this, runnable);

        BackgroundDispatcher.INSTANCE.execute(task);
    }
}
