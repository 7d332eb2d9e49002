/*
 * Handles success of a Firebase callable by casting its result to HttpsCallableResult. It passes
 * that result to ChatManager.runSendImageCallableSuccess, along with the chat, sender, receiver,
 * image URL, reply info, context and callback captured at construction.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.functions.HttpsCallableResult;

public final class ReplySendListener
implements OnSuccessListener {
    public final ChatManager manager;
    public final String chatId;
    public final String senderId;
    public final ChatManager.ReplyInfo replyInfo;
    public final Context context;
    public final String receiverId;
    public final String imageUrl;
    public final ChatManager.SendMessageCallback callback;

    /**
     * The constructor takes context, replyInfo and callback first. onSuccess forwards them in the
     * order chatId, senderId, replyInfo, context, receiverId, imageUrl, callback, so keep the two
     * lists in step when changing either.
     */
    public ReplySendListener(Context context, ChatManager.ReplyInfo replyInfo, ChatManager.SendMessageCallback callback, ChatManager manager, String chatId, String senderId,
            String receiverId, String imageUrl) {
        this.manager = manager;
        this.chatId = chatId;
        this.senderId = senderId;
        this.replyInfo = replyInfo;
        this.context = context;
        this.receiverId = receiverId;
        this.imageUrl = imageUrl;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object object) {
        object = (HttpsCallableResult)object;
        ChatManager chatManager = this.manager;
        String string = this.receiverId;
        String string2 = this.imageUrl;
        ChatManager.runSendImageCallableSuccess(chatManager, this.chatId, this.senderId, this.replyInfo, this.context, string, string2, this.callback, (HttpsCallableResult)object);
    }
}
