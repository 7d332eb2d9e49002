/*
 * Keeps a found flag and a y4.z built from the descriptor and a method reference to this reader's
 * readIfAbsent.
 */
package app.state

import kotlinx.serialization.descriptors.SerialDescriptor

public class OptionalFieldReader(descriptor: SerialDescriptor) {
    var found: Boolean = false
        public set(value: Boolean) {
            field = value
        }

    val marker: y4.z = y4.z(
        descriptor,
        MethodReference(
            2, this, OptionalFieldReader::class.java, "readIfAbsent",
            "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0
        )
    )
}
