/*
 * Stores the cached inbox in the conversations table, one row per chatId, through raw SQL on the
 * shared AppDatabase. Reads go through query, which builds ConversationEntity objects by column
 * name. Every write calls notifyTableChanged so observers of the table hear of it. Lists are
 * ordered by lastMessageTime, newest first.
 */
package com.norritec.meet.call.people.livechat.messages.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The inbox: one row per chat, replaced whole on each insert. */
public class ConversationDao {
    static final String TABLE = "conversations";
    static final String CREATE_TABLE = "CREATE TABLE conversations (chatId TEXT PRIMARY KEY NOT NULL, "
            + "otherUserId TEXT, otherUserName TEXT, otherUserAvatar TEXT, lastMessage TEXT, lastMessageType TEXT, "
            + "lastMessageTime INTEGER NOT NULL, unreadCount INTEGER NOT NULL, lastUpdated INTEGER NOT NULL)";

    private final AppDatabase db;

    ConversationDao(AppDatabase db) {
        this.db = db;
    }

    /** Every conversation, newest last message first. */
    public List<ConversationEntity> getAllConversations() {
        // An empty table gives an empty list, never null.
        return query("SELECT * FROM conversations ORDER BY lastMessageTime DESC");
    }

    @Nullable
    public ConversationEntity getConversation(String chatId) {
        // chatId is the primary key, so at most one row matches; no match gives null.
        List<ConversationEntity> rows = query("SELECT * FROM conversations WHERE chatId = ?", chatId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Chat ids of the limit conversations with the newest last message, newest first. */
    public List<String> getTopChatIdsByRecency(int limit) {
        List<String> ids = new ArrayList<>();
        // The limit is a bound argument. With limit 3 and five chats at times 50, 40, 30, 20 and
        // 10, the result is the ids at 50, 40 and 30.
        try (Cursor c = db.database().rawQuery("SELECT chatId FROM conversations ORDER BY lastMessageTime DESC LIMIT ?",
                new String[]{String.valueOf(limit)})) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }

    public void insertConversation(ConversationEntity e) {
        ContentValues v = new ContentValues();
        v.put("chatId", e.chatId);
        v.put("otherUserId", e.otherUserId);
        v.put("otherUserName", e.otherUserName);
        v.put("otherUserAvatar", e.otherUserAvatar);
        v.put("lastMessage", e.lastMessage);
        v.put("lastMessageType", e.lastMessageType);
        v.put("lastMessageTime", e.lastMessageTime);
        v.put("unreadCount", e.unreadCount);
        v.put("lastUpdated", e.lastUpdated);
        // REPLACE swaps the whole row, so unreadCount and every other column take the entity's
        // values rather than merging with the stored row.
        db.database().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        db.notifyTableChanged(TABLE);
    }

    public void clearUnread(String chatId) {
        ContentValues v = new ContentValues();
        v.put("unreadCount", 0);
        // Only unreadCount changes. An unknown chatId updates no row, yet observers are still
        // notified.
        db.database().update(TABLE, v, "chatId = ?", new String[]{chatId});
        db.notifyTableChanged(TABLE);
    }

    /** Unread messages over all conversations. */
    public int getTotalUnread() {
        // SUM over no rows gives NULL, which is mapped to 0. With unread counts 2, 0 and 5 the
        // result is 7.
        try (Cursor c = db.database().rawQuery("SELECT SUM(unreadCount) FROM conversations", null)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getInt(0) : 0;
        }
    }

    /**
     * Columns are looked up by name, so the mapping does not depend on the column order of SELECT
     * *.
     */
    private List<ConversationEntity> query(String sql, String... args) {
        List<ConversationEntity> list = new ArrayList<>();
        try (Cursor c = db.database().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                ConversationEntity e = new ConversationEntity();
                e.chatId = c.getString(c.getColumnIndexOrThrow("chatId"));
                e.otherUserId = c.getString(c.getColumnIndexOrThrow("otherUserId"));
                e.otherUserName = c.getString(c.getColumnIndexOrThrow("otherUserName"));
                e.otherUserAvatar = c.getString(c.getColumnIndexOrThrow("otherUserAvatar"));
                e.lastMessage = c.getString(c.getColumnIndexOrThrow("lastMessage"));
                e.lastMessageType = c.getString(c.getColumnIndexOrThrow("lastMessageType"));
                e.lastMessageTime = c.getLong(c.getColumnIndexOrThrow("lastMessageTime"));
                e.unreadCount = c.getInt(c.getColumnIndexOrThrow("unreadCount"));
                e.lastUpdated = c.getLong(c.getColumnIndexOrThrow("lastUpdated"));
                list.add(e);
            }
        }
        return list;
    }
}
