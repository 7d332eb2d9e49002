// Stand-in for com.yandex.mobile.ads.common.InitializationListener (Yandex Mobile Ads SDK): told once the SDK has started.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
