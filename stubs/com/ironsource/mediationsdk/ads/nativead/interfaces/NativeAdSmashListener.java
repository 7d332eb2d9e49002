// Stand-in for com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener (ironSource SDK): a type the glue classes only cast to or pass along.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {

}
