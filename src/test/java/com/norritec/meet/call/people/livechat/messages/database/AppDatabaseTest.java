/*
 * Exercises AppDatabase and its four DAOs directly on the test thread. The tests cover message
 * capping, ordering and in-place updates; unseen-id queries; conversation upserts and unread
 * totals; active-user filtering, pruning and LiveData re-queries; and clearing every table. Each
 * test takes the database from getInstance and builds entities with small helpers that fill only
 * the fields the queries touch. The LiveData test waits on the main looper, because observed
 * queries deliver their results there.
 */
package com.norritec.meet.call.people.livechat.messages.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * Taken from getInstance before each test; the last test checks that getInstance keeps
     * returning this same object.
     */
    private AppDatabase db;

    @Before
    public void openDatabase() {
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void messagesKeepTheLatestInOrderAndTakeUpdates() {
        MessageDao dao = db.messageDao();
        List<MessageEntity> batch = new ArrayList<>();
        // Timestamps fall as ids rise: m1 gets 55000 and m55 gets 1000. This gives 55 rows against
        // the 50 that getLatestMessages keeps.
        for (int i = 1; i <= 55; i++) batch.add(message("m" + i, "chat", "other", 1000L * (56 - i), "sent"));
        dao.insertMessages(batch);
        // A newer row in another chat shows that the query filters by chat id before taking the
        // newest.
        dao.insertMessage(message("x", "elsewhere", "other", 999_999L, "sent"));
        // The same id again replaces the row.
        dao.insertMessage(message("m1", "chat", "other", 55_000L, "delivered"));

        // The 50 newest are m1 through m50, so m51 to m55 at 5000 down to 1000 drop out. They come
        // back oldest first: index 0 is m50 at 6000 and index 49 is m1 at 55000, now with the
        // replacement's delivered status.
        List<MessageEntity> latest = dao.getLatestMessages("chat");
        assertEquals(50, latest.size());
        assertEquals("m50", latest.get(0).messageId);
        assertEquals("m1", latest.get(49).messageId);
        assertEquals("delivered", latest.get(49).status);
        assertEquals(55_000L, dao.getLastTimestamp("chat"));
        // An unknown chat yields 0 from getLastTimestamp, not an error.
        assertEquals(0L, dao.getLastTimestamp("unknown"));

        // Reading back from the newest end after these edits: m1 is seen, m2 is flagged deleted
        // for me, and m3 is gone, so m4 moves up to third from the end.
        dao.updateMessageStatus("m1", "seen");
        dao.setDeletedForMe("m2");
        dao.deleteMessage("m3");
        latest = dao.getLatestMessages("chat");
        assertEquals("seen", latest.get(latest.size() - 1).status);
        assertTrue(latest.get(latest.size() - 2).deletedForMe);
        assertEquals("m4", latest.get(latest.size() - 3).messageId);
    }

    @Test
    public void unseenIdsAreTheOtherUsersUntilMarkAllSeen() {
        MessageDao dao = db.messageDao();
        // Insertion order differs from timestamp order, so the expected result shows sorting by
        // time.
        dao.insertMessages(Arrays.asList(
                message("b", "chat", "other", 20, "delivered"),
                message("a", "chat", "other", 10, "sent"),
                message("c", "chat", "other", 30, "seen"),
                message("mine", "chat", "me", 40, "sent"),
                message("d", "other-chat", "other", 50, "sent")));

        // Only rows from the given sender in that chat whose status is not seen, in timestamp
        // order: a at 10 (sent) then b at 20 (delivered). c is already seen, mine has another
        // sender, and d is in another chat.
        assertEquals(Arrays.asList("a", "b"), dao.getUnseenMessageIds("chat", "other"));

        // markAllSeen for me clears the other side's unseen rows in this chat only. The own
        // message "mine" at 40, index 3 by time, keeps its sent status, and other-chat's d stays
        // unseen.
        dao.markAllSeen("chat", "me");
        assertTrue(dao.getUnseenMessageIds("chat", "other").isEmpty());
        assertEquals(Arrays.asList("d"), dao.getUnseenMessageIds("other-chat", "other"));
        assertEquals("sent", dao.getLatestMessages("chat").get(3).status);
    }

    @Test
    public void conversationsUpsertByChatAndCountUnread() {
        ConversationDao dao = db.conversationDao();
        assertEquals(0, dao.getTotalUnread());
        // c1 is inserted twice; the second insert replaces the first by chat id, leaving three
        // rows with c1 at 400 and 3 unread.
        dao.insertConversation(conversation("c1", 100, 2));
        dao.insertConversation(conversation("c2", 300, 0));
        dao.insertConversation(conversation("c3", 200, 5));
        dao.insertConversation(conversation("c1", 400, 3));

        // Newest first: c1 at 400, c2 at 300, c3 at 200. getTopChatIdsByRecency(2) takes the first
        // two ids.
        List<ConversationEntity> all = dao.getAllConversations();
        assertEquals(3, all.size());
        assertEquals("c1", all.get(0).chatId);
        assertEquals(Arrays.asList("c1", "c2"), dao.getTopChatIdsByRecency(2));
        assertEquals(400L, dao.getConversation("c1").lastMessageTime);
        assertNull(dao.getConversation("none"));
        // The total sums every row's count: 3 + 0 + 5 = 8. Clearing c3 leaves 3.
        assertEquals(8, dao.getTotalUnread());

        dao.clearUnread("c3");
        assertEquals(3, dao.getTotalUnread());
        assertEquals(0, dao.getConversation("c3").unreadCount);
    }

    @Test
    public void activeUsersAreFilteredByLastActiveAndPruned() {
        ActiveUserCacheDao dao = db.activeUserCacheDao();
        // The empty table reports cache time 0. After the insert it reports 9, the largest
        // cachedAt among 7, 9 and 8.
        assertEquals(0L, dao.getCacheTime());
        dao.insertUsers(Arrays.asList(user("old", 100, 7, false), user("mid", 200, 9, true), user("new", 300, 8, true)));

        // getActiveUsers(200) keeps lastActive of at least 200, newest first, and drops old at
        // 100. getRecentUsersSince(150, 1) applies its bound and then a limit of 1, leaving only
        // new at 300.
        assertEquals(Arrays.asList("new", "mid"), uids(dao.getActiveUsers(200)));
        assertEquals(Arrays.asList("new"), uids(dao.getRecentUsersSince(150, 1)));
        assertEquals(9L, dao.getCacheTime());

        // Rows below 200 are removed; mid, at exactly 200, survives, so two uids remain.
        dao.deleteOlderThan(200);
        assertNull(dao.getByUid("old"));
        assertEquals(2, dao.getAllUids().size());

        ActiveUserEntity mid = dao.getByUid("mid");
        mid.lastActive = 400;
        // upsertUser replaces mid by uid. With lastActive 400 it now sorts ahead of new at 300.
        dao.upsertUser(mid);
        assertEquals(Arrays.asList("mid", "new"), uids(dao.getRecentUsersSince(0, 10)));

        dao.clearAll();
        assertTrue(dao.getAllUids().isEmpty());
    }

    @Test
    public void observedUsersAreQueriedAgainAfterEachWrite() throws InterruptedException {
        ActiveUserCacheDao dao = db.activeUserCacheDao();
        dao.upsertUser(user("on", 100, 1, true));
        dao.upsertUser(user("off", 200, 1, false));
        List<List<String>> online = new ArrayList<>();
        List<List<String>> recent = new ArrayList<>();
        // The online query lists only isOnline rows. The recent query bounds lastActive at 150
        // whatever the online flag, so off at 200 appears there while on at 100 does not.
        LiveData<List<ActiveUserEntity>> onlineData = dao.observeOnlineUsers(10);
        onlineData.observeForever(list -> online.add(uids(list)));
        dao.observeRecentUsersSince(150, 10).observeForever(list -> recent.add(uids(list)));
        // Each observer must deliver exactly one first result before the assertions read index 0.
        awaitSize(online, 1);
        awaitSize(recent, 1);
        assertEquals(Arrays.asList("on"), online.get(0));
        assertEquals(Arrays.asList("off"), recent.get(0));

        // This one write re-runs both observed queries. late, at 300 and online, heads both lists,
        // giving each observer its second emission.
        dao.upsertUser(user("late", 300, 2, true));
        awaitSize(online, 2);
        awaitSize(recent, 2);
        assertEquals(Arrays.asList("late", "on"), online.get(1));
        assertEquals(Arrays.asList("late", "off"), recent.get(1));
        // The LiveData's current value equals the latest emission the observer recorded.
        assertEquals(online.get(1), uids(onlineData.getValue()));
    }

    @Test
    public void clearAllTablesEmptiesEveryTable() {
        db.messageDao().insertMessage(message("m", "chat", "other", 5, "sent"));
        db.conversationDao().insertConversation(conversation("chat", 5, 1));
        db.activeUserCacheDao().upsertUser(user("u", 5, 5, true));
        UserProfileEntity profile = new UserProfileEntity();
        profile.uid = "u";
        profile.name = "Ann";
        db.userProfileDao().insertProfile(profile);
        profile.avatar = "https://a/b.png";
        // The second insert with the same uid replaces the row, so the avatar set between the two
        // inserts is read back.
        db.userProfileDao().insertProfile(profile);
        assertEquals("https://a/b.png", db.userProfileDao().getProfile("u").avatar);
        assertSame(db, AppDatabase.getInstance(RuntimeEnvironment.getApplication()));

        // One call empties messages, conversations, active users and profiles alike.
        db.clearAllTables();
        assertTrue(db.messageDao().getLatestMessages("chat").isEmpty());
        assertTrue(db.conversationDao().getAllConversations().isEmpty());
        assertTrue(db.activeUserCacheDao().getAllUids().isEmpty());
        assertNull(db.userProfileDao().getProfile("u"));
    }

    /**
     * Idles the main looper and sleeps 10 ms, for up to 500 rounds, while fewer than size items
     * have arrived. The exact-size assertion also fails when extra emissions arrived.
     */
    private static void awaitSize(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 500 && list.size() < size; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (list.size() < size) Thread.sleep(10);
        }
        assertEquals(size, list.size());
    }

    private static List<String> uids(List<ActiveUserEntity> users) {
        List<String> uids = new ArrayList<>();
        for (ActiveUserEntity u : users) uids.add(u.uid);
        return uids;
    }

    /**
     * Text and type are fixed, since no query here filters on them.
     */
    private static MessageEntity message(String id, String chatId, String senderId, long timestamp, String status) {
        MessageEntity e = new MessageEntity();
        e.messageId = id;
        e.chatId = chatId;
        e.senderId = senderId;
        e.text = "hi";
        e.type = "text";
        e.timestamp = timestamp;
        e.status = status;
        return e;
    }

    private static ConversationEntity conversation(String chatId, long lastMessageTime, int unread) {
        ConversationEntity e = new ConversationEntity();
        e.chatId = chatId;
        e.otherUserId = "other";
        e.lastMessageTime = lastMessageTime;
        e.unreadCount = unread;
        return e;
    }

    /**
     * The name is set to the uid, so lists can be compared by uid alone.
     */
    private static ActiveUserEntity user(String uid, long lastActive, long cachedAt, boolean online) {
        ActiveUserEntity e = new ActiveUserEntity();
        e.uid = uid;
        e.name = uid;
        e.lastActive = lastActive;
        e.cachedAt = cachedAt;
        e.isOnline = online;
        return e;
    }
}
