/*
 * Builds Realtime Database references from the default instance on every call and keeps no state
 * of its own. Each helper only appends child segments to the root.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Realtime Database paths of the chat data: messages under Chats/<chatId>/messages, the older
 * messages/<chatId> tree, and each user's chat index under UserChats/<uid> (chatId to last time).
 */
public final class ChatPaths {

    private ChatPaths() {
    }

    public static DatabaseReference root() {
        return FirebaseDatabase.getInstance().getReference();
    }

    public static DatabaseReference chatsMessages(String chatId) {
        // For example, chatsMessages("a_b") points at Chats/a_b/messages.
        return root().child("Chats").child(chatId).child("messages");
    }

    public static DatabaseReference legacyMessages(String chatId) {
        // Same chatId in the other tree: legacyMessages("a_b") points at messages/a_b.
        return root().child("messages").child(chatId);
    }

    public static DatabaseReference userChats(String uid) {
        return root().child("UserChats").child(uid);
    }
}
