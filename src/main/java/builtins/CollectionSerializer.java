/*
 * One element serializer serves every element. It and the kind code are public and fixed at
 * construction.
 */
package builtins;

import codec.TypeSerializer;

/**
 * A serializer of a collection: kind 0 is a list, 1 a HashSet, 2 an insertion-ordered set.
 */
public final class CollectionSerializer implements TypeSerializer<Object> {
    public final TypeSerializer<?> element;
    public final int kind;

    public CollectionSerializer(TypeSerializer<?> element, int kind) {
        this.element = element;
        this.kind = kind;
    }
}
