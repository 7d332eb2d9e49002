/*
 * Runs one of two ChatManager conversation-sync steps on whatever executor receives it. It passes
 * the manager, callback, conversation list, result list, profile DAO and context captured at
 * construction. The two constructors take the same parameters in different orders, and that order
 * alone decides which step runs.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;

import java.util.ArrayList;
import java.util.List;

public final class ConversationSyncTask
implements Runnable {
    public final int kind;
    public final ChatManager manager;
    public final ChatManager.ConversationListCallback callback;
    public final List conversations;
    public final ArrayList results;
    public final UserProfileDao userProfileDao;
    public final Context context;

    /**
     * Parameter order (callback, conversations, results, ...) selects kind 1, which runs
     * runFetchMissingUserNamesDb.
     */
    public ConversationSyncTask(ChatManager manager, ChatManager.ConversationListCallback callback, List conversations, ArrayList results, UserProfileDao userProfileDao, Context context) {
        this.kind = 1;
        this.manager = manager;
        this.callback = callback;
        this.conversations = conversations;
        this.results = results;
        this.userProfileDao = userProfileDao;
        this.context = context;
    }

    /**
     * Parameter order (results, userProfileDao, context, conversations, callback) selects kind 0,
     * which runs runRefreshAvatarsFetch. Calling the other constructor with the same values
     * silently changes the step.
     */
    public ConversationSyncTask(ChatManager manager, ArrayList results, UserProfileDao userProfileDao, Context context, List conversations, ChatManager.ConversationListCallback callback) {
        this.kind = 0;
        this.manager = manager;
        this.results = results;
        this.userProfileDao = userProfileDao;
        this.context = context;
        this.conversations = conversations;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                List list = this.conversations;
                ChatManager chatManager = this.manager;
                ArrayList arrayList = this.results;
                UserProfileDao userProfileDao = this.userProfileDao;
                Context context = this.context;
                ChatManager.runRefreshAvatarsFetch(chatManager, this.callback, list, arrayList, userProfileDao, context);
                return;
            }
        }
        // Both branches hand the captured values to ChatManager in one argument order: manager,
        // callback, conversations, results, DAO, context.
        ChatManager chatManager = this.manager;
        ArrayList arrayList = this.results;
        ChatManager.runFetchMissingUserNamesDb(chatManager, this.callback, this.conversations, arrayList, this.userProfileDao, this.context);
    }
}
