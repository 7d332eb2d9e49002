/*
 * Wraps a serializer in Nullable at most once, so wrapping an already wrapped serializer returns
 * the same object.
 */
package wrappers

import codec.TypeSerializer

/** Serializers that also take null. */
object NullableSerializers {
    /** The serializer with null allowed; one that allows null already is returned as it is. */
    @JvmStatic
    fun <T : Any> wrapNullable(serializer: TypeSerializer<T>): TypeSerializer<T?> {
        // The cast is unchecked because the type argument of an existing Nullable is erased at run
        // time.
        @Suppress("UNCHECKED_CAST")
        return if (serializer is Nullable<*>) serializer as TypeSerializer<T?> else Nullable(serializer)
    }

    /** Writes null itself and anything else with serializer. */
    class Nullable<T : Any>(val serializer: TypeSerializer<T>) : TypeSerializer<T?>
}
