/*
 * Holds a ConversationListWriter together with a context, conversation list and callback, and
 * hands all four to a static writer method when run. The owner is passed as an explicit first
 * argument rather than used as a receiver.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import java.util.List;

/**
 * Same shape as ConversationListJob but bound to ConversationListWriter. Mode 0 processes, and any other
 * value delivers.
 */
public final /* synthetic */ class ConversationListDispatch implements Runnable {
    public final /* synthetic */ Context context;
    public final /* synthetic */ ChatManager.ConversationListCallback callback;
    public final /* synthetic */ int mode;
    public final /* synthetic */ List conversations;
    public final /* synthetic */ ConversationListWriter owner;

    /**
     * The mode is stored unchecked. Only 0 selects processing, so 1, a negative value or any other
     * number selects delivery.
     */
    public ConversationListDispatch(ConversationListWriter owner, Context context, List conversations, ChatManager.ConversationListCallback callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.conversations = conversations;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                ConversationListWriter.processConversationList(this.owner, this.context, this.conversations, this.callback);
                return;
            default:
                ConversationListWriter.deliverConversationList(this.owner, this.context, this.conversations, this.callback);
                return;
        }
    }
}
