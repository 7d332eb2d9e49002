// Stand-in for com.applovin.impl.l6 (AppLovin SDK, R8-renamed): loads a MAX ad for an activity; AppLovin answers no fill here, so it does nothing.
package com.applovin.impl;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;

public class l6 {
    public static void e(l6 loader, String adUnitId, c3_2 request, Activity activity, MaxAdFormat format) {
    }
}
