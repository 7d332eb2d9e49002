/*
 * Adds up foreground time from paired start and stop calls. The first start of a visit stamps
 * startRealtime, and the last stop adds the span to accumulatedMillis. A reader therefore adds now
 * minus startRealtime while startRealtime is not 0.
 */
package com.velvovik.internal.services

import android.os.SystemClock

/** The time the app has spent in front: past visits added up, plus the visit running now. */
class AppSession {
    @Volatile
    @JvmField
    var accumulatedMillis = 0L

    /** SystemClock.elapsedRealtime() when the running visit began; 0 while the app is in the background. */
    @Volatile
    @JvmField
    var startRealtime = 0L

    private var startedActivities = 0

    @Synchronized
    fun onActivityStarted() {
        if (startedActivities++ == 0) startRealtime = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun onActivityStopped() {
        if (startedActivities == 0) return
        // A visit started at 10,000 ms and stopped last at 25,000 ms adds 15,000; a stop without a
        // matching start is ignored above.
        if (--startedActivities == 0 && startRealtime != 0L) {
            accumulatedMillis += SystemClock.elapsedRealtime() - startRealtime
            startRealtime = 0L
        }
    }
}
