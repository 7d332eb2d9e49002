/*
 * Defers fetching the first messages of one chat. run hands the captured manager, context, chat id
 * and InitialMessagesCallback to one of two ChatManager fetchers chosen by kind.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

public final class InitialMessagesTask
implements Runnable {
    public final int kind;
    public final ChatManager manager;
    public final Context context;
    public final String chatId;
    public final ChatManager.InitialMessagesCallback callback;

    public InitialMessagesTask(ChatManager manager, Context context, String chatId, ChatManager.InitialMessagesCallback callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
        this.chatId = chatId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Kind 0 goes to runFetchInitialMessagesPath. Any other value goes to
        // runFetchInitialMessages with the same four arguments.
        switch (this.kind) {
            case 0: {
                ChatManager.runFetchInitialMessagesPath(this.manager, this.context, this.chatId, this.callback);
                return;
            }
        }
        ChatManager.runFetchInitialMessages(this.manager, this.context, this.chatId, this.callback);
    }
}
