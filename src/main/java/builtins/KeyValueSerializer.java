/*
 * Stores the key serializer, the value serializer and the kind code, all public and fixed at
 * construction. The kind alone separates the two pair shapes.
 */
package builtins;

import codec.TypeSerializer;

/**
 * A serializer of a key and a value: kind 0 is a Map.Entry, 1 a Pair.
 */
public final class KeyValueSerializer implements TypeSerializer<Object> {
    public final TypeSerializer<?> key;
    public final TypeSerializer<?> value;
    public final int kind;

    public KeyValueSerializer(TypeSerializer<?> key, TypeSerializer<?> value, int kind) {
        this.key = key;
        this.value = value;
        this.kind = kind;
    }
}
