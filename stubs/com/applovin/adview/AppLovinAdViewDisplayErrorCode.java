// Stand-in for com.applovin.adview.AppLovinAdViewDisplayErrorCode (AppLovin SDK): why a banner could not be shown.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
