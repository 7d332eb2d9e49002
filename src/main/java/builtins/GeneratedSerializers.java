/*
 * Uses reflection to reach a Kotlin class's companion object and call its serializer method with
 * one argument per type parameter. Every failure along the way is turned into null rather than
 * thrown.
 */
package builtins;

import codec.TypeSerializer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Finds the serializer a class generates for itself: its companion's serializer(...) method,
 * taking one serializer per type argument.
 */
public final class GeneratedSerializers {
    private GeneratedSerializers() {
    }

    /** The generated serializer of the class for the argument serializers, or null without one. */
    public static TypeSerializer<?> find(KClass<?> kClass, TypeSerializer<?>... arguments) {
        Class<?> type = JvmClassMappingKt.getJavaClass(kClass);
        try {
            // Kotlin stores a companion object in a static field of this name on the outer class.
            Field companionField = type.getDeclaredField("Companion");
            companionField.setAccessible(true);
            // get(null) works only for a static field. For an instance field it throws
            // NullPointerException, which the catch turns into null.
            Object companion = companionField.get(null);
            if (companion == null) return null;
            Class<?>[] parameterTypes = new Class<?>[arguments.length];
            // The lookup matches by count and type, so two arguments seek
            // serializer(TypeSerializer, TypeSerializer) and none seeks serializer().
            Arrays.fill(parameterTypes, TypeSerializer.class);
            // getDeclaredMethod searches only the companion's own class, not its superclasses.
            Method method = companion.getClass().getDeclaredMethod("serializer", parameterTypes);
            method.setAccessible(true);
            Object serializer = method.invoke(companion, (Object[]) arguments);
            return serializer instanceof TypeSerializer ? (TypeSerializer<?>) serializer : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
