// Stand-in for com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData (ironSource SDK): a type the glue classes only cast to or pass along.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {

}
