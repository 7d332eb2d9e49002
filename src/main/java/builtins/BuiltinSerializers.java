/*
 * A ConcurrentHashMap, so threads may read and add entries at once. It starts empty and rejects
 * null keys or values.
 */
package builtins;

import codec.TypeSerializer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

/**
 * The serializers of built-in classes, by class.
 */
public final class BuiltinSerializers {
    public static final Map<KClass<?>, TypeSerializer<?>> byClass = new ConcurrentHashMap<>();

    private BuiltinSerializers() {
    }
}
