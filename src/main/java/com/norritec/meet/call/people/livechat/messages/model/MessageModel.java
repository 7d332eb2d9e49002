/*
 * Mutable message holder for the screen, with the same stored fields as MessageEntity plus
 * translation state that is never written to the database.
 */
package com.norritec.meet.call.people.livechat.messages.model;

/** One chat message as the chat screen shows it; the translation fields live only in memory. */
public class MessageModel {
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
     * Corresponds to MessageEntity.deletedForMe under a different name.
     */
    public boolean deletedByMe;

    /**
     * translatedText and detectedSourceLang mean something only while isTranslated is true.
     */
    public String translatedText;
    public String detectedSourceLang;
    public boolean isTranslated;

    public MessageModel() {
    }
}
