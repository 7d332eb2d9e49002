package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;

/**
 * Listens to one chat's message children, mirrors each into the local database and reports it to
 * the callback.
 */
class ChatMessagesListener implements ChildEventListener {
    final ChatManager this$0;
    final String val$chatId;
    final ChatManager.MessageCallback val$callback;
    final Context val$context;
    final ChatManager.MessageRemovedCallback val$removedCallback;

    public ChatMessagesListener(ChatManager manager, Context context, String chatId, ChatManager.MessageCallback callback, ChatManager.MessageRemovedCallback removedCallback) {
        this.this$0 = manager;
        this.val$context = context;
        this.val$chatId = chatId;
        this.val$callback = callback;
        this.val$removedCallback = removedCallback;
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
        // Snapshots that do not convert to a message are skipped without saving or notifying.
        MessageModel message = this.this$0.snapshotToMessage(snapshot);
        if (message != null) {
            ChatManager manager = this.this$0;
            Context context = this.val$context;
            String chatId = this.val$chatId;
            // Saved before the callback fires, so a listener that reads the local store sees the
            // message.
            manager.saveMessageToRoom(context, chatId, message);
            this.val$callback.onNewMessage(message);
        }
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
        // An edited message goes through the same save-and-notify path as a new one, so the
        // callback cannot tell the two apart.
        MessageModel message = this.this$0.snapshotToMessage(snapshot);
        if (message != null) {
            ChatManager manager = this.this$0;
            Context context = this.val$context;
            String chatId = this.val$chatId;
            manager.saveMessageToRoom(context, chatId, message);
            this.val$callback.onNewMessage(message);
        }
    }

    private static void deleteLocalMessage(Context context, String messageId) {
        AppDatabase.getInstance(context).messageDao().deleteMessage(messageId);
    }

    private static void notifyMessageRemoved(ChatManager.MessageRemovedCallback callback, String messageId) {
        callback.onMessageRemoved(messageId);
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildRemoved(@NonNull DataSnapshot snapshot) {
        // The snapshot key is used as the message id for the local delete.
        String key = snapshot.getKey();
        if (key != null) {
            ChatManager manager = this.this$0;
            Context context = this.val$context;
            // The delete runs on the background executor, so it may finish after the removal
            // callback has run.
            manager.bgExecute(() -> deleteLocalMessage(context, key));
            // The removal callback is optional; the local delete happens even without it.
            if (this.val$removedCallback != null) {
                this.this$0.postMain(() -> notifyMessageRemoved(this.val$removedCallback, key));
            }
        }
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onCancelled(@NonNull DatabaseError error) {
        StringBuilder message = new StringBuilder("Message listener cancelled: ");
        message.append(error.getMessage());
        Log.e("ChatManager", message.toString());
    }
}
