// Stand-in for com.vungle.ads.InitializationListener (Vungle SDK): told how the SDK's initialization ended.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError vungleError);
}
