/*
 * Acts as a two-argument function whose selector picks one of seven static helpers or, for any
 * other value, an inline check on coroutine context elements. The inline branch takes a running
 * Int and one context element. It compares that element with whatever the target's s holds under
 * the same key. It returns the next Int, or Int.MIN_VALUE on a mismatch, and it throws when the
 * element under key j4.p0_2.b does not lead back to the stored one.
 */
package app.dispatch2

import com.velvovik.sdk.nativead.CASMediaView
import com.inmobi.media.d6
import com.inmobi.media.hb
import kotlin.coroutines.CoroutineContext
import n4.w_2
import yads.ao2
import yads.do2
import yads.ig6
import yads.jk1
import yads.sh0
import yads.u13
import yads.xo2

class Function2Dispatcher(
    val selectorTarget: Any?,
    val selector: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p0: Any?, p1: Any?): Any? {

        // Branches are listed out of numeric order. Each constant appears once, so the order does
        // not change which branch runs.
        return when (selector) {

            1 -> ig6.a(
                selectorTarget as ig6,
                p0 as sh0,
                p1 as Boolean
            )

            6 -> hb.a(
                selectorTarget as hb,
                p0 as String,
                p1 as Map<*, *>
            )

            2 -> jk1.a(
                selectorTarget as ao2,
                p0 as Exception,
                p1 as () -> Any?
            )

            3 -> u13.a(
                selectorTarget as u13,
                p0 as xo2,
                p1 as xo2
            )

            0 -> do2.a(
                selectorTarget as do2,
                p0 as List<*>,
                p1 as List<*>
            )

            4 -> CASMediaView.a(
                selectorTarget as CASMediaView,
                p0 as Int,
                p1 as Int
            )

            5 -> d6.a(
                selectorTarget as d6,
                p0 as String,
                p1 as Map<*, *>
            )

            // Checks that an emission comes from the coroutine that collects the flow
            else -> {
                val indexKey = p0 as Int
                val localElement = p1 as CoroutineContext.Element
                val localKey = localElement.key

                val lastObserved = (selectorTarget as w_2).s[localKey]

                if (localKey === j4.p0_2.b) {
                    val lastEmitted = lastObserved as j4.q0_2?
                    var currentFrom: j4.q0_2? = localElement as j4.q0_2
                    // Walks upward from the element. The walk stops on null, on the stored
                    // element, or on the first value that is not an o4.s_2. Otherwise it moves to
                    // the parent of the handle read through j4.C0_2.c, and a missing handle ends
                    // the walk as null.
                    while (true) {
                        if (currentFrom == null) break
                        if (currentFrom === lastEmitted || currentFrom !is o4.s_2) break
                        val parentHandle = j4.C0_2.c.get(currentFrom) as j4.p_2?
                        currentFrom = parentHandle?.parent
                    }

                    if (currentFrom !== lastEmitted) {
                        error(
                            "Flow invariant is violated:\n\t\t" +
                                    "Emission from another coroutine is detected.\n\t\t" +
                                    "Child of $currentFrom, expected child of $lastEmitted.\n\t\t" +
                                    "FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t" +
                                    "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }

                    // The counter advances only when a stored element exists. For example,
                    // indexKey 2 with a matching stored element yields 3, while with nothing
                    // stored and a walk that ended at null it stays 2.
                    if (lastEmitted == null) indexKey else indexKey + 1

                } else {
                    // Any other element must be the very same instance as in the collecting context
                    if (localElement !== lastObserved) Int.MIN_VALUE
                    else indexKey + 1
                }
            }

        }
    }
}
