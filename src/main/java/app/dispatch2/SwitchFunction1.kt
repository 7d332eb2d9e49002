/*
 * Packs an opcode and up to four captured arguments into one (Any?) -> Any? object, so one class
 * can stand in for many different one-argument callbacks. On invoke, the opcode picks the static
 * target, the captured slots are cast to the types that target expects and passed along with the
 * runtime value, and the result is returned. Slots are not always passed in stored order, so each
 * case's cast list defines what must sit in which slot. Opcodes above 16 all reach the else
 * branch.
 */
package app.dispatch2

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import org.json.JSONArray

import yads.as2
import yads.bj1
import yads.bn1
import yads.c62
import yads.cs1
import yads.cy1
import yads.d62
import yads.dj1
import yads.dp
import yads.ds1
import yads.e4
import yads.ea5
import yads.ek1
import yads.et1
import yads.fs2
import yads.gz1
import yads.ii1
import yads.ip3
import yads.iz0
import yads.j86
import yads.jk1
import yads.jz1
import yads.lz1
import yads.m24
import yads.m35
import yads.m62
import yads.n01
import yads.og1
import yads.p41
import yads.ph1
import yads.q74
import yads.r86
import yads.rg1
import yads.sy0
import yads.tt
import yads.u34
import yads.u66
import yads.uh1
import yads.uy1
import yads.vq0
import yads.w24
import yads.w34
import yads.wy1
import yads.wz1
import yads.x52
import yads.xu5
import yads.yc1
import yads.yi1
import yads.yn
import yads.zh1

/** One-argument callback whose target is chosen by [opcode]; the stored arguments are passed on with the value. */
class SwitchFunction1(val opcode: Int, val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (opcode) {
            0 -> c62.a(arg1 as c62, arg2 as m62, arg3 as fs2, arg4 as x52, value)
            // The value must be a non-null Boolean; null or any other type throws on the cast.
            1 -> cs1.a(arg1 as et1, arg2 as Ref.ObjectRef<*>, arg3 as cs1, arg4 as RecyclerView, value as Boolean)
            2 -> d62.a(arg1 as yc1, arg2 as xu5, arg3 as fs2, arg4 as DisplayMetrics, value)
            3 -> dj1.a(arg1 as dj1, arg2 as ds1, arg3 as fs2, arg4 as bj1, value)
            4 -> ii1.a(arg1 as ii1, arg2 as yi1, arg3 as tt, arg4 as zh1, value)
            5 -> iz0.a(arg1 as iz0, arg2, arg3 as vq0, arg4 as String, value as u66)
            // Case 6 passes arg3 before arg2, and case 7 passes arg4 before arg3; the secondary
            // constructors at the end store their parameters to match.
            6 -> jk1.a(arg1 as ek1, arg3 as fs2, arg2 as bn1, arg4 as jk1, value)
            7 -> lz1.a(arg1 as lz1, arg2 as wz1, arg4 as jz1, arg3 as fs2, value)
            8 -> n01.a(arg1 as n01, arg2 as vq0, arg3 as ArrayList<*>, arg4, value as u66)
            9 -> ph1.a(arg1 as ph1, arg2 as View, arg3 as fs2, arg4 as p41, value)
            // Same method name as case 9 but with different slot types, so the overload is picked
            // by the casts.
            10 -> ph1.a(arg1 as uh1, arg2 as as2, arg3 as fs2, arg4 as as2, value)
            11 -> r86.a(arg1 as r86, arg2 as j86, arg3 as e4, arg4 as Context, value as m35)
            12 -> rg1.a(arg1 as rg1, arg2 as cy1, arg3 as tt, arg4 as og1, value)
            // arg1 is cast to Int?, so a null first argument is accepted here.
            13 -> sy0.a(arg1 as Int?, arg2 as vq0, arg3 as String, arg4, value as JSONArray)
            // Cases 14 and 15 read arg2 to arg4 and the value alike but call b and a respectively
            // and expect different arg1 types.
            14 -> w34.b(arg1 as ea5, arg2 as dp, arg3 as m24, arg4 as w24, value as q74)
            15 -> w34.a(arg1 as ip3, arg2 as dp, arg3 as m24, arg4 as w24, value as q74)
            16 -> wy1.a(arg1 as gz1, arg2 as ArrayList<*>, arg3 as uy1, arg4 as tt, value as Int)
            else -> com.monetization.ads.mediation.banner.c.a(arg1 as yn, arg2 as dp, arg3 as com.monetization.ads.mediation.banner.c, arg4 as u34, value as q74)
        }

    /**
     * For example, (s, st, b, o) is stored as arg1=s, arg2=b, arg3=st, arg4=o, and case 6 passes
     * s, st, b, o, which is the parameter order.
     */
    constructor(source: ek1, state: fs2, binder: bn1, owner: jk1) : this(6, source, binder, state, owner)

    /**
     * Stores state in arg3 and config in arg4, so case 7 passes owner, view, config, state, which
     * is the parameter order.
     */
    constructor(owner: lz1, view: wz1, config: jz1, state: fs2) : this(7, owner, view, state, config)
}
