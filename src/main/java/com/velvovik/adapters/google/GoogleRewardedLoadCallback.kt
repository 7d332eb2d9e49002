/*
 * Receives the result of a Google rewarded ad load and reports it once to the LoadFailureListener.
 * A loaded RewardedAd is wrapped in a GoogleRewardedAd, and an error is converted with toAdError.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.AdLoadBridge
import com.velvovik.adapters.google.core.AdLoader
import com.velvovik.adapters.google.core.AdapterHelper
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class GoogleRewardedLoadCallback : RewardedAdLoadCallback(), AdLoader, BindableRequest {

    private var requestInfo: AdLoadBridge? = null
    override fun getRequestInfo() = requestInfo
    override fun setRequestInfo(info: AdLoadBridge?) { requestInfo = info }
    var callback: LoadFailureListener? = null

    override fun onAdFailedToLoad(error: LoadAdError) {
        callback?.fail(error.toAdError())
        // Clearing the callback turns any later result into a no-op.
        callback = null
    }

    override fun onAdLoaded(ad: RewardedAd) {
        val loadListener = callback ?: return
        callback = null

        val adContent = GoogleRewardedAd()
        adContent.rewardedAd = ad
        // The wrapper is attached before onLoaded, so the first show already passes it to the
        // callback.
        adContent.adWrapper = AdapterHelper.applyLoadResult(
            adContent,
            this,
            ad.responseInfo,
            loadListener
        )
        loadListener.onLoaded(adContent)
    }
}
