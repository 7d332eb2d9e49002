// Stand-in for com.ironsource.adapters.pangle.rewarded.PangleRewardedAdapter (ironSource SDK): only the members the glue classes call; they do nothing and return empty values.
package com.ironsource.adapters.pangle.rewarded;

import android.app.Activity;

public class PangleRewardedAdapter {
    public static void b(PangleRewardedAdapter pangleRewardedAdapter, Activity activity) {
    }
}
