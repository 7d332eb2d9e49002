// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database): a location with an ordering, bounds and a limit; listeners hear its filtered view.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public class Query {
    private static final int BY_PRIORITY = 0;
    private static final int BY_KEY = 1;
    private static final int BY_VALUE = 2;
    private static final int BY_CHILD = 3;

    /** What a listener sees: the node (only the chosen children for a filtered query) and their order. */
    static final class View {
        final Object node;
        final List<String> keys;

        View(Object node, List<String> keys) {
            this.node = node;
            this.keys = keys;
        }

        List<String> orderedKeys() {
            return keys != null ? keys : new ArrayList<>(NodeUtil.children(node).keySet());
        }
    }

    final FirebaseDatabase database;
    final String path;
    private int index = BY_PRIORITY;
    private String[] indexPath;
    private boolean hasStart;
    private Object startValue;
    private boolean startInclusive;
    private boolean hasEnd;
    private Object endValue;
    private boolean endInclusive;
    private int limit;
    private boolean limitFirst;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    // ---- listeners and reads ----

    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        database.addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        database.addValueListener(this, listener, true);
    }

    @NonNull
    public ChildEventListener addChildEventListener(@NonNull ChildEventListener listener) {
        database.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    public void removeEventListener(@NonNull ChildEventListener listener) {
        database.removeListener(this, listener);
    }

    @NonNull
    public Task<DataSnapshot> get() {
        return database.get(this);
    }

    /** Everything is held in memory, so there is nothing to keep synced. */
    public void keepSynced(boolean keepSynced) {
    }

    @NonNull
    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    // ---- building ----

    @NonNull
    public Query orderByChild(@NonNull String childPath) {
        String[] segments = NodeUtil.segments(childPath);
        for (String segment : segments) {
            // A path such as $key, $value or $priority fails here with checkKey's
            // DatabaseException; the real SDK throws IllegalArgumentException for these, pointing
            // to orderByKey, orderByValue or orderByPriority.
            NodeUtil.checkKey(segment, null);
        }
        Query query = orderBy(BY_CHILD);
        query.indexPath = segments;
        return query;
    }

    @NonNull
    public Query orderByKey() {
        return orderBy(BY_KEY);
    }

    @NonNull
    public Query orderByValue() {
        return orderBy(BY_VALUE);
    }

    @NonNull
    public Query startAt(double value) {
        return start(NodeUtil.number(value), true);
    }

    @NonNull
    public Query startAfter(double value) {
        return start(NodeUtil.number(value), false);
    }

    @NonNull
    public Query equalTo(boolean value) {
        return start(value, true).end(value, true);
    }

    @NonNull
    public Query equalTo(double value) {
        Object number = NodeUtil.number(value);
        return start(number, true).end(number, true);
    }

    @NonNull
    public Query limitToFirst(int limit) {
        return limit(limit, true);
    }

    @NonNull
    public Query limitToLast(int limit) {
        return limit(limit, false);
    }

    private Query orderBy(int by) {
        if (index != BY_PRIORITY) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        Query query = copy();
        query.index = by;
        return query;
    }

    private Query start(Object value, boolean inclusive) {
        if (hasStart) {
            throw new IllegalArgumentException("Query: start value was already set");
        }
        checkBound(value);
        Query query = copy();
        query.hasStart = true;
        query.startValue = value;
        query.startInclusive = inclusive;
        return query;
    }

    private Query end(Object value, boolean inclusive) {
        if (hasEnd) {
            throw new IllegalArgumentException("Query: end value was already set");
        }
        Query query = copy();
        query.hasEnd = true;
        query.endValue = value;
        query.endInclusive = inclusive;
        return query;
    }

    private void checkBound(Object value) {
        // Only the key ordering is checked here. Under the default priority ordering the real SDK
        // throws IllegalArgumentException for a boolean bound, because booleans are not valid
        // priorities, while this stub accepts it.
        if (index == BY_KEY && !(value instanceof String)) {
            throw new IllegalArgumentException("You must use startAt(String value), endAt(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
        }
    }

    private Query limit(int limit, boolean first) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        if (this.limit != 0) {
            throw new IllegalArgumentException("Can't call limitToFirst/limitToLast on a query with a previously set limit!");
        }
        Query query = copy();
        query.limit = limit;
        query.limitFirst = first;
        return query;
    }

    private Query copy() {
        Query query = new Query(database, path);
        query.index = index;
        query.indexPath = indexPath;
        query.hasStart = hasStart;
        query.startValue = startValue;
        query.startInclusive = startInclusive;
        query.hasEnd = hasEnd;
        query.endValue = endValue;
        query.endInclusive = endInclusive;
        query.limit = limit;
        query.limitFirst = limitFirst;
        return query;
    }

    // ---- evaluation ----

    boolean isDefault() {
        return index == BY_PRIORITY && !hasStart && !hasEnd && limit == 0;
    }

    boolean sameSpec(Query other) {
        return path.equals(other.path) && spec().equals(other.spec());
    }

    private String spec() {
        return index + "|" + (indexPath == null ? "" : String.join("/", indexPath))
                + "|" + hasStart + startValue + startInclusive
                + "|" + hasEnd + endValue + endInclusive + "|" + limit + limitFirst;
    }

    /** This query's view of the tree rooted at root. */
    View view(Object root) {
        Object node = database.nodeAt(root, path);
        if (isDefault()) {
            return new View(node, null);
        }
        Map<String, Object> children = NodeUtil.children(node);
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            Object value = indexValue(entry.getKey(), entry.getValue());
            if (hasStart) {
                int c = compareToBound(entry.getKey(), value, startValue);
                if (c < 0 || (c == 0 && !startInclusive)) {
                    continue;
                }
            }
            if (hasEnd) {
                int c = compareToBound(entry.getKey(), value, endValue);
                if (c > 0 || (c == 0 && !endInclusive)) {
                    continue;
                }
            }
            keys.add(entry.getKey());
        }
        keys.sort((a, b) -> compareEntries(a, indexValue(a, children.get(a)), b, indexValue(b, children.get(b))));
        if (limit != 0 && keys.size() > limit) {
            keys = new ArrayList<>(limitFirst ? keys.subList(0, limit) : keys.subList(keys.size() - limit, keys.size()));
        }
        SortedMap<String, Object> chosen = NodeUtil.newMap();
        for (String key : keys) {
            chosen.put(key, children.get(key));
        }
        return new View(NodeUtil.freeze(chosen), keys);
    }

    private Object indexValue(String key, Object child) {
        switch (index) {
            case BY_KEY:
                return key;
            case BY_VALUE:
                return child;
            case BY_CHILD:
                return NodeUtil.get(child, indexPath, 0);
            default:
                // Priorities are not kept in this stub, so under the default ordering every child
                // ranks as null and every bound is compared against null. The real SDK compares
                // each child's stored priority.
                return null;
        }
    }

    private int compareEntries(String keyA, Object valueA, String keyB, Object valueB) {
        if (index != BY_KEY) {
            int c = NodeUtil.compareValues(valueA, valueB);
            if (c != 0) {
                return c;
            }
        }
        return NodeUtil.KEY_ORDER.compare(keyA, keyB);
    }

    private int compareToBound(String key, Object value, Object bound) {
        if (index == BY_KEY) {
            return NodeUtil.KEY_ORDER.compare(key, (String) bound);
        }
        return NodeUtil.compareValues(value, bound);
    }
}
