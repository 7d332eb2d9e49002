/*
 * Defers one of three ChatManager passes over a conversation list, chosen by kind. Each pass gets
 * the captured manager, context, list and callback.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import java.util.List;

public final class ConversationsTask
implements Runnable {
    public final int kind;
    public final ChatManager manager;
    public final Context context;
    public final List conversations;
    public final ChatManager.ConversationListCallback callback;

    public ConversationsTask(ChatManager manager, Context context, List conversations, ChatManager.ConversationListCallback callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
        this.conversations = conversations;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Kind 0 runs runRefreshStaleAvatars and kind 1 runs runRefreshStaleAvatarsDb. Any other
        // kind, for example 2 or -1, falls to runFilterByActiveUsersRoom rather than failing.
        switch (this.kind) {
            case 0: {
                List list = this.conversations;
                ChatManager.runRefreshStaleAvatars(this.manager, this.context, list, this.callback);
                return;
            }
            case 1: {
                ChatManager.runRefreshStaleAvatarsDb(this.manager, this.context, this.conversations, this.callback);
                return;
            }
        }
        List list = this.conversations;
        ChatManager.runFilterByActiveUsersRoom(this.manager, this.context, list, this.callback);
    }
}
