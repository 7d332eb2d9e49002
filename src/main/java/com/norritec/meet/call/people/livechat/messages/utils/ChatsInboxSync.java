/*
 * Mirrors the signed-in user's chats into Room and reports unread totals. start attaches a child
 * listener to UserChats/<uid>, and each added key gets a value listener on that chat's node. Each
 * snapshot from a chat node goes to the single io thread, which builds and inserts a conversation
 * row. After that, every registered listener gets a fresh total read from Room and posted to main.
 * All listener bookkeeping is guarded by lock, and stop or a change of user removes every listener
 * before new ones are attached.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.database.ConversationDao;
import com.norritec.meet.call.people.livechat.messages.database.ConversationEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the local inbox (Room conversations) in step with the signed-in user's chats: watches
 * UserChats/<uid> for the chat ids and chats/<chatId> for each chat's last message, names and the
 * user's unread_<uid> counter, and tells listeners the total unread count after each change.
 */
public class ChatsInboxSync {

    /**
     * Called with the sum of unread counts across the stored conversations.
     */
    public interface OnUnreadCountListener {
        void onUnreadCountChanged(int totalUnread);
    }

    private static final String TAG = "ChatsInboxSync";
    /**
     * Created lazily with double-checked locking; volatile makes the fully built object visible to
     * other threads.
     */
    private static volatile ChatsInboxSync instance;

    /**
     * A single thread, so snapshot writes and count queries run one at a time in submission order.
     */
    final ExecutorService io = Executors.newSingleThreadExecutor();
    final Handler main = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();
    /**
     * Copy-on-write, so the io thread can iterate while other threads add or remove listeners.
     * Adding the same listener twice keeps one entry.
     */
    private final Set<OnUnreadCountListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Maps each chatId to the value listener attached at chats/<chatId>, kept so it can be removed
     * later. Guarded by lock.
     */
    private final Map<String, ValueEventListener> chatListeners = new HashMap<>();

    /**
     * The uid whose chats are being watched, or null when stopped. saveConversation compares
     * against it to drop writes left over from an earlier session.
     */
    private String myUid;
    private Context appContext;
    private DatabaseReference userChatsRef;
    private ChildEventListener userChatsListener;

    private ChatsInboxSync() {
    }

    public static ChatsInboxSync getInstance() {
        if (instance == null) {
            synchronized (ChatsInboxSync.class) {
                if (instance == null) instance = new ChatsInboxSync();
            }
        }
        return instance;
    }

    /** Starts watching the signed-in user's chats; a second call for the same user does nothing. */
    public void start(@NonNull Context context) {
        synchronized (lock) {
            String uid = FirebaseAuth.getInstance().getUid();
            if (uid == null) {
                // With no user signed in, whatever was attached is torn down, so nothing keeps
                // syncing after sign-out.
                stopLocked();
                return;
            }
            // Stored before the early return, so a repeated start still refreshes the context.
            appContext = context.getApplicationContext();
            if (uid.equals(myUid) && userChatsListener != null) return;
            // A different user, or a first start, removes the old listeners before the new uid is
            // recorded.
            stopLocked();
            myUid = uid;
            userChatsRef = ChatPaths.userChats(uid);
            userChatsListener = new ChildEventListener() {
                @Override
                public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                    watchChat(snapshot.getKey());
                }

                @Override
                public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                }

                @Override
                public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                    unwatchChat(snapshot.getKey());
                }

