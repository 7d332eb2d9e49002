/*
 * Acts as a no-argument function over a single captured target. The selector picks the branch for
 * one of the values 0 to 26, or the else branch. Most branches cast the target and pass it to one
 * static helper. A few do more work: they read a classifier from a list or build descriptors with
 * fixed serial names.
 */
package app.dispatch2

import com.inmobi.media.Rd
import com.inmobi.media.Vc
import com.inmobi.media.d6
import com.inmobi.media.ob
import com.inmobi.media.sd
import com.inmobi.media.va
import com.inmobi.media.vn
import com.inmobi.media.xi
import com.yandex.mobile.ads.feed.FeedAdAdapter
import java.util.ArrayList
import kotlin.reflect.KType
import kotlin.time.AbstractLongTimeSource
import yads.l15
import yads.uw2
import yads.uw5
import yads.vm6
import yads.vy2
import yads.x60
import yads.x95
import yads.zi0
import yads.zm
import yads.zt2

class SwitchFunction0(
    val selectorTarget: Any?,
    val selector: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (selector) {

            2 -> vm6.a(selectorTarget as vm6)

            8 -> zm.a(selectorTarget as zm)

            21 -> vn.a(selectorTarget as vn)

            3 -> vy2.a(selectorTarget as vy2)

            22 -> xi.m(selectorTarget as String)

            20 -> va.d(selectorTarget as va)

            4 -> x60.a(selectorTarget as x60)

            25 -> {
                // Only the first element is read. An empty list throws IndexOutOfBoundsException,
                // and a first element that is not a KType throws ClassCastException.
                val kClass = (selectorTarget as ArrayList<*>)[0]
                (kClass as KType).classifier
            }

            16 -> com.inmobi.media.e2.e(selectorTarget as com.inmobi.media.e2)

            1 -> uw5.a(selectorTarget as uw5)

            19 -> sd.a(selectorTarget as sd)

            // Selectors 5 and 6 both call x95.a, and the cast to yads.b3_2 or l15 chooses the
            // overload.
            5 -> x95.a(selectorTarget as yads.b3_2)

            23 -> AbstractLongTimeSource.a(selectorTarget as AbstractLongTimeSource)

            7 -> zi0.a(selectorTarget as zi0)

            14 -> Vc.a(selectorTarget as Vc)

            17 -> ob.a(selectorTarget as ob)

            9 -> zt2.a(selectorTarget as FeedAdAdapter)

            12 -> com.inmobi.media.M0_2.a(selectorTarget as com.inmobi.media.M0_2)

            18 -> com.inmobi.media.q3_2.b(selectorTarget as com.inmobi.media.Z2_2)

            10 -> com.inmobi.media.B0_2.b(selectorTarget as com.inmobi.media.B0_2)

            0 -> uw2.a(selectorTarget as uw2)

            13 -> Rd.a(selectorTarget as Rd)

            26 -> {
                val descriptor = selectorTarget as w4.h
                // The descriptor's own k field is passed back alongside it, so only the target
                // needs to be captured.
                y4.g0_2.e(descriptor, descriptor.k)
            }

            15 -> d6.a(selectorTarget as d6)

            6 -> x95.a(selectorTarget as l15)

            11 -> com.inmobi.media.D2_2.a(selectorTarget as com.inmobi.media.D2_2)

            24 -> {
                val target = selectorTarget as u4.d
                // The nested TargetFunction1 captures the same target with selector 28, so any
                // later call of it works on the object this function holds. The built descriptor
                // is then combined with target.a by w4.b_2.
                val descriptor = com.bumptech.glide.d.d(
                    "kotlinx.serialization.Polymorphic",
                    w4.c.g,
                    arrayOf<w4.g>(),
                    TargetFunction1(target, 28)
                )
                w4.b_2(descriptor, target.a)
            }

            else -> com.bumptech.glide.d.d(
                "kotlin.Unit",
                w4.m_2.j,
                arrayOf<w4.g>(),
                y4.c0_2(selectorTarget as u4.a_2, 0)
            )

        }
    }
}
