/*
 * Sends a Destroyed event holding only a weak reference, so the event cannot keep the activity
 * alive.
 */
package com.unity3d.ads.core.domain

import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun sendActivityDestroyed(scope: ProducerScope<LifecycleEvent>, activity: android.app.Activity) {
    scope.send(LifecycleEvent.Destroyed(WeakReference(activity)))
}
