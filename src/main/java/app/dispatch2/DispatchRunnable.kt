/*
 * Packages a timestamp, a target and a payload as a Runnable, so a call can be queued now and run
 * later, with kind choosing the call. Most kinds cast target and payload and forward them with the
 * time to one helper. Kind 3 instead updates the shared session held in SessionStore and then
 * saves it.
 */
package app.dispatch2

import android.content.Context
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.applovin.impl.n5
import com.bytedance.sdk.component.zg.zmn.hhw
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.ironsource.Ea
import com.ironsource.Va
import com.unity3d.mediation.LevelPlayAdError
import com.vallania.sdk.video.exo.video.w_2
import events.SessionInfo
import events.SessionLogger
import events.SessionStore
import yads.ne6
import yads.ut2

// kind selects which deferred call run() performs.
class DispatchRunnable(
    val time: Long,
    val target: Any?,
    val payload: Any?,
    val kind: Int,
) : Runnable {

    /**
     * These two constructors only reorder the parameters, so callers can supply the same values in
     * three different orders.
     */
    constructor(target: Any?, time: Long, payload: Any?, kind: Int) : this(time, target, payload, kind)
    constructor(target: Any?, payload: Any?, time: Long, kind: Int) : this(time, target, payload, kind)

    override fun run() {
        when (kind) {
            0 -> (target as ne6<Any?>).a(payload, time)
            1 -> ut2.a(time, target as Function0<*>, payload as Function0<*>)
            2 -> (target as w_2<Any?>).a(payload, time)
            3 -> {
                val now = time
                val activityName = target as String
                val appContext = payload as Context
                val session = SessionStore.currentSession
                val lastEventTime = session?.lastEventTime
                // The first event starts a session at this time and logs an activation. A session
                // that has no recorded event time skips both gap checks and is only stamped below.
                if (SessionStore.currentSession == null) {
                    SessionStore.currentSession = SessionInfo(now, null)
                    SessionLogger.logActivate(appContext, activityName, SessionStore.appId)
                } else if (lastEventTime != null) {
                    val elapsed = now - lastEventTime
                    val tag = SessionStore.tag
                    val manager = com.facebook.internal.G_2.a
                    val settings = com.facebook.internal.G_2.b(com.facebook.o_2.b())
                    val timeoutSeconds: Int
                    // The timeout is in seconds, read from settings.d, or 60 when no settings are
                    // found.
                    if (settings == null) {
                        timeoutSeconds = 60
                    } else {
                        timeoutSeconds = settings.d
                    }
                    // Times are compared in milliseconds. With a 60-second timeout, a 75000 ms gap
                    // logs a deactivation and starts a new session, a 5000 ms gap only counts an
                    // interruption, and an 800 ms gap changes nothing.
                    if (elapsed > timeoutSeconds * 1000) {
                        SessionLogger.logDeactivate(activityName, SessionStore.currentSession, SessionStore.appId)
                        SessionLogger.logActivate(appContext, activityName, SessionStore.appId)
                        SessionStore.currentSession = SessionInfo(now, null)
                    } else if (elapsed > 1000L) {
                        val current = SessionStore.currentSession
                        if (current != null) {
                            current.interruptionCount++
                        }
                    }
                }
                // Every kind 3 event ends by stamping the current session with this time and
                // saving it, so the next gap is measured from this event.
                val latest = SessionStore.currentSession
                if (latest != null) {
                    latest.lastEventTime = now
                }
                val saved = SessionStore.currentSession
                if (saved != null) {
                    saved.save()
                }
            }
            4 -> VideoRendererEventListener.EventDispatcher.j(
                target as VideoRendererEventListener.EventDispatcher, payload, time)
            5 -> n5.a(target as n5, payload as Thread, time)
            6 -> hhw.c(target as hhw, payload as Runnable, time)
            7 -> CrashlyticsCore.e(target as CrashlyticsCore, time, payload as String)
            8 -> Ea.e(target as Ea, payload as com.ironsource.d3_2.c, time)
            else -> Va.k(target as Va, time, payload as LevelPlayAdError)
        }
    }
}
