/*
 * Keeps one serializer for each of the three components, in order, all public and fixed once the
 * constructor has run.
 */
package builtins;

import codec.TypeSerializer;

/**
 * A serializer of a Triple.
 */
public final class TripleSerializer implements TypeSerializer<Object> {
    public final TypeSerializer<?> first;
    public final TypeSerializer<?> second;
    public final TypeSerializer<?> third;

    public TripleSerializer(TypeSerializer<?> first, TypeSerializer<?> second, TypeSerializer<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
