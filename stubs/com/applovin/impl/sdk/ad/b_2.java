// Stand-in for com.applovin.impl.sdk.ad.b_2 (AppLovin SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.impl.sdk.ad;

import android.view.MotionEvent;
import com.applovin.impl.m5;

public class b_2 {
    public static Object x(b_2 b_2, MotionEvent motionEvent, boolean flag, m5 m5) {
        return null;
    }

    public static Object A(d owner, m5 value) {
        return null;
    }
}
