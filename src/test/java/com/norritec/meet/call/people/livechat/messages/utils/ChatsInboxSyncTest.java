/*
 * Checks that ChatsInboxSync mirrors the signed-in user's chats into the local conversation table
 * and reports the summed unread count to its listeners. seedChat writes a chat node and a
 * UserChats entry as another client would. The sync is then started, a listener recording every
 * count is added, and the test waits for the expected total before reading rows through
 * AppDatabase. After each test the listener is removed and the singleton stopped, so it does not
 * keep syncing into later tests.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.database.ConversationEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChatsInboxSyncTest {
    private Application app;
    private String me;
    /**
     * Every delivered count is kept, so a test can wait for the last value or read the first one.
     */
    private final List<Integer> counts = new ArrayList<>();
    /**
     * Held in a field so that the very same listener instance can be removed in stopSync.
     */
    private final ChatsInboxSync.OnUnreadCountListener listener = counts::add;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signInAnonymously();
        me = FirebaseAuth.getInstance().getUid();
    }

    @After
    public void stopSync() {
        ChatsInboxSync.getInstance().removeUnreadCountListener(listener);
        ChatsInboxSync.getInstance().stop();
    }

    @Test
    public void chatsOfTheUserLandInTheLocalInboxWithTheirUnreadCounts() {
        String ann = seedChat("ann", "Ann", "hi there", 3);
        // bob's chat has no userName_ entry, so only its other-user id is checked. The expected
        // total is 3 + 2 = 5.
        String bob = seedChat("bob", null, "Photo", 2);

        ChatsInboxSync.getInstance().start(app);
        ChatsInboxSync.getInstance().addUnreadCountListener(listener);
        // Earlier counts can be partial while chats load, so the wait is for the latest count to
        // reach 5.
        await(() -> !counts.isEmpty() && counts.get(counts.size() - 1) == 5);

        ConversationEntity row = AppDatabase.getInstance(app).conversationDao().getConversation(ann);
        assertNotNull(row);
        assertEquals("ann", row.otherUserId);
        assertEquals("Ann", row.otherUserName);
        assertEquals("hi there", row.lastMessage);
        assertEquals(3, row.unreadCount);
        assertEquals("bob", AppDatabase.getInstance(app).conversationDao().getConversation(bob).otherUserId);

        // Reading the chat elsewhere (markChatRead) zeroes this user's counter on the chat node.
        FirebaseDatabase.getInstance().getReference("chats").child(ann).child("unread_" + me).setValue(0);
        // Zeroing ann's counter leaves only bob's 2, and ann's local row must drop to 0 unread.
        await(() -> counts.get(counts.size() - 1) == 2);
        assertEquals(0, AppDatabase.getInstance(app).conversationDao().getConversation(ann).unreadCount);
    }

    @Test
    public void withoutASignedInUserTheCountIsZeroAndNothingSyncs() {
        seedChat("ann", "Ann", "hi", 4);
        // Signing out after seeding means start runs with no current uid.
        FirebaseAuth.getInstance().signOut();

        ChatsInboxSync.getInstance().start(app);
        ChatsInboxSync.getInstance().addUnreadCountListener(listener);
        await(() -> !counts.isEmpty());

        // The first reported count is 0, and the local table holds no unread at all.
        assertEquals(Integer.valueOf(0), counts.get(0));
        assertEquals(0, AppDatabase.getInstance(app).conversationDao().getTotalUnread());
    }

    /** Writes a chat as a sender's app would: the chat node and this user's UserChats entry. */
    private String seedChat(String other, String otherName, String last, int unread) {
        // The lexicographically smaller uid comes first, joined by an underscore; for example uid
        // "a1" with "bob" gives "a1_bob".
        String chatId = me.compareTo(other) < 0 ? me + "_" + other : other + "_" + me;
        Map<String, Object> meta = new HashMap<>();
        meta.put("lastMessage", last);
        meta.put("lastMessageType", "text");
        meta.put("lastMessageTime", 1_700_000_000_000L);
        meta.put("unread_" + me, unread);
        meta.put("participants/" + me, true);
        meta.put("participants/" + other, true);
        if (otherName != null) meta.put("userName_" + other, otherName);
        FirebaseDatabase.getInstance().getReference("chats").child(chatId).updateChildren(meta);
        // The UserChats entry is written after the chat node and stores the same fixed time as
        // lastMessageTime.
        FirebaseDatabase.getInstance().getReference("UserChats").child(me).child(chatId).setValue(1_700_000_000_000L);
        return chatId;
    }

    /** Runs the main looper until the condition holds; the sync writes Room on its own thread. */
    private static void await(BooleanSupplier condition) {
        // Polls up to 200 rounds of 10 ms, about 2 s, idling the main looper each pass. A final
        // idle and check follow, so a late change is still seen before the AssertionError.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) throw new AssertionError("condition not reached");
    }
}
