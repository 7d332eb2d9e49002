/*
 * Decides per descriptor whether the Json configuration applies.
 */
package app.state;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;

/**
 * Which JSON naming applies to the element names of a descriptor.
 */
public final class DescriptorNaming {
    private DescriptorNaming() {
    }

    /** json's configuration when descriptor describes a class (whose properties it names), else null. */
    public static Object resolve(SerialDescriptor descriptor, Json json) {
        // Compares by reference with CLASS's single instance. OBJECT, list, map and every other
        // kind give null.
        return descriptor.getKind() == StructureKind.CLASS.INSTANCE ? json.configuration : null;
    }
}