                @Override
                public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Log.w(TAG, "UserChats listener cancelled: " + error.getMessage());
                }
            };
            userChatsRef.addChildEventListener(userChatsListener);
        }
    }

    public void stop() {
        synchronized (lock) {
            stopLocked();
        }
    }

    /** The listener hears the current total at once and again after every inbox change. */
    public void addUnreadCountListener(@NonNull OnUnreadCountListener listener) {
        listeners.add(listener);
        // Posted rather than called, so the first total arrives on main after this method has
        // returned.
        main.post(new UnreadCountJob(this, listener, 1));
    }

    public void removeUnreadCountListener(@NonNull OnUnreadCountListener listener) {
        // Answers already posted for this listener are dropped by the contains check in
        // computeUnreadCount.
        listeners.remove(listener);
    }

    /** Runs on io: reads the total unread count from Room and hands it to the listener on main. */
    static void computeUnreadCount(ChatsInboxSync sync, OnUnreadCountListener listener) {
        Context context = sync.appContext;
        int total = context == null ? 0 : AppDatabase.getInstance(context).conversationDao().getTotalUnread();
        sync.main.post(() -> {
            // Checked on main at delivery time, so a listener removed while the query ran gets
            // nothing.
            if (sync.listeners.contains(listener)) listener.onUnreadCountChanged(total);
        });
    }

    /** Runs on main: queues a count for the listener, or answers 0 while nobody is signed in. */
    static void refreshUnreadCount(ChatsInboxSync sync, OnUnreadCountListener listener) {
        if (sync.appContext == null || sync.myUid == null) {
            listener.onUnreadCountChanged(0);
            return;
        }
        sync.io.execute(new UnreadCountJob(sync, listener, 0));
    }

    // Entry point for the helper class CallbackRunnable: hands a total unread count to a listener.
    public static void notifyUnreadCount(OnUnreadCountListener listener, int totalUnread) {
        listener.onUnreadCountChanged(totalUnread);
    }

    private void stopLocked() {
        for (Map.Entry<String, ValueEventListener> e : chatListeners.entrySet()) {
            metaRef(e.getKey()).removeEventListener(e.getValue());
        }
        chatListeners.clear();
        if (userChatsRef != null && userChatsListener != null) {
            userChatsRef.removeEventListener(userChatsListener);
        }
        userChatsRef = null;
        userChatsListener = null;
        // Clearing myUid makes watchChat refuse new chats and saveConversation discard queued
        // snapshots. Room rows, unread listeners and appContext are kept.
        myUid = null;
    }

    private static DatabaseReference metaRef(String chatId) {
        // Uses the lowercase chats node, not the Chats tree built by ChatPaths.
        return FirebaseDatabase.getInstance().getReference("chats").child(chatId);
    }

    private void watchChat(@Nullable String chatId) {
        if (chatId == null) return;
        synchronized (lock) {
            // Ignored when stopped or already watched, so a repeated onChildAdded never attaches a
            // second listener.
            if (myUid == null || chatListeners.containsKey(chatId)) return;
            // Copied now, so the io job checks against the uid that attached this listener.
            String uid = myUid;
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // A missing node returns early, so a deleted chat keeps its last inbox row.
                    if (!snapshot.exists()) return;
                    io.execute(() -> saveConversation(uid, chatId, snapshot));
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Log.w(TAG, "chat meta listener cancelled for " + chatId + ": " + error.getMessage());
                }
            };
            chatListeners.put(chatId, listener);
            metaRef(chatId).addValueEventListener(listener);
        }
    }

    private void unwatchChat(@Nullable String chatId) {
        if (chatId == null) return;
        synchronized (lock) {
            ValueEventListener listener = chatListeners.remove(chatId);
            if (listener != null) metaRef(chatId).removeEventListener(listener);
        }
    }

    /** Runs on io: writes the chat's inbox row, keeping cached names where the chat node has none. */
    private void saveConversation(String uid, String chatId, DataSnapshot meta) {
        Context context = appContext;
        // Drops snapshots that arrive after stop or after another user signed in.
        if (context == null || !uid.equals(myUid)) return;
        ConversationDao dao = AppDatabase.getInstance(context).conversationDao();
        // The old row only supplies fallbacks for name and avatar; every other field is rebuilt
        // from the snapshot.
        ConversationEntity old = dao.getConversation(chatId);

        ConversationEntity e = new ConversationEntity();
        e.chatId = chatId;
        e.otherUserId = otherUserId(uid, chatId, meta);
        // Keys are suffixed with the other user's id, e.g. userName_b2. An empty or non-text value
        // keeps the cached name, or "" for a new row.
        e.otherUserName = text(meta, "userName_" + e.otherUserId, old != null ? old.otherUserName : "");
        e.otherUserAvatar = text(meta, "userAvatar_" + e.otherUserId, old != null ? old.otherUserAvatar : "");
        e.lastMessage = text(meta, "lastMessage", "");
        e.lastMessageType = text(meta, "lastMessageType", "text");
        Object time = meta.child("lastMessageTime").getValue();
        // Only numbers count; a missing or non-numeric time becomes 0.
        e.lastMessageTime = time instanceof Number ? ((Number) time).longValue() : 0L;
        Object unread = meta.child("unread_" + uid).getValue();
        // The counter belongs to the reader, so unread_a1 is signed-in user a1's count. Number
        // covers both Long and Double values.
        e.unreadCount = unread instanceof Number ? ((Number) unread).intValue() : 0;
        e.lastUpdated = System.currentTimeMillis();
        dao.insertConversation(e);

        for (OnUnreadCountListener listener : listeners) {
            computeUnreadCount(this, listener);
        }
    }

    private static String otherUserId(String uid, String chatId, DataSnapshot meta) {
        // The first participant key that is not the signed-in uid wins.
        for (DataSnapshot part : meta.child("participants").getChildren()) {
            if (!uid.equals(part.getKey())) return part.getKey();
        }
        // Chat ids join both uids with "_", the smaller first (ChatManager.getChatId).
        String[] parts = chatId.split("_");
        // Example: uid a1 and chatId a1_b2 split into [a1, b2] and give b2. An id with no "_", or
        // with more than one, gives "".
        if (parts.length == 2) return uid.equals(parts[0]) ? parts[1] : parts[0];
        return "";
    }

    private static String text(DataSnapshot meta, String key, String fallback) {
        Object v = meta.child(key).getValue();
        // Only a non-empty String is used, so numbers, booleans and "" all yield the fallback.
        return v instanceof String && !((String) v).isEmpty() ? (String) v : fallback;
    }
}
