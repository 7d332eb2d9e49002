/*
 * Defers delivery of a user list to an ActiveUsersListLoader.Callback. It passes the captured
 * callback and list to one of three static delivery methods chosen by kind.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import java.util.List;

public final class UserListTask
implements Runnable {
    public final int kind;
    public final ActiveUsersListLoader.Callback callback;
    public final List users;

    public UserListTask(ActiveUsersListLoader.Callback callback, List users, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.users = users;
    }

    @Override
    public final void run() {
        // Kind 0 calls deliverUsers, kind 1 calls deliverUsersPage, and any other kind calls
        // deliverMoreUsers.
        switch (this.kind) {
            case 0: {
                List list = this.users;
                ActiveUsersListLoader.deliverUsers(this.callback, list);
                return;
            }
            case 1: {
                ActiveUsersListLoader.deliverUsersPage(this.callback, this.users);
                return;
            }
        }
        List list = this.users;
        ActiveUsersListLoader.deliverMoreUsers(this.callback, list);
    }
}
