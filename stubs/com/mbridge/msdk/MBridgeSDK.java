// Stand-in for com.mbridge.msdk.MBridgeSDK (Mintegral SDK): starts the SDK for an app id and key; there is no Mintegral server here, so it starts with nothing to serve (loads answer no fill).
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    /**
     * Succeeds for any non-empty app id while the key and context go unused, whereas the Mintegral
     * SDK needs both.
     */
    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String appId = configuration.get("appId");
            if (appId == null || appId.isEmpty()) {
                listener.onInitFail("EXCEPTION_APP_NOT_FOUND");
            } else {
                listener.onInitSuccess();
            }
        });
    }
}
