/*
 * A raw Comparator that picks one of seven static compare methods by kind, so one class can sort
 * UidTime, MessageModel and ConversationModel lists.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import com.norritec.meet.call.people.livechat.messages.model.ConversationModel;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;

import java.util.Comparator;

public final class SortComparator
implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Kinds 0 to 2 expect ActiveUsersListLoader.UidTime, kind 3 expects MessageModel, and kind
        // 4 or above, or any negative kind, expects ConversationModel. For example, new
        // SortComparator(3) sorts messages through InitialMessagesListener.compareByTimestamp.
        // Using a kind with the wrong element type throws ClassCastException once two elements are
        // compared.
        switch (this.kind) {
            case 0: {
                return ActiveUsersListLoader.compareByTimeDescending((ActiveUsersListLoader.UidTime)obj, (ActiveUsersListLoader.UidTime)obj2);
            }
            case 1: {
                return ActiveUsersListLoader.compareByTimeAscending((ActiveUsersListLoader.UidTime)obj, (ActiveUsersListLoader.UidTime)obj2);
            }
            case 2: {
                return ActiveUsersListLoader.compareByTimeThenUid((ActiveUsersListLoader.UidTime)obj, (ActiveUsersListLoader.UidTime)obj2);
            }
            case 3: {
                return InitialMessagesListener.compareByTimestamp((MessageModel)obj, (MessageModel)obj2);
            }
            case 4: {
                return ConversationListListener.compareConversations((ConversationModel)obj, (ConversationModel)obj2);
            }
            case 5: {
                return ChatManager.compareConversationsByUnread((ConversationModel)obj, (ConversationModel)obj2);
            }
        }
        return ChatManager.compareByUnreadThenTime((ConversationModel)obj, (ConversationModel)obj2);
    }
}
