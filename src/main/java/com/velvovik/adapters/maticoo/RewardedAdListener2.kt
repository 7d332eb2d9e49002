/*
 * Adapts rewarded video SDK callbacks for one FullScreenAd. The first load result goes to the
 * request, and then reward, click, show, show-failure and close events go to the ad's listener
 * when one is attached.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.maticoo.sdk.ad.video.RewardedVideoListener
import com.vallania.sdk.ads.rewardads.MaticooRewardInfo
import com.vallania.sdk.base.common.MaticooIds
import com.vallania.sdk.flow.model.ComponentError
import errors.ErrorConverter

internal class RewardedAdListener2(
    private var loadCallback: LoadFailureListener?,
    private val ad: FullScreenAd
) : RewardedVideoListener(), BindableRequest {

    override fun onRewardedVideoAdLoadFailed(ids: MaticooIds?, error: ComponentError) {
        (loadCallback as AdLoadRequest?)?.fail(ErrorConverter.toAdError(error))
        // Dropping the request after the first result keeps the load result one-shot.
        loadCallback = null
    }

    override fun onRewardedVideoAdLoadSuccess(ids: MaticooIds?) {
        loadCallback?.onLoadSuccess(ad)
        loadCallback = null
    }

    /**
     * The reward details from the SDK are not passed on; the listener only learns that a reward
     * was earned.
     */
    override fun onRewardedVideoAdRewarded(ids: MaticooIds?, reward: MaticooRewardInfo?) {
        ad.listener?.onAdRewarded(ad)
    }

    override fun onRewardedVideoAdClicked(ids: MaticooIds?) {
        ad.listener?.onAdClicked(ad)
    }

    override fun onRewardedVideoAdShowed(ids: MaticooIds?) {
        ad.listener?.onAdDisplayed(ad)
    }

    override fun onRewardedVideoAdShowFailed(ids: MaticooIds?, error: ComponentError) {
        ad.listener?.onAdDisplayFailed(ad, ErrorConverter.toAdError(error))
    }

    override fun onRewardedVideoAdClosed(ids: MaticooIds) {
        ad.listener?.onAdClosed(ad)
    }
}
