/*
 * Presents a Mintegral interstitial or rewarded video through a single FullScreenAd. adType 0
 * selects the interstitial handler classes and any other value selects the rewarded ones. The
 * pending loadCallback is completed once, by whichever load success or failure callback fires
 * first. showScreen then prefers the bidding handler when its bid is ready and falls back to the
 * non-bid handler. Show, click, reward and close events reach the listener inherited from BaseAd2.
 * Every use casts the handler fields to the classes matching adType, so the handlers assigned must
 * match it.
 */
package com.velvovik.adapters.mintegral

import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.LoadSuccessListener
import com.cleversolutions.ads.AdError
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import com.mbridge.msdk.out.strategy.base.BidAdHandler
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler
import helpers.toAdError

/**
 * Only adType 0 takes the interstitial branches; every other value, for example 1, is handled as
 * rewarded video.
 */
internal class MintegralFullScreenAd(val adType: Int) : BaseAd2(), FullScreenAd,
        BindableRequest, NewInterstitialListener, RewardVideoListener {

    /**
     * Cleared after the first load result, so repeated load events report nothing more.
     */
    var loadCallback: LoadSuccessListener? = null
    /**
     * Its concrete class depends on adType: MBNewInterstitialHandler for interstitial,
     * MBRewardVideoHandler otherwise.
     */
    var nonBidHandler: NonBidAdHandler? = null
    /**
     * Its concrete class depends on adType: MBBidNewInterstitialHandler for interstitial,
     * MBBidRewardVideoHandler otherwise.
     */
    var bidHandler: BidAdHandler? = null

    override fun destroy() {
        when (adType) {
            AD_TYPE_INTERSTITIAL -> {
                super.destroy()
                nonBidHandler?.let {
                    // Each handler field is nulled and its listener set to null, so later handler
                    // events no longer reach this destroyed ad.
                    nonBidHandler = null
                    (it as MBNewInterstitialHandler).setInterstitialVideoListener(null)
                }
                bidHandler?.let {
                    bidHandler = null
                    (it as MBBidNewInterstitialHandler).setInterstitialVideoListener(null)
                }
            }
            else -> {
                super.destroy()
                nonBidHandler?.let {
                    nonBidHandler = null
                    (it as MBRewardVideoHandler).setRewardVideoListener(null)
                }
                bidHandler?.let {
                    bidHandler = null
                    (it as MBBidRewardVideoHandler).setRewardVideoListener(null)
                }
            }
        }
    }

    //region Callbacks
    override fun onAdShow(ids: MBridgeIds?) {
        when (adType) {
            AD_TYPE_INTERSTITIAL -> {
                listener?.onAdShown(this)
            }
            else -> {
                listener?.onAdShown(this)
            }
        }
    }

    override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
        when (adType) {
            AD_TYPE_INTERSTITIAL -> {
                listener?.onAdClosed(this)
            }
            else -> {
                listener?.apply {
                    // The reward is reported only when RewardInfo marks the view complete, and
                    // always before the close. A null info gives a close with no reward.
                    if (info?.isCompleteView == true) {
                        onAdRewarded(this@MintegralFullScreenAd)
                    }
                    onAdClosed(this@MintegralFullScreenAd)
                }
            }
        }
    }

    override fun onShowFail(ids: MBridgeIds?, reason: String?) {
        when (adType) {
            AD_TYPE_INTERSTITIAL -> {
                listener?.onAdFailedToShow(this, reason.toAdError())
            }
            else -> {
                listener?.onAdFailedToShow(this, reason.toAdError())
            }
        }
    }

    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        // This is the rewarded-video load success, so both handlers are cast to the reward
        // classes. If the bid handler is null or returns no id, ?: falls back to the non-bid
        // handler's id.
        creativeId = (bidHandler as MBBidRewardVideoHandler?)?.getCreativeIdWithUnitId()
                ?: (nonBidHandler as MBRewardVideoHandler?)?.getCreativeIdWithUnitId()
        // The callback is cleared after use, so a duplicate success does not report loaded twice.
        loadCallback?.onAdLoaded(this)
        loadCallback = null
    }

    override fun onVideoLoadFail(ids: MBridgeIds?, reason: String?) {
        loadCallback?.let {
            // The callback must be an AdLoadRequest to receive the failure.
            val error = reason.toAdError()
            (it as AdLoadRequest).fail(error)
        }
        loadCallback = null
    }

    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        // This is the interstitial load success, so both handlers are cast to the interstitial
        // classes, with the same bid-first fallback.
        creativeId = (bidHandler as MBBidNewInterstitialHandler?)?.getCreativeIdWithUnitId()
                ?: (nonBidHandler as MBNewInterstitialHandler?)?.getCreativeIdWithUnitId()
        loadCallback?.onAdLoaded(this)
        loadCallback = null
    }

    override fun onResourceLoadFail(ids: MBridgeIds?, reason: String?) {
        loadCallback?.let {
            val error = reason.toAdError()
            (it as AdLoadRequest).fail(error)
        }
        loadCallback = null
    }

    private fun onAdPending(ids: MBridgeIds?) {
        when (adType) {
            AD_TYPE_INTERSTITIAL -> {
                // Ignored.
            }
            else -> {
                // Ignored.
            }
        }
    }

    override fun onVideoAdClicked(ids: MBridgeIds?) {
        listener?.onAdClicked(this)
    }

    override fun onAdClicked(ids: MBridgeIds?) {
        listener?.onAdClicked(this)
    }

    override fun onEndcardShow(campaignUnitId: MBridgeIds?) {
        when (adType) {
            AD_TYPE_INTERSTITIAL -> {
                // Ignored.
            }
            else -> {
                // Ignored.
            }
        }
    }

    override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
        // Replaced to onAdClose
    }

    private fun onAdFinished(ids: MBridgeIds?) {
        when (adType) {
            AD_TYPE_INTERSTITIAL -> {
                // Ignored.
            }
            else -> {
                // Ignored.
            }
        }
    }

    override fun onLoadSuccess(ids: MBridgeIds?) {
        // Replaced to onVideoLoadSuccess or onResourceLoadSuccess
    }

    override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
        when (adType) {
            AD_TYPE_INTERSTITIAL -> {
                // Ignored.
            }
            else -> {
                // Ignored.
            }
        }
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
        when (adType) {
            AD_TYPE_INTERSTITIAL -> {
                // Ignored.
            }
            else -> {
                // Ignored.
            }
        }
    }

    private fun onAdDismissed(ids: MBridgeIds?) {
        when (adType) {
            AD_TYPE_INTERSTITIAL -> {
                // Ignored.
            }
            else -> {
                // Ignored.
            }
        }
    }

    private fun onAdHidden(ids: MBridgeIds?) {
        when (adType) {
            AD_TYPE_INTERSTITIAL -> {
                // Ignored.
            }
        }
    }

    //endregion

    //region Show
    override fun showScreen(listener: AdEventListener) {
        when (adType) {
            AD_TYPE_INTERSTITIAL -> {
                try {
                    // The casts sit inside try, so a contextService that is not an ActivityContext
                    // becomes a show failure. A null activity selects the no-argument show.
                    val activity = (listener.contextService as ActivityContext).activity
                    // The bid handler is used only when present and isBidReady. Otherwise the
                    // non-bid handler must be present and isReady. When neither holds, for example
                    // a bid not ready and no non-bid handler, NOT_READY is reported.
                    val bidHandler = bidHandler as MBBidNewInterstitialHandler?
                    if (bidHandler != null && bidHandler.isBidReady) {
                        if (activity != null) {
                            bidHandler.showFromBid(activity)
                        } else {
                            bidHandler.showFromBid()
                        }
                    } else {
                        val nonBidHandler = nonBidHandler as MBNewInterstitialHandler?
                        if (nonBidHandler != null && nonBidHandler.isReady) {
                            if (activity != null) {
                                nonBidHandler.show(activity)
                            } else {
                                nonBidHandler.show()
                            }
                        } else {
                            listener.onAdFailedToShow(this@MintegralFullScreenAd, AdError.NOT_READY)
                        }
                    }
                } catch (e: Throwable) {
                    // Any throwable, including a failed cast, is reported as a show failure built
                    // from its message.
                    listener.onAdFailedToShow(this@MintegralFullScreenAd, e.message.toAdError())
                }
            }
            else -> {
                try {
                    // This is the rewarded branch, with the same bid-first order and fallbacks
                    // using the reward handler classes.
                    val activity = (listener.contextService as ActivityContext).activity
                    val bidHandler = bidHandler as MBBidRewardVideoHandler?
                    if (bidHandler != null && bidHandler.isBidReady) {
                        if (activity != null) {
                            bidHandler.showFromBid(activity)
                        } else {
                            bidHandler.showFromBid()
                        }
                    } else {
                        val nonBidHandler = nonBidHandler as MBRewardVideoHandler?
                        if (nonBidHandler != null && nonBidHandler.isReady) {
                            if (activity != null) {
                                nonBidHandler.show(activity)
                            } else {
                                nonBidHandler.show()
                            }
                        } else {
                            listener.onAdFailedToShow(this@MintegralFullScreenAd, AdError.NOT_READY)
                        }
                    }
                } catch (e: Throwable) {
                    listener.onAdFailedToShow(this@MintegralFullScreenAd, e.message.toAdError())
                }
            }
        }
    }
    //endregion

    private companion object {
        // Any other ad type value is handled as rewarded video
        const val AD_TYPE_INTERSTITIAL = 0
    }
}
