// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database): an in-memory tree with writes, transactions and listeners told on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final String[] CONNECTED = {".info", "connected"};

    /** A listener added to a query; last is the view it was last told of. */
    private static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        Query.View last;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    private final Object lock = new Object();
    private final List<Registration> registrations = new ArrayList<>();
    /** Writes kept by onDisconnect(), by path; a null value removes. */
    private final Map<String, Object> disconnectWrites = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final int[] pushRandom = new int[12];
    private long lastPushTime = -1;
    /**
     * .info/connected starts as true, so a listener's first answer is true, whereas the Firebase
     * client reports false until it reaches the server.
     */
    private Object root = NodeUtil.set(null, CONNECTED, 0, Boolean.TRUE);
    private boolean used;

    private FirebaseDatabase() {
    }

    @NonNull
    public static FirebaseDatabase getInstance() {
        return FirebaseApp.getInstance().getService(FirebaseDatabase.class, app -> new FirebaseDatabase());
    }

    @NonNull
    public DatabaseReference getReference() {
        return getReference("");
    }

    /** ".info/connected" reads true while online. */
    @NonNull
    public DatabaseReference getReference(@NonNull String path) {
        synchronized (lock) {
            used = true;
        }
        return new DatabaseReference(this, String.join("/", NodeUtil.segments(path)));
    }

    /** Data lives in memory only; like the real call it must come before any other use. */
    public void setPersistenceEnabled(boolean enabled) {
        checkNotUsed("setPersistenceEnabled");
    }

    public void setPersistenceCacheSizeBytes(long cacheSizeInBytes) {
        // The size is ignored with no range check, whereas Firebase throws DatabaseException for
        // sizes below 1 MB or above 100 MB.
        checkNotUsed("setPersistenceCacheSizeBytes");
    }

    /** Every write lands at once, so none is ever outstanding. */
    public void purgeOutstandingWrites() {
    }

    public void goOnline() {
        synchronized (lock) {
            commit(NodeUtil.set(root, CONNECTED, 0, Boolean.TRUE));
        }
    }

    /** Goes offline; the writes kept by onDisconnect() are applied, as the server would. */
    public void goOffline() {
        synchronized (lock) {
            commit(NodeUtil.set(root, CONNECTED, 0, Boolean.FALSE));
            Map<String, Object> pending = new LinkedHashMap<>(disconnectWrites);
            disconnectWrites.clear();
            for (Map.Entry<String, Object> entry : pending.entrySet()) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put(entry.getKey(), entry.getValue());
                write(one);
            }
        }
    }

    private void checkNotUsed(String call) {
        synchronized (lock) {
            if (used) {
                throw new DatabaseException("Calls to " + call + "() must be made before any other usage of FirebaseDatabase instance.");
            }
        }
    }

    // ---- tree ----

    /** The node at path; the root hides .info like the real root does. */
    Object nodeAt(Object tree, String path) {
        if (!path.isEmpty()) {
            return NodeUtil.get(tree, path);
        }
        return NodeUtil.set(tree, new String[] {".info"}, 0, null);
    }

    /** Applies path-to-node writes together; ServerValue placeholders are filled in here. */
    Task<Void> write(Map<String, Object> writes) {
        for (String path : writes.keySet()) {
            if (path.equals(".info") || path.startsWith(".info/")) {
                throw new DatabaseException("Invalid write location: /" + path);
            }
            for (String other : writes.keySet()) {
                if (!other.equals(path) && (path.isEmpty() || other.startsWith(path + "/"))) {
                    throw new DatabaseException("Path '/" + path + "' is an ancestor of '/" + other + "' in an update.");
                }
            }
        }
        long now = System.currentTimeMillis();
        synchronized (lock) {
            Object tree = root;
            for (Map.Entry<String, Object> entry : writes.entrySet()) {
                String[] segments = NodeUtil.segments(entry.getKey());
                Object value = NodeUtil.resolve(entry.getValue(), NodeUtil.get(root, segments, 0), now);
                tree = NodeUtil.set(tree, segments, 0, value);
            }
            commit(tree);
        }
        return Tasks.forResult(null);
    }

    void runTransaction(DatabaseReference ref, Transaction.Handler handler) {
        if (ref.path.equals(".info") || ref.path.startsWith(".info/")) {
            throw new DatabaseException("Invalid write location: /" + ref.path);
        }
        String[] segments = NodeUtil.segments(ref.path);
        DatabaseError error = null;
        boolean committed = false;
        DataSnapshot snapshot;
        synchronized (lock) {
            Object current = NodeUtil.get(root, segments, 0);
            MutableData.Holder holder = new MutableData.Holder(current);
            Transaction.Result result;
            try {
                // doTransaction runs exactly once, under the lock, on the value actually stored,
                // whereas Firebase may call it several times, first with a cached or null value,
                // and retries when the server's data differs.
                result = handler.doTransaction(new MutableData(holder, new String[0]));
            } catch (RuntimeException e) {
                error = DatabaseError.fromException(e);
                result = Transaction.abort();
            }
            if (result != null && result.isSuccess()) {
                Object value = NodeUtil.resolve(result.node(), current, System.currentTimeMillis());
                commit(NodeUtil.set(root, segments, 0, value));
                committed = true;
            }
            snapshot = new DataSnapshot(ref, NodeUtil.get(root, segments, 0), null);
        }
        DatabaseError finalError = error;
        boolean finalCommitted = committed;
        new Handler(Looper.getMainLooper()).post(() -> handler.onComplete(finalError, finalCommitted, snapshot));
    }

    /** Push keys: 8 characters of time in milliseconds, then 12 random ones counted up within one millisecond. */
    String pushKey() {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            if (now == lastPushTime) {
                int i = pushRandom.length - 1;
                while (i >= 0 && pushRandom[i] == 63) {
                    pushRandom[i--] = 0;
                }
                if (i >= 0) {
                    pushRandom[i]++;
                }
            } else {
                for (int i = 0; i < pushRandom.length; i++) {
                    pushRandom[i] = random.nextInt(64);
                }
                lastPushTime = now;
            }
            char[] key = new char[20];
            long time = now;
            for (int i = 7; i >= 0; i--) {
                key[i] = PUSH_CHARS.charAt((int) (time % 64));
                time /= 64;
            }
            for (int i = 0; i < pushRandom.length; i++) {
                key[8 + i] = PUSH_CHARS.charAt(pushRandom[i]);
            }
            return new String(key);
        }
    }

    void addDisconnectWrite(String path, Object node) {
        synchronized (lock) {
            disconnectWrites.remove(path);
            disconnectWrites.put(path, node);
        }
    }

    void cancelDisconnectWrites(String path) {
        synchronized (lock) {
            disconnectWrites.keySet().removeIf(p -> path.isEmpty() || p.equals(path) || p.startsWith(path + "/"));
        }
    }

    // ---- listeners ----

    Task<DataSnapshot> get(Query query) {
        synchronized (lock) {
            // The task is complete at once with the in-memory data, whereas Firebase's get() asks
            // the server first and falls back to its cache.
            Query.View view = query.view(root);
            return Tasks.forResult(new DataSnapshot(query.getRef(), view.node, view.keys));
        }
    }

    /** The listener hears the current view at once; unless once, then every change. */
    void addValueListener(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener, null);
        synchronized (lock) {
            registration.last = query.view(root);
            if (!once) {
                registrations.add(registration);
            }
            Query.View view = registration.last;
            post(registration, () -> listener.onDataChange(new DataSnapshot(query.getRef(), view.node, view.keys)));
        }
    }

    /** The listener hears each current child as added, then every change. */
    void addChildListener(Query query, ChildEventListener listener) {
        Registration registration = new Registration(query, null, listener);
        synchronized (lock) {
            registration.last = new Query.View(null, null);
            registrations.add(registration);
            tell(registration, query.view(root));
        }
    }

    /** Removes the listener from this query, or from every query at this location for a plain reference. */
    void removeListener(Query query, Object listener) {
        synchronized (lock) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Registration registration = it.next();
                boolean same = registration.valueListener == listener || registration.childListener == listener;
                if (same && registration.query.path.equals(query.path)
                        && (query.isDefault() || registration.query.sameSpec(query))) {
                    registration.active = false;
                    it.remove();
                }
            }
        }
    }

    /** Sets the new tree and tells each listener whose view changed. Called holding lock. */
    private void commit(Object tree) {
        root = tree;
        for (Registration registration : new ArrayList<>(registrations)) {
            tell(registration, registration.query.view(root));
        }
    }

    private void tell(Registration registration, Query.View now) {
        Query.View before = registration.last;
        if (Objects.equals(before.node, now.node)) {
            return;
        }
        registration.last = now;
        Query query = registration.query;
        DatabaseReference ref = query.getRef();
        if (registration.valueListener != null) {
            post(registration, () -> registration.valueListener.onDataChange(new DataSnapshot(ref, now.node, now.keys)));
            return;
        }
        ChildEventListener listener = registration.childListener;
        Map<String, Object> oldChildren = NodeUtil.children(before.node);
        Map<String, Object> newChildren = NodeUtil.children(now.node);
        List<String> oldKeys = before.orderedKeys();
        List<String> newKeys = now.orderedKeys();
        for (String key : oldKeys) {
            if (!newChildren.containsKey(key)) {
                DataSnapshot removed = new DataSnapshot(ref.child(key), oldChildren.get(key), null);
                post(registration, () -> listener.onChildRemoved(removed));
            }
        }
        List<Runnable> moved = new ArrayList<>();
        List<Runnable> changed = new ArrayList<>();
        for (int i = 0; i < newKeys.size(); i++) {
            String key = newKeys.get(i);
            String previous = i > 0 ? newKeys.get(i - 1) : null;
            DataSnapshot child = new DataSnapshot(ref.child(key), newChildren.get(key), null);
            if (!oldChildren.containsKey(key)) {
                post(registration, () -> listener.onChildAdded(child, previous));
            } else if (!oldChildren.get(key).equals(newChildren.get(key))) {
                int oldIndex = oldKeys.indexOf(key);
                String oldPrevious = oldIndex > 0 ? oldKeys.get(oldIndex - 1) : null;
                if (!Objects.equals(oldPrevious, previous)) {
                    moved.add(() -> listener.onChildMoved(child, previous));
                }
                changed.add(() -> listener.onChildChanged(child, previous));
            }
        }
        for (Runnable event : moved) {
            post(registration, event);
        }
        for (Runnable event : changed) {
            post(registration, event);
        }
    }

    private static void post(Registration registration, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registration.active) {
                event.run();
            }
        });
    }
}
