// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads): the base of an ad view's event listener.
package com.google.android.gms.ads;

public abstract class AdListener {
}
