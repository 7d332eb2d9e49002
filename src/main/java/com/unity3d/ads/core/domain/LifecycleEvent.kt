/*
 * A closed set of activity lifecycle events, one subclass per callback, so a when over them can be
 * exhaustive. Only Created and SaveInstanceState carry the callback's Bundle, which may be null.
 */
package com.unity3d.ads.core.domain

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * One activity lifecycle change as AndroidGetLifecycleFlow emits it; the activity is held weakly.
 */
sealed class LifecycleEvent(val activity: WeakReference<Activity>) {
    class Created(activity: WeakReference<Activity>, val bundle: Bundle?) : LifecycleEvent(activity)

    class Started(activity: WeakReference<Activity>) : LifecycleEvent(activity)

    class Resumed(activity: WeakReference<Activity>) : LifecycleEvent(activity)

    class Paused(activity: WeakReference<Activity>) : LifecycleEvent(activity)

    class Stopped(activity: WeakReference<Activity>) : LifecycleEvent(activity)

    class SaveInstanceState(activity: WeakReference<Activity>, val bundle: Bundle?) : LifecycleEvent(activity)

    class Destroyed(activity: WeakReference<Activity>) : LifecycleEvent(activity)
}
