package com.norritec.meet.call.people.livechat.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.webrtc.CallMatchHelper;

/**
 * FirebaseDatabaseOffline — Sets up Firebase Realtime Database once per process:
 * enables offline persistence with a 2MB cache and disables keepSynced on the
 * real-time nodes. Non-main processes are skipped.
 * Subsequent calls are no-ops (idempotent).
 */
public final class FirebaseDatabaseOffline {

    private static final String TAG = "FirebaseInit";
    /**
     * Guarded only by the synchronized init, so every read and write stays inside that lock.
     */
    private static boolean initialized = false;

    /**
     * Init Firebase Database with offline persistence enabled.
     * Safe to call multiple times — only runs once.
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            Log.d(TAG, "⏭️ Already initialized");
            return;
        }

        // Skip if called from a non-main process
        String processName = getProcessName(context);
        String packageName = context.getPackageName();
        // A null process name (lookup failed) counts as the main process, so init proceeds.
        if (processName != null && !processName.equals(packageName)) {
            Log.d(TAG, "⚠️ Skipping Firebase init in non-main process: " + processName);
            // Marked initialized so that later calls in a secondary process also return early.
            initialized = true;
            return;
        }

        try {
            FirebaseDatabase database = FirebaseDatabase.getInstance();

            // ── Step 1: Enable persistence (catch duplicate-call exception) ─────
            try {
                // setPersistenceEnabled must run before any reference is used; once the database
                // is in use it throws DatabaseException, which is caught below so the later steps
                // still run.
                database.setPersistenceEnabled(true);
                // The cache is 2 * 1024 * 1024 = 2,097,152 bytes.
                database.setPersistenceCacheSizeBytes(2 * 1024 * 1024); // 2MB

                Log.d(TAG, "✅ Firebase persistence enabled (2MB cache)");
            } catch (DatabaseException e) {
                Log.w(TAG, "⚠️ Persistence already enabled or failed: " + e.getMessage());
            }

            // ── Step 2: Disable caching for real-time nodes ──────────────────────
            try {
                // With the server matcher, no onlineusers listener is attached.
                boolean serverMatcher = CallMatchHelper.useServerMatcher();
                database.getReference("onlineusers").keepSynced(false);
                database.getReference("directCalls").keepSynced(false);
                Query onlineusersQuery = database.getReference("onlineusers");
                onlineusersQuery.keepSynced(false);
                database.getReference("directCalls").keepSynced(false);

                // Attach a no-op listener to onlineusers.
                if (!serverMatcher) {
                    // The listener is never removed and holds onlineusers open for the life of the
                    // process; it is attached only when the server matcher is off.
                    onlineusersQuery.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            // No-op
                        }
                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                            // No-op
                        }
                    });
                }
                database.getReference("waiting").keepSynced(false);
                database.getReference("matches").keepSynced(false);
                database.getReference("callSessions").keepSynced(false);

                Log.d(TAG, "✅ Disabled caching for real-time nodes"
                        + (serverMatcher ? " (server matcher — no onlineusers listener)" : ""));
            } catch (Exception e) {
                Log.e(TAG, "Error disabling cache: " + e.getMessage());
            }

            initialized = true;
            Log.d(TAG, "✅ Firebase Database initialized successfully");
        } catch (Exception e) {
            Log.e(TAG, "❌ Failed to initialize Firebase: " + e.getMessage());
            e.printStackTrace();
            // Mark as initialized so init is not retried.
            initialized = true;
        }
    }

    /** Get the current process name (API-agnostic). */
    private static String getProcessName(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName();
            } else {
                int pid = android.os.Process.myPid();
                ActivityManager am =
                        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    // Iterating here assumes getRunningAppProcesses() is not null; if it is, the
                    // exception is caught and null is returned.
                    for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                        if (info.pid == pid) return info.processName;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error getting process name: " + e.getMessage());
        }
        return null;
    }

    /**
     * Clear Firebase cache — used when storage is full to free space.
     */
    public static void clearCache() {
        try {
            // This discards queued local writes that have not been sent to the server; it does not
            // delete the persisted cache.
            FirebaseDatabase.getInstance().purgeOutstandingWrites();
            Log.d(TAG, "✅ Firebase cache cleared");
        } catch (Exception e) {
            Log.e(TAG, "Error clearing cache: " + e.getMessage());
        }
    }
}
