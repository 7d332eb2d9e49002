/*
 * Checks that RewardedContent calls the callback's onComplete only when the shown ad reports
 * completion. A local fake ad fires shown, then optionally completed, then closed, all inside
 * showScreen. The test loads and shows a watched ad and then an ad closed early on the same
 * content. It idles the main looper after each show and counts onComplete calls.
 */
package com.velvovik.internal.content.screen

import android.app.Activity
import android.os.Looper
import com.cleversolutions.ads.AdCallback
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.FullScreenAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reward of a rewarded ad: once for an ad watched to the end, never for one closed early. */
@RunWith(RobolectricTestRunner::class)
class RewardedContentTest {

    /** A network's rewarded ad: shown, watched to the end or not, then closed. */
    private class RewardedAd(private val watched: Boolean) : BaseAd2(), FullScreenAd {
        override fun showScreen(listener: AdEventListener) {
            listener.onAdShown(this)
            if (watched) listener.onAdCompleted(this)
            listener.onAdClosed(this)
        }
    }

    @Test
    fun theRewardIsGrantedForAWatchedAdAndNotForTheNextOneClosedEarly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity is attached as the context, and the registry entry for the id exists before
        // the content for that id is built.
        AppServices.attachContext(activity)
        val casId = "rewarded.content.test"
        AdapterRegistry.getOrCreate(casId)
        val content = RewardedContent(casId)
        var rewards = 0
        // Only onComplete is overridden; the other AdCallback methods keep their defaults.
        content.updateCallback(object : AdCallback {
            override fun onComplete() {
                rewards++
            }
        })

        content.loadContent(RewardedAd(watched = true))
        content.show(activity, false)
        // Idling runs any main-looper work from the show before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rewards)

        // The same content is reused, so a count that stays at 1 also shows no reward carries over
        // from the first ad.
        content.loadContent(RewardedAd(watched = false))
        content.show(activity, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rewards)
    }
}
