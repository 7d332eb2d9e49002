// Stand-in for com.google.firebase.database.MutableData (Firebase Realtime Database): the data a transaction reads and rewrites.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MutableData {
    /** The transaction's whole value, shared by this and its child views. */
    static final class Holder {
        Object root;

        Holder(Object root) {
            this.root = root;
        }
    }

    private final Holder holder;
    private final String[] path;

    MutableData(Holder holder, String[] path) {
        this.holder = holder;
        this.path = path;
    }

    Holder holder() {
        return holder;
    }

    @NonNull
    public MutableData child(@NonNull String path) {
        // The path is only split on slashes; the real MutableData.child rejects segments holding .
        // # $ [ or ] with a DatabaseException, which this stub never throws.
        String[] tail = NodeUtil.segments(path);
        String[] full = new String[this.path.length + tail.length];
        System.arraycopy(this.path, 0, full, 0, this.path.length);
        System.arraycopy(tail, 0, full, this.path.length, tail.length);
        return new MutableData(holder, full);
    }

    @Nullable
    public Object getValue() {
        return NodeUtil.toJava(NodeUtil.get(holder.root, path, 0));
    }

    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return ValueMapper.fromNode(NodeUtil.get(holder.root, path, 0), valueType);
    }

    public void setValue(@Nullable Object value) {
        holder.root = NodeUtil.set(holder.root, path, 0, ValueMapper.toNode(value));
    }
}
