/*
 * Sends a Started event carrying a weak reference to the activity into the producer's channel.
 */
package com.unity3d.ads.core.domain

import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun sendActivityStarted(scope: ProducerScope<LifecycleEvent>, activity: android.app.Activity) {
    scope.send(LifecycleEvent.Started(WeakReference(activity)))
}
