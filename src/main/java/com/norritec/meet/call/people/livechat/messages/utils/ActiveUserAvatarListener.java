/*
 * Handles one avatar lookup among a batch started together. Each instance updates its own
 * ActiveUserModel. When the value is an http(s) URL, it writes the avatar in the background to the
 * profile cache and, if present, to the active-user cache. Every reply or failure decrements a
 * counter shared by the batch. The reply that brings it to zero runs the shared onDone.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.messages.database.ActiveUserCacheDao;
import com.norritec.meet.call.people.livechat.messages.database.ActiveUserEntity;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileEntity;
import com.norritec.meet.call.people.livechat.messages.model.ActiveUserModel;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads one active user's avatar; one of several parallel lookups sharing a countdown that runs
 * onDone once all have answered.
 */
class ActiveUserAvatarListener implements ValueEventListener {
    final ChatManager manager;
    final Context context;
    final ActiveUserModel model;
    /**
     * Shared by every listener in the batch; it must start at the number of lookups for onDone to
     * fire exactly once.
     */
    final AtomicInteger remaining;
    /**
     * Shared completion action, run by whichever listener's reply comes last.
     */
    final Runnable onDone;
    final UserProfileDao profileDao;

    /**
     * All listeners of one batch should get the same remaining counter and onDone.
     */
    public ActiveUserAvatarListener(ChatManager manager, ActiveUserModel model, UserProfileDao profileDao, Context context, AtomicInteger remaining, Runnable onDone) {
        this.manager = manager;
        this.model = model;
        this.profileDao = profileDao;
        this.context = context;
        this.remaining = remaining;
        this.onDone = onDone;
    }

    // Stores the avatar in the profile cache and in the cached active user entry, if present.
    private static void updateCachedAvatar(UserProfileDao dao, ActiveUserModel model, String avatar, Context context) {
        // Reuses the cached profile so its other fields survive; a new entity is made only when
        // none exists.
        UserProfileEntity profile = dao.getProfile(model.uid);
        if (profile == null) {
            profile = new UserProfileEntity();
        }
        profile.uid = model.uid;
        String name = model.name;
        // A null or empty model name never overwrites a cached name.
        if (name != null && !name.isEmpty()) {
            profile.name = model.name;
        }
        profile.avatar = avatar;
        // Refreshes the cache time on every avatar write, even if the rest of the profile is
        // unchanged.
        profile.cachedAt = System.currentTimeMillis();
        // insertProfile replaces the whole row, which is why the existing profile was loaded
        // first.
        dao.insertProfile(profile);
        ActiveUserCacheDao cacheDao = AppDatabase.getInstance(context).activeUserCacheDao();
        // The active-user cache entry is updated only if it is already there; no new entry is
        // created.
        ActiveUserEntity cachedUser = cacheDao.getByUid(model.uid);
        if (cachedUser != null) {
            cachedUser.avatar = avatar;
            cachedUser.cachedAt = System.currentTimeMillis();
            // The cached entry keeps its other fields; only the avatar and cache time change.
            cacheDao.upsertUser(cachedUser);
        }
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // A missing value gives null here, which is not an http(s) URL, so the model keeps its
        // avatar.
        String avatar = snapshot.getValue(String.class);
        // Only http(s) values replace the avatar; anything else keeps the current model avatar.
        if (UserProfileCacheHelper.isHttpUrl(avatar)) {
            // Set on the model right away so onDone sees the new avatar before the background save
            // ends.
            this.model.avatar = avatar;
            UserProfileDao dao = this.profileDao;
            // The database writes run on the manager's background executor, off the thread that
            // delivered this callback.
            manager.bgExecute(() -> updateCachedAvatar(dao, model, avatar, context));
        }
        // Every reply counts down, success or not; with 3 lookups onDone runs on the third reply.
        if (this.remaining.decrementAndGet() == 0) {
            // decrementAndGet returns 0 for exactly one reply, so onDone runs once; any later
            // replies go below zero and do nothing.
            this.onDone.run();
        }
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onCancelled(@NonNull DatabaseError error) {
        // A failed lookup still counts down, or onDone would never run.
        if (this.remaining.decrementAndGet() == 0) {
            // Success and failure share the same counter, so with 3 lookups and 1 failure, onDone
            // still runs on the third answer.
            this.onDone.run();
        }
    }
}
