/*
 * Packs an opcode and five captured arguments into one (Any?) -> Any? callback; invoke casts the
 * slots for the chosen case and calls the target with them plus the runtime value. Opcodes above
 * 13 all reach the else branch. The primary constructor's parameter order is arg1, arg2, arg4,
 * arg5, arg3 rather than numeric, so named arguments matter when it is called. Of the secondary
 * constructors, two fix the opcode (9 and 6) and three take it as a parameter.
 */
package app.dispatch2

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import yads.ao2
import yads.as2
import yads.bn1
import yads.c62
import yads.dp1
import yads.e41
import yads.ek1
import yads.fs2
import yads.g82
import yads.gw1
import yads.hd3
import yads.hh1
import yads.ii1
import yads.j36
import yads.jk1
import yads.kw5
import yads.m62
import yads.nh1
import yads.oh2
import yads.p41
import yads.ri2
import yads.tt
import yads.u52
import yads.v41
import yads.vq0
import yads.yi1
import yads.zh1
import yads.zo1

/** One-argument callback whose target is chosen by [opcode]; the stored arguments are passed on with the value. */
class ValueFunction1(
    val arg1: Any?,
    val arg2: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg3: Any?,
    val opcode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (opcode) {
            0 -> c62.a(arg1 as c62, arg2 as m62, arg4 as fs2, arg5 as u52, arg3 as tt, value)
            1 -> e41.a(arg1 as e41, arg2 as View, arg3 as tt, arg4 as Drawable, arg5 as List<*>, value)
            // Cases 2 and 3 both call g82.a but read arg5 as gw1 or dp1 and arg3 as DisplayMetrics
            // or vq0, so the same slot holds a different type for each opcode.
            2 -> g82.a(arg1 as g82, arg2 as zo1, arg5 as gw1, arg3 as DisplayMetrics, arg4 as fs2, value as List<*>)
            3 -> g82.a(arg1 as g82, arg2 as zo1, arg5 as dp1, arg4 as fs2, arg3 as vq0, value)
            4 -> hh1.a(arg1 as hh1, arg2 as nh1, arg4 as fs2, arg5 as as2, arg3 as as2, value)
            5 -> ii1.a(arg1 as ii1, arg2 as yi1, arg3 as tt, arg4 as zh1, arg5 as ao2, value as Uri)
            // Reads arg5 before arg4, the reverse of case 5, matching the constructor that fixes
            // opcode 6.
            6 -> ii1.a(arg1 as yi1, arg2 as ii1, arg3 as tt, arg5 as zh1, arg4 as fs2, value as hd3)
            7 -> j36.a(arg1 as Ref.ObjectRef<*>, arg2 as vq0, arg4 as String, arg5 as j36, arg3 as tt, value)
            // The value must be a non-null Int; null throws on the cast.
            8 -> jk1.a(arg1 as jk1, arg2 as bn1, arg3 as tt, arg4 as ek1, arg5 as ek1, value as Int)
            9 -> jk1.a(arg1 as ek1, arg4 as fs2, arg2 as bn1, arg5 as jk1, arg3 as tt, value)
            // The cast checks only that arg2 is some Function1; its parameter and return types are
            // erased and are not checked here.
            10 -> jk1.a(arg1 as List<*>, arg2 as Function1<*, *>, arg4 as fs2, arg5 as jk1, arg3 as tt, value)
            11 -> jk1.a(arg1 as jk1, arg2 as ArrayList<*>, arg5 as bn1, arg3 as vq0, arg4 as fs2, value as Int)
            12 -> jk1.a(arg1 as jk1, arg2 as bn1, arg5 as as2, arg4 as fs2, arg3 as as2, value)
            13 -> kw5.a(arg1 as TextView, arg2 as as2, arg5 as as2, arg3 as as2, arg4 as fs2, value as JSONObject)
            else -> v41.a(arg1 as v41, arg2 as View, arg5 as vq0, arg3 as p41, arg4 as fs2, value as ri2)
        }

    /**
     * Puts the view in arg2 and the host in arg3, the shape that case 1 reads.
     */
    constructor(first: Any?, view: View, host: tt, fourth: Any?, fifth: Any?, opcode: Int) : this(
        arg1 = first,
        arg2 = view,
        arg4 = fourth,
        arg5 = fifth,
        arg3 = host,
        opcode = opcode
    )

    /**
     * Puts state in arg4, the slot that most cases read as fs2.
     */
    constructor(first: Any?, second: Any?, fifth: Any?, third: Any?, state: fs2, opcode: Int) : this(
        arg1 = first,
        arg2 = second,
        arg4 = state,
        arg5 = fifth,
        arg3 = third,
        opcode = opcode
    )

    /**
     * For example, (s, st, b, o, h) is stored as arg1=s, arg2=b, arg3=h, arg4=st, arg5=o, and case
     * 9 passes s, st, b, o, h, which is the parameter order.
     */
    constructor(source: ek1, state: fs2, binder: bn1, owner: jk1, host: tt) : this(
        arg1 = source,
        arg2 = binder,
        arg4 = state,
        arg5 = owner,
        arg3 = host,
        opcode = 9
    )

    constructor(owner: oh2, view: TextView, fifth: Any?, state: fs2, third: Any?, opcode: Int) : this(
        arg1 = owner,
        arg2 = view,
        arg4 = state,
        arg5 = fifth,
        arg3 = third,
        opcode = opcode
    )

    /**
     * Case 6 reads arg5 before arg4, so the call receives source, owner, host, target, state,
     * which is the parameter order.
     */
    constructor(source: yi1, owner: ii1, host: tt, target: zh1, state: fs2) : this(
        arg1 = source,
        arg2 = owner,
        arg4 = state,
        arg5 = target,
        arg3 = host,
        opcode = 6
    )
}
