/*
 * Acts as a no-argument function that keeps a primitive Long alongside two captured values. It
 * passes all three to uw5.a for selector 0, or to q_2.a for every other selector.
 */
package app.dispatch2

import android.content.Context
import com.inmobi.media.x9
import kotlin.jvm.internal.Ref
import yads.uw5

class LongArgFunction0(
    val selectorTarget: Any?,
    val second: Any?,
    val longArg: Long,
    val selector: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (selector) {

            0 -> uw5.a(
                selectorTarget as Ref.LongRef,
                second as uw5,
                longArg
            )

            else -> com.inmobi.media.q_2.a(
                selectorTarget as x9,
                second as Context,
                longArg
            )

        }
    }
}
