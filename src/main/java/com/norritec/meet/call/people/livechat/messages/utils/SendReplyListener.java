/*
 * Receives a send result and forwards it, with the message details captured at construction, to
 * one of two ChatManager success handlers. The handler depends on which constructor built the
 * listener. Kind 0 expects a Void task result and kind 1 expects an HttpsCallableResult, so each
 * instance must be attached to a task with the matching result type.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.functions.HttpsCallableResult;

public final class SendReplyListener
implements OnSuccessListener {
    public final int kind;
    public final ChatManager manager;
    public final String chatId;
    public final ChatManager.ReplyInfo replyInfo;
    public final Context context;
    public final String text;
    public final String senderId;
    public final String receiverId;
    public final String messageId;
    public final ChatManager.SendMessageCallback callback;

    /**
     * Order chatId, replyInfo, context, text, ... selects kind 1, the HttpsCallableResult path
     * through runSendTextCallableSuccess.
     */
    public SendReplyListener(ChatManager manager, String chatId, ChatManager.ReplyInfo replyInfo, Context context, String text, String senderId, String receiverId, String messageId,
            ChatManager.SendMessageCallback callback) {
        this.kind = 1;
        this.manager = manager;
        this.chatId = chatId;
        this.replyInfo = replyInfo;
        this.context = context;
        this.text = text;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.messageId = messageId;
        this.callback = callback;
    }

    /**
     * Order chatId, text, senderId, context, ... selects kind 0, the Void path through
     * runSendMessageWriteSuccess. Both constructors have the same parameter types in a different
     * order, so argument order alone decides the path.
     */
    public SendReplyListener(ChatManager manager, String chatId, String text, String senderId, Context context, String receiverId, String messageId, ChatManager.ReplyInfo replyInfo,
            ChatManager.SendMessageCallback callback) {
        this.kind = 0;
        this.manager = manager;
        this.chatId = chatId;
        this.text = text;
        this.senderId = senderId;
        this.context = context;
        this.receiverId = receiverId;
        this.messageId = messageId;
        this.replyInfo = replyInfo;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.kind) {
            case 0: {
                ChatManager.runSendMessageWriteSuccess(this.manager, this.chatId, this.text, this.senderId, this.context, this.receiverId, this.messageId, this.replyInfo, this.callback, (Void)object);
                return;
            }
        }
        // A result that is not an HttpsCallableResult makes this cast throw ClassCastException,
        // while a null result passes the cast.
        object = (HttpsCallableResult)object;
        ChatManager chatManager = this.manager;
        String string = this.receiverId;
        String string2 = this.messageId;
        ChatManager.runSendTextCallableSuccess(chatManager, this.chatId, this.replyInfo, this.context, this.text, this.senderId, string, string2, this.callback, (HttpsCallableResult)object);
    }
}
