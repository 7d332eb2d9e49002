package lookup

import builtins.SerializerTypes
import codec.TypeSerializer
import mediation.helper.findSerializer
import mediation.helper.resolveParametrizedSerializer
import mediation.helper.typeSerializers
import serialization.SerializersModuleBuilder
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Finds the serializer of a type: built from its arguments' serializers where it has any. */
object SerializerLookup {
    /**
     * The serializer of the type, or null when there is none. A missing argument serializer
     * throws when failOnMissing is set. Star projections are not allowed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun serializerOrNull(module: SerializersModuleBuilder, type: KType, failOnMissing: Boolean): TypeSerializer<*>? {
        val kClass = SerializerTypes.kclass(type) as KClass<Any>
        val typeArguments = type.arguments.map {
            it.type ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $type")
        }
        if (typeArguments.isEmpty()) return kClass.findSerializer()
        val arguments = typeSerializers(module, typeArguments, failOnMissing) ?: return null
        return kClass.resolveParametrizedSerializer(arguments as ArrayList<TypeSerializer<Any?>>) {
            typeArguments[0].classifier
        }
    }
}
