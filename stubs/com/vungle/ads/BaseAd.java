// Stand-in for com.vungle.ads.BaseAd (Vungle SDK): the base of Vungle's ads, which never load here.
package com.vungle.ads;

public class BaseAd {
}
