/*
 * Keeps cached chat messages in the messages table through raw SQL on the shared AppDatabase.
 * Reads build MessageEntity objects by column name in query, and writes build rows in values.
 * Every write, including status changes through update, calls notifyTableChanged. Messages are
 * grouped by chatId and ordered by timestamp. The read state is the status text, where SEEN marks
 * a message as read.
 */
package com.norritec.meet.call.people.livechat.messages.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Chat messages cached per chat. A message stored again under the same messageId replaces the old row. */
public class MessageDao {
    static final String TABLE = "messages";
    static final String CREATE_TABLE = "CREATE TABLE messages (messageId TEXT PRIMARY KEY NOT NULL, "
            + "chatId TEXT, senderId TEXT, text TEXT, imageUrl TEXT, caption TEXT, type TEXT, status TEXT, "
            + "replyToId TEXT, replyToText TEXT, replyToSenderName TEXT, replyToType TEXT, "
            + "timestamp INTEGER NOT NULL, deletedForMe INTEGER NOT NULL)";
    /**
     * Serves the per-chat lookups that order or aggregate by timestamp, such as getLatestMessages
     * and getLastTimestamp.
     */
    static final String CREATE_INDEX = "CREATE INDEX messages_chat_time ON messages (chatId, timestamp)";
    /** As many messages as the first Firebase fetch of a chat loads (limitToLast(50)). */
    static final int LATEST_LIMIT = 50;
    /**
     * Shared by getUnseenMessageIds and markAllSeen, so both agree on the read marker.
     */
    private static final String SEEN = "seen";

    private final AppDatabase db;

    MessageDao(AppDatabase db) {
        this.db = db;
    }

    /** The chat's newest 50 messages, oldest first, as a chat shows them. */
    public List<MessageEntity> getLatestMessages(String chatId) {
        // The inner query takes the newest 50 in descending time, and the outer one puts them back
        // in ascending order. With 120 messages at times 1 to 120, the result is 71 through 120 in
        // that order. Fewer than 50 are all returned.
        return query("SELECT * FROM (SELECT * FROM messages WHERE chatId = ? ORDER BY timestamp DESC LIMIT ?) "
                + "ORDER BY timestamp ASC", chatId, String.valueOf(LATEST_LIMIT));
    }

    public void insertMessage(MessageEntity message) {
        // A message stored again under the same messageId replaces the whole row, status and
        // deletedForMe included.
        db.database().insertWithOnConflict(TABLE, null, values(message), SQLiteDatabase.CONFLICT_REPLACE);
        db.notifyTableChanged(TABLE);
    }

    /**
     * One transaction for the batch and one notification after commit. If any insert throws, the
     * whole batch rolls back and no notification is sent.
     */
    public void insertMessages(List<MessageEntity> messages) {
        SQLiteDatabase sql = db.database();
        sql.beginTransaction();
        try {
            for (MessageEntity message : messages) {
                sql.insertWithOnConflict(TABLE, null, values(message), SQLiteDatabase.CONFLICT_REPLACE);
            }
            sql.setTransactionSuccessful();
        } finally {
            sql.endTransaction();
        }
        db.notifyTableChanged(TABLE);
    }

    /** Timestamp of the chat's newest stored message, 0 when none is stored. */
    public long getLastTimestamp(String chatId) {
        // MAX over no rows gives NULL, which becomes 0, so 0 means no message of this chat is
        // stored.
        try (Cursor c = db.database().rawQuery("SELECT MAX(timestamp) FROM messages WHERE chatId = ?",
                new String[]{chatId})) {
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : 0L;
        }
    }

    public void deleteMessage(String messageId) {
        // Removes the row outright, whereas setDeletedForMe keeps the row and only sets the flag.
        db.database().delete(TABLE, "messageId = ?", new String[]{messageId});
        db.notifyTableChanged(TABLE);
    }

    public void updateMessageStatus(String messageId, String status) {
        ContentValues v = new ContentValues();
        v.put("status", status);
        update(v, "messageId = ?", messageId);
    }

    public void setDeletedForMe(String messageId) {
        ContentValues v = new ContentValues();
        // Stored as 1, which query reads back as true.
        v.put("deletedForMe", true);
        update(v, "messageId = ?", messageId);
    }

    /** Ids of the messages otherId sent in the chat that are not seen yet, oldest first. */
    public List<String> getUnseenMessageIds(String chatId, String otherId) {
        List<String> ids = new ArrayList<>();
        // status IS NULL is needed because in SQL NULL != 'seen' is not true, so messages with no
        // status would otherwise be left out.
        try (Cursor c = db.database().rawQuery("SELECT messageId FROM messages WHERE chatId = ? AND senderId = ? "
                + "AND (status IS NULL OR status != ?) ORDER BY timestamp ASC", new String[]{chatId, otherId, SEEN})) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }

    /** Marks seen every message of the chat that uid (the reader) did not send. */
    public void markAllSeen(String chatId, String uid) {
        ContentValues v = new ContentValues();
        v.put("status", SEEN);
        // Rows with a NULL senderId are not matched, since NULL != uid is not true in SQL.
        // Messages that uid sent keep their status.
        update(v, "chatId = ? AND senderId != ?", chatId, uid);
    }

    private void update(ContentValues v, String where, String... args) {
        // Notifies even when no row matched the where clause.
        db.database().update(TABLE, v, where, args);
        db.notifyTableChanged(TABLE);
    }

    /**
     * Columns are looked up by name, and deletedForMe is read back as a boolean from its stored 1
     * or 0.
     */
    private List<MessageEntity> query(String sql, String... args) {
        List<MessageEntity> list = new ArrayList<>();
        try (Cursor c = db.database().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                MessageEntity e = new MessageEntity();
                e.messageId = c.getString(c.getColumnIndexOrThrow("messageId"));
                e.chatId = c.getString(c.getColumnIndexOrThrow("chatId"));
                e.senderId = c.getString(c.getColumnIndexOrThrow("senderId"));
                e.text = c.getString(c.getColumnIndexOrThrow("text"));
                e.imageUrl = c.getString(c.getColumnIndexOrThrow("imageUrl"));
                e.caption = c.getString(c.getColumnIndexOrThrow("caption"));
                e.type = c.getString(c.getColumnIndexOrThrow("type"));
                e.status = c.getString(c.getColumnIndexOrThrow("status"));
                e.replyToId = c.getString(c.getColumnIndexOrThrow("replyToId"));
                e.replyToText = c.getString(c.getColumnIndexOrThrow("replyToText"));
                e.replyToSenderName = c.getString(c.getColumnIndexOrThrow("replyToSenderName"));
                e.replyToType = c.getString(c.getColumnIndexOrThrow("replyToType"));
                e.timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
                e.deletedForMe = c.getInt(c.getColumnIndexOrThrow("deletedForMe")) != 0;
                list.add(e);
            }
        }
        return list;
    }

    private static ContentValues values(MessageEntity e) {
        ContentValues v = new ContentValues();
        v.put("messageId", e.messageId);
        v.put("chatId", e.chatId);
        v.put("senderId", e.senderId);
        v.put("text", e.text);
        v.put("imageUrl", e.imageUrl);
        v.put("caption", e.caption);
        v.put("type", e.type);
        v.put("status", e.status);
        v.put("replyToId", e.replyToId);
        v.put("replyToText", e.replyToText);
        v.put("replyToSenderName", e.replyToSenderName);
        v.put("replyToType", e.replyToType);
        v.put("timestamp", e.timestamp);
        v.put("deletedForMe", e.deletedForMe);
        return v;
    }
}
