/*
 * Defers loading a conversation list for a callback. run calls one of two ChatManager loaders
 * chosen by kind, passing the captured manager, context and callback unchanged.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

public final class ConversationTask
implements Runnable {
    public final int kind;
    public final ChatManager manager;
    public final Context context;
    public final ChatManager.ConversationListCallback callback;

    public ConversationTask(ChatManager manager, Context context, ChatManager.ConversationListCallback callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Kind 0 calls runLoadConversations. Every other kind, including negative values, calls
        // runLoadConversationsFromRoom.
        switch (this.kind) {
            case 0: {
                ChatManager.runLoadConversations(this.manager, this.context, this.callback);
                return;
            }
        }
        ChatManager.runLoadConversationsFromRoom(this.manager, this.context, this.callback);
    }
}
