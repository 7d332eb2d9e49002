/*
 * Builds one shared SerializersModuleBuilder when the object is initialized, with all five
 * registries set to empty maps. Lookups therefore return null, and the duplicate check in
 * registerSerializer passes for any class.
 */
package serialization

object SerializersModules {
    @JvmField
    val module: SerializersModuleBuilder = run {
        val emptyMap1: Map<kotlin.Any, kotlin.Any> = emptyMap()
        val emptyMap2: Map<kotlin.Any, kotlin.Any> = emptyMap()
        val emptyMap3: Map<kotlin.Any, kotlin.Any> = emptyMap()
        val emptyMap5: Map<kotlin.Any, kotlin.Any> = emptyMap()
        val emptyMap4: Map<kotlin.Any, kotlin.Any> = emptyMap()
        val serializersModuleBuilder: SerializersModuleBuilder = SerializersModuleBuilder()
        // registerSerializer casts contextualFactories to Map without a null check, so it must be
        // set before that call.
        serializersModuleBuilder.contextualFactories = emptyMap1
        serializersModuleBuilder.polyBaseSerializers = emptyMap2
        serializersModuleBuilder.polyBaseDefaultSerializers = emptyMap3
        serializersModuleBuilder.polyBaseNamed = emptyMap5
        serializersModuleBuilder.polyBaseDefaultDeserializers = emptyMap4
        serializersModuleBuilder
    }
}
