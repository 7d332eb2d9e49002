/*
 * Receives the one-shot result of the recent-users query from Firebase. The owning loader turns
 * the snapshot into newest-first UIDs, which then go to resolveAndDeliver. An empty list or an
 * error reaches the callback only when no cached list was already shown.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;
import java.util.List;

class RecentUsersListener implements ValueEventListener {
    final ActiveUsersListLoader owner;
    final int generation;

    final String myUid;
    final int maxUsers;
    /**
     * True when the loader had already delivered cached rows. An empty or failed result then stays
     * silent, and the cached list remains on screen.
     */
    final boolean alreadyDeliveredRoom;
    final ActiveUsersListLoader.Callback callback;
    final Context context;

    public RecentUsersListener(ActiveUsersListLoader loader, int _generation, String _myUid, int _maxUsers, boolean _alreadyDeliveredRoom, ActiveUsersListLoader.Callback _callback, Context _context) {
        owner = loader;
        generation = _generation;

        myUid = _myUid;
        maxUsers = _maxUsers;
        alreadyDeliveredRoom = _alreadyDeliveredRoom;
        callback = _callback;
        context = _context;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // The generation was captured when the query was sent, so results arriving after cancel()
        // are dropped.
        if (owner.isStale(generation)) return;

        List<String> uids = owner.collectRecentUids(snapshot, myUid, maxUsers);
        if (!uids.isEmpty()) {
            // Passing false lets each model's online flag follow its timestamp, and only profiles
            // that are missing or due for refresh are fetched.
            owner.resolveAndDeliver(context, uids, false, callback, generation);
            return;
        }

        if (!alreadyDeliveredRoom) {
            owner.postMainIfCurrent(generation, () -> callback.onLoaded(Collections.emptyList()));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        if (owner.isStale(generation)) return;
        Log.w("ActiveUsersListLoader", "fetchRecentFromFirebase cancelled: " + error.getMessage());
        if (!alreadyDeliveredRoom) {
            owner.postMainIfCurrent(generation, callback::onError);
        }
    }

    // Entry point for CallbackTask: the empty result of onDataChange.
    static void notifyCallback(ActiveUsersListLoader.Callback callback) {
        // Calls the callback directly, without the generation check that postMainIfCurrent
        // applies.
        callback.onLoaded(Collections.emptyList());
    }
}
