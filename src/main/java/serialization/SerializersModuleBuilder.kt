package serialization

import codec.TypeSerializer
import kotlin.reflect.KClass

class SerializersModuleBuilder {
    var contextualFactories: kotlin.Any? = null
    var polyBaseSerializers: kotlin.Any? = null
    var polyBaseDefaultSerializers: kotlin.Any? = null
    var polyBaseNamed: kotlin.Any? = null
    var polyBaseDefaultDeserializers: kotlin.Any? = null
    /**
     * Reads contextualFactories as a Map, so it must be assigned one before registering, or the
     * cast throws.
     */
    fun registerSerializer(kClass: KClass<*>, typeArgumentsSerializers: List<*>): kotlin.Unit {
        // An existing entry for this class is not accepted.
        if ((this.contextualFactories as Map<*, *>)[kClass] != null) {
            // A duplicate class is rejected; nothing is stored when the class is new.
            throw ClassCastException()
        }
        return
    }

    /**
     * The contextual serializer registered for the class: a serializer as registered, or built by
     * the registered factory from the type arguments' serializers; null when none is registered.
     */
    @Suppress("UNCHECKED_CAST")
    fun lookupContextualWithArguments(kClass: KClass<*>, typeArgumentsSerializers: List<TypeSerializer<*>>): TypeSerializer<*>? =
        when (val factory = (this.contextualFactories as? Map<*, *>)?.get(kClass)) {
            is TypeSerializer<*> -> factory
            is Function1<*, *> -> (factory as (List<TypeSerializer<*>>) -> Any?)(typeArgumentsSerializers) as? TypeSerializer<*>
            else -> null
        }

    companion object {
        @JvmField
        var tag: kotlin.String? = null

        @JvmStatic
        fun registerEmpty(sm: SerializersModuleBuilder, kc: KClass<*>): kotlin.Unit {
            sm.registerSerializer(kc, emptyList<kotlin.Any>())
            return
        }

        /** The contextual serializer of a class without type arguments. */
        @JvmStatic
        fun lookupContextual(module: SerializersModuleBuilder, kClass: KClass<*>): TypeSerializer<*>? =
            module.lookupContextualWithArguments(kClass, emptyList())
    }
}
