/*
 * Walks three Robolectric activities through in-app navigation, then takes the app to the
 * background and back, counting each show the scheduler asks of a RewardedContent through its
 * callback.
 */
package com.velvovik.internal.services

import android.app.Activity
import com.cleversolutions.ads.AdCallback
import com.velvovik.internal.content.screen.RewardedContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** App return ads: shown when the app comes back from the background, not between its screens. */
@RunWith(RobolectricTestRunner::class)
class AppReturnSchedulerTest {

    @Test
    fun noReturnAdBetweenScreensOpenedAfterItWasEnabled() {
        AppServices.attachContext(RuntimeEnvironment.getApplication())
        // The first screen is on before return ads are enabled.
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        var shows = 0
        val content = RewardedContent("app.return.test")
        content.updateCallback(object : AdCallback {
            // No ad is loaded, so each show the scheduler asks for ends here.
            override fun onShowFailed(message: String) {
                shows++
            }
        })
        // Enabled only after the first activity is set up, so that activity started before the
        // scheduler existed.
        AppReturnScheduler().setContent(content, true)

        // In-app navigation: each new screen starts before the one it covers stops.
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        val third = Robolectric.buildActivity(Activity::class.java).setup()
        second.pause().stop()
        // Zero shows, because at each stop another of the app's activities was still started.
        assertEquals(0, shows)

        // Leaving the app and coming back asks for the return ad.
        third.pause().stop()
        // Stopping the only started activity and starting it again is the return from the
        // background, and it must give exactly one show.
        third.start()
        assertEquals(1, shows)
    }
}
