// Stand-in for com.vungle.ads.NativeAd (Vungle SDK): a native ad that never loads here; unregisterView() detaches it from its views.
package com.vungle.ads;

public class NativeAd {
    public void unregisterView() {
    }
}
