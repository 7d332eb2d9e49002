/*
 * Acts as a no-argument function that holds six captured values in fixed slots. It passes them,
 * cast, to one of three six-parameter helper calls chosen by the selector.
 */
package app.dispatch2

import android.view.View
import com.inmobi.media.em
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser
import yads.as2
import yads.bt0
import yads.fs2
import yads.nr4
import yads.tt
import yads.vq0
import yads.xr0

class MultiArgFunction0(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val selector: Int
) : () -> Any? {

    /**
     * Takes its values in the order bt0.a declares them for selector 1 and stores each in the slot
     * its parameter name gives. It fixes the selector at 1, so the branch below reads the values
     * back in that same order.
     */
    constructor(
        arg4: bt0,
        arg1: tt,
        arg6: View,
        arg2: xr0,
        arg3: as2,
        arg5: nr4
    ) : this(arg1, arg2, arg3, arg4, arg5, arg6, 1)

    override fun invoke(): Any? {
        return when (selector) {

            0 -> bt0.a(
                arg1 as List<*>,
                arg2 as fs2,
                arg3 as String,
                arg4 as bt0,
                arg5 as vq0,
                arg6 as View
            )

            // Selectors 0 and 1 both call bt0.a, and the differing cast types choose between its
            // two overloads.
            1 -> bt0.a(
                arg4 as bt0,
                arg1 as tt,
                arg6 as View,
                arg2 as xr0,
                arg3 as as2,
                arg5 as nr4
            )

            else -> em.a(
                arg1 as XmlPullParser,
                arg2 as Ref.BooleanRef,
                arg3 as em,
                arg4 as Ref.ObjectRef<*>,
                arg5 as Ref.ObjectRef<*>,
                arg6 as ArrayList<*>
            )
        }
    }
}
