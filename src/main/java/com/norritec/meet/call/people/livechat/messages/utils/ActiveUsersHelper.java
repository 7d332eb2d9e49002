/*
 * Static presence helpers shared by the presence writer and the list loaders. They read lastActive
 * from a snapshot, decide "online" against a 180 000 ms window, and keep a thread-safe in-memory
 * map of the latest lastActive per uid, which only ever moves forward.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Presence rules for activeUsers/<uid>/lastActive: a user counts as online while the last write is
 * under three minutes old. Keeps the last times seen in memory so a missing node still shows the
 * last known "last seen".
 */
public final class ActiveUsersHelper {
    /** Presence window, the same 180 s the online lists query with. */
    static final long ONLINE_WINDOW_MS = 180_000L;

    /**
     * ConcurrentHashMap because updates can come from Firebase callbacks and worker threads at
     * once.
     */
    private static final Map<String, Long> LAST_ACTIVE = new ConcurrentHashMap<>();

    private ActiveUsersHelper() {
    }

    /** Key under which the time of this user's last presence write is kept (prefs "active_status_prefs"). */
    public static String throttleKey(String uid) {
        return "last_active_write_" + uid;
    }

    public static void updateLastActiveCache(String uid, long lastActiveMs) {
        // A null uid or a time of 0 or less is ignored, so the cache never holds such entries.
        if (uid == null || lastActiveMs <= 0) return;
        // Keeps the larger time: a cached 5000 with an update of 4000 stays 5000, so a late or
        // stale snapshot cannot move "last seen" backwards.
        LAST_ACTIVE.merge(uid, lastActiveMs, Math::max);
    }

    @Nullable
    public static Long getCachedLastActive(String uid) {
        // Null both for a null uid and for a uid never cached.
        return uid == null ? null : LAST_ACTIVE.get(uid);
    }

    /** lastActive of an activeUsers/<uid> node (or of a bare number node); null when absent. */
    @Nullable
    public static Long extractLastActiveMs(DataSnapshot snapshot) {
        if (snapshot == null) return null;
        // For {lastActive: 1700} this reads 1700; for a bare number node 1700 it reads the node
        // itself.
        Object value = snapshot.hasChild("lastActive")
                ? snapshot.child("lastActive").getValue()
                : snapshot.getValue();
        // A string, map or missing value gives null rather than an exception.
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public static boolean isOnlineByLastActive(@Nullable Long lastActiveMs) {
        if (lastActiveMs == null || lastActiveMs <= 0) return false;
        // With now = 1 000 000 and last = 850 000 the gap is 150 000 < 180 000, so the user is
        // online; at 820 000 the gap is 180 000 and the user is offline.
        return System.currentTimeMillis() - lastActiveMs < ONLINE_WINDOW_MS;
    }
}
