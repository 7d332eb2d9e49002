package platform

import kotlin.reflect.KClass

/** What the serializer lookup may fall back to for a class without a serializer of its own. */
object ClassChecks {
    /** An interface is serialized polymorphically: the value's own class picks the serializer. */
    @JvmStatic
    fun supportsFallback(kClass: KClass<*>): Boolean = kClass.java.isInterface
}
