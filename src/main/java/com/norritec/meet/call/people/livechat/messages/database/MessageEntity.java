/*
 * Plain data holder for one locally stored chat message, with public fields set and read directly;
 * the replyTo fields copy details of the quoted message so a reply can be shown without loading
 * it.
 */
package com.norritec.meet.call.people.livechat.messages.database;

/** One chat message cached locally (table messages, keyed by messageId). */
public class MessageEntity {
    public String messageId;
    public String chatId;
    public String senderId;
    public String text;
    public String imageUrl;
    public String caption;
    public String type;
    public String status;
    public String replyToId;
    public String replyToText;
    public String replyToSenderName;
    public String replyToType;
    public long timestamp;
    /**
     * Named differently from MessageModel.deletedByMe, so code converting between the two classes
     * has to map this field by hand.
     */
    public boolean deletedForMe;
}
