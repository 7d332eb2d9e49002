/*
 * Defers a paged user load for an ActiveUsersListLoader.Callback, calling one of two static loader
 * methods with the captured count, context, timestamp and uid list. The constructor used decides
 * the method. Both constructors take the same types and differ only in whether the timestamp comes
 * before or after the uid list.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import java.util.List;

public final class LoadUsersTask
implements Runnable {
    public final int kind;
    public final ActiveUsersListLoader loader;
    public final int count;
    public final Context context;
    public final long timestamp;
    public final List uids;
    public final ActiveUsersListLoader.Callback callback;

    /**
     * Timestamp before uids selects kind 0, which runs loadUsersSince.
     */
    public LoadUsersTask(ActiveUsersListLoader loader, int count, Context context, long timestamp, List uids, ActiveUsersListLoader.Callback callback) {
        this.kind = 0;
        this.loader = loader;
        this.count = count;
        this.context = context;
        this.timestamp = timestamp;
        this.uids = uids;
        this.callback = callback;
    }

    /**
     * Uids before timestamp selects kind 1, which runs loadUsersAfter.
     */
    public LoadUsersTask(ActiveUsersListLoader loader, int count, Context context, List uids, long timestamp, ActiveUsersListLoader.Callback callback) {
        this.kind = 1;
        this.loader = loader;
        this.count = count;
        this.context = context;
        this.uids = uids;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                List list = this.uids;
                ActiveUsersListLoader activeUsersListLoader = this.loader;
                Context context = this.context;
                long l = this.timestamp;
                ActiveUsersListLoader.loadUsersSince(activeUsersListLoader, this.count, context, l, list, this.callback);
                return;
            }
        }
        // Both calls pass count, context, timestamp and uids in the same order, so only the
        // invoked method differs between the two kinds.
        ActiveUsersListLoader activeUsersListLoader = this.loader;
        Context context = this.context;
        List list = this.uids;
        ActiveUsersListLoader.loadUsersAfter(activeUsersListLoader, this.count, context, this.timestamp, list, this.callback);
    }
}
