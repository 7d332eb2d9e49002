/*
 * Adapts a Firebase callable success back into ChatManager. The result is cast to
 * HttpsCallableResult and passed, along with two captured objects, to one of two ChatManager
 * handlers chosen by kind.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.functions.HttpsCallableResult;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;

public final class ChatSuccessListener
implements OnSuccessListener {
    public final int kind;
    public final ChatManager manager;
    public final Object first;
    public final Object second;

    public ChatSuccessListener(ChatManager manager, Object first, Object second, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onSuccess(Object object) {
        int n = this.kind;
        object = (HttpsCallableResult)object;
        // Kind 0 reads first as a Context and second as a ConversationListCallback. Any other kind
        // reads them as an AppDatabase and a String. A mismatched pair throws ClassCastException
        // here.
        switch (n) {
            default: {
                ChatManager.runMarkSeenCallableSuccess(this.manager, (AppDatabase)this.first, (String)this.second, (HttpsCallableResult)object);
                return;
            }
            case 0:
        }
        ChatManager.runFetchConversationsCallableSuccess(this.manager, (Context)this.first, (ChatManager.ConversationListCallback)this.second, (HttpsCallableResult)object);
    }
}
