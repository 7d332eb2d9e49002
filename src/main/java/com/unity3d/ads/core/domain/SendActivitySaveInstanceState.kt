/*
 * Sends a SaveInstanceState event with a weak activity reference and the bundle, typed nullable
 * though the callback passes a non-null one.
 */
package com.unity3d.ads.core.domain

import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun sendActivitySaveInstanceState(scope: ProducerScope<LifecycleEvent>, activity: android.app.Activity, bundle: android.os.Bundle?) {
    scope.send(LifecycleEvent.SaveInstanceState(WeakReference(activity), bundle))
}
