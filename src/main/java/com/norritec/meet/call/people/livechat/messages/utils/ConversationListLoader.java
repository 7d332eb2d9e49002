/*
 * Fills in the other participant's name and avatar for one conversation from a profile snapshot,
 * as one of several loaders that share a countdown and a result list. When the snapshot has a
 * non-blank name, the name is written into the ConversationModel, along with the first non-empty
 * value of image, profileImage and avatar. A UserProfileEntity is then saved through bgExecute,
 * and the conversation through saveConversationToRoom. Whether the read succeeds, brings no name
 * or is cancelled, the shared counter is decremented. The callback that brings it to zero posts
 * filterByActiveUsers over the shared result via postMain.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileEntity;
import com.norritec.meet.call.people.livechat.messages.model.ConversationModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

class ConversationListLoader implements ValueEventListener {
    final ChatManager manager;
    final Context context;
    final ChatManager.ConversationListCallback callback;
    final ConversationModel model;
    final UserProfileDao profileDao;
    /**
     * Shared with the sibling loaders and meant to start at their number, so exactly one callback
     * reaches zero: with 3 loaders it goes 3, 2, 1, 0, and only the third completion triggers
     * filtering.
     */
    final AtomicInteger remaining;
    /**
     * Shared list passed to filterByActiveUsers when the count reaches zero; this class does not
     * add to it.
     */
    final List result;

    public ConversationListLoader(ChatManager manager, ConversationModel model, UserProfileDao profileDao, Context context, AtomicInteger remaining, List result, ChatManager.ConversationListCallback callback) {
        this.manager = manager;
        this.model = model;
        this.profileDao = profileDao;
        this.context = context;
        this.remaining = remaining;
        this.result = result;
        this.callback = callback;
    }

    /**
     * Builds a new entity rather than loading the cached one, so the stored entity carries only
     * uid, name, avatar and a fresh cachedAt.
     */
    private static void saveProfile(ConversationModel model, String name, String avatar, UserProfileDao dao) {
        UserProfileEntity profile = new UserProfileEntity();
        profile.uid = model.otherUserId;
        profile.name = name;
        profile.avatar = avatar;
        profile.cachedAt = System.currentTimeMillis();
        dao.insertProfile(profile);
    }

    private void filterAfterFetch(Context context, List result, ChatManager.ConversationListCallback callback) {
        this.manager.filterByActiveUsers(context, result, callback);
    }

    private void filterAfterCancel(Context context, List result, ChatManager.ConversationListCallback callback) {
        this.manager.filterByActiveUsers(context, result, callback);
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        String name = snapshot.child("name").getValue(String.class);
        // A missing or blank name leaves the model untouched and skips both saves, but the
        // countdown below still runs.
        if (name != null && !name.trim().isEmpty()) {
            this.model.otherUserName = name;
            String image = snapshot.child("image").getValue(String.class);
            // Avatar fallback order is image, then profileImage, then avatar; for example, an
            // empty image with a set profileImage uses profileImage.
            if (image == null || image.isEmpty()) {
                image = snapshot.child("profileImage").getValue(String.class);
            }
            if (image == null || image.isEmpty()) {
                image = snapshot.child("avatar").getValue(String.class);
            }
            // If none of the three fields has a value, any avatar the model already held is kept
            // and saved with the profile.
            if (image != null && !image.isEmpty()) {
                this.model.otherUserAvatar = image;
            }
            // Copied into locals so the deferred save uses the values as they are in this
            // callback.
            String avatar = this.model.otherUserAvatar;
            UserProfileDao dao = this.profileDao;
            manager.bgExecute(() -> saveProfile(model, name, avatar, dao));
            this.manager.saveConversationToRoom(this.context, this.model);
        }
        // decrementAndGet is atomic, so even when sibling callbacks race, only one of them sees
        // zero.
        if (this.remaining.decrementAndGet() == 0) {
            manager.postMain(() -> filterAfterFetch(context, result, callback));
        }
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onCancelled(@NonNull DatabaseError error) {
        StringBuilder message = new StringBuilder("fetchMissingUserNames cancelled for ");
        message.append(this.model.otherUserId);
        message.append(": ");
        message.append(error.getMessage());
        Log.e("ChatManager", message.toString());
        // A cancelled read still counts as finished, so the shared countdown can reach zero and
        // the callback is not left waiting.
        if (this.remaining.decrementAndGet() == 0) {
            manager.postMain(() -> filterAfterCancel(context, result, callback));
        }
    }

    // Entry points for ConversationListJob.
    static void processConversationList(ConversationListLoader owner, Context context, List result, ChatManager.ConversationListCallback callback) {
        owner.filterAfterFetch(context, result, callback);
    }

    /**
     * Both entry points end in the same filterByActiveUsers call and differ only in which private
     * path they go through.
     */
    static void deliverConversationList(ConversationListLoader owner, Context context, List result, ChatManager.ConversationListCallback callback) {
        owner.filterAfterCancel(context, result, callback);
    }
}
