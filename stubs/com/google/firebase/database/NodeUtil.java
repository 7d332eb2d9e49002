// Stand-in helper for the Firebase Realtime Database: the immutable JSON-like tree (sorted maps of String, Boolean, Long, Double) and its orderings.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Holds the database as immutable sorted maps whose keys order integer-looking keys first, then
 * strings. Writes copy the maps along the path, and a map left empty becomes null, so empty
 * objects disappear as they do in the Realtime Database. ServerValue placeholders are resolved
 * against the old value, and the tree converts back to plain Java values.
 */
final class NodeUtil {
    /** Keys that are 32-bit integers come first in numeric order, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private NodeUtil() {
    }

    static Integer intKey(String key) {
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && (key.startsWith("0") || key.startsWith("-0")))) {
            return null;
        }
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String[] segments(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts.toArray(new String[0]);
    }

    static String join(String parent, String child) {
        String tail = String.join("/", segments(child));
        if (parent.isEmpty()) {
            return tail;
        }
        return tail.isEmpty() ? parent : parent + "/" + tail;
    }

    /** Keys may not hold . # $ [ ] or /; special names the one dotted key allowed here (.info, .sv) or is null. */
    static void checkKey(String key, String special) {
        if (key.equals(special)) {
            return;
        }
        if (key.isEmpty()) {
            throw new DatabaseException("Invalid key: empty");
        }
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c == '/' || c < 32 || c == 127) {
                throw new DatabaseException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
            }
        }
    }

    static SortedMap<String, Object> newMap() {
        return new TreeMap<>(KEY_ORDER);
    }

    static Object freeze(SortedMap<String, Object> map) {
        return map.isEmpty() ? null : Collections.unmodifiableSortedMap(map);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    static Object get(Object node, String[] path, int from) {
        Object current = node;
        for (int i = from; i < path.length && current != null; i++) {
            current = children(current).get(path[i]);
        }
        return current;
    }

    static Object get(Object node, String path) {
        return get(node, segments(path), 0);
    }

    /** A copy of node with value at path (null removes it; emptied parents go too). */
    static Object set(Object node, String[] path, int index, Object value) {
        if (index == path.length) {
            return value;
        }
        SortedMap<String, Object> copy = newMap();
        copy.putAll(children(node));
        Object child = set(copy.get(path[index]), path, index + 1, value);
        if (child == null) {
            copy.remove(path[index]);
        } else {
            copy.put(path[index], child);
        }
        return freeze(copy);
    }

    /** Fills ServerValue placeholders: the time, or the old number plus the increment. */
    static Object resolve(Object node, Object old, long now) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = children(node);
        if (map.containsKey(".sv")) {
            Object op = map.get(".sv");
            if ("timestamp".equals(op)) {
                return now;
            }
            Object delta = children(op).get("increment");
            if (delta instanceof Number) {
                return old instanceof Number ? add((Number) old, (Number) delta) : delta;
            }
            throw new DatabaseException("Invalid server value: " + op);
        }
        SortedMap<String, Object> copy = newMap();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object child = resolve(entry.getValue(), children(old).get(entry.getKey()), now);
            if (child != null) {
                copy.put(entry.getKey(), child);
            }
        }
        return freeze(copy);
    }

    private static Object add(Number a, Number b) {
        if (a instanceof Long && b instanceof Long) {
            long x = a.longValue();
            long y = b.longValue();
            long sum = x + y;
            if (((x ^ sum) & (y ^ sum)) >= 0) {
                return sum;
            }
        }
        return number(a.doubleValue() + b.doubleValue());
    }

    /** Integral doubles are kept as Long, like the server keeps them. */
    static Object number(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new DatabaseException("Invalid number: " + value);
        }
        if (value == Math.rint(value) && Math.abs(value) <= (double) (1L << 53)) {
            return (long) value;
        }
        return value;
    }

    /** Orders values: null, false, true, numbers, strings, then objects (all equal). */
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((String) a).compareTo((String) b);
            default:
                return 0;
        }
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof String) {
            return 3;
        }
        return 4;
    }

    /** The plain Java value: HashMap, ArrayList (for mostly-filled integer keys), Long, Double, String, Boolean. */
    static Object toJava(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = children(node);
        int max = -1;
        boolean list = true;
        for (String key : map.keySet()) {
            Integer index = intKey(key);
            if (index == null || index < 0) {
                list = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (list && max < 2 * map.size()) {
            List<Object> result = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                result.add(toJava(map.get(String.valueOf(i))));
            }
            return result;
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.put(entry.getKey(), toJava(entry.getValue()));
        }
        return result;
    }
}
