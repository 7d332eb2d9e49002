// Stand-in for com.ysocorp.ysonetwork.YNManager (YSO Network SDK, R8 accessor e): there is no YSO service here, so showing a placement does nothing.
package com.ysocorp.ysonetwork;

import android.app.Activity;

import com.ysocorp.ysonetwork.enums.YNEnumPlacementType;

public class YNManager {
    public static class YNRequest {
    }

    public static void e(Activity activity, YNRequest request, YNEnumPlacementType type, String key) {
    }

    public static void c(YNManager manager, YNRequest request, Activity activity, YNEnumPlacementType type, String name) {
    }

    public static void d(YNManager manager, YNRequest request, YsoNetwork.ActionLoad action, long value) {
    }
}
