// Stand-in helper for the Firebase Realtime Database: turns values and POJOs (public fields, getters, setters) into tree nodes and back.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

final class ValueMapper {
    private ValueMapper() {
    }

    // ---- Java value to node ----

    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        // A Character becomes a one-letter String here, while the real SDK refuses it with a
        // DatabaseException asking for Strings instead.
        if (value instanceof Character) {
            return value.toString();
        }
        // Short and Byte values are widened to Long here, while the real SDK throws a
        // DatabaseException for both and asks for int, long, float or double.
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return NodeUtil.number(((Number) value).doubleValue());
        }
        if (value instanceof Map) {
            SortedMap<String, Object> map = NodeUtil.newMap();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Only Maps with String keys are supported, got " + entry.getKey());
                }
                String key = (String) entry.getKey();
                NodeUtil.checkKey(key, ".sv");
                Object child = toNode(entry.getValue());
                if (child != null) {
                    map.put(key, child);
                }
            }
            return NodeUtil.freeze(map);
        }
        // Any Collection, a Set included, is written as an index-keyed list here, while the real
        // SDK serializes only Lists and throws for other collections.
        if (value instanceof Collection) {
            SortedMap<String, Object> map = NodeUtil.newMap();
            int index = 0;
            for (Object element : (Collection<?>) value) {
                Object child = toNode(element);
                if (child != null) {
                    map.put(String.valueOf(index), child);
                }
                index++;
            }
            return NodeUtil.freeze(map);
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        SortedMap<String, Object> map = NodeUtil.newMap();
        for (Map.Entry<String, Object> property : readProperties(value).entrySet()) {
            Object child = toNode(property.getValue());
            if (child != null) {
                map.put(property.getKey(), child);
            }
        }
        return NodeUtil.freeze(map);
    }

    /**
     * Annotations such as Exclude and PropertyName are not read here, so an excluded property is
     * still written and a renamed one keeps its Java name; the real SDK honors both.
     */
    private static Map<String, Object> readProperties(Object bean) {
        Map<String, Object> properties = new LinkedHashMap<>();
        try {
            for (Field field : bean.getClass().getFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod)) {
                    properties.put(field.getName(), field.get(bean));
                }
            }
            for (Method method : bean.getClass().getMethods()) {
                String name = getterProperty(method);
                if (name != null) {
                    properties.put(name, method.invoke(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize " + bean.getClass().getName(), e);
        }
        return properties;
    }

    private static String getterProperty(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
            return null;
        }
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3) {
            return propertyName(name.substring(3));
        }
        Class<?> type = method.getReturnType();
        if (name.startsWith("is") && name.length() > 2 && (type == boolean.class || type == Boolean.class)) {
            return propertyName(name.substring(2));
        }
        return null;
    }

    /** The leading run of capitals goes to lower case: Name is name, URL is url. */
    private static String propertyName(String suffix) {
        char[] chars = suffix.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    // ---- node to Java value of a given type ----

    @SuppressWarnings("unchecked")
    static <T> T fromNode(Object node, Class<T> type) {
        return (T) convert(node, type);
    }

    private static Object convert(Object node, Type type) {
        if (node == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] args = parameterized.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                return toMap(node, args[1]);
            }
            if (Collection.class.isAssignableFrom(raw)) {
                return toList(node, args[0]);
            }
            return convert(node, raw);
        }
        if (!(type instanceof Class)) {
            return NodeUtil.toJava(node);
        }
        Class<?> cls = (Class<?>) type;
        if (cls == Object.class) {
            return NodeUtil.toJava(node);
        }
        if (cls == String.class) {
            return expect(node, String.class, cls);
        }
        if (cls == Boolean.class || cls == boolean.class) {
            return expect(node, Boolean.class, cls);
        }
        if (cls.isPrimitive() || Number.class.isAssignableFrom(cls)) {
            return toNumber((Number) expect(node, Number.class, cls), cls);
        }
        if (Map.class.isAssignableFrom(cls)) {
            return toMap(node, Object.class);
        }
        if (Collection.class.isAssignableFrom(cls)) {
            return toList(node, Object.class);
        }
        if (cls.isEnum()) {
            String name = (String) expect(node, String.class, cls);
            for (Object constant : cls.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(name)) {
                    return constant;
                }
            }
            throw new DatabaseException("Could not find enum value of " + cls.getName() + " for value \"" + name + "\"");
        }
        if (cls.isArray()) {
            throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        }
        return toBean(node, cls);
    }

    private static Object expect(Object node, Class<?> wanted, Class<?> target) {
        if (!wanted.isInstance(node)) {
            throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to " + target.getSimpleName());
        }
        return node;
    }

    private static Object toNumber(Number value, Class<?> cls) {
        if (cls == Long.class || cls == long.class) {
            return value.longValue();
        }
        if (cls == Integer.class || cls == int.class) {
            if (value.doubleValue() < Integer.MIN_VALUE || value.doubleValue() > Integer.MAX_VALUE) {
                throw new DatabaseException("Numeric value out of 32-bit integer range: " + value);
            }
            return value.intValue();
        }
        if (cls == Double.class || cls == double.class) {
            return value.doubleValue();
        }
        if (cls == Float.class || cls == float.class) {
            return value.floatValue();
        }
        // Short and byte targets are converted here, while the real SDK throws a DatabaseException
        // saying that deserializing to them is not supported.
        if (cls == Short.class || cls == short.class) {
            return value.shortValue();
        }
        if (cls == Byte.class || cls == byte.class) {
            return value.byteValue();
        }
        if (cls == Number.class) {
            return value;
        }
        throw new DatabaseException("Deserializing to " + cls.getName() + " is not supported");
    }

    private static Map<String, Object> toMap(Object node, Type valueType) {
        if (!(node instanceof Map)) {
            throw new DatabaseException("Expected a Map while deserializing, but got a " + node.getClass().getName());
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : NodeUtil.children(node).entrySet()) {
            result.put(entry.getKey(), convert(entry.getValue(), valueType));
        }
        return result;
    }

    private static List<Object> toList(Object node, Type elementType) {
        Object plain = NodeUtil.toJava(node);
        if (!(plain instanceof List)) {
            throw new DatabaseException("Expected a List while deserializing, but got a " + plain.getClass().getName());
        }
        List<Object> result = new ArrayList<>();
        Map<String, Object> children = NodeUtil.children(node);
        for (int i = 0; i < ((List<?>) plain).size(); i++) {
            result.add(convert(children.get(String.valueOf(i)), elementType));
        }
        return result;
    }

    private static Object toBean(Object node, Class<?> cls) {
        if (!(node instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + node.getClass().getName() + " to type " + cls.getName());
        }
        Object bean;
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + cls.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + cls.getName(), e);
        }
        Map<String, Method> setters = new HashMap<>();
        for (Method method : cls.getMethods()) {
            String name = method.getName();
            if (name.startsWith("set") && name.length() > 3 && method.getParameterCount() == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                setters.put(propertyName(name.substring(3)), method);
            }
        }
        for (Map.Entry<String, Object> entry : NodeUtil.children(node).entrySet()) {
            try {
                Method setter = setters.get(entry.getKey());
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                // A key that matches neither a setter nor a field is dropped without notice here;
                // the real SDK logs a warning, or throws when the class is marked
                // ThrowOnExtraProperties.
                Field field = findField(cls, entry.getKey());
                if (field != null) {
                    Object value = convert(entry.getValue(), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(bean, value);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not set " + entry.getKey() + " on " + cls.getName(), e);
            }
        }
        return bean;
    }

    /** A public field, else any field of the class or its superclasses that a getter exposes. */
    private static Field findField(Class<?> cls, String name) {
        for (Field field : cls.getFields()) {
            if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                return field;
            }
        }
        boolean hasGetter = false;
        for (Method method : cls.getMethods()) {
            if (name.equals(getterProperty(method))) {
                hasGetter = true;
                break;
            }
        }
        for (Class<?> c = cls; hasGetter && c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (field.getName().equals(name) && !Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                    return field;
                }
            }
        }
        return null;
    }
}
