/*
 * Defers a mark-as-seen action for one chat. run gives the captured manager, context, chat id and
 * otherId value to one of two ChatManager methods chosen by kind.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

public final class MessageTask
implements Runnable {
    public final int kind;
    public final ChatManager manager;
    public final Context context;
    public final String chatId;
    public final String otherId;

    public MessageTask(ChatManager manager, Context context, String chatId, String otherId, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
        this.chatId = chatId;
        this.otherId = otherId;
    }

    @Override
    public final void run() {
        // Kind 0 uses runMarkSeenLegacy. Any other kind uses runMarkSeenCallableRoom.
        switch (this.kind) {
            case 0: {
                ChatManager.runMarkSeenLegacy(this.manager, this.context, this.chatId, this.otherId);
                return;
            }
        }
        ChatManager.runMarkSeenCallableRoom(this.manager, this.context, this.chatId, this.otherId);
    }
}
