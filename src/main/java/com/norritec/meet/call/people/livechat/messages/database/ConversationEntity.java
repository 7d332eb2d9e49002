/*
 * A plain mutable row for the conversations table. Its field names match the columns,
 * lastMessageTime orders the inbox and unreadCount feeds the badge.
 */
package com.norritec.meet.call.people.livechat.messages.database;

/** One inbox row cached locally (table conversations, keyed by chatId). */
public class ConversationEntity {
    public String chatId;
    public String otherUserId;
    public String otherUserName;
    public String otherUserAvatar;
    public String lastMessage;
    public String lastMessageType;
    public long lastMessageTime;
    public int unreadCount;
    public long lastUpdated;
}
