/*
 * Memoizes serializer lookups in four caches, split by whether the type allows null and by whether
 * type arguments are given. Each cache is a ConcurrentHashMap whose values wrap the result in
 * Entry, so a missing serializer is stored as well and is not looked up again. In the nullable
 * caches, allowNull wraps every serializer it finds with NullableSerializers.wrapNullable.
 */
package serializers

import codec.TypeSerializer
import mediation.helper.MediationUtils
import serialization.SerializersModules
import wrappers.NullableSerializers
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The serializers found for classes (and for generic classes with their type arguments), kept
 * once found, also when there is none; separately for the types that allow null.
 */
object SerializerCache {
    @JvmField
    val nonNull = ClassCache(false)

    @JvmField
    val nullable = ClassCache(true)

    @JvmField
    val nonNullParametrized = ParametrizedCache(false)

    @JvmField
    val nullableParametrized = ParametrizedCache(true)

    /**
     * Boxes the result so that a null serializer can be stored, because ConcurrentHashMap rejects
     * null values.
     */
    private class Entry(val serializer: TypeSerializer<*>?)

    @Suppress("UNCHECKED_CAST")
    private fun allowNull(serializer: TypeSerializer<*>?, nullable: Boolean): TypeSerializer<*>? =
        if (serializer != null && nullable) NullableSerializers.wrapNullable(serializer as TypeSerializer<Any>) else serializer

    class ClassCache(private val nullable: Boolean) {
        private val entries = ConcurrentHashMap<KClass<*>, Entry>()

        /**
         * Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so under contention the lookup
         * may run twice, but the first stored entry is the one every caller gets.
         */
        fun get(kClass: KClass<*>): TypeSerializer<*>? = entries.getOrPut(kClass) {
            Entry(allowNull(MediationUtils.serializerForClass(kClass), nullable))
        }.serializer
    }

    class ParametrizedCache(private val nullable: Boolean) {
        private val entries = ConcurrentHashMap<Pair<KClass<*>, List<KType>>, Result<Entry>>()

        /** A failure when an argument has no serializer. */
        fun getParametrized(kClass: KClass<*>, types: List<KType>): Result<TypeSerializer<*>?> =
            entries.getOrPut(kClass to types) {
                // runCatching turns any exception, including the !! on a null argument list, into
                // a failure that is cached, so a failing key is never retried and the same failure
                // is returned on later calls.
                runCatching {
                    val arguments = MediationUtils.serializersForTypes(SerializersModules.module, types, true)!!
                    Entry(allowNull(MediationUtils.serializerWithArguments(kClass, arguments) { types[0].classifier }, nullable))
                }
            }.map { it.serializer }
    }
}
