/*
 * Maps a numeric id to one two-argument operation, so a single object type can act as a
 * comparator, a fold step or a factory. Each branch casts both arguments to the types it needs and
 * throws ClassCastException when they do not match. Ids 9 to 18 are steps for folding over a
 * coroutine context: the first argument is the accumulator and the second is the current element.
 * Id 19 and every unlisted id build a serializer from a class and its type arguments, and the
 * unlisted ids wrap the result as nullable.
 */
package app.functions

import android.os.Bundle
import app.dispatch2.ListSupplier
import com.velvovik.internal.content.nativead.c
import com.inmobi.media.Mc
import com.inmobi.media.xi
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import coroutines.ThreadContextElement
import mediation.helper.MediationUtils
import org.json.JSONObject
import serialization.SerializersModules
import serializers.BuiltinSerializers
import threads.ThreadState
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import yads.b30
import yads.l20
import yads.n20
import yads.q20
import yads.u13
import yads.w20
import yads.xo2

/**
 * The id is fixed at construction and picks the branch on every call. No state is kept between
 * calls.
 */
class FunctionDispatcher(val id: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            1 -> return b30.a(p1 as l20, p2 as Double)
            2 -> return n20.a(p1 as l20, p2 as Double)
            3 -> return q20.a(p1 as l20, p2 as Double)
            4 -> return u13.a(p1 as xo2, p2 as xo2)
            5 -> return w20.a(p1 as l20, p2 as Double)
            6 -> {
                // Orders by the l field in descending order, because b is compared to a. A null on
                // either side makes the pair compare as equal (0) instead of throwing.
                val a = p1 as c?
                val b = p2 as c?
                return if (a != null && b != null) b.l.compareTo(a.l) else 0
            }
            8 -> return xi.a(p1 as String, p2 as Map<*, *>)
            0 -> return TimeoutConfigurations.a(p1 as JSONObject, p2 as Int)
            7 -> return Mc.a(p1 as Bundle, p2 as String)
            // Uses ==, so the result follows the arguments' equals implementations, and two nulls
            // compare equal.
            14 -> return p1 == p2


            // Returns the boolean accumulator unchanged. The cast of p2 still throws if it is not
            // a context element.
            9 -> {
                val flag = p1 as Boolean
                p2 as CoroutineContext.Element
                return flag
            }
            // Ids 10 and 11 both add the element to the context, and plus replaces any existing
            // element that has the same key.
            10 -> {
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }
            11 -> {
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }
            12 -> {
                return CombinedContext.f(p1 as String, p2 as CoroutineContext.Element)
            }
            13 -> {
                return CoroutineContext.DefaultImpls.a(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            }

            // Counts elements: starting from 0 and folding over a context of three elements yields
            // 3.
            15 -> {
                val count = p1 as Int
                p2 as CoroutineContext.Element
                return count + 1
            }
            // Counts thread-context elements. A non-Int accumulator is treated as 1, and a 0
            // accumulator returns the element itself, so the result is either a running count or a
            // single element. Any other element passes the accumulator through untouched.
            16 -> {
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val count = (p1 as? Int) ?: 1
                    return if (count == 0) element else count + 1
                }
                return p1
            }
            // For each thread-context element, this calls updateThreadContext and stores the
            // returned previous value and the element at the same index, then advances the index.
            // The values and elements arrays must have room for every such element.
            18 -> {
                val state = p1 as ThreadState
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val oldState = element.updateThreadContext(state.context)
                    val index = state.index
                    state.values[index] = oldState
                    state.index = index + 1
                    @Suppress("UNCHECKED_CAST")
                    state.elements[index] = element as ThreadContextElement<Any?>
                }
                return state
            }
            // Keeps the first thread-context element seen. Once the accumulator is non-null it is
            // returned as is, and before that a non-thread element leaves it null.
            17 -> {
                val left = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                return if (left == null) {
                    if (element is ThreadContextElement<*>) {
                        element
                     } else null

                } else left
            }


            // Builds serializers for the type arguments from the shared module, then resolves one
            // for the class. The !! throws when no argument serializers come back.
            19 -> {
                val kClass = p1 as KClass<*>
                @Suppress("UNCHECKED_CAST")
                val types = p2 as List<KType>
                val serializers = MediationUtils.typeSerializers(
                    SerializersModules.module, types, true)
                return MediationUtils.serializerFor(
                    kClass, serializers!!,
                    ListSupplier(types, 1)
                )
            }
            else -> {
                // Does the same lookup as id 19 but passes 2 to ListSupplier and wraps any
                // serializer found as nullable. A null result stays null through the safe call.
                val kClass = p1 as KClass<*>
                @Suppress("UNCHECKED_CAST")
                val types = p2 as List<KType>
                val serializers = MediationUtils.typeSerializers(
                    SerializersModules.module, types, true
                )
                return MediationUtils.serializerFor(
                    kClass, serializers!!, ListSupplier(types, 2)
                )?.let { BuiltinSerializers.nullable(it) }
            }
        }
    }
}
