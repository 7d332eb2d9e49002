/*
 * Keeps one open chat screen in step with the server. Added and changed children are converted
 * through ChatManager, saved through ChatManager, and passed to MessageCallback.onNewMessage. A
 * removal deletes the local row on the background executor and reports the id on the main thread.
 * Cancellation is only logged.
 */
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
    final ChatManager manager;
    final String chatId;
    /**
     * Receives both new and edited messages.
     */
    final ChatManager.MessageCallback callback;
    final Context context;
    /**
     * May be null, which is why onChildRemoved checks it before posting.
     */
    final ChatManager.MessageRemovedCallback removedCallback;

    public ChatMessagesListener(ChatManager manager, Context context, String chatId, ChatManager.MessageCallback callback, ChatManager.MessageRemovedCallback removedCallback) {
        this.manager = manager;
        this.context = context;
        this.chatId = chatId;
        this.callback = callback;
        this.removedCallback = removedCallback;
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
        // Snapshots that do not convert to a message are skipped without saving or notifying.
        MessageModel message = this.manager.snapshotToMessage(snapshot);
        if (message != null) {
            // Saved before the callback fires, so a listener that reads the local store sees the
            // message.
            manager.saveMessageToRoom(context, chatId, message);
            // Called on the thread that delivered the Firebase event, not posted through postMain
            // like the removal callback.
            this.callback.onNewMessage(message);
        }
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
        // An edited message goes through the same save-and-notify path as a new one, so the
        // callback cannot tell the two apart.
        MessageModel message = this.manager.snapshotToMessage(snapshot);
        if (message != null) {
            manager.saveMessageToRoom(context, chatId, message);
            this.callback.onNewMessage(message);
        }
    }

    /**
     * Static helpers that take their inputs as arguments, so the lambdas below capture only the
     * values they need.
     */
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
            // The delete runs on the background executor, so it may finish after the removal
            // callback has run.
            manager.bgExecute(() -> deleteLocalMessage(context, key));
            // The removal callback is optional; the local delete happens even without it.
            if (this.removedCallback != null) {
                // Posted to the main thread so the callback can touch views directly.
                this.manager.postMain(() -> notifyMessageRemoved(this.removedCallback, key));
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
        // Only logged; the callbacks get no error signal, so the screen simply stops getting
        // updates.
        Log.e("ChatManager", message.toString());
    }
}
