package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import java.util.List;

/**
 * Runnable carrying a conversation list and callback to ConversationListLoader. Mode 0 processes the list,
 * and any other value delivers it.
 */
public final /* synthetic */ class ConversationListJob implements Runnable {
    public final /* synthetic */ Context context;
    public final /* synthetic */ ChatManager.ConversationListCallback callback;
    public final /* synthetic */ int mode;
    public final /* synthetic */ List conversations;
    public final /* synthetic */ ConversationListLoader owner;

    public ConversationListJob(ConversationListLoader owner, Context context, List conversations, ChatManager.ConversationListCallback callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.conversations = conversations;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 is tested, so every nonzero mode takes the deliverConversationList path.
        switch (mode) {
            case 0:
                ConversationListLoader.processConversationList(this.owner, this.context, this.conversations, this.callback);
                return;
            default:
                ConversationListLoader.deliverConversationList(this.owner, this.context, this.conversations, this.callback);
                return;
        }
    }
}
