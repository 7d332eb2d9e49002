// Stand-in for com.unity3d.mediation.LevelPlay (Unity Ads SDK): a type the glue classes only cast to or pass along.
package com.unity3d.mediation;

public class LevelPlay {
    public static class AdFormat {
    }

    /** Listeners told of each impression's revenue; LevelPlay shows nothing here, so none is told. */
    public static void addImpressionDataListener(com.unity3d.mediation.impression.LevelPlayImpressionDataListener listener) {
    }

    public static void setDynamicUserId(String userId) {
    }
}
