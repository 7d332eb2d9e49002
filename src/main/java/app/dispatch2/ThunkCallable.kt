/*
 * Holds an opcode and five captured arguments as a zero-argument () -> Any?, so a call can be
 * built now and run later. invoke casts the slots for the chosen opcode and returns that method's
 * result; opcodes above 6 all go to the last branch. Slot order varies by case, and both secondary
 * constructors rearrange their parameters so that invoke hands them back in the order they were
 * given.
 */
package app.dispatch2

import android.view.View

import com.inmobi.media.em

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import org.xmlpull.v1.XmlPullParser

import yads.as2
import yads.bt0
import yads.c32
import yads.fs2
import yads.gc6
import yads.i86
import yads.k32
import yads.k86
import yads.r02
import yads.ti2
import yads.tt
import yads.ua6
import yads.uo2
import yads.vq0
import yads.x40
import yads.yr2

/** Deferred call whose target is chosen by [opcode]; the stored arguments are passed on when invoked. */
class ThunkCallable(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val opcode: Int
) : () -> Any? {
    /**
     * Items go to arg5 and config to arg4; case 2 reads arg5 before arg4, so the call gets owner,
     * source, state, items, config.
     */
    constructor(
        owner: c32, source: vq0, state: fs2, items: List<*>, config: k32
    ) : this(owner, source, state, config, items, 2)

    /**
     * The view is stored in arg1 and the other parameters shift up one slot; case 3 passes arg1
     * last, restoring array, owner, source, state, view.
     */
    constructor(
        array: Array<r02>, owner: ti2, source: vq0, state: fs2, view: View
    ) : this(view, array, owner, source, state, 3)

    override fun invoke(): Any? {
        return when (opcode) {
            0 -> bt0.a(
                arg1 as View, arg2 as as2, arg3 as tt, arg4 as bt0, arg5 as List<*>
            )

            1 -> c32.a(
                arg1 as c32, arg2 as k32, arg3 as tt, arg4 as fs2, arg5 as List<*>
            )

            // Same method name as case 1 but with different slot types, so the overload follows
            // the casts.
            2 -> c32.a(
                arg1 as c32, arg2 as vq0, arg3 as fs2, arg5 as List<*>, arg4 as k32
            )

            3 -> ti2.a(
                arg2 as Array<r02>, arg3 as ti2, arg4 as vq0, arg5 as fs2, arg1 as View
            )

            // arg5 is passed uncast, so any value, including null, is accepted there.
            4 -> ua6.a(
                arg1 as ua6, arg2 as i86, arg3 as gc6, arg4 as k86, arg5
            )

            5 -> yr2.a(
                arg1 as x40, arg2 as yr2, arg3 as uo2, arg4 as fs2, arg5 as Function0Dispatcher
            )

            // This case and the else branch share em.a and the parser and em slots. Here arg3 to
            // arg5 are lists and an ObjectRef; the else branch takes two BooleanRefs.
            6 -> em.a(
                arg1 as XmlPullParser,
                arg2 as em,
                arg3 as ArrayList<*>,
                arg4 as Ref.ObjectRef<*>,
                arg5 as ArrayList<*>
            )

            else -> em.a(
                arg1 as XmlPullParser,
                arg2 as em,
                arg3 as Ref.BooleanRef,
                arg4 as Ref.BooleanRef,
                arg5 as ArrayList<*>
            )
        }
    }
}
