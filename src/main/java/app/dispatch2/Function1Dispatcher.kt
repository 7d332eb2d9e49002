/*
 * Acts as a one-argument function whose selector, fixed at construction, picks one of twenty-nine
 * branches. Most branches pass the two captured values and the call argument, each cast to the
 * types a static helper expects, to that helper. Two branches carry their own logic: an adapter
 * lookup through a weak reference, and a callback removal. Any selector outside 0 to 27 ends in
 * the else branch, and a wrong type in any position throws ClassCastException only when invoke
 * runs.
 */
package app.dispatch2

import android.content.Context
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View
import com.applovin.mediation.MaxAd
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Fk
import com.inmobi.media.Ha
import com.inmobi.media.Uc
import com.inmobi.media.Vf
import com.inmobi.media.xi
import com.yandex.ads.ctv.banner.`CoreCtvBannerAdLoader$loadAd$1`
import java.lang.ref.WeakReference
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import yads.a91
import yads.b76
import yads.br0
import yads.bv3
import yads.c62
import yads.dh
import yads.e76
import yads.ex
import yads.fs2
import yads.g76
import yads.hd3
import yads.hk1
import yads.hx
import yads.i36
import yads.ii1
import yads.iu3
import yads.j36
import yads.jj2
import yads.jv1
import yads.kx
import yads.m24
import yads.m62
import yads.no3
import yads.ox
import yads.q74
import yads.qw
import yads.sy0
import yads.tq
import yads.tt
import yads.tw
import yads.ty0
import yads.ty1
import yads.u66
import yads.v41
import yads.vi1
import yads.vq0
import yads.vy1
import yads.w41
import yads.w66
import yads.yi1

class Function1Dispatcher(
    val selector: Int,
    val selectorTarget: Any?,
    val second: Any?
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (selector) {

            // Each numbered branch casts by position, in the order selectorTarget, second, then
            // arg, to match the parameter order of its helper. Swapping two values of different
            // types at construction is not caught until invoke runs.
            0 -> a91.a(
                selectorTarget as jj2,
                second as DisplayMetrics,
                arg as Long
            )

            1 -> b76.a(
                selectorTarget as b76,
                second as (Any?) -> Any?,
                arg as u66
            )

            2 -> bv3.a(
                selectorTarget as Context,
                second as String,
                arg as String
            )

            3 -> c62.a(
                selectorTarget as c62,
                second as m62,
                arg as Long
            )

            4 -> ex.a(
                selectorTarget as hx,
                second as ex,
                arg as Throwable
            )

            5 -> g76.a(
                selectorTarget as g76,
                second as String,
                arg as u66
            )

            6 -> hk1.a(
                selectorTarget as hk1,
                second as (Any?) -> Any?,
                arg as Editable
            )

            7 -> ii1.a(
                selectorTarget as ii1,
                second as yi1,
                arg as vi1
            )

            8 -> j36.a(
                selectorTarget as Ref.ObjectRef<*>,
                second as i36,
                arg as u66
            )

            9 -> jv1.a(
                selectorTarget as (Any?) -> Any?,
                second as iu3,
                arg as hd3
            )

            10 -> kx.a(
                selectorTarget as ox,
                second as kx,
                arg as Throwable
            )

            11 -> no3.a(
                selectorTarget as no3,
                second as `CoreCtvBannerAdLoader$loadAd$1`,
                arg as Throwable
            )

            12 -> qw.a(
                selectorTarget as tw,
                second as qw,
                arg as Throwable
            )

            // Selector 13 casts the target to a nullable Int and passes second uncast, so null, or
            // a value of any type, reaches sy0.a.
            13 -> sy0.a(
                selectorTarget as Int?,
                second,
                arg as List<*>
            )

            14 -> tq.b(
                selectorTarget as w41,
                second as tt,
                arg as View
            )

            15 -> ty0.a(
                selectorTarget as vq0,
                second as (Any?) -> Any?,
                arg as u66
            )

            16 -> v41.a(
                selectorTarget as v41,
                second as View,
                arg as Double
            )

            17 -> vq0.a(
                selectorTarget as ArrayDeque<*>,
                second as fs2,
                arg as br0
            )

            18 -> vy1.a(
                selectorTarget as fs2,
                second as String,
                arg as ty1
            )

            19 -> w66.a(
                selectorTarget as w66,
                second as e76,
                arg as String
            )

            // Remembers the adapter showing the given ad; true when the reference no longer holds an ad
            20 -> {
                // The weak reference may already be cleared, in which case get() yields null and
                // the adapter branch is skipped. A non-null referent of another class throws
                // ClassCastException.
                val adapter = (arg as WeakReference<*>).get() as com.velvovik.adapters.applovin.d?
                val ad: MaxAd?
                if (adapter != null) {
                    ad = adapter.D
                    // The match uses identity, so an equal but distinct MaxAd does not count. A
                    // null target matches an adapter whose D is also null, and that adapter is
                    // stored even though the branch then returns true.
                    if (ad === selectorTarget as MaxAd?) {
                        @Suppress("UNCHECKED_CAST")
                        (second as Ref.ObjectRef<Any?>).element = adapter
                    }
                } else {
                    ad = null
                }
                // The result depends only on D, not on whether the match succeeded. For example, a
                // live adapter holding some other ad stores nothing and returns false, while a
                // cleared reference returns true.
                ad == null
            }

            21 -> Ha.a(
                selectorTarget as Ha,
                second as Vf,
                arg as xi
            )

            22 -> Uc.a(
                selectorTarget as Uc,
                second as AdMetaInfo,
                arg as InMobiNative
            )

            // Selectors 22 to 24 all call Uc.a. The static type of second (AdMetaInfo, Fk or
            // InMobiAdRequestStatus) selects the overload.
            23 -> Uc.a(
                selectorTarget as Uc,
                second as Fk,
                arg as InMobiNative
            )

            24 -> Uc.a(
                selectorTarget as Uc,
                second as InMobiAdRequestStatus,
                arg as InMobiNative
            )

            25 -> com.monetization.ads.mediation.appopenad.c.a(
                selectorTarget as dh,
                second as m24,
                arg as q74
            )

            26 -> {
                (selectorTarget as k4.c).c.removeCallbacks(second as com.unity3d.services.ads.gmascar.managers.a_2)
                // The branch yields Unit so that invoke still returns a value. The else branch
                // does the same after calling f(null).
                Unit
            }

            // Both captured values and the argument are passed uncast, so checking their types is
            // left to that helper.
            27 -> `SequencesKt___SequencesKt$minus$1`.a(
                selectorTarget as Ref.BooleanRef,
                second,
                arg
            )

            else -> {
                (selectorTarget as s4.d).f(null)
                Unit
            }
        }
    }
}
