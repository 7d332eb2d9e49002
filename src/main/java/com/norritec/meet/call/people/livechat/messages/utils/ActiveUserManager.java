/*
 * Keeps the signed-in user's presence node in sync. forceUpdateLastActive writes lastActive to the
 * server, updates the shared in-memory cache in ActiveUsersHelper, and saves the write time in
 * preferences under the throttle key. removeFromActive deletes the node. Both do nothing when
 * nobody is signed in, and preference writes are queued on one daemon worker thread.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Writes and removes this user's presence node, activeUsers/<uid>. */
public final class ActiveUserManager {
    private static final String PREFS = "active_status_prefs";
    /**
     * volatile so the double-checked lock in getInstance never exposes a half-built instance to
     * another thread.
     */
    private static volatile ActiveUserManager instance;

    /**
     * A single thread runs the preference writes in the order they were queued; as a daemon it
     * does not keep the process alive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(ActiveUserManager::newWorkerThread);

    private ActiveUserManager() {
    }

    public static ActiveUserManager getInstance() {
        if (instance == null) {
            synchronized (ActiveUserManager.class) {
                // Checked again under the lock because two threads can both pass the outer null
                // check.
                if (instance == null) instance = new ActiveUserManager();
            }
        }
        return instance;
    }

    public static Thread newWorkerThread(Runnable runnable) {
        Thread t = new Thread(runnable, "ActiveUserManager");
        t.setDaemon(true);
        return t;
    }

    /** Sets lastActive to now at once, without the throttle that presence writes otherwise keep. */
    public void forceUpdateLastActive(Context context) {
        String uid = FirebaseAuth.getInstance().getUid();
        // Without a signed-in user there is no node to write, so nothing happens.
        if (uid == null) return;
        // The application context is captured so the queued task does not hold on to an Activity.
        Context app = context.getApplicationContext();
        long now = System.currentTimeMillis();
        // The server write is not awaited, so the local cache and preferences are updated even if
        // it fails.
        activeRef(uid).child("lastActive").setValue(now);
        // Lets local presence checks see the new time at once, without waiting for the server to
        // echo it.
        ActiveUsersHelper.updateLastActiveCache(uid, now);
        // Recording the time under the throttle key makes throttled presence writes count this
        // write as the latest one.
        worker.execute(() -> app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(ActiveUsersHelper.throttleKey(uid), now).apply());
    }

    /** Takes this user out of the active lists (before the account is deleted). */
    public void removeFromActive() {
        String uid = FirebaseAuth.getInstance().getUid();
        if (uid == null) return;
        // The removal is not awaited, and no local cache or preference is cleared.
        activeRef(uid).removeValue();
    }

    private static DatabaseReference activeRef(String uid) {
        return FirebaseDatabase.getInstance().getReference("activeUsers").child(uid);
    }
}
