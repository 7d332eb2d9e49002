// Stand-in for com.applovin.impl.r2_2 (AppLovin SDK, R8-renamed): shows an ad in a container of the activity; no AppLovin ad runs here, so it does nothing.
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.sdk.AppLovinAd;

public class r2_2 {
    public static void f(r2_2 presenter, Lifecycle lifecycle, AppLovinAd ad, ViewGroup container, Activity activity) {
    }

    public static void c(r2_2 presenter, Activity activity, com.applovin.adview.AppLovinFullscreenAdViewObserver observer, ViewGroup parent) {
    }
}
