// Stand-in for com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl (AppLovin SDK): a type the glue classes only cast to or pass along.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {

}
