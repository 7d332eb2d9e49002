// Stand-in for com.mbridge.msdk.out.MBSplashLoadListener (Mintegral SDK): a splash ad's load result.
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds ids, int reqType);

    void onLoadFailed(MBridgeIds ids, String reason, int reqType);

    void isSupportZoomOut(MBridgeIds ids, boolean supportZoomOut);
}
