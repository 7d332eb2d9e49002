// Stand-in for com.ysocorp.ysonetwork.YNManager (YSO Network SDK): shows a loaded placement in an activity; no YSO ad is served here, so it does nothing.
package com.ysocorp.ysonetwork;

import android.app.Activity;

import com.ysocorp.ysonetwork.enums.YNEnumPlacementType;

public class YNManager {
    public static void c(YNManager manager, YNRequest request, Activity activity, YNEnumPlacementType type, String name) {
    }

    /** A placement request. */
    public static class YNRequest {
    }
}
