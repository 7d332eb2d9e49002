/*
 * A child listener owned by a ChatsMessageSync, sharing its io executor and lock. An added chatId
 * is queued on io as KeyDispatchTask kind 3. That task comes back through runAttachAfterChildAdded
 * to read the chat's priority and attach a listener. A removed chatId is detached at once while
 * holding sync.lock.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.inmobi.media.sq;

/**
 * Listens on the user's chats node, where each child key is a chatId. Added tries to attach,
 * removed detaches, and changes and moves are ignored.
 */
class UserChatsListener implements ChildEventListener {
    /**
     * The owner whose io, lock, loadPriority, tryAttachListener and detachListenerLocked are all
     * used here.
     */
    final ChatsMessageSync sync;

    public UserChatsListener(ChatsMessageSync sync) {
        this.sync = sync;
    }

    public static void runAttachAfterChildAdded(UserChatsListener listener, String chatId) {
        listener.attachAfterChildAdded(chatId);
    }

    /** Runs on io thread — DB priority read then tryAttachListener. */
    private void attachAfterChildAdded(String chatId) {
        // loadPriority runs before tryAttachListener on the same io thread, so the attach gets the
        // value that was just read.
        sync.tryAttachListener(chatId, sync.loadPriority(chatId));
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String str) {
        final String key = dataSnapshot.getKey();
        // A null key is skipped, so nothing is queued for it.
        if (key != null) {
            // Sent to io because the attach path reads Room for priority.
            this.sync.io.execute(new KeyDispatchTask(3, this, key));
        }
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String str) {
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
        String key = dataSnapshot.getKey();
        if (key != null) {
            // Only the lock is needed here, with no Room access, so it runs inline. A paused flag
            // for this chat is left as it is.
            synchronized (this.sync.lock) {
                this.sync.detachListenerLocked(key);
            }
        }
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String str) {
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onCancelled(@NonNull DatabaseError databaseError) {
        sq.o(databaseError, new StringBuilder("UserChats listener cancelled: "), "ChatsMessageSync");
    }

}
