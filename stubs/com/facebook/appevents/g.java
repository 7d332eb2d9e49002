// Stand-in for an R8-merged class of the ad SDK (com.facebook.appevents.g): whether one of its full-screen ads is on screen.
package com.facebook.appevents;

public final class g {
    private static volatile boolean fullscreenAdVisible;

    private g() {
    }

    /** True while a full-screen ad of the SDK is on screen. */
    public static boolean R() {
        return fullscreenAdVisible;
    }

    public static void setFullscreenAdVisible(boolean visible) {
        fullscreenAdVisible = visible;
    }

    /** Schedules the check of kind on a shown ad after delayMillis; the check is not in the tree, so nothing runs. */
    public static void P(int delayMillis, int kind, Object target) {
    }
}
