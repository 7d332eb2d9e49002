/*
 * Decides when a cached avatar is stale and writes new images into the local profile and
 * active-user tables. Writes run on one private daemon worker thread, off the caller's thread and
 * one after another in submission order.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.norritec.meet.call.people.livechat.messages.database.ActiveUserCacheDao;
import com.norritec.meet.call.people.livechat.messages.database.ActiveUserEntity;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Rules for the locally cached profiles (names and avatars of other users). */
public final class UserProfileCacheHelper {
    /** A cached avatar is fetched again from Users/<uid>/image once it is a day old. */
    static final long AVATAR_TTL_MS = 24L * 60L * 60L * 1000L;

    /**
     * A daemon thread, so a pending write never keeps the VM running on its own.
     */
    private static final ExecutorService WORKER =
            Executors.newSingleThreadExecutor(UserProfileCacheHelper::newWorkerThread);

    private UserProfileCacheHelper() {
    }

    public static Thread newWorkerThread(Runnable runnable) {
        Thread t = new Thread(runnable, "UserProfileCache");
        t.setDaemon(true);
        return t;
    }

    public static boolean isHttpUrl(@Nullable String value) {
        if (value == null) return false;
        String v = value.trim().toLowerCase(java.util.Locale.ROOT);
        return v.startsWith("http://") || v.startsWith("https://");
    }

    /** True when nothing is cached, the cached avatar is blank, or it was cached over a day ago. */
    public static boolean needsAvatarRefresh(@Nullable UserProfileEntity cached, long now) {
        if (cached == null) return true;
        if (cached.avatar == null || cached.avatar.trim().isEmpty()) return true;
        // The test is strictly greater: a cachedAt exactly 86,400,000 ms before now is still
        // fresh, while 90,000,000 ms before is stale.
        return now - cached.cachedAt > AVATAR_TTL_MS;
    }

    /** Stores a user's new image (and name, when given) in the profile and active-user caches. */
    public static void upsertLocalImage(Context context, String uid, @Nullable String name, String imageUrl) {
        if (uid == null) return;
        // Only the application context is captured by the queued job.
        Context app = context.getApplicationContext();
        WORKER.execute(() -> {
            AppDatabase db = AppDatabase.getInstance(app);
            UserProfileDao profileDao = db.userProfileDao();
            long now = System.currentTimeMillis();
            UserProfileEntity profile = profileDao.getProfile(uid);
            if (profile == null) {
                profile = new UserProfileEntity();
                profile.uid = uid;
            }
            // A blank name keeps the stored one, but the avatar is always overwritten with
            // imageUrl as given.
            if (name != null && !name.trim().isEmpty()) profile.name = name;
            profile.avatar = imageUrl;
            // Resetting cachedAt restarts the one-day window for this avatar.
            profile.cachedAt = now;
            profileDao.insertProfile(profile);

            ActiveUserCacheDao activeDao = db.activeUserCacheDao();
            ActiveUserEntity active = activeDao.getByUid(uid);
            // An active-user row is only updated, never created, so a uid absent from that table
            // stays absent.
            if (active != null) {
                active.avatar = imageUrl;
                activeDao.upsertUser(active);
            }
        });
    }
}
