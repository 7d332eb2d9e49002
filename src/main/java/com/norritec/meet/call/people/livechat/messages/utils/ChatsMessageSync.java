package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.inmobi.media.sq;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.database.ConversationEntity;
import com.norritec.meet.call.people.livechat.messages.database.MessageEntity;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ChatsMessageSync — background message sync for the conversations the user
 * appears in.
 *
 * - Watches the user's chats node for child events
 * - Keeps at most MAX_LISTENERS message listeners, preferring the most recent
 *   chats (priority = lastMessageTime in Room)
 * - New message from another user → saved to Room on the internal `io`
 *   executor and the chat's timestamp checkpoint is advanced
 * - Chats open in the foreground are paused and get no background listener
 */
public class ChatsMessageSync {

    private static final String TAG = "ChatsMessageSync";
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    private static volatile ChatsMessageSync instance;

    private String myUid;
    private DatabaseReference userChatsRef;
    private ChildEventListener userChatsListener;

    // chatId → listener entry with priority (higher = more recently touched = safer from eviction)
    private final Map<String, ListenerEntry> chatListeners = new HashMap<>();

    public static final class ListenerEntry {
        final Query query;
        final ChildEventListener listener;
        long priority;

        public ListenerEntry(Query query, ChildEventListener listener, long priority) {
            this.query = query;
            this.listener = listener;
            this.priority = priority;
        }
    }
    // Chats open in the foreground — no background listener is attached for these.
    private final Set<String> pausedChatIds = new HashSet<>();

    Context appContext;

    // Single-thread background worker for Firebase callbacks and Room writes.
    final java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();

    // Serializes listener add/remove and guards chatListeners / pausedChatIds.
    final Object lock = new Object();

    private static final String PREF = "chats_message_sync";

    private ChatsMessageSync() {}

    /**
     * The outer null check skips the class lock once the instance exists. The inner check stops
     * two racing threads from each creating one.
     */
    public static ChatsMessageSync getInstance() {
        if (instance == null) {
            synchronized (ChatsMessageSync.class) {
                if (instance == null) {
                    instance = new ChatsMessageSync();
                }
            }
        }
        return instance;
    }

    public boolean isStarted() {
        synchronized (lock) {
            // Both must be set. start() clears myUid when it gives up, so a failed start reports
            // false here.
            return myUid != null && userChatsListener != null;
        }
    }

    /** Start watching the user's chats — safe to call multiple times. */
    public void start(@NonNull Context context) {
        synchronized (lock) {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            String uid = auth.getUid();
            // No signed-in user: tear down whatever a previous account left running rather than
            // keep syncing it.
            if (uid == null) {
                stopInternal();
                return;
            }

            appContext = context.getApplicationContext();
            // Same user already running: only appContext is refreshed, so repeated calls never
            // stack duplicate listeners.
            if (uid.equals(myUid) && userChatsListener != null) return; // already running

            // For a new user or a restart, old listeners are removed before myUid changes. Chats
            // of the previous account stop writing to Room.
            stopInternal();
            myUid = uid;
            userChatsRef = ChatPaths.userChats(uid);
            if (userChatsRef == null) {
                Log.e(TAG, "Cannot start — userChatsRef is null for uid " + myUid);
                myUid = null;
                return;
            }

            userChatsListener = new UserChatsListener(this);

            userChatsRef.addChildEventListener(userChatsListener);
            // Seeding reads Room, so it runs on io. A chat reported both here and by onChildAdded
            // is attached once, because tryAttachListener returns early for an existing entry.
            io.execute(this::seedTopListeners);
            Log.d(TAG, "UserChats background sync started for " + myUid + " (cap=" + MAX_LISTENERS + ")");
        }
    }

    public void stop() {
        synchronized (lock) {
            stopInternal();
        }
    }

    // ── Internal ────────────────────────────────────────────────────────────

    /** Removes every listener and clears the sync state; caller holds lock. */
    private void stopInternal() {
        for (ListenerEntry entry : chatListeners.values()) {
            entry.query.removeEventListener(entry.listener);
        }
        chatListeners.clear();
        pausedChatIds.clear();
        if (userChatsListener != null && userChatsRef != null) {
            userChatsRef.removeEventListener(userChatsListener);
        }
        userChatsListener = null;
        userChatsRef = null;
        myUid = null;
    }

    /** Seeds listeners for the most recent chats stored in Room. */
    private void seedTopListeners() {
        // appContext is set only by start(), so there is nothing to read before that.
        if (appContext == null) return;
        List<String> topIds = AppDatabase.getInstance(appContext)
                .conversationDao()
                .getTopChatIdsByRecency(MAX_LISTENERS);
        for (String chatId : topIds) {
            tryAttachListener(chatId, loadPriority(chatId));
        }
    }

