/*
 * Refreshes the avatar of one conversation's other participant from a single-value snapshot, as
 * one of several writers that share a countdown and a result list. When the value is a string that
 * UserProfileCacheHelper.isHttpUrl accepts, it is set on the ConversationModel.
 * updateProfileAvatar is then handed to bgExecute to merge the value into the cached profile and
 * save the conversation. Success, rejection and cancellation all decrement the shared counter.
 * Whichever callback reaches zero posts filterByActiveUsers over the shared result via postMain.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileEntity;
import com.norritec.meet.call.people.livechat.messages.model.ConversationModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

class ConversationListWriter implements ValueEventListener {
    final ChatManager manager;
    final Context context;
    final ChatManager.ConversationListCallback callback;
    final ConversationModel model;
    final UserProfileDao profileDao;
    final AtomicInteger remaining;
    final List result;

    public ConversationListWriter(ChatManager manager, ConversationModel model, UserProfileDao profileDao, Context context, AtomicInteger remaining, List result, ChatManager.ConversationListCallback callback) {
        this.manager = manager;
        this.model = model;
        this.profileDao = profileDao;
        this.context = context;
        this.remaining = remaining;
        this.result = result;
        this.callback = callback;
    }

    private void filterAfterCancel(Context context, List result, ChatManager.ConversationListCallback callback) {
        this.manager.filterByActiveUsers(context, result, callback);
    }

    /**
     * Updates a cached profile in place when one exists, so fields other than uid, name, avatar
     * and cachedAt keep their stored values.
     */
    void updateProfileAvatar(ConversationModel model, String avatar, UserProfileDao dao, Context context) {
        UserProfileEntity profile;
        UserProfileEntity cached = dao.getProfile(model.otherUserId);
        if (cached == null) {
            profile = new UserProfileEntity();
        } else {
            profile = cached;
        }
        profile.uid = model.otherUserId;
        if (model.otherUserName != null && !model.otherUserName.isEmpty()) {
            profile.name = model.otherUserName;
        }
        // The avatar is always replaced, while a null or empty model name leaves the cached name
        // as it was, or unset for a new entity.
        profile.avatar = avatar;
        profile.cachedAt = System.currentTimeMillis();
        dao.insertProfile(profile);
        // The conversation is saved after the profile write, within the same deferred task.
        this.manager.saveConversationToRoom(context, model);
    }

    private void filterAfterFetch(Context context, List result, ChatManager.ConversationListCallback callback) {
        this.manager.filterByActiveUsers(context, result, callback);
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onCancelled(@NonNull DatabaseError error) {
        // Cancellation is not logged here; it only counts down, so the shared countdown still
        // completes.
        if (this.remaining.decrementAndGet() == 0) {
            manager.postMain(() -> filterAfterCancel(context, result, callback));
        }
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // The snapshot is read as a bare string, so this listener expects to sit on an avatar
        // value rather than on a whole profile node.
        String avatar = snapshot.getValue(String.class);
        // Values that isHttpUrl rejects leave the model and the cache unchanged, but they still
        // count down below.
        if (UserProfileCacheHelper.isHttpUrl(avatar)) {
            this.model.otherUserAvatar = avatar;
            UserProfileDao dao = this.profileDao;
            manager.bgExecute(() -> updateProfileAvatar(model, avatar, dao, context));
        }
        // Only the callback that moves the shared counter to zero triggers filtering; with 2
        // pending, the second completion does.
        if (this.remaining.decrementAndGet() == 0) {
            manager.postMain(() -> filterAfterFetch(context, result, callback));
        }
    }

    // Entry points for ConversationListDispatch.
    static void processConversationList(ConversationListWriter owner, Context context, List result, ChatManager.ConversationListCallback callback) {
        owner.filterAfterFetch(context, result, callback);
    }

    /**
     * Both entry points reach the same filterByActiveUsers call through different private methods.
     */
    static void deliverConversationList(ConversationListWriter owner, Context context, List result, ChatManager.ConversationListCallback callback) {
        owner.filterAfterCancel(context, result, callback);
    }
}
