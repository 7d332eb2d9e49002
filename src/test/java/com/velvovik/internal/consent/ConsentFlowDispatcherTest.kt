/*
 * Checks that a consent flow shown with a live activity runs the dialog to its dismissal on the
 * main thread. The test attaches the activity to the shared context service, selects consent
 * platform 1, shows the flow and idles the main looper. It then expects a single status 4 and no
 * current platform.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.os.Looper
import com.cleversolutions.ads.ConsentFlow
import com.velvovik.internal.services.AppServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentFlowDispatcherTest {

    @Test
    fun aFlowWithAnActivityShownOnTheMainThreadRunsTheSimpleDialogToItsEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppServices.contextService.attach(activity)
        val dispatcher = AppServices.consentFlowDispatcher
        // The dispatcher is a shared service, so the platform is put back to 0 in finally.
        dispatcher.consentPlatform = 1
        try {
            val statuses = ArrayList<Int>()
            // Out of the regulated region (debug geography 0), the dialog ends as not required.
            ConsentFlow().withUIContext(activity).withDismissListener { statuses.add(it) }.show()
            // The dialog runs on the main looper, so it is idled before the statuses are checked.
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf(4), statuses)
            assertNull(dispatcher.currentPlatform)
        } finally {
            dispatcher.consentPlatform = 0
        }
    }
}
