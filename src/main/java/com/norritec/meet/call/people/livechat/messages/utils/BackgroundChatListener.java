/*
 * Listens to one chat's message children for ChatsMessageSync. Added messages go to
 * sync.handleMessage together with the current checkpoint read from preferences. Changed and
 * removed messages are converted and handed to the sync's io executor. There, the static run
 * methods reach this listener's private save and delete steps. Moves and cancellation are ignored.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.inmobi.media.sq;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;

/**
 * Per-chat listener. Added messages go through the checkpoint filter, changed ones are re-saved,
 * and removed ones are deleted from Room.
 */
class BackgroundChatListener implements ChildEventListener {
    final String chatId;
    /**
     * The checkpoint captured when the listener was attached, used only while the preference has
     * no value yet.
     */
    final long lastProcessed;
    final SharedPreferences prefs;
    /**
     * Preference key under which this chat's checkpoint is read.
     */
    final String tsKey;
    final ChatsMessageSync sync;

    public BackgroundChatListener(ChatsMessageSync sync, SharedPreferences prefs, String tsKey, long lastProcessed, String chatId) {
        this.sync = sync;
        this.prefs = prefs;
        this.tsKey = tsKey;
        this.lastProcessed = lastProcessed;
        this.chatId = chatId;
    }

    /**
     * Static entry points that take the listener as an argument, giving outside code access to its
     * private save and delete steps.
     */
    public static void runDeleteRemovedMessage(BackgroundChatListener listener, String messageId) {
        listener.deleteRemovedMessage(messageId);
    }

    public static void runOnChildChanged(BackgroundChatListener listener, String chatId, MessageModel msg) {
        listener.saveChangedMessage(chatId, msg);
    }

    private void saveChangedMessage(String chatId, MessageModel msg) {
        try {
            // Exceptions are caught here so a bad save does not escape into the io executor.
            this.sync.saveMessageToRoom(chatId, msg);
        } catch (Exception e) {
            sq.D(e, new StringBuilder("onChildChanged save: "), "ChatsMessageSync");
        }
    }

    /**
     * Deletes by message id alone; chatId is not part of the match.
     */
    private void deleteRemovedMessage(String messageId) {
        // Runs on the calling thread; onChildRemoved sends it to the io executor rather than the
        // Firebase callback thread.
        AppDatabase.getInstance(this.sync.appContext).messageDao().deleteMessage(messageId);
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String str) {
        // Reads the live pref on each callback, so checkpoints advanced by earlier messages apply.
        // It falls back to the value captured at attach when no pref exists yet.
        long j = this.prefs.getLong(this.tsKey, this.lastProcessed);
        // The preferences and key are passed along with the checkpoint, so handleMessage can read
        // and store this chat's checkpoint itself.
        this.sync.handleMessage(this.chatId, dataSnapshot, j, this.prefs, this.tsKey);
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String str) {
        // A snapshot that cannot be converted, or that has no message id, is dropped without being
        // saved.
        final MessageModel snapshotToMessagePublic = ChatManager.snapshotToMessagePublic(dataSnapshot);
        // Edits skip the timestamp and sender filters and never move the checkpoint.
        if (snapshotToMessagePublic == null || snapshotToMessagePublic.messageId == null) {
            return;
        }
        // Mode 1 leads to runOnChildChanged, which saves on io and logs any failure.
        this.sync.io.execute(new CallbackDispatchTask(this, this.chatId, snapshotToMessagePublic, 1));
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
        // The child key is the message id used for the local delete.
        final String key = dataSnapshot.getKey();
        if (key != null) {
            // Mode 4 passes the removed key to this listener on io.
            this.sync.io.execute(new KeyDispatchTask(4, this, key));
        }
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String str) {
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }

}
