/*
 * Packs an owner and four arguments into Object fields and, when run, forwards them to one of
 * three calls. Each constructor hard-codes the mode from its parameter types, so the casts in run
 * always match what that constructor stored. Mode 2 is how ChatsMessageSync.handleMessage moves
 * the Room save and checkpoint write onto its io executor, via runHandleMessage.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;
import com.norritec.meet.call.people.livechat.messages.model.ConversationModel;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

public final /* synthetic */ class ChatDispatchTask implements Runnable {
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;
    public final /* synthetic */ Object fourth;
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object owner;

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            // The call order differs from the storage order: the conversation is passed from
            // second and the string from third, while the UserProfileDao, stored as first, goes
            // third.
            case 0:
               ((ConversationListWriter) this.owner).updateProfileAvatar((ConversationModel) this.second, (String) this.third, (UserProfileDao) this.first, (Context) this.fourth);
              return;

            case 1:
                ((ChatManager) this.owner).runFetchMissingUserNames((Context) this.first, (ArrayList) this.second, (List) this.third, (ChatManager.ConversationListCallback) this.fourth);
                return;
            // Only the ChatsMessageSync constructor sets mode 2, so this branch is reached only by
            // tasks built from that constructor.
            default:
                ChatsMessageSync.runHandleMessage((ChatsMessageSync) this.owner, (String) this.first, (MessageModel) this.second, (SharedPreferences) this.third, (String) this.fourth);
                return;
        }

    }

    /**
     * Sets mode 0 and stores the DAO as first, conversation as second, string as third and context
     * as fourth.
     */
    public /* synthetic */ ChatDispatchTask(ConversationListWriter writer, UserProfileDao userProfileDao, ConversationModel conversationModel, String str, Context context) {
        this.mode = 0;
        this.owner = writer;
        this.first = userProfileDao;
        this.second = conversationModel;
        this.third = str;
        this.fourth = context;
    }

    /**
     * Sets mode 1, so run hands the context, both lists and the callback to
     * ChatManager.runFetchMissingUserNames in the same order they are stored here.
     */
    public /* synthetic */ ChatDispatchTask(ChatManager chatManager, Context context, ArrayList arrayList, List list, ChatManager.ConversationListCallback conversationListCallback) {
        this.mode = 1;
        this.owner = chatManager;
        this.first = context;
        this.second = arrayList;
        this.third = list;
        this.fourth = conversationListCallback;
    }

    /**
     * Sets mode 2 with first as the chat id, second as the message, third as the prefs and fourth
     * as the checkpoint key that handleMessageBody writes the message timestamp under.
     */
    public /* synthetic */ ChatDispatchTask(ChatsMessageSync chatsMessageSync, String str, MessageModel messageModel, SharedPreferences sharedPreferences, String str2) {
        this.mode = 2;
        this.owner = chatsMessageSync;
        this.first = str;
        this.second = messageModel;
        this.third = sharedPreferences;
        this.fourth = str2;
    }

}
