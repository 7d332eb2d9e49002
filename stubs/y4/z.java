// Stand-in for y4.z (kotlinx-serialization, R8-renamed element marker): remembers the descriptor and the reader it was made with.
package y4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class z {
    public final SerialDescriptor descriptor;
    public final Object readIfAbsent;

    public z(SerialDescriptor descriptor, Object readIfAbsent) {
        this.descriptor = descriptor;
        this.readIfAbsent = readIfAbsent;
    }
}
