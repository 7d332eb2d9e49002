/*
 * Turns one snapshot of the conversation list into ConversationModel objects and writes each to
 * Room through the manager as it goes. It then sorts them and passes them, with the callback, to
 * fetchMissingUserNames. It stamps manager.lastConversationsFetchTime and reads manager.myUid, so
 * it shares that state with ChatManager.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.messages.model.ConversationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Builds the conversation list, caches each entry and hands it on for name lookup.
 */
class ConversationListListener implements ValueEventListener {
    final ChatManager manager;
    final Context context;
    final ChatManager.ConversationListCallback callback;

    public ConversationListListener(ChatManager manager, Context context, ChatManager.ConversationListCallback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    // Unread conversations first, then newest first.
    static int compareConversations(ConversationModel first, ConversationModel second) {
        boolean secondUnread;
        boolean firstUnread = first.unreadCount > 0;
        if (second.unreadCount > 0) {
            secondUnread = true;
        } else {
            secondUnread = false;
        }
        if (firstUnread && !secondUnread) {
            return -1;
        }
        if (!firstUnread && secondUnread) {
            return 1;
        }
        // When both have the same unread state, the later time comes first: times 100 and 500 put
        // 500 first. A conversation with 2 unread at time 100 still sorts before one with none at
        // time 500.
        return Long.compare(second.lastMessageTime, first.lastMessageTime);
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Recorded before parsing, so even an empty result counts as a fetch.
        this.manager.lastConversationsFetchTime = System.currentTimeMillis();
        ArrayList<ConversationModel> conversations = new ArrayList<>();
        Iterator<DataSnapshot> children = snapshot.getChildren().iterator();
        while (children.hasNext()) {
            // A child that snapshotToConversation cannot convert gives null and is skipped, so it
            // is neither listed nor cached.
            ConversationModel conversation = this.manager.snapshotToConversation(children.next(), this.manager.myUid);
            if (conversation != null) {
                conversations.add(conversation);
                // Saved in snapshot order, before sorting.
                this.manager.saveConversationToRoom(this.context, conversation);
            }
        }
        Collections.sort(conversations, ConversationListListener::compareConversations);
        // The callback gets the list through this step, not straight from here.
        this.manager.fetchMissingUserNames(this.context, conversations, this.callback);
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onCancelled(@NonNull DatabaseError error) {
        // A cancelled read only logs, so the callback is never called and the caller gets no list.
        StringBuilder message = new StringBuilder("Load conversations cancelled: ");
        message.append(error.getMessage());
        Log.e("ChatManager", message.toString());
    }
}
