/*
 * Sends a Created event holding a weak reference to the activity and its possibly null bundle.
 */
package com.unity3d.ads.core.domain

import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun sendActivityCreated(scope: ProducerScope<LifecycleEvent>, activity: android.app.Activity, bundle: android.os.Bundle?) {
    scope.send(LifecycleEvent.Created(WeakReference(activity), bundle))
}
