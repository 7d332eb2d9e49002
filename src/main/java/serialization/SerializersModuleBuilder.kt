package serialization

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

    companion object {
        @JvmField
        var tag: kotlin.String? = null

        @JvmStatic
        fun registerEmpty(sm: SerializersModuleBuilder, kc: KClass<*>): kotlin.Unit {
            sm.registerSerializer(kc, emptyList<kotlin.Any>())
            return
        }
    }
}
