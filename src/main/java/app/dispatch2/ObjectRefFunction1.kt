/*
 * Acts as a one-argument function whose reference holder and bn1 value are already typed, so only
 * the argument is cast. Selector 0 expects a ur and every other selector a qg3, and each reaches
 * the matching jk1.a overload.
 */
package app.dispatch2

import kotlin.jvm.internal.Ref
import yads.bn1
import yads.jk1
import yads.qg3
import yads.ur

class ObjectRefFunction1(
    val selectorTarget: Ref.ObjectRef<*>,
    val second: bn1,
    val selector: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (selector) {

            0 -> jk1.a(
                selectorTarget,
                second,
                arg as ur
            )

            else -> jk1.a(
                selectorTarget,
                second,
                arg as qg3
            )

        }
    }
}
