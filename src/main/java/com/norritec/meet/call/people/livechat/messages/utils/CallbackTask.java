package com.norritec.meet.call.people.livechat.messages.utils;

/**
 * Kind 0 routes the notification through RecentUsersListener. Any other kind calls onError
 * straight away.
 */
public final class CallbackTask
implements Runnable {
    public final int kind;
    public final ActiveUsersListLoader.Callback callback;

    public CallbackTask(int kind, ActiveUsersListLoader.Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RecentUsersListener.notifyCallback(this.callback);
                return;
            }
        }
        // A null callback throws NullPointerException here, on the executing thread.
        this.callback.onError();
    }
}
