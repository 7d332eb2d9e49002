package com.velvovik.mediation.core

/**
 * A request for a native ad, as an adapter receives it. Every load request is one, and can be
 * handed to an adapter as a request of any format.
 */
interface MediationNativeAdRequest : MediationBannerAdRequest, MediationInterstitialAdRequest,
    MediationRewardedAdRequest, MediationAppOpenAdRequest
