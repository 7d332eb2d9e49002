/*
 * Acts as a no-argument function that forwards three captured values to one of six static helper
 * calls picked by the selector, casting each value to that helper's parameter types.
 */
package app.dispatch2

import com.inmobi.media.Vg
import com.inmobi.media.em
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser
import yads.b05
import yads.cn1
import yads.fs2
import yads.is4
import yads.rd3
import yads.wf4
import yads.yr2

class Function0Dispatcher(
    val selectorTarget: Any?,
    val second: Any?,
    val third: Any?,
    val selector: Int
) : () -> Any? {

    override fun invoke(): Any? = when (selector) {

        0 -> is4.a(selectorTarget as is4, second as cn1, third as List<*>)

        1 -> wf4.a(selectorTarget as b05, second as rd3, third as wf4)

        2 -> yr2.a(selectorTarget as (Any?) -> Any?, second as yr2, third as fs2)

        3 -> com.inmobi.media.e.a(selectorTarget as () -> Any?, second as com.inmobi.media.N0_2, third as Vg)

        // Selector 4 and the else branch both call em.a. The static type of third, Ref.IntRef
        // versus ArrayList, picks which overload runs.
        4 -> em.a(selectorTarget as XmlPullParser, second as em, third as Ref.IntRef)

        else -> em.a(selectorTarget as XmlPullParser, second as em, third as ArrayList<*>)

    }
}
