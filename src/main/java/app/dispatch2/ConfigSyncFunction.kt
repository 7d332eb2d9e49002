/*
 * Wraps one of two fixed argument sets as a one-argument function, so the set can be passed on as
 * a callback and completed later by the value given to invoke. Each public constructor stores its
 * typed arguments in untyped fields and fixes kind. invoke casts the fields back and forwards
 * them, with the argument, to c62.a for kind 0 or to jk1.a otherwise.
 */
package app.dispatch2

import android.text.method.KeyListener
import kotlin.jvm.internal.Ref
import yads.ao2
import yads.bn1
import yads.c62
import yads.ek1
import yads.fs2
import yads.jk1
import yads.m62
import yads.n32
import yads.tt
import yads.w41
import yads.y52

/**
 * Private so that kind always matches the field types invoke casts back to; a kind that did not
 * match its fields would throw a ClassCastException on the first call.
 */
class ConfigSyncFunction private constructor(
    val kind: Int,
    val source: Any,
    val state: Any,
    val session: fs2,
    val binding: Any?,
    val keyListener: Any?,
    val callback: Any,
    val presenter: Any?,
    val config: Any?,
) : (Any?) -> Any? {

    constructor(
        source: m62,
        state: y52,
        session: fs2,
        binding: c62,
        keyListener: tt,
        callback: w41,
        presenter: n32,
        config: ArrayList<*>,
    ) : this(0, source, state, session, binding, keyListener, callback, presenter, config)

    constructor(
        source: ek1,
        state: Ref.ObjectRef<*>,
        binding: bn1,
        keyListener: KeyListener,
        session: fs2,
        callback: (Any?) -> Any?,
        presenter: TextFieldState,
        config: ao2,
    ) : this(1, source, state, session, binding, keyListener, callback, presenter, config)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 needs a Boolean argument; null or any other type throws here, while kind
                // 1 passes its argument on unchecked.
                val flag: Boolean = p1 as Boolean
                c62.a(
                    source as m62, state as y52, session, binding as c62, keyListener as tt,
                    callback as w41, presenter as n32, config as ArrayList<*>, flag
                )
            }
            else -> {
                val value: Any? = p1
                jk1.a(
                    source as ek1, state as Ref.ObjectRef<*>, binding as bn1,
                    keyListener as KeyListener, session, callback as (Any?) -> Any?, presenter as TextFieldState,
                    config as ao2, value
                )
            }
        }
    }
}
