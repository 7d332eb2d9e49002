/*
 * Holds the loader weakly, so a collected loader makes it a no-op. It clears the loader's loadTask
 * before loading, since this task was that pending one.
 */
package com.velvovik.internal.content

import java.lang.ref.WeakReference

/** Loads the loader's ad again on its own (mode 1, "A"), once the retry delay has passed. */
class AutoLoadTask(private val loader: WeakReference<BaseAdLoader>) : Runnable {
    override fun run() {
        val target = loader.get() ?: return
        target.loadTask = null
        target.loadWithMode(1, null)
    }
}
