/*
 * Builds an activity whose windows count as visible and writes a unit list with one banner unit
 * into the SDK's shared preferences, under a key derived from the id. It then builds a manager for
 * that id and waits for its completion listener. A banner view with a 3-second refresh interval
 * loads once through the fake network, which is set to fill. After the main looper is advanced
 * three seconds, a second banner load must be recorded. runUntil drives the main looper with a 5 s
 * wall-clock timeout.
 */
package com.velvovik.internal.content.banner

import android.app.Activity
import android.content.Context
import android.os.Looper
import casid.casSuffixOf
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import com.velvovik.adapters.TestNetworks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A shown banner refreshes by itself: a manager whose one banner unit is a test network that fills. */
@RunWith(RobolectricTestRunner::class)
class BannerRefreshTest {

    @Test
    fun aLoadedBannerLoadsAgainOnceItsRefreshIntervalHasPassedWhileVisible() {
        // TestNetworks is global, so it is reset before the fill is scripted.
        TestNetworks.reset()
        TestNetworks.answers["MyTarget"] = "fill"
        val casId = "banner.refresh.test"
        // Robolectric adds windows as not shown to the user unless told otherwise.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // try/finally clears the property even if setup throws, so later activities go back to the
        // default.
        val activity = try {
            Robolectric.buildActivity(Activity::class.java).setup().get()
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible")
        }
        // commit writes synchronously, so the settings are in place before the manager is built.
        activity.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE).edit()
            .putString("adsremote" + casSuffixOf(casId), "{\"units\":[{\"id\":12,\"label\":\"m\"," +
                "\"settings\":\"{\\\"banner_id\\\":\\\"b\\\"}\"}],\"weights\":[[1.0],[],[],[],[]]}")
            .commit()
        // Set by the completion listener; runUntil idles the main looper until it turns true.
        var ready = false
        CAS.buildManager().withCasId(casId).withConsentFlow(ConsentFlow(false))
            .withCompletionListener { ready = true }.build(activity)
        runUntil { ready }

        val banner = CASBannerView(activity, casId)
        // A 3-second interval, matching the three seconds the looper is advanced below.
        banner.refreshInterval = 3
        // Attaching the banner to the visible window lets its refresh count run.
        activity.setContentView(banner)
        banner.load()
        runUntil { banner.isLoaded }
        // Exactly one banner load so far: the first load alone, with no early refresh.
        assertEquals(listOf("MyTarget:banner"), bannerLoads())

        // One second is counted per run while the view is on screen; the third reloads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The second recorded banner load is the refresh.
        runUntil { bannerLoads().size == 2 }
    }

    /**
     * Loads of other formats are left out of the count.
     */
    private fun bannerLoads() = TestNetworks.loads.filter { it.endsWith(":banner") }

    private fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            // The timeout message lists every recorded load, to show how far the refresh got.
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out; loads ${TestNetworks.loads}")
            Thread.sleep(5)
        }
    }
}
