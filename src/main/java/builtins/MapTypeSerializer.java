/*
 * Holds the serializers for keys and for values, plus the kind choosing the map class. All three
 * are public and never change after construction.
 */
package builtins;

import codec.TypeSerializer;

/**
 * A serializer of a map: kind 0 is a HashMap, 1 an insertion-ordered map.
 */
public final class MapTypeSerializer implements TypeSerializer<Object> {
    public final TypeSerializer<?> key;
    public final TypeSerializer<?> value;
    public final int kind;

    public MapTypeSerializer(TypeSerializer<?> key, TypeSerializer<?> value, int kind) {
        this.key = key;
        this.value = value;
        this.kind = kind;
    }
}
