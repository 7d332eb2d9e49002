/*
 * Turns Android activity lifecycle callbacks into a Flow of LifecycleEvent values. Each collection
 * of the returned flow registers its own callback object on the Application. Every callback hands
 * the activity to a send helper, which wraps it in a WeakReference and pushes it into the flow's
 * channel. When the collector stops, the listener is unregistered.
 */
package com.unity3d.ads.core.domain

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class AndroidGetLifecycleFlow(private val applicationContext: android.content.Context) {
    /**
     * The Application check runs when invoke is called, not when the flow is collected, so a plain
     * Context fails at once with IllegalArgumentException.
     */
    operator fun invoke(): Flow<LifecycleEvent> {
        if (applicationContext is android.app.Application) {
            return channelFlow {
                // Each callback sends its event from a new coroutine, since the callbacks cannot suspend
                val lifecycleListener = object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                        launch { sendActivityCreated(this@channelFlow, activity, bundle) }
                    }

                    override fun onActivityStarted(activity: Activity) {
                        launch { sendActivityStarted(this@channelFlow, activity) }
                    }

                    override fun onActivityResumed(activity: Activity) {
                        launch { sendActivityResumed(this@channelFlow, activity) }
                    }

                    override fun onActivityPaused(activity: Activity) {
                        launch { sendActivityPaused(this@channelFlow, activity) }
                    }

                    override fun onActivityStopped(activity: Activity) {
                        launch { sendActivityStopped(this@channelFlow, activity) }
                    }

                    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
                        launch { sendActivitySaveInstanceState(this@channelFlow, activity, bundle) }
                    }

                    override fun onActivityDestroyed(activity: Activity) {
                        launch { sendActivityDestroyed(this@channelFlow, activity) }
                    }
                }
                // Registration happens once per collection, so two concurrent collectors mean two
                // listeners, each delivering every event to its own collector.
                applicationContext.registerActivityLifecycleCallbacks(lifecycleListener)

                // awaitClose keeps the producer suspended until the collector cancels;
                // unregistering here stops the Application from keeping the listener after
                // collection ends.
                awaitClose {
                    applicationContext.unregisterActivityLifecycleCallbacks(lifecycleListener)
                }
            }
        } else {
            throw IllegalArgumentException("Application context is required")
        }
    }
}
