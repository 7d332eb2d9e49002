/*
 * Acts as a Google Mobile Ads mediation adapter in which each format's load call goes through one
 * loadAd. That method finds the AdLoadBridge registered in AdapterHelper.pendingLoads by the
 * "cas_core_code" extra. While holding the bridge lock, it rejects the load if an ad is already
 * applied, an error was recorded or the "label" floor cannot be parsed. Otherwise it stores the
 * floor and the Google callback on the bridge. If content exists from an earlier load, it replays
 * onAdLoaded; if not, it builds a new request, configures it and starts it with the bridge as its
 * load callback.
 */
package com.velvovik.adapters.google.core

import android.content.Context
import android.util.Log
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.main.MainConstants
import com.velvovik.internal.services.AppServices
import com.velvovik.sdk.AdFormat
import com.cleversolutions.ads.android.CAS
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.NativeAdMapper
import org.json.JSONObject

class CASBridge : Adapter() {

    override fun getVersionInfo(): VersionInfo {
        val parts = "25.4.0.2".substringBefore('-').split(' ', '.')
        if (parts.size < 4) return VersionInfo(0, 0, 0)
        return VersionInfo(parts[0].toInt(), parts[1].toInt(), parts[2].toInt() * 100 + parts[3].toInt())
    }

    override fun getSDKVersionInfo(): VersionInfo {
        // Text after '-' is dropped, so "4.1.0-beta" gives 4.1.0; fewer than three parts gives
        // 0.0.0.
        val parts = CAS.getSDKVersion().substringBefore('-').split(' ', '.')
        if (parts.size < 3) return VersionInfo(0, 0, 0)
        return VersionInfo(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
    }

    override fun initialize(context: Context, callback: InitializationCompleteCallback, configurations: MutableList<MediationConfiguration>) {
        // Success is reported at once, without reading the configurations.
        callback.onInitializationSucceeded()
    }

    private fun loadAd(config: MediationAdConfiguration, callback: MediationAdLoadCallback<*, *>) {
        // A missing extra yields -1 for the lookup.
        val loadId = config.mediationExtras.getInt("cas_core_code", -1)
        val bridge = AdapterHelper.pendingLoads[loadId]
        // No bridge for the code means the load cannot be tied to a request, for example once
        // applyLoadResult has removed the entry, so Google receives error code 10.
        if (bridge == null) {
            callback.onFailure(AdError(10, "Invalid load state", "com.velvovik"))
            return
        }
        val lock = bridge.lock
        lock.lock()
        if (bridge.adWrapper != null) {
            lock.unlock()
            if (AppServices.isDebugMode()) {
                com.bumptech.glide.c.d(bridge, "(D) Skip load with ad already applied in bridge", 3)
            }
            callback.onFailure(AdapterHelper.internalError)
            return
        }
        val loadError = bridge.loadError
        // An error recorded earlier on the bridge is replayed to Google instead of loading again.
        if (loadError != null) {
            lock.unlock()
            callback.onFailure(loadError)
            return
        }

        val priceString = config.serverParameters.getString("label")
        // Accept both '.' and ',' as the decimal separator
        val floorPrice = priceString?.let {
            try {
                it.toDouble()
            } catch (e: Throwable) {
                try {
                    it.replace(',', '.').toDouble()
                } catch (e: Throwable) {
                    null
                }
            }
        }
        if (floorPrice == null) {
            lock.unlock()
            if (AppServices.isDebugMode()) {
                com.bumptech.glide.c.d(bridge, "(D) Skip load with invalid floor: $priceString", 3)
            }
            callback.onFailure(AdError(10, "Invalid floor: $priceString", "com.velvovik"))
            return
        }
        // The floor and callback are stored under the lock; applyLoadResult later reads the floor
        // for its loss notice and price estimate.
        bridge.floorPrice = floorPrice
        bridge.loadCallback = callback

        val loadedContent = bridge.loadedContent
        // Content built by an earlier load is reused: the stored ad is replayed through onAdLoaded
        // after unlocking, and nothing happens if no ad has arrived yet.
        if (loadedContent != null) {
            val ad = bridge.loadedAd
            lock.unlock()
            if (ad != null) {
                bridge.onAdLoaded(loadedContent, ad)
            }
            return
        }

        val content: AdLoadRequest = try {
            val format = bridge.adFormat
            val name = MainConstants.defaultName
            // Formats that are neither ad views nor native get ScreenAdContent, and the rest get
            // BannerAdContent; if construction throws, the callback just stored receives
            // internalError.
            if (!format.isAdView() && format != AdFormat.NATIVE) {
                ScreenAdContent(format, name)
            } else {
                BannerAdContent(format, name)
            }
        } catch (e: Throwable) {
            lock.unlock()
            bridge.loadCallback?.onFailure(AdapterHelper.internalError)
            return
        }
        lock.unlock()
        bridge.loadedContent = content

        if (AppServices.isDebugMode()) {
            Log.v("", AdapterHelper.toPrettyString(config.serverParameters))
        }
        try {
            // A "with_waterfall" value other than 1 (absent counts as 1) marks the request
            // bid-only; a parse failure is logged and loading continues.
            val parameterJson = config.serverParameters.getString("parameter")
            if (parameterJson != null) {
                val json = JSONObject(parameterJson)
                if (json.optInt("with_waterfall", 1) != 1) {
                    content.putExtra(true, "cas_mediation_bid_only")
                }
            }
        } catch (e: Throwable) {
            Log.e("", "Parse parameters failed", e)
        }

        // Set size for banners
        bridge.adSize?.let(content::setSize)

        // Apply native ad options
        if (config is MediationNativeAdConfiguration) {
            config.nativeAdOptions.run {
                content.priority = adChoicesPlacement
                videoOptions?.let { content.mutedSounds = it.startMuted }
            }
        }
        // Adapter 33 is the id applyLoadResult assigns to CASBridge responses; size, extras and
        // native options are all set before initAdapter is called.
        content.selectAdapter(33)
        content.setLoadCallback(bridge)
        content.initAdapter()
    }

    override fun loadRewardedAd(config: MediationRewardedAdConfiguration, callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) {
        // Each format-specific load passes its configuration and callback to the shared loadAd.
        this.loadAd(config, callback)
    }

    override fun loadInterstitialAd(config: MediationInterstitialAdConfiguration, callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>) {
        this.loadAd(config, callback)
    }

    override fun loadBannerAd(config: MediationBannerAdConfiguration, callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>) {
        this.loadAd(config, callback)
    }

    override fun loadNativeAdMapper(config: MediationNativeAdConfiguration, callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>) {
        this.loadAd(config, callback)
    }

    override fun loadAppOpenAd(config: MediationAppOpenAdConfiguration, callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>) {
        this.loadAd(config, callback)
    }

}
