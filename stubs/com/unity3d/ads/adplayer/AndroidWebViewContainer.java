// Stand-in for com.unity3d.ads.adplayer.AndroidWebViewContainer (Unity Ads SDK): only the members the glue classes call; they do nothing and return empty values.
package com.unity3d.ads.adplayer;

import android.view.MotionEvent;
import android.view.View;

public class AndroidWebViewContainer {
    public static boolean a(AndroidWebViewContainer androidWebViewContainer, View view, MotionEvent motionEvent) {
        return false;
    }
}
