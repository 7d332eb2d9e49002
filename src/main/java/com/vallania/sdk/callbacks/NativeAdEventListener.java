package com.vallania.sdk.callbacks;

/**
 * A controller listener that takes loaded native ads: only listeners of this kind get
 * onAdComplete(ids, ad) from a NativeAdController.
 */
public interface NativeAdEventListener extends AdEventListener {
}
