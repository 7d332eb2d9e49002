/*
 * Takes the creative's JavaScript commands and, except for the property setters, moves each one
 * through post onto the bridge handler's executor. There the command works on state it shares with
 * the handler: defaultBridge, expandedBridge, stateTracker and config. The bridge holds its own
 * MRAID state, custom-close flag and properties, and it passes itself to the runnables it starts.
 * Scripts go back to the page only while a live web view is attached.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.webkit.JavascriptInterface;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.mraid.v2.event.OpenUrlEvent;

/**
 * One page's MRAID bridge. The page's mraid.js calls the @JavascriptInterface methods (as
 * MASTMRAIDWebView) on a binder thread; each command is handed to the bridge handler on the
 * main thread. The SDK answers by running mraid.* scripts in the bridge's web view.
 */
public final class MraidBridge {
    /**
     * enableFeature maps feature n to index n - 1, so changing this order changes which capability
     * the page is told about.
     */
    private static final String[] FEATURES = {"sms", "tel", "calendar", "storePicture", "inlineVideo", "vpaid"};

    public MraidBridgeHandler bridgeListener;
    public MraidRuntime runtime;
    public MraidAdConfig config;
    public MraidWebView webView;
    /** 1 loading, 2 default, 3 expanded, 4 resized, 5 hidden. */
    public int currentState = 1;
    public boolean useCustomClose;
    public ExpandProperties expandProperties = new ExpandProperties();
    public OrientationProperties orientationProperties = new OrientationProperties();
    public final ResizeProperties resizeProperties = new ResizeProperties();

    public int getState() {
        return currentState;
    }

    /** True once the bridge has no live web view to talk to. */
    public boolean isDetached() {
        return webView == null || webView.destroyed;
    }

    /** Features are numbered from 1: sms, tel, calendar, storePicture, inlineVideo, vpaid. */
    public void enableFeature(int feature) {
        // Numbers outside 1 to 6 and calls after detach do nothing; feature 3 injects
        // mraid.setSupports('calendar',true).
        if (!isDetached() && feature >= 1 && feature <= FEATURES.length) {
            webView.injectJavaScript("mraid.setSupports('" + FEATURES[feature - 1] + "',true);");
        }
    }

    public void reportError(String message, String action) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Bridge-V2 fireErrorEvent: " + message + " action:" + action);
        if (!isDetached()) {
            // Single quotes in the message get a backslash, so the text stays inside the
            // JavaScript string literal.
            webView.injectJavaScript("mraid.fireErrorEvent('" + message.replace("'", "\\'") + "','" + action + "');");
        }
    }

    private void post(Runnable command) {
        // The handler is read once into a local, so the null check and the call see the same
        // handler; commands sent while it is null are lost.
        MraidBridgeHandler handler = bridgeListener;
        if (handler != null) {
            handler.runOnExecutor(command);
        }
    }

    /** mraid.js has loaded in the page: this bridge is ready for its ready sequence. */
    @JavascriptInterface
    public void ready() {
        // Records in the tracker whether the default or the expanded bridge is ready, then runs
        // the ready sequence for this bridge either way.
        post(() -> {
            MraidBridgeHandler handler = bridgeListener;
            if (this == handler.defaultBridge) {
                handler.stateTracker.flagG = true;
            } else if (this == handler.expandedBridge) {
                handler.stateTracker.flagH = true;
            }
            new MraidTaskRunnable(handler, this).run();
        });
    }

    @JavascriptInterface
    public void close() {
        post(() -> bridgeListener.close(this));
    }

    @JavascriptInterface
    public void expand(String url) {
        post(() -> bridgeListener.expand(this, url));
    }

    @JavascriptInterface
    public void open(String url) {
        post(() -> bridgeListener.activityHost.dispatchCommand(new OpenUrlEvent(url)));
    }

    @JavascriptInterface
    public void resize() {
        post(() -> {
            MraidBridgeHandler handler = bridgeListener;
            // Only the current default bridge may resize; a stale or expanded bridge is ignored
            // with no error event.
            if (handler.isStaleBridge(this) || this != handler.defaultBridge) {
                return;
            }
            if (handler.config.isInterstitial()) {
                reportError("Cannot resize interstitial", "resize");
            } else if (currentState == 1 || currentState == 3 || currentState == 5) {
                reportError("Can not resize while state is " + currentState, "resize");
            } else if (resizeProperties.width < 50 || resizeProperties.height < 50) {
                reportError("Resize properties are not set or too small", "resize");
            } else {
                handler.doUpdateMRAIDLayout(this, 4, true);
                new ShowAdRunnable(handler, this).run();
            }
        });
    }

    @JavascriptInterface
    public void useCustomClose(boolean custom) {
        post(() -> {
            // The flag is written on the executor before ShowAdRunnable runs, so that run already
            // sees the new value.
            useCustomClose = custom;
            new ShowAdRunnable(bridgeListener, this).run();
        });
    }

    @JavascriptInterface
    public void setExpandProperties(int width, int height) {
        // Not posted: the values are written on the calling binder thread with no range check.
        expandProperties.width = width;
        expandProperties.height = height;
    }

    @JavascriptInterface
    public void setResizeProperties(int width, int height, int offsetX, int offsetY) {
        resizeProperties.width = width;
        resizeProperties.height = height;
        resizeProperties.offsetX = offsetX;
        resizeProperties.offsetY = offsetY;
    }

    /** force is "portrait", "landscape" or "none". */
    @JavascriptInterface
    public void setOrientationProperties(boolean allowOrientationChange, String force) {
        OrientationProperties properties = new OrientationProperties();
        properties.allowOrientationChange = allowOrientationChange;
        // Any other string, null included, gives 3; "landscape" gives 2.
        properties.forceOrientation = "portrait".equals(force) ? 1 : "landscape".equals(force) ? 2 : 3;
        orientationProperties = properties;
        post(() -> {
            // Applied at once only when expanded or for an interstitial; otherwise the properties
            // are only stored.
            if (currentState == 3 || bridgeListener.config.isInterstitial()) {
                new OrientationUpdateRunnable(bridgeListener, this).run();
            }
        });
    }

    @JavascriptInterface
    public void unload() {
        post(() -> new UnloadErrorRunnable(bridgeListener).run());
    }
}
