// Stand-in for com.unity3d.mediation.banner.LevelPlayBannerAdView (Unity LevelPlay SDK): the view a LevelPlay banner shows in; it shows nothing.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class LevelPlayBannerAdView extends FrameLayout {
    public LevelPlayBannerAdView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
