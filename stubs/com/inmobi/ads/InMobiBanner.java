// Stand-in for com.inmobi.ads.InMobiBanner (InMobi SDK): the banner view of a placement; it shows no ad.
package com.inmobi.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class InMobiBanner extends RelativeLayout {
    public InMobiBanner(Context context, long placementId) {
        super(context);
    }

    public static Object e() {
        return null;
    }
}
