/*
 * Adapts several two-argument callbacks to one function type, keeping two captured values, target
 * and extra, and choosing the helper by kind. Each branch casts both arguments and both captured
 * values and forwards all four to that helper. A wrong or null value in any of them throws before
 * the helper runs.
 */
package app.dispatch2

import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import yads.go1
import yads.t10
import yads.tn1
import yads.tq
import yads.v56
import yads.xn2

class PairFunction2(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val first: JSONObject = p1 as JSONObject
                val second = p2 as tn1
                go1.a(
                    target as go1, extra as ArrayList<*>, first, second
                )
            }
            1 -> {
                val key: String = p1 as String
                val value: String = p2 as String
                // Kinds 1 and 4 take a key and a value as strings, together with a Uri.Builder
                // carried in extra, so every call through one instance reaches the same builder.
                t10.a(target as t10, extra as Uri.Builder, key, value)
            }
            2 -> {
                val first: View = p1 as View
                val second = p2 as MotionEvent
                // Here target is itself a two-argument function, passed on with the
                // GestureDetector from extra and the touched View and MotionEvent.
                tq.a(
                    target as (Any?, Any?) -> Any?,
                    extra as GestureDetector,
                    first,
                    second
                )
            }
            3 -> {
                val first: View = p1 as View
                val second = p2 as MotionEvent
                v56.a(
                    target as Animation,
                    extra as Animation,
                    first,
                    second
                )
            }
            4 -> {
                val key: String = p1 as String
                val value: String = p2 as String
                xn2.a(target as xn2, extra as Uri.Builder, key, value)
            }
            else -> {
                val first: kotlin.Unit = p1 as kotlin.Unit
                val second = p2 as CoroutineContext.Element
                CombinedContext.g(
                    target as Array<CoroutineContext>,
                    extra as Ref.IntRef,
                    first,
                    second
                )
            }
        }
    }
}
