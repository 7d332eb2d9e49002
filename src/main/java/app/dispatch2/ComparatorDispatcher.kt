/*
 * Orders two values by handing them, with a captured target, to one of five comparison helpers.
 * The integer selector fixed at construction picks the helper. Every branch casts the target and
 * both operands to the types that helper expects, so a mismatched pairing fails with
 * ClassCastException only when compare runs, not at construction.
 */
package app.dispatch2

import androidx.credentials.webauthn.Cbor
import com.norritec.meet.call.people.livechat.messages.adapter.ActiveUsersAdapter
import com.norritec.meet.call.people.livechat.messages.model.ActiveUserModel
import kotlin.jvm.internal.Ref
import yads.iz3
import yads.jz3

class ComparatorDispatcher(
    val selectorTarget: Any?,
    val selector: Int
) : Comparator<Any?> {

    override fun compare(left: Any?, right: Any?): Int {

        return when (selector) {

            3 -> ActiveUsersAdapter.compareActiveUsers(
                selectorTarget as ActiveUsersAdapter,
                left as ActiveUserModel,
                right as ActiveUserModel
            )

            1 -> com.vallania.sdk.video.exo.mediacodec.b0_2.a(
                selectorTarget as com.vallania.sdk.video.exo.mediacodec.a0_2,
                left,
                right
            )

            // In this branch the target is itself a two-argument function. Its result is read as a
            // Number and narrowed with toInt, so a Long or Double result is truncated to an Int.
            2 -> ((selectorTarget as D1.a_2).invoke(left, right) as Number).toInt()

            0 -> jz3.a(
                selectorTarget as iz3,
                left,
                right
            )

            else -> Cbor.a(
                selectorTarget as Ref.ObjectRef<*>,
                left as ByteArray,
                right as ByteArray
            )

        }
    }
}
