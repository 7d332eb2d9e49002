// Stand-in for com.mbridge.msdk.out.MBSplashHandler (Mintegral SDK): a splash ad of a placement and unit; nothing loads here (a load answers no fill), so it is never ready and shows nothing.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class MBSplashHandler {
    private MBSplashShowListener showListener;
    private MBSplashLoadListener loadListener;
    private final MBridgeIds ids;

    public MBSplashHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    /** With no Mintegral server the load answers no fill on the main looper. */
    public void preLoad() {
        MBSplashLoadListener target = loadListener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onLoadFailed(ids, "EXCEPTION_RETURN_EMPTY", 1));
        }
    }

    public void preLoadByToken(String token) {
        preLoad();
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
