/*
 * Defers a keyed, paged user load for an ActiveUsersListLoader.Callback. Three constructors take
 * the same loader, count, context, offset, key and callback in different orders, and the order
 * used fixes kind and so which static loader method runs. Each method receives the values in one
 * order: loader, count, context, offset, key, callback.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

public final class UserLoadTask
implements Runnable {
    public final int kind;
    public final ActiveUsersListLoader loader;
    public final int count;
    public final Context context;
    public final int offset;
    public final String key;
    public final ActiveUsersListLoader.Callback callback;

    /**
     * Order count, context, offset, key, callback gives kind 0 and runs loadUsersByKey.
     */
    public UserLoadTask(ActiveUsersListLoader loader, int count, Context context, int offset, String key, ActiveUsersListLoader.Callback callback) {
        this.kind = 0;
        this.loader = loader;
        this.count = count;
        this.context = context;
        this.offset = offset;
        this.key = key;
        this.callback = callback;
    }

    /**
     * Order count, context, key, callback, offset gives kind 1 and runs loadUsersByKeyFromCache.
     */
    public UserLoadTask(ActiveUsersListLoader loader, int count, Context context, String key, ActiveUsersListLoader.Callback callback, int offset) {
        this.kind = 1;
        this.loader = loader;
        this.count = count;
        this.context = context;
        this.key = key;
        this.callback = callback;
        this.offset = offset;
    }

    /**
     * Order context, key, count, offset, callback gives kind 2, the only kind the constructors set
     * that reaches the fallback branch running loadUsersByKeyFromServer.
     */
    public UserLoadTask(ActiveUsersListLoader loader, Context context, String key, int count, int offset, ActiveUsersListLoader.Callback callback) {
        this.kind = 2;
        this.loader = loader;
        this.context = context;
        this.key = key;
        this.count = count;
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Because count and offset are both int, swapping them at a call site compiles without
        // error yet hands the loader swapped values. For example, count 20 with offset 0 arrives
        // as count 0 with offset 20.
        switch (this.kind) {
            case 0: {
                String string = this.key;
                ActiveUsersListLoader activeUsersListLoader = this.loader;
                Context context = this.context;
                int n = this.offset;
                ActiveUsersListLoader.loadUsersByKey(activeUsersListLoader, this.count, context, n, string, this.callback);
                return;
            }
            case 1: {
                ActiveUsersListLoader activeUsersListLoader = this.loader;
                String string = this.key;
                int n = this.count;
                Context context = this.context;
                ActiveUsersListLoader.Callback callback = this.callback;
                ActiveUsersListLoader.loadUsersByKeyFromCache(activeUsersListLoader, n, context, this.offset, string, callback);
                return;
            }
        }
        ActiveUsersListLoader activeUsersListLoader = this.loader;
        String string = this.key;
        ActiveUsersListLoader.loadUsersByKeyFromServer(activeUsersListLoader, this.count, this.context, this.offset, string, this.callback);
    }
}
