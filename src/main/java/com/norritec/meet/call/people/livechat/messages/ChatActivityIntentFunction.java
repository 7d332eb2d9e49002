/*
 * Adapts the Kotlin Function1 interface so that a caller expecting a one-argument function can
 * hand an Intent to ChatActivity's send-photo handler and receive its return value.
 */
package com.norritec.meet.call.people.livechat.messages;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class ChatActivityIntentFunction implements Function1 {
    public final ChatActivity activity;

    public ChatActivityIntentFunction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object intent) {
        // The argument is cast to Intent without a check, so any other type throws
        // ClassCastException.
        return ChatActivity.dispatchSendPhotoIntent(activity, (Intent) intent);
    }
}
