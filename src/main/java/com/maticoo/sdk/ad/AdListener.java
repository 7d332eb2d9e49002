package com.maticoo.sdk.ad;

/** The common type of the Maticoo full-screen ads' listeners (interstitial and rewarded video). */
public abstract class AdListener {
}
