// Stand-in for com.applovin.impl.h3 (AppLovin SDK, R8-renamed internal): the SDK's own loaded-ad object behind a MaxAd: its adapter class (b), its view (z) and its values.
package com.applovin.impl;

import android.view.View;

import com.applovin.mediation.MaxAd;

import java.util.HashMap;
import java.util.Map;

public abstract class h3 implements MaxAd {
    private final Map<String, Object> values = new HashMap<>();

    /** The class name of the adapter that loaded the ad. */
    public abstract String b();

    /** The view the ad is shown in, if it has one. */
    public abstract View z();

    public void putValue(String key, Object value) {
        values.put(key, value);
    }

    public Object getValue(String key) {
        return values.get(key);
    }
}
