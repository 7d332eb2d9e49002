package com.norritec.meet.call.people.livechat.messages.utils;

import java.util.List;

/**
 * Mode 0 calls ActiveUsersNotifier.deliverUsers. Any other value calls
 * ChatManager.notifyActiveUsersLoaded with the same callback and list.
 */
public final /* synthetic */ class ActiveUsersJob implements Runnable {
    public final /* synthetic */ ChatManager.ActiveUsersCallback callback;
    public final /* synthetic */ int mode;
    public final /* synthetic */ List users;

    public ActiveUsersJob(ChatManager.ActiveUsersCallback callback, List users, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.users = users;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                ActiveUsersNotifier.deliverUsers(this.callback, this.users);
                return;

            default:
              ChatManager.notifyActiveUsersLoaded(this.callback, this.users);
        }
    }
}