    /** Attaches a background listener for chatId if it fits within the cap. */
    public void ensureListening(@NonNull String chatId) {
        if (myUid == null || appContext == null) return;
        io.execute(() -> ensureListeningBody(chatId));
    }

    private void ensureListeningBody(String chatId) {
        long p = loadPriority(chatId);
        // A chat with no stored recency (0) is ranked as just touched. Example: the cap is full
        // with priorities 100..800; the chat gets now and evicts the 100 entry.
        tryAttachListener(chatId, p <= 0 ? System.currentTimeMillis() : p);
    }

    /** Stops background sync for a chat while it is open in the foreground. */
    public void pauseForOpenChat(@NonNull String chatId) {
        synchronized (lock) {
            // Marking and detaching under one lock means a queued attach on io cannot re-add the
            // listener in between.
            pausedChatIds.add(chatId);
            detachListenerLocked(chatId);
        }
        Log.d(TAG, "Paused background sync for open chat " + chatId);
    }

    /** User left an open chat — re-attach background listener if still top-N. */
    public void resumeAfterOpenChat(@NonNull String chatId) {
        if (myUid == null || appContext == null) return;
        io.execute(() -> resumeAfterOpenChatBody(chatId));
    }

    private void resumeAfterOpenChatBody(String chatId) {
        synchronized (lock) {
            // Unpause first so tryAttachListener below does not return early. The lock is released
            // between the two steps and taken again inside the call.
            pausedChatIds.remove(chatId);
        }
        tryAttachListener(chatId, loadPriority(chatId));
    }

    /** Priority = lastMessageTime from Room (recency). */
    final long loadPriority(String chatId) {
        // Room cannot be read without a context. The current time then ranks the chat as most
        // recent.
        if (appContext == null) return System.currentTimeMillis();
        ConversationEntity conv = AppDatabase.getInstance(appContext)
                .conversationDao()
                .getConversation(chatId);
        // 0 marks a chat Room doesn't know. When the cap is full, such a chat never displaces an
        // existing listener through this path.
        return conv != null ? conv.lastMessageTime : 0L;
    }

    private long lowestListenerPriorityLocked() {
        // An empty map yields Long.MAX_VALUE. tryAttachListener only calls this when the map is
        // full, so that value is never compared there.
        long min = Long.MAX_VALUE;
        for (ListenerEntry entry : chatListeners.values()) {
            if (entry.priority < min) min = entry.priority;
        }
        return min;
    }

    /**
     * Caller must hold lock, since this mutates chatListeners. Strict < keeps the first minimum
     * found, so ties depend on HashMap iteration order.
     */
    private void evictLowestPriorityListener() {
        String evictId = null;
        long min = Long.MAX_VALUE;
        for (Map.Entry<String, ListenerEntry> e : chatListeners.entrySet()) {
            if (e.getValue().priority < min) {
                min = e.getValue().priority;
                evictId = e.getKey();
            }
        }
        if (evictId != null) {
            Log.d(TAG, "Evicting background listener for " + evictId + " (priority=" + min + ")");
            detachListenerLocked(evictId);
        }
    }

    private static final int MAX_LISTENERS = 8;

    final void tryAttachListener(String chatId, long priority) {
        synchronized (lock) {
            // Open chats get no background listener until resumeAfterOpenChat removes them from
            // the set.
            if (pausedChatIds.contains(chatId)) return;

            ListenerEntry existing = chatListeners.get(chatId);
            if (existing != null) {
                // An existing listener is never re-queried. Its priority can only rise, never
                // fall.
                if (priority > existing.priority) {
                    existing.priority = priority;
                }
                return;
            }

            if (chatListeners.size() >= MAX_LISTENERS) {
                // A newcomer must strictly beat the lowest priority. Example: with 8 attached and
                // a lowest of 500, 500 is rejected and 501 evicts that entry.
                if (priority <= lowestListenerPriorityLocked()) {
                    return;
                }
                evictLowestPriorityListener();
            }

            attachListenerLocked(chatId, priority);
        }
    }

