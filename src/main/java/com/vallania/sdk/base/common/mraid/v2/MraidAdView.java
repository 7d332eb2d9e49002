/*
 * MraidAdView is a ViewGroup that hosts an MRAID ad's web views and turns bridge commands into
 * work on a set of collaborators. Those collaborators share one MraidAdConfig, one MraidListeners
 * and one MraidStateManager. Commands arrive in dispatchCommand as MraidEvent objects and are
 * routed by type to the bridge handler, the layout manager or the listeners, or posted to the main
 * dispatcher. prepareWebView must run before content loads, and loadHtml calls it, because it
 * creates the default MraidBridge that viewState and stateController.defaultBridge both point to.
 * pause, resume and visibility changes push state 5 or 2 into each bridge through
 * doUpdateMRAIDLayout. destroy tears down the dialogs, containers, web views, pending timeout and
 * listener references in a fixed order.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.StringUtils;
import com.vallania.sdk.base.common.banner.AdWebViewListener;
import com.vallania.sdk.base.common.banner.BannerListener;
import com.vallania.sdk.base.common.campaign.EnumUtils;
import com.vallania.sdk.base.common.executor.BackgroundDispatcher;
import com.vallania.sdk.base.common.executor.MainHandlerHolder;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.mraid.PlacementTypes;
import com.vallania.sdk.base.common.mraid.UrlMatcher;
import com.vallania.sdk.base.common.mraid.v2.event.BridgeStateEvent;
import com.vallania.sdk.base.common.mraid.v2.event.CallbackEvent;
import com.vallania.sdk.base.common.mraid.v2.event.ComponentErrorEvent;
import com.vallania.sdk.base.common.mraid.v2.event.DisplayEvent;
import com.vallania.sdk.base.common.mraid.v2.event.ErrorEvent;
import com.vallania.sdk.base.common.mraid.v2.event.LoadFinishedEvent;
import com.vallania.sdk.base.common.mraid.v2.event.LoadUrlEvent;
import com.vallania.sdk.base.common.mraid.v2.event.MraidEvent;
import com.vallania.sdk.base.common.mraid.v2.event.OpenInBrowserEvent;
import com.vallania.sdk.base.common.mraid.v2.event.OpenUrlEvent;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.util.SdkUtil;
import com.vallania.sdk.base.common.view.BaseAdView;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.model.ComponentError;

import java.lang.ref.WeakReference;

/**
 * 显示 MRAID 广告内容的视图。
 * 负责分发来自 JS 的命令，并协调 WebView、布局、方向与状态管理。
 */
public final class MraidAdView extends ViewGroup implements BaseAdView {

    /**
     * 默认 MraidBridge，在 prepareWebView() 中创建
     */
    public MraidBridge viewState;

    /**
     * 配置变化回调，在附加到窗口时注册
     */
    public MraidBackPressView orientationListener;

    /**
     * Held weakly so this view does not keep the Activity alive. It starts empty and is filled
     * either by the constructor, when given an Activity context, or later by getActivity walking
     * up the parent views.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);

    /**
     * 标志位，表示该广告视图是否曾经可见过。
     */
    public boolean wasShown = false;

    /**
     * 广告配置
     */
    public final MraidAdConfig config;

    /**
     * 广告事件监听器
     */
    public final MraidListeners listeners;

    /**
     * Shared with webViewManager, stateController and bridge. Its flagI picks the secondary web
     * view in several handlers, flagC answers isRendered, and state.expandCount decides which
     * readiness rule isReady applies.
     */
    public final MraidStateManager adController;

    /**
     * 持有主 MraidWebView 和第二个 MraidWebView
     */
    public final MraidWebViewManager webViewManager;

    /**
     * 管理 MraidAdView 和 MraidWebView 的布局
     */
    public final LayoutManager layoutManager;

    /**
     * 管理广告的方向
     */
    public final OrientationController orientationManager;

    /**
     * 处理 MraidBridge 的状态变化
     */
    public final MraidBridgeHandler stateController;

    /**
     * Runtime attached to each default MraidBridge that prepareWebView creates.
     */
    public final MraidRuntime bridge;

