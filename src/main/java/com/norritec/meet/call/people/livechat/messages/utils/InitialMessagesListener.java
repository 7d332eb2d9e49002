/*
 * Receives one read of a chat's messages and converts each child through the manager. It saves
 * them to Room in timestamp order, then reports the count. When useChatsPath is true, an empty or
 * failed read asks fetchInitialFromPath for the other path with false. That second listener never
 * retries, so a load makes at most two reads and ends in a single onFetched call.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * One-shot load of a chat's stored messages, trying the chats path first and the other path once
 * after it.
 */
class InitialMessagesListener implements ValueEventListener {
    final ChatManager manager;
    final Context context;
    final ChatManager.InitialMessagesCallback callback;
    /**
     * True for the first read. The fallback listener gets false, so it never falls back again.
     */
    final boolean useChatsPath;
    final String chatId;

    public InitialMessagesListener(ChatManager manager, boolean useChatsPath, Context context, String chatId, ChatManager.InitialMessagesCallback callback) {
        this.manager = manager;
        this.useChatsPath = useChatsPath;
        this.context = context;
        this.chatId = chatId;
        this.callback = callback;
    }

    static int compareByTimestamp(MessageModel first, MessageModel second) {
        // Ascending. Collections.sort is stable, so messages with equal timestamps keep their
        // snapshot order.
        return Long.compare(first.timestamp, second.timestamp);
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        ArrayList<MessageModel> messages = new ArrayList<>();
        Iterator<DataSnapshot> children = snapshot.getChildren().iterator();
        while (children.hasNext()) {
            // Children that snapshotToMessage returns null for are skipped and not counted.
            MessageModel message = this.manager.snapshotToMessage(children.next());
            if (message != null) {
                messages.add(message);
            }
        }
        // Nothing under the chats path: retry once with the other path.
        if (messages.isEmpty() && this.useChatsPath) {
            this.manager.fetchInitialFromPath(this.context, this.chatId, false, this.callback);
            return;
        }
        if (!messages.isEmpty()) {
            // Sorted oldest first so messages are saved in timestamp order.
            Collections.sort(messages, InitialMessagesListener::compareByTimestamp);
            Iterator<MessageModel> iterator = messages.iterator();
            while (iterator.hasNext()) {
                // Example: the chats path is empty and the other path holds 3 messages, so the
                // fallback saves all 3 and reports onFetched(3).
                this.manager.saveMessageToRoom(this.context, this.chatId, iterator.next());
            }
        }
        // Reports how many messages were found; 0 when both paths are empty.
        this.callback.onFetched(messages.size());
    }

    @Override // com.google.firebase.database.ValueEventListener
    public void onCancelled(@NonNull DatabaseError error) {
        // A failure on the chats path also falls back once; a failure on the fallback reports 0.
        if (this.useChatsPath) {
            // Retried with the same context, chatId and callback.
            this.manager.fetchInitialFromPath(this.context, this.chatId, false, this.callback);
        } else {
            this.callback.onFetched(0);
        }
    }
}
