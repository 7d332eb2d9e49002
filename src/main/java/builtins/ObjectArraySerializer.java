/*
 * elementClass is kept beside the element serializer, since an array is created for a concrete
 * element class. Both are public and final.
 */
package builtins;

import codec.TypeSerializer;

import kotlin.reflect.KClass;

/**
 * A serializer of an array of elementClass, each element written by element.
 */
public final class ObjectArraySerializer implements TypeSerializer<Object> {
    public final KClass<?> elementClass;
    public final TypeSerializer<?> element;

    public ObjectArraySerializer(KClass<?> elementClass, TypeSerializer<?> element) {
        this.elementClass = elementClass;
        this.element = element;
    }
}