    private void attachListenerLocked(String chatId, long priority) {
        if (myUid == null || appContext == null) return;
        // One checkpoint per chat, e.g. chat "abc" uses key "last_processed_abc".
        SharedPreferences prefs = appContext.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        String tsKey = "last_processed_" + chatId;
        long lastProcessed = resolveLastProcessedTimestamp(chatId, prefs, tsKey);

        // startAfter skips everything at or before the checkpoint. limitToLast(10) fetches at most
        // the newest 10 beyond it, so older messages in a larger backlog are not loaded by this
        // listener.
        Query query = ChatPaths.chatsMessages(chatId)
                .orderByChild("timestamp")
                .startAfter(lastProcessed)
                .limitToLast(10);
        if (query == null) {
            Log.e(TAG, "Cannot attach listener — query null for chat " + chatId);
            return;
        }

        ChildEventListener listener = new BackgroundChatListener(this, prefs, tsKey, lastProcessed, chatId);

        // Keeping the exact query/listener pair lets detachListenerLocked and stopInternal remove
        // this registration later.
        chatListeners.put(chatId, new ListenerEntry(query, listener, priority));
        query.addChildEventListener(listener);
        Log.d(TAG, "Attached background listener for " + chatId + " after ts=" + lastProcessed);
    }

    final void detachListenerLocked(String chatId) {
        // Caller holds lock. An unknown chatId is a no-op.
        ListenerEntry entry = chatListeners.remove(chatId);
        if (entry != null) {
            entry.query.removeEventListener(entry.listener);
        }
    }

    /**
     * Max of SharedPreferences checkpoint and Room max message timestamp.
     */
    private long resolveLastProcessedTimestamp(String chatId, SharedPreferences prefs, String tsKey) {
        // A missing pref reads 0, meaning no checkpoint. If Room throws, fromDb stays 0 and the
        // pref alone decides.
        long fromPrefs = prefs.getLong(tsKey, 0);
        long fromDb = 0;
        try {
            fromDb = AppDatabase.getInstance(appContext)
                    .messageDao()
                    .getLastTimestamp(chatId);
        } catch (Exception e) {
            Log.e(TAG, "Room lastTimestamp failed for " + chatId + ": " + e.getMessage());
        }
        // The larger value wins, e.g. pref 1000 and Room 1500 gives 1500. Messages stored by other
        // paths also count as processed.
        return Math.max(fromPrefs, fromDb);
    }

    final void handleMessage(String chatId, DataSnapshot snapshot, long lastProcessed, SharedPreferences prefs, String tsKey) {
        MessageModel msg = ChatManager.snapshotToMessagePublic(snapshot);
        if (msg == null || msg.senderId == null || msg.messageId == null) return;
        // This drops anything at or before the checkpoint, including a repeat of the message that
        // set it.
        if (msg.timestamp <= lastProcessed) return;
        // Own messages are neither saved nor allowed to advance the checkpoint.
        if (myUid.equals(msg.senderId)) return; // my own outgoing message

        // Save and advance the checkpoint on the io executor.
        io.execute(new ChatDispatchTask(this, chatId, msg, prefs, tsKey));
    }

    /**
     * Static entry used by ChatDispatchTask mode 2.
     */
    public static void runHandleMessage(ChatsMessageSync sync, String chatId, MessageModel msg, SharedPreferences prefs, String tsKey) {
        sync.handleMessageBody(chatId, msg, prefs, tsKey);
    }

    /** Runs on io thread — saves the message, then stores its timestamp as the chat's checkpoint. */
    private void handleMessageBody(String chatId, MessageModel msg, SharedPreferences prefs, String tsKey) {
        try {
            saveMessageToRoom(chatId, msg);
            // The checkpoint moves only after the insert returns. If the insert throws, the old
            // checkpoint stays and the message is not skipped on the next attach.
            prefs.edit().putLong(tsKey, msg.timestamp).apply();
        } catch (Exception e) {
            sq.D(e, new StringBuilder("handleMessage: "), TAG);
        }
    }

    /**
     * Maps a MessageModel to a MessageEntity and inserts it into Room.
     */
    final void saveMessageToRoom(String chatId, MessageModel msg) {
        MessageEntity entity = new MessageEntity();
        entity.messageId = msg.messageId;
        entity.chatId = chatId;
        entity.senderId = msg.senderId;
        // Null text, type and status get defaults. All other fields are stored as received, null
        // included.
        entity.text = msg.text != null ? msg.text : "";
        entity.imageUrl = msg.imageUrl;
        entity.caption = msg.caption;
        entity.type = msg.type != null ? msg.type : "text";
        entity.timestamp = msg.timestamp;
        entity.status = msg.status != null ? msg.status : "sent";
        entity.replyToId = msg.replyToId;
        entity.replyToText = msg.replyToText;
        entity.replyToSenderName = msg.replyToSenderName;
        entity.replyToType = msg.replyToType;
        entity.deletedForMe = msg.deletedByMe;

        // onChildChanged also writes through here, so the same messageId can arrive more than
        // once.
        AppDatabase.getInstance(appContext).messageDao().insertMessage(entity);
    }

    // Entry point for ObjectTask.
    static void runSeedTopListeners(ChatsMessageSync sync) {
        sync.seedTopListeners();
    }
}
