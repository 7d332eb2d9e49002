// Stand-in for com.vungle.ads.BannerAdListener (Vungle SDK): the events of a Vungle banner.
package com.vungle.ads;

public interface BannerAdListener extends BaseAdListener {
}