    /**
     * Options map as follows: preload becomes the URL-filter flag, endCard becomes the fullscreen
     * flag and mraidMode becomes the placement type. Each collaborator below receives the ones
     * built before it, so this construction order has to be kept.
     */
    public MraidAdView(MraidAdViewOptions options) {
        super(options.context);
        Context context = options.context;
        AdResponse adResponse = options.adResponse;
        boolean filterUrls = options.preload;
        boolean fullscreen = options.endCard;
        int placementType = options.mraidMode;

        // Only an Activity context seeds the weak reference; any other context leaves it empty
        // until getActivity finds one.
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }

        config = new MraidAdConfig(adResponse, filterUrls, fullscreen, placementType);
        listeners = new MraidListeners();
        adController = new MraidStateManager(config, listeners);
        webViewManager = new MraidWebViewManager(this, context, config, listeners, adController);
        layoutManager = new LayoutManager(this, context, config, webViewManager);
        orientationManager = new OrientationController(this, context);
        stateController = new MraidBridgeHandler(this, config, adController, webViewManager, layoutManager,
                orientationManager, listeners);
        bridge = new MraidRuntime(this, adController);
    }

    /**
     * 根据事件类型调度执行 MRAID 命令。
     *
     * @param event 要执行的 MRAID 事件命令。
     */
    public final void dispatchCommand(MraidEvent event) {
        // Every case returns on its own except ordinal 0, which breaks out to the load-finished
        // block after the switch. An exception inside the switch returns at once, so the
        // load-finished block never runs after a failure.
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "MraidAdView dispatchCommand: " + event);
            // Dispatch uses the ordinal of the event type, and each case's meaning comes from the
            // event class it casts to. Unknown ordinals fall to default and are ignored.
            switch (EnumUtils.ordinal(event.getType())) {
                case 0:
                    // 加载完成事件在 switch 之后处理
                    break;
                case 1:
                    handleError(event);
                    return;
                // Acts only for placement type 1 with a default bridge. A default bridge in state
                // 3 is simply closed. Otherwise the expanded bridge, if any, is set to state 3 and
                // closed, and the orientation is restored even when there was no expanded bridge.
                case 2: {
                    MraidBridgeHandler bridgeHandler = stateController;
                    if (bridgeHandler.config.placementType == 1) {
                        MraidBridge defaultBridge = bridgeHandler.defaultBridge;
                        if (defaultBridge == null) {
                            return;
                        }
                        if (defaultBridge.getState() == 3) {
                            bridgeHandler.close(bridgeHandler.defaultBridge);
                            return;
                        }
                        MraidBridge expandedBridge = bridgeHandler.expandedBridge;
                        if (expandedBridge != null) {
                            bridgeHandler.stateTracker.setState(3, expandedBridge);
                            bridgeHandler.close(bridgeHandler.expandedBridge);
                        }
                        bridgeHandler.mraidPresenter.restoreOrientation();
                    }
                    return;
                }
                // Re-sends the default bridge's current state to the layout; without a default
                // bridge nothing happens.
                case 3: {
                    MraidBridgeHandler bridgeHandler = stateController;
                    MraidBridge defaultBridge = bridgeHandler.defaultBridge;
                    if (defaultBridge != null) {
                        bridgeHandler.doUpdateMRAIDLayout(defaultBridge, defaultBridge.getState(), false);
                        return;
                    }
                    return;
                }
                // Closes the default bridge only while it is in state 4; any other state ignores
                // the event.
                case 4: {
                    MraidBridgeHandler bridgeHandler = stateController;
                    MraidBridge defaultBridge = bridgeHandler.defaultBridge;
                    if (defaultBridge != null && defaultBridge.getState() == 4) {
                        bridgeHandler.close(bridgeHandler.defaultBridge);
                        return;
                    }
                    return;
                }
                // Not handled inline: the event is wrapped in an EventRunnable and posted to the
                // main dispatcher, so it runs later on that handler.
                case 5:
                    MainHandlerHolder.dispatcher.post(new EventRunnable(this, event));
                    return;
                case 6: {
                    int action = ((DisplayEvent) event).action;
                    if (action == 1) {
                        listeners.getClass();
                        return;
                    }
                    if (action == 2) {
                        listeners.getClass();
                        return;
                    }
                    return;
                }
                // Opens the URL through OpenBrowserRunnable on the bridge handler's executor with
                // true. handleLoadUrl uses the same runnable with false.
                case 7: {
                    OpenUrlEvent openUrlEvent = (OpenUrlEvent) event;
                    MraidBridgeHandler bridgeHandler = stateController;
                    String url = openUrlEvent.url;
                    bridgeHandler.runOnExecutor(new OpenBrowserRunnable(bridgeHandler, true, url));
                    return;
                }
                case 8:
                    handleOpenInBrowser(event);
                    return;
                // The expand state is reset first so that applyLayout sees it cleared. The layout
                // is then reapplied from flagI and the default bridge's state, which is skipped if
                // prepareWebView never made a bridge.
                case 9:
                    stateController.resetExpandState();
                    if (viewState != null) {
                        layoutManager.applyLayout(getContext(), adController.flagI, viewState.getState());
                        return;
                    }
                    return;
                // Refreshes only the bridge that is the same object as the event's bridge,
                // checking the default bridge before the expanded one. A bridge matching neither
                // is ignored.
                case 10: {
                    MraidBridgeHandler bridgeHandler = stateController;
                    MraidBridge target = ((BridgeStateEvent) event).bridge;
                    MraidBridge defaultBridge = bridgeHandler.defaultBridge;
                    if (defaultBridge != null && defaultBridge == target) {
                        bridgeHandler.doUpdateMRAIDLayout(defaultBridge, defaultBridge.getState(), false);
                        return;
                    }
                    MraidBridge expandedBridge = bridgeHandler.expandedBridge;
                    if (expandedBridge != null && expandedBridge == target) {
                        bridgeHandler.doUpdateMRAIDLayout(expandedBridge, expandedBridge.getState(), false);
                        return;
                    }
                    return;
                }
                // A non-null payload triggers onEventReceived and a null payload triggers
                // onEmptyEventReceived. adListener is cast to BannerListener here, so a listener
                // of another type throws ClassCastException, which the outer catch turns into a
                // silent return.
                case 11: {
                    if (((CallbackEvent) event).payload != null) {
                        BannerListener bannerListener = (BannerListener) listeners.adListener;
                        if (bannerListener != null) {
                            bannerListener.onEventReceived();
                            return;
                        }
                        return;
                    }
                    BannerListener bannerListener = (BannerListener) listeners.adListener;
                    if (bannerListener != null) {
                        bannerListener.onEmptyEventReceived();
                        return;
                    }
                    return;
                }
                // Posts a deferred layout update with false. The load-finished path below posts
                // the same update with the event's own flag.
                case 12:
                    MainHandlerHolder.dispatcher.post(new DeferredLayoutUpdate(this, false));
                    return;
                case 13:
                    handleLoadUrl(event);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            return;
        }
        // Only reached for ordinal 0. Visibility is set to visible before onLoaded receives the
        // data, and the layout update is posted afterwards so it runs after this dispatch returns.
        try {
            LoadFinishedEvent loadFinishedEvent = (LoadFinishedEvent) event;
            MraidStateManager stateManager = adController;
            String data = loadFinishedEvent.data;
            stateManager.visibilityState.setVisible(true);
            AdWebViewListener adWebViewListener = stateManager.callbackHolder.adListener;
            if (adWebViewListener != null) {
                adWebViewListener.onLoaded(data);
            }
            boolean flag = loadFinishedEvent.flag;
            MainHandlerHolder.dispatcher.post(new DeferredLayoutUpdate(this, flag));
        } catch (Throwable e) {
        }
    }

    /**
     * Works on the secondary web view when flagI is set and on the main one otherwise. onUrlOpened
     * fires when there is no web view or no ad response, or when handleClickUrl returns true; when
     * handleClickUrl returns false, the listener hears nothing. The && short-circuit means
     * handleClickUrl runs only when both the web view and the ad response exist.
     */
    public final void handleOpenInBrowser(MraidEvent event) {
        OpenInBrowserEvent openEvent = (OpenInBrowserEvent) event;
        MraidWebView webView;

        if (adController.flagI) {
            webView = webViewManager.secondaryWebView;
        } else {
            webView = webViewManager.webView;
        }

        if (webView == null || config.adResponse == null || webView.getWebViewClient().handleClickUrl(webView,
                openEvent.url, config.adResponse, adController.isViewable())) {
            AdWebViewListener adWebViewListener = listeners.adListener;
            if (adWebViewListener != null) {
                adWebViewListener.onUrlOpened(openEvent.url);
            }
        }
    }

    /**
     * Runs two switches over the same ordinal. The first does shared work for ordinals 0 to 2 and
     * fully handles 3, which posts component error 40002, and 4, which forwards to
     * onRenderProcessGone; both of those return. The second switch then calls the listener
     * callback that matches ordinal 0, 1 or 2. When SdkUtil judges the URL invalid, the early
     * return skips logging, reporting and the listener callback alike. Any exception is caught and
     * dropped.
     */
    public final void handleError(MraidEvent event) {
        try {
            ErrorEvent errorEvent = (ErrorEvent) event;
            switch (EnumUtils.ordinal(errorEvent.errorType)) {
                case 0:
                case 1:
                case 2: {
                    if (SdkUtil.isInvalidUrl(errorEvent.url, config.adResponse)) {
                        return;
                    }

                    String description = getMraidErrorDescribe(errorEvent);

                    listeners.getClass();

                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "MraidEventDispatcher: Error, msg: " + description);

                    // A component error 40000 is reported only for main-frame errors and only when
                    // the app setting webErrorReport is exactly 1. It is posted to the main
                    // dispatcher, not delivered inline.
                    if (errorEvent.mainFrame && AppSettingHolder.instance.settings.webErrorReport == 1) {
                        ComponentErrorEvent errorReport = new ComponentErrorEvent(new ComponentError(40000, description));
                        MainHandlerHolder.dispatcher.post(new EventRunnable(this, errorReport));
                    }
                    break;
                }
                case 3: {
                    ComponentError timeoutError = new ComponentError(40002);
                    ComponentErrorEvent errorReport = new ComponentErrorEvent(timeoutError);
                    MainHandlerHolder.dispatcher.post(new EventRunnable(this, errorReport));
                    return;
                }
                case 4:
                    this.adController.onRenderProcessGone(null, errorEvent.detail, true);
                    return;
            }

            switch (EnumUtils.ordinal(errorEvent.errorType)) {
                case 0: {
                    AdWebViewListener adWebViewListener = this.listeners.adListener;
                    if (adWebViewListener != null) {
                        adWebViewListener.onReceivedError(errorEvent.mainFrame, errorEvent.description, errorEvent.url,
                                errorEvent.code);
                    }
                    return;
                }
                case 1: {
                    AdWebViewListener adWebViewListener = this.listeners.adListener;
                    if (adWebViewListener != null) {
                        adWebViewListener.onReceivedHttpError(errorEvent.mainFrame, errorEvent.description,
                                errorEvent.url, errorEvent.code);
                    }
                    return;
                }
                case 2: {
                    AdWebViewListener adWebViewListener = this.listeners.adListener;
                    if (adWebViewListener != null) {
                        adWebViewListener.onReceivedSslError(errorEvent.code, errorEvent.description, errorEvent.url);
                    }
                    return;
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Switches on the raw errorType value, not its ordinal, and accepts values 1 to 6. For
     * example, type 2 with code 404 and description "Not Found" gives "webViewReceivedHttpError
     * :404 Description:Not Found". Any other value reaches throw null, which raises a
     * NullPointerException; handleError's catch absorbs it, ending that error's handling.
     */
    private String getMraidErrorDescribe(ErrorEvent errorEvent) {
        StringBuilder builder = new StringBuilder();
        String type;
        switch (errorEvent.errorType) {
            case 1:
                type = "webViewReceivedError";
                break;
            case 2:
                type = "webViewReceivedHttpError";
                break;
            case 3:
                type = "webViewReceivedSslError";
                break;
            case 4:
                type = "webViewTimeout";
                break;
            case 5:
                type = "renderProcessGoneError";
                break;
            case 6:
                type = "renderError";
                break;
            default:
                throw null;
        }
        return builder.append(type).append(" :").append(errorEvent.code).append(" Description:")
                .append(errorEvent.description).toString();
    }

    /**
     * When flagI is set and UrlMatcher rejects the URL, the URL loads inside the secondary web
     * view, and nothing happens if that view is null. In every other case the URL goes to
     * OpenBrowserRunnable with false on the bridge handler's executor.
     */
    public final void handleLoadUrl(MraidEvent event) {
        try {
            LoadUrlEvent loadUrlEvent = (LoadUrlEvent) event;
            if (adController.flagI && !UrlMatcher.matches(loadUrlEvent.url)) {
                WebView webView = this.webViewManager.secondaryWebView;
                if (webView != null) {
                    webView.loadUrl(loadUrlEvent.url);
                    return;
                }
            } else {
                MraidBridgeHandler bridgeHandler = stateController;
                String url = loadUrlEvent.url;
                bridgeHandler.runOnExecutor(new OpenBrowserRunnable(bridgeHandler, false, url));
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Pauses all web views first, then pushes state 5 into each existing bridge.
     */
    @Override
    public final void pause() {
        orientationManager.getClass();

        webViewManager.pauseAll();

        MraidBridgeHandler mraidBridgeHandler = this.stateController;
        MraidBridge defaultBridge = mraidBridgeHandler.defaultBridge;
        if (defaultBridge != null) {
            mraidBridgeHandler.doUpdateMRAIDLayout(defaultBridge, 5, false);
        }

        MraidBridge expandedBridge = mraidBridgeHandler.expandedBridge;
        if (expandedBridge != null) {
            mraidBridgeHandler.doUpdateMRAIDLayout(expandedBridge, 5, false);
        }
    }

    /**
     * When expandCount is 0, readiness depends only on isReadyToShow. Otherwise a default bridge
     * must also exist and be in state 2.
     */
    @Override
    public final boolean isReady() {
        MraidStateManager adController = this.adController;
        MraidBridge viewState = this.viewState;

        if (adController.state.expandCount == 0) {
            return adController.isReadyToShow();
        }
        return viewState != null && adController.isReadyToShow() && viewState.getState() == 2;
    }

    /**
     * 必要时创建主 MraidWebView，并为其创建默认 MraidBridge。
     */
    @Override
    public final void prepareWebView() {
        // The main web view is created only on the first call and reused after that. A new
        // MraidBridge is made on every call, replacing viewState and the handler's defaultBridge.
        // The placement script is injected only while the bridge is not detached: placement type 2
        // is announced as interstitial and every other value as inline.
        MraidWebViewManager manager = webViewManager;
        if (manager.webView == null) {
            MraidWebView mraidWebView = new MraidWebView(manager.context, false);
            mraidWebView.setHandler(manager.handler);
            manager.webView = mraidWebView;
        }
        layoutManager.initLayout();
        MraidWebView webView = webViewManager.webView;
        if (webView != null) {
            MraidBridge mraidBridge = new MraidBridge();
            viewState = mraidBridge;
            MraidBridgeHandler bridgeHandler = stateController;
            mraidBridge.bridgeListener = bridgeHandler;
            bridgeHandler.defaultBridge = mraidBridge;
            mraidBridge.runtime = this.bridge;
            MraidAdConfig bridgeConfig = mraidBridge.config = this.config;
            mraidBridge.webView = webView;
            int placementType = bridgeConfig.placementType;
            if (!mraidBridge.isDetached()) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        "Bridge-V2 setPlacementType: ".concat(PlacementTypes.name(placementType)));
                String script = StringUtils.replace("mraid.setPlacementType('",
                        placementType == 2 ? "interstitial" : "inline", "');");
                mraidBridge.webView.injectJavaScript(script);
                return;
            }
        }
    }

    /**
     * Reports the state manager's flagC.
     */
    @Override
    public final boolean isRendered() {
        return adController.flagC;
    }

    /**
     * Falls back to the application context when the view has none. A new listener is registered
     * on each attach, and onDetachedFromWindow unregisters it.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        if (context == null) {
            context = AppContextHolder.getInstance().getContext();
        }
        if (context != null) {
            (orientationListener = new MraidBackPressView(this, context)).register();
        }
    }

    /**
     * Once the listener is unregistered, the default bridge is closed when its state ordinal is 2
     * or 3, but only if the host Activity is still alive. If the Activity is finishing or
     * destroyed, nothing is closed here.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OrientationChangeListener listener = orientationListener;
        if (listener != null) {
            listener.appContext.unregisterComponentCallbacks(listener);
        }

        Activity activity = this.getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            MraidBridgeHandler bridgeHandler = this.stateController;
            MraidBridge defaultBridge = bridgeHandler.defaultBridge;
            if (defaultBridge != null) {
                switch (EnumUtils.ordinal(defaultBridge.getState())) {
                    case 2:
                    case 3:
                        bridgeHandler.close(bridgeHandler.defaultBridge);
                        break;
                }
            }
        }
    }

    /**
     * The web view fills this view's bounds only while its parent is the layout manager's adView;
     * once reparented, for example into a dialog, it is left alone. For bounds 0,100,720,1380 it
     * is laid out at 0,0,720,1280. The default bridge is then refreshed when the layout changed or
     * its web view lacks focus.
     */
    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        LayoutManager layoutManager = this.layoutManager;
        View view = layoutManager.views.webView;

        if (view != null && view.getParent() == layoutManager.adView) {
            view.layout(0, 0, i3 - i, i4 - i2);
        }

        MraidBridgeHandler bridgeHandler = this.stateController;
        if (bridgeHandler.defaultBridge != null) {
            View bridgeView = bridgeHandler.views.webView;
            if (bridgeView != null && (z || !bridgeView.hasFocus())) {
                MraidBridge defaultBridge = bridgeHandler.defaultBridge;
                bridgeHandler.doUpdateMRAIDLayout(defaultBridge, defaultBridge.getState(), false);
            }
        }
    }

    /**
     * Children are measured with the same specs this view received.
     */
    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        this.measureChildren(i, i2);
    }

    /**
     * Only placement type 1 reacts, and the value 0 is View.VISIBLE. Becoming visible while
     * actually shown sets wasShown and pushes state 2 into both bridges. Becoming hidden pushes
     * state 5, but only after the view has been shown once, so a hide before the first show is
     * ignored.
     */
    @Override
    public final void onVisibilityChanged(View view, int i) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                new StringBuilder("MraidAdView onVisibilityChanged visibility=").append(i).append("   ")
                        .append(hashCode()).toString());
        super.onVisibilityChanged(view, i);
        if (this.config.placementType == 1) {
            if (i == 0) {
                if (this.isShown()) {
                    this.wasShown = true;
                    MraidBridgeHandler bridgeHandler = this.stateController;
                    MraidBridge defaultBridge = bridgeHandler.defaultBridge;
                    if (defaultBridge != null) {
                        bridgeHandler.doUpdateMRAIDLayout(defaultBridge, 2, false);
                    }
                    MraidBridge expandedBridge = bridgeHandler.expandedBridge;
                    if (expandedBridge != null) {
                        bridgeHandler.doUpdateMRAIDLayout(expandedBridge, 2, false);
                        return;
                    }
                }
            } else if (this.wasShown) {
                MraidBridgeHandler bridgeHandler = this.stateController;
                MraidBridge defaultBridge = bridgeHandler.defaultBridge;
                if (defaultBridge != null) {
                    bridgeHandler.doUpdateMRAIDLayout(defaultBridge, 5, false);
                }
                MraidBridge expandedBridge = bridgeHandler.expandedBridge;
                if (expandedBridge != null) {
                    bridgeHandler.doUpdateMRAIDLayout(expandedBridge, 5, false);
                }
            }
        }
    }

    /**
     * Marks the state manager expanded, resumes all web views, then pushes state 2 into each
     * existing bridge.
     */
    @Override
    public final void resume() {
        adController.expanded = true;
        orientationManager.getClass();

        webViewManager.resumeAll();

        MraidBridgeHandler bridgeHandler = this.stateController;
        MraidBridge defaultBridge = bridgeHandler.defaultBridge;
        if (defaultBridge != null) {
            bridgeHandler.doUpdateMRAIDLayout(defaultBridge, 2, false);
        }

        MraidBridge expandedBridge = bridgeHandler.expandedBridge;
        if (expandedBridge != null) {
            bridgeHandler.doUpdateMRAIDLayout(expandedBridge, 2, false);
        }
    }

    /**
     * prepareWebView runs first so that viewState holds a bridge for loadMraidContent. With an ad
     * response, the base URL is rewritten by SdkUtil.handleAdUrl using the ad's orientation value;
     * without one, the fixed URL is used as is.
     */
    @Override
    public final void loadHtml(String html) {
        prepareWebView();
        String mraidUrl = "https://cdn.mraid-host.example/?random=1";
        AdResponse adResponse = this.config.adResponse;
        if (adResponse != null) {
            int ort = adResponse.getOrt();
            mraidUrl = SdkUtil.handleAdUrl(AppContextHolder.getInstance().getContext(),
                    "https://cdn.mraid-host.example/?random=1", ort, adResponse);
        }

        webViewManager.loadMraidContent(mraidUrl, html, this.viewState);
    }

    /**
     * 释放 MraidAdView 管理的 MraidWebView、对话框与监听器。
     */
    @Override
    public final void destroy() {
        // Interstitials move their bridge to state 5 before anything is torn down. The order then
        // runs: unregister callbacks, close the default bridge, dismiss the expand dialog, reset
        // the layout, close the browser dialog, empty the containers, release the web views,
        // cancel the timeout, restore the orientation, and finally drop the references.
        if (this.config.isInterstitial()) {
            adController.setState(5, this.viewState);
        }

        OrientationChangeListener orientationChangeListener = orientationListener;
        if (orientationChangeListener != null) {
            orientationChangeListener.unregister();
        }

        MraidBridgeHandler bridgeHandler = this.stateController;
        bridgeHandler.close(bridgeHandler.defaultBridge);
        LayoutManager layoutManager = this.layoutManager;
        MraidCloseDialog mraidCloseDialog = layoutManager.expandDialog;
        if (mraidCloseDialog != null) {
            try {
                // The dialog is dismissed before the secondary web view is removed from its root.
                // Clearing expandDialog makes a later destroy skip this block.
                mraidCloseDialog.dismiss();
                MraidWebView secondaryWebView = layoutManager.views.secondaryWebView;
                if (secondaryWebView != null) {
                    mraidCloseDialog.root.removeView(secondaryWebView);
                }

                layoutManager.expandDialog = null;
            } catch (Throwable e) {
            }
        }
        layoutManager.setExpandedState(false);
        layoutManager.resetViews();
        layoutManager.detachWebViews();
        Dialog dialog = layoutManager.browserDialog;
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                String msg = ErrorMessageFormatter.format("MraidLayoutManager: closeInternalBrowser error: ", e);
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, msg);
            }
        }

        try {
            ViewGroup viewGroup = layoutManager.fullscreenContainer;
            if (viewGroup != null) {
                viewGroup.removeAllViews();
                layoutManager.fullscreenContainer = null;
            }
        } catch (Throwable throwable) {
        }

        // Unlike the fullscreen container block, an error here is rethrown wrapped in a
        // RuntimeException, which ends destroy before the web views are released.
        try {
            ViewGroup viewGroup = layoutManager.inlineContainer;
            if (viewGroup != null) {
                viewGroup.removeAllViews();
                layoutManager.inlineContainer = null;
            }
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
        layoutManager.layoutReady = false;
        MraidWebViewManager webViewManager = this.webViewManager;
        webViewManager.releaseMainWebView();
        webViewManager.releaseSecondaryWebView();
        // Removing the pending timeout task keeps it from running after its web views are
        // released.
        BackgroundDispatcher dispatcher = MainHandlerHolder.dispatcher;
        LoadTimeoutRunnable timeoutTask = webViewManager.timeoutTask;
        dispatcher.handler.removeCallbacks(timeoutTask);

        orientationManager.getClass();
        orientationManager.restoreOrientation();

        // 释放 Activity 引用，并清理所有监听器
        activityRef.clear();

        // Cleared last so that listener calls triggered by the closing steps above can still reach
        // them.
        listeners.adListener = null;
        listeners.closeHandler = null;
    }

    @Override
    public WebView getWebView() {
        return webViewManager.webView;
    }

    @Override
    public View getAdView() {
        LayoutManager layoutManager = this.layoutManager;

        // For inline ads the view is wrapped once in a full-size container, centred horizontally.
        // Fullscreen ads return their container, which may be null.
        if (!layoutManager.config.isInterstitial()) {
            // Made lazily on the first call and reused afterwards; getActivity calls this method,
            // so it can create the container too.
            if (layoutManager.inlineContainer == null) {
                layoutManager.inlineContainer = new FrameLayout(layoutManager.context);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutManager.inlineContainer.addView(layoutManager.adView, layoutParams);
            }
            return layoutManager.inlineContainer;
        }

        return layoutManager.fullscreenContainer;
    }

    /**
     * Returns the main web view, which is null until prepareWebView has run.
     */
    public View getOmRegisterView() {
        return webViewManager.webView;
    }

    /**
     * 获取广告所在的 Activity：先取弱引用中保存的 Activity，
     * 否则沿广告视图的父视图向上查找（最多 30 层）。
     */
    public Activity getActivity() {
        Activity activity = activityRef.get();

        if (activity != null) {
            return activity;
        }

        final View view = this.getAdView();
        if (view == null) {
            return null;
        }

        ViewParent parent = view.getParent();
        if (parent == null) {
            return null;
        }

        // The search starts at the parent of the getAdView result, not at the view itself, and
        // checks at most 30 ancestors. It stops early at the first parent that is not a View. A
        // found Activity replaces the weak reference, so later calls return it directly.
        for (int i = 0; i < 30 && parent instanceof View; i++) {
            View next = (View) parent;
            Context context = next.getContext();

            if (context instanceof Activity) {
                activity = (Activity) next.getContext();
                activityRef.clear();
                activityRef = new WeakReference<>(activity);
                return activity;
            }

            parent = next.getParent();
            if (!(parent instanceof View)) {
                break;
            }
        }

        return null;
    }

    /**
     * The results follow Android's ActivityInfo screen-orientation values: forceOrientation 1
     * returns 1 (portrait), 2 returns 0 (landscape), and anything else, including having no
     * bridge, returns -1 (unspecified).
     */
    @Override
    public int getRequestedOrientation() {
        OrientationController orientationManager = this.orientationManager;
        MraidBridge viewState = this.viewState;
        orientationManager.getClass();
        if (viewState != null) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "Bridge-V2 getOrientationProperties: " + viewState.orientationProperties);
            int n = viewState.orientationProperties.forceOrientation;
            if (n == 1) {
                return 1;
            }
            if (n == 2) {
                return 0;
            }
        }
        return -1;
    }

    public void setLogLevel(LogLevel logLevel) {
        config.getClass();
    }

    public void setZone(String string) {
        config.getClass();
    }

    public void setUpdateInterval(int n) {
        config.getClass();
    }

    public void setShowCloseButton(boolean b) {
        config.getClass();
    }

    public void setTest(boolean b) {
        config.getClass();
    }

    /**
     * The flag is stored in the shared config's closeRequested field.
     */
    public void setUseInternalBrowser(boolean b) {
        config.closeRequested = b;
    }

    /**
     * The delay is stored in the shared config's loadState field.
     */
    public void setCloseButtonDelay(int n) {
        config.loadState = n;
    }

    public void setCloseButtonCustomDrawable(Drawable drawable) {
        config.closeButtonDrawable = drawable;
    }

    /**
     * The API listener is wrapped together with this view in a ChainedCallback; destroy sets
     * closeHandler back to null.
     */
    public void setListener(MraidApiListener apiListener) {
        listeners.closeHandler = new ChainedCallback(this, apiListener);
    }

    @Override
    public void setAdWebViewListener(AdWebViewListener adWebViewListener) {
        listeners.adListener = adWebViewListener;
    }

    public void setInternalBrowserListener(InternalBrowserListener internalBrowserListener) {
        listeners.getClass();
    }

    public void setLogListener(LogListener logListener) {
        listeners.getClass();
    }

    public void setFeatureSupportHandler(FeatureSupportHandler featureSupportHandler) {
        listeners.getClass();
    }
}
