/*
 * Mutable inbox row filled field by field; lastMessageType is stored next to lastMessage so a row
 * can tell what kind of message it describes.
 */
package com.norritec.meet.call.people.livechat.messages.model;

/** One inbox row: the chat with another user, its last message and this user's unread count. */
public class ConversationModel {
    public String chatId;
    public String otherUserId;
    public String otherUserName;
    public String otherUserAvatar;
    public String lastMessage;
    public String lastMessageType;
    public long lastMessageTime;
    /**
     * Counts unread messages for the signed-in user only, not for the other user.
     */
    public int unreadCount;

    public ConversationModel() {
    }
}
