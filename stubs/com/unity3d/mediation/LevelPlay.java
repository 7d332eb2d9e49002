// Stand-in for com.unity3d.mediation.LevelPlay (Unity Ads SDK): LevelPlay's entry; init starts it locally (an app key is needed), with no LevelPlay server its ads answer no fill.
package com.unity3d.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LevelPlay {
    public static class AdFormat {
    }

    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String appKey = request.getAppKey();
            if (appKey == null || appKey.isEmpty()) {
                listener.onInitFailed(new LevelPlayInitError(508, "App key is empty"));
            } else {
                listener.onInitSuccess(new LevelPlayConfiguration());
            }
        });
    }

    public static void setDynamicUserId(String userId) {
    }
}
