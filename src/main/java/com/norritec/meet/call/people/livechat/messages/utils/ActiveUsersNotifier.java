/*
 * Turns one snapshot of user nodes into a list of active users. Each child whose key is not the
 * manager's myUid and whose last-active time is at or after the cutoff becomes an ActiveUserModel,
 * named from the cached profile, plus a matching ActiveUserEntity. The entity list replaces the
 * whole active-user cache through bgExecute. The model list goes through enrichActiveUserAvatars,
 * and its completion runnable hands the list via postMain to the callback's onLoaded. A cancelled
 * read is only logged, so the callback is not invoked in that case.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.messages.database.ActiveUserCacheDao;
import com.norritec.meet.call.people.livechat.messages.database.ActiveUserEntity;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileEntity;
import com.norritec.meet.call.people.livechat.messages.model.ActiveUserModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ActiveUsersNotifier implements ValueEventListener {
    final ChatManager manager;
    final ChatManager.ActiveUsersCallback callback;
    final ActiveUserCacheDao dao;
    /**
     * Cutoff compared with each child's last-active value, and a value equal to it still counts:
     * with a cutoff of 1000, a child at 1000 is kept and one at 999 is dropped.
     */
    final long sixHoursAgo;
    final Context context;
    final UserProfileDao profileDao;

    public ActiveUsersNotifier(ChatManager manager, long sixHoursAgo, UserProfileDao profileDao, ActiveUserCacheDao dao, Context context, ChatManager.ActiveUsersCallback callback) {
        this.manager = manager;
        this.sixHoursAgo = sixHoursAgo;
        this.profileDao = profileDao;
        this.dao = dao;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Clears the cache before inserting, so users missing from this snapshot disappear from it;
     * with an empty list the cache simply ends up empty.
     */
    private static void replaceCachedUsers(ActiveUserCacheDao dao, List users) {
        dao.clearAll();
        if (!users.isEmpty()) {
            dao.insertUsers(users);
        }
    }

    static void deliverUsers(ChatManager.ActiveUsersCallback callback, List users) {
        callback.onLoaded(users);
    }

    /**
     * Runs as the completion step of avatar enrichment; delivery goes through postMain rather than
     * calling onLoaded directly.
     */
    void postUsers(final ChatManager.ActiveUsersCallback callback, final List users) {
        this.manager.postMain(() -> deliverUsers(callback, users));
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        ArrayList users = new ArrayList();
        ArrayList entities = new ArrayList();
        // Taken once for the whole pass, so every entity built from this snapshot shares the same
        // cachedAt.
        long now = System.currentTimeMillis();
        Iterator<DataSnapshot> children = snapshot.getChildren().iterator();
        while (children.hasNext()) {
            DataSnapshot child = children.next();
            String key = child.getKey();
            // Skips children that have no key, and skips the current user's own node.
            if (key != null && !key.equals(this.manager.myUid)) {
                Long lastActive = ActiveUsersHelper.extractLastActiveMs(child);
                // Children with no readable last-active value are dropped, along with those older
                // than the cutoff.
                if (lastActive != null && lastActive >= this.sixHoursAgo) {
                    ActiveUserModel user = new ActiveUserModel();
                    user.uid = key;
                    user.lastActive = lastActive;
                    user.isOnline = ActiveUsersHelper.isOnlineByLastActive(lastActive);
                    UserProfileEntity profile = this.profileDao.getProfile(key);
                    // A cached profile supplies the name and avatar only when its name is
                    // non-empty; otherwise the placeholder name is used and the avatar stays
                    // unset.
                    if (profile != null && profile.name != null && !profile.name.isEmpty()) {
                        user.name = profile.name;
                        user.avatar = profile.avatar;
                    } else {
                        user.name = "User";
                    }
                    users.add(user);
                    ActiveUserEntity entity = new ActiveUserEntity();
                    entity.uid = key;
                    entity.name = user.name;
                    entity.age = user.age;
                    entity.avatar = user.avatar;
                    entity.lastActive = lastActive;
                    entity.isOnline = user.isOnline;
                    entity.cachedAt = now;
                    entities.add(entity);
                }
            }
        }
        // The cached entities carry the avatars known before enrichment, while the callback
        // receives the users list after enrichActiveUserAvatars has handled it.
        manager.bgExecute(() -> replaceCachedUsers(dao, entities));
        ChatManager enrichingManager = this.manager;
        enrichingManager.enrichActiveUserAvatars(context, users, profileDao, () -> postUsers(callback, users));
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onCancelled(@NonNull DatabaseError error) {
        // Nothing is delivered to the callback on cancellation; only the error message is logged.
        Log.e("ChatManager", "Load active users cancelled: " + error.getMessage());
    }
}
