/*
 * Checks that invoking AndroidGetLifecycleFlow on the application gives a flow of activity
 * lifecycle events, one per callback and in call order, each carrying its activity. The test also
 * checks that the flow stops listening once its collector is cancelled, and that only an
 * application context is accepted.
 */
package com.unity3d.ads.core.domain

import android.app.Activity
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidGetLifecycleFlowTest {

    @Test
    fun eventsFollowTheActivityWhileCollectedAndStopWithTheCollector() = runBlocking {
        val events = mutableListOf<LifecycleEvent>()
        // Dispatchers.Unconfined starts the collection at once on this thread, so the listener is
        // registered before the activity below is built and no early callback is missed.
        val job = launch(Dispatchers.Unconfined) {
            AndroidGetLifecycleFlow(RuntimeEnvironment.getApplication())().collect { events.add(it) }
        }

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // setup() gives Created, Started and Resumed. These calls add the other four, for seven
        // events in the order asserted below.
        controller.saveInstanceState(Bundle()).pause().stop().destroy()

        assertEquals(
            listOf("Created", "Started", "Resumed", "SaveInstanceState", "Paused", "Stopped", "Destroyed"),
            events.map { it::class.java.simpleName },
        )
        // The first event's reference resolves to the very activity instance the controller built.
        assertSame(controller.get(), events[0].activity.get())

        // Cancelling the collection unregisters its listener: later activities are not seen.
        job.cancel()
        Robolectric.buildActivity(Activity::class.java).setup()
        // Still only the seven events from the first activity.
        assertEquals(7, events.size)
    }

    @Test(expected = IllegalArgumentException::class)
    fun onlyAnApplicationContextCanBeWatched() {
        // Passing an Activity instead of the Application must throw IllegalArgumentException,
        // either on construction or on invocation.
        AndroidGetLifecycleFlow(Robolectric.buildActivity(Activity::class.java).get())()
    }
}
