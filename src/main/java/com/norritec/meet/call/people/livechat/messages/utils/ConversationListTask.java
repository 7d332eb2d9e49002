/*
 * Posts a loaded conversation list to a ChatManager.ConversationListCallback. It calls one of two
 * static ChatManager notifiers, picked by kind, with the captured callback and list.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import java.util.ArrayList;

public final class ConversationListTask
implements Runnable {
    public final int kind;
    public final ChatManager.ConversationListCallback callback;
    public final ArrayList conversations;

    public ConversationListTask(ChatManager.ConversationListCallback callback, ArrayList conversations, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.conversations = conversations;
    }

    @Override
    public final void run() {
        // Kind 0 uses notifyConversationsLoaded. Any other value, not only 1, falls through to
        // notifyConversationsFromRoom.
        switch (this.kind) {
            case 0: {
                ArrayList arrayList = this.conversations;
                ChatManager.notifyConversationsLoaded(this.callback, arrayList);
                return;
            }
        }
        ArrayList arrayList = this.conversations;
        ChatManager.notifyConversationsFromRoom(this.callback, arrayList);
    }
}
