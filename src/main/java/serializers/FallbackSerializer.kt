package serializers

import codec.TypeSerializer
import kotlin.reflect.KClass

/** The serializer of an interface type: each value is written with the serializer of its class. */
class FallbackSerializer<T : Any>(val baseClass: KClass<T>) : TypeSerializer<T>
