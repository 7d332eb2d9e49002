// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database): an immutable copy of the data at a location, read as plain values or POJOs.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;
    private final List<String> order;

    /** order lists the children in query order; null means key order. */
    DataSnapshot(DatabaseReference ref, Object node, List<String> order) {
        this.ref = ref;
        this.node = node;
        this.order = order;
    }

    @NonNull
    public DataSnapshot child(@NonNull String path) {
        return new DataSnapshot(ref.child(path), NodeUtil.get(node, path), null);
    }

    public boolean hasChild(@NonNull String path) {
        return NodeUtil.get(node, path) != null;
    }

    public boolean exists() {
        return node != null;
    }

    public long getChildrenCount() {
        return NodeUtil.children(node).size();
    }

    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : order != null ? order : NodeUtil.children(node).keySet()) {
            children.add(child(key));
        }
        return children;
    }

    /** Map, List, Long, Double, String or Boolean; null where nothing is stored. */
    @Nullable
    public Object getValue() {
        return NodeUtil.toJava(node);
    }

    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return ValueMapper.fromNode(node, valueType);
    }

    @Nullable
    public String getKey() {
        return ref.getKey();
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
