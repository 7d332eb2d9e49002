/*
 * Copies a native content ad's text, rating, icon and media into Google's NativeAdMapper once, at
 * construction. The wrapper's contentAd must be a MediationNativeAd; otherwise the cast throws,
 * and AdActionTask reports a load failure. Null source values leave the matching mapper property
 * unset.
 */
package com.velvovik.adapters.google.wrapper

import android.app.Application

import com.velvovik.mediation.MediationNativeAd

import com.google.android.gms.ads.mediation.NativeAdMapper

class GoogleNativeAdMapper(
    context: Application,
    wrapperAd: GoogleAdWrapper
) : NativeAdMapper() {

    init {
        val nativeAd = wrapperAd.contentAd as MediationNativeAd
        nativeAd.headline?.let { headline = it }
        nativeAd.advertiser?.let { advertiser = it }
        nativeAd.body?.let { body = it }
        nativeAd.callToAction?.let { callToAction = it }
        nativeAd.price?.let { price = it }
        nativeAd.starRating?.let { starRating = it.toDouble() }
        nativeAd.store?.let { store = it }
        // The icon is set when either the drawable or the URI is present, so either value may be
        // null.
        if (nativeAd.iconUri != null || nativeAd.icon != null) {
            icon = NativeAdImage(nativeAd.icon, nativeAd.iconUri)
        }
        // Both overrides are true, so the content ad handles click and impression reporting itself
        // instead of Google's SDK.
        setOverrideClickHandling(true)
        setOverrideImpressionRecording(true)
        mediaContentAspectRatio = nativeAd.mediaContentAspectRatio
        setHasVideoContent(nativeAd.hasVideoContent)
        // The media view is assigned only when the content ad creates one for the application
        // context.
        nativeAd.createMediaContentView(context)?.let { mediaView = it }
    }

}
