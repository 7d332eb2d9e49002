// Stand-in for com.vungle.ads.nativead.NativeVideoListener (Vungle SDK): a native ad's video events.
package com.vungle.ads.nativead;

public interface NativeVideoListener {
    void onVideoPlay();

    void onVideoPause();

    void onVideoEnd();

    void onVideoMute();

    void onVideoUnmute();
}
