/*
 * Decodes one primitive JSON value by presenting it as the only element under the fixed tag
 * "primitive", which is pushed onto the tag stack at construction.
 */
package app.state

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json

public class JsonPrimitiveDecoder(json: Json, val value: z4.n_2, discriminator: String?) : AbstractJsonDecoder(json, discriminator) {
    init {
        tags.add("primitive")
    }

    public override fun currentElement(tag: String): z4.n_2 {
        // Any other tag is rejected.
        if (tag !== "primitive") {
            throw IllegalArgumentException("This input can only handle primitives with 'primitive' tag")
        } else {
            return value
        }
    }

    public override fun currentObject(): z4.n_2 {
        return value
    }

    /**
     * Always reports element 0, the single wrapped value.
     */
    public override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        return 0
    }
}
