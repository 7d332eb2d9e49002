// Stand-in for com.mbridge.msdk.out.MBSplashHandler (Mintegral SDK): a splash ad of a placement and unit; nothing loads here, so it is never ready and shows nothing.
package com.mbridge.msdk.out;

import android.view.ViewGroup;

public class MBSplashHandler {
    private MBSplashShowListener showListener;

    public MBSplashHandler(String placementId, String unitId) {
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public String getCreativeIdWithUnitId() {
        return null;
    }

    public boolean isReady(String token) {
        return false;
    }

    public void show(ViewGroup container, String token) {
    }

    public void onDestroy() {
        showListener = null;
    }
}
