/*
 * Pushes the current orientation into the ad's page. It first applies orientation properties for
 * the host activity and bridge, then reads the orientation and lock state, and evaluates
 * mraid.setCurrentAppOrientation only if the bridge is still attached. Example: orientation
 * portrait, locked true builds
 * mraid.setCurrentAppOrientation({orientation:'portrait',locked:true});.
 */
package com.vallania.sdk.base.common.mraid.v2;

public final class OrientationUpdateRunnable implements Runnable {

    public final MraidBridgeHandler bridgeHandler;

    public final MraidBridge currentWebView;

    public OrientationUpdateRunnable(MraidBridgeHandler bridgeHandler, MraidBridge currentWebView) {
        this.bridgeHandler = bridgeHandler;
        this.currentWebView = currentWebView;
    }

    @Override
    public final void run() {
        bridgeHandler.mraidPresenter.setOrientationProperties(
                bridgeHandler.activityHost.getActivity(), currentWebView);

        final String orientation = bridgeHandler.mraidPresenter.getCurrentOrientation();
        final boolean orientationLocked = bridgeHandler.mraidPresenter.isOrientationLocked();
        if (currentWebView.isDetached()) {
            return;
        }
        String script = "mraid.setCurrentAppOrientation({orientation:'" + orientation + "',locked:" + orientationLocked + "});";
        // evaluateOnMainThread lets this runnable run from any thread.
        currentWebView.webView.evaluateOnMainThread(script);
    }
}
