/*
 * Helpers for looking up serializers from Kotlin types.
 */
package builtins

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** The class of a serialized type, and the failure when no serializer exists for one. */
object SerializerTypes {
    /** The class a type names; a type parameter has none and throws. */
    @JvmStatic
    fun kclass(type: KType): KClass<*> =
        type.classifier as? KClass<*>
            ?: throw IllegalArgumentException("Only KClass supported as classifier, got ${type.classifier}")

    /**
     * Declared to return Nothing, so the compiler treats code after a call as unreachable. The
     * message uses simpleName, which prints "null" for an anonymous class.
     */
    @JvmStatic
    fun serializerNotFound(kClass: KClass<*>): Nothing =
        throw IllegalArgumentException("Serializer for class '${kClass.simpleName}' is not found.")
}
