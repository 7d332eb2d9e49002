/*
 * Carries a target and two arguments in untyped Object fields, then casts them back in run and
 * forwards them to one of seven calls picked by mode. The task does no work of its own. Every cast
 * depends on the caller pairing each mode with the matching argument types.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

public final /* synthetic */ class CallbackDispatchTask implements Runnable {
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ int mode;

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                ((ActiveUsersNotifier) owner).postUsers((ChatManager.ActiveUsersCallback) this.first, (ArrayList) this.second);
                return;

            case 1:
                BackgroundChatListener.runOnChildChanged( (BackgroundChatListener) owner, (String) this.first, (MessageModel) this.second);
                return;
                case 2:
                    TranslationSuccessListener.deliverTranslation(( TranslationManager.TranslateCallback) owner, (String) this.first, (String) this.second);
                    return;
            case 3:
                ((ChatManager) this.owner).readActiveUidsFromFirebase((List) this.first, (ChatManager.ConversationListCallback) this.second);
                return;
            case 4:
                ((ChatManager.ActiveUsersCallback) this.first).onLoaded((List) this.second);
                return;
            // Here owner holds the MessageModel, first the chat id string and second the Context.
            // The ChatManager is fetched from its singleton when the task runs, not stored.
            case 5:
                ChatManager.getInstance().saveMessageToRoom((Context) this.second, (String) this.first, (MessageModel) owner);
                return;
            // Every mode outside 0 to 5 lands here, so an unexpected mode value casts owner to
            // ChatManager and runs the mark-seen call.
            default:
                ((ChatManager) this.owner).runMarkSeenInDatabase((AppDatabase) this.first, (String) this.second);
                return;
        }

    }

    /**
     * Argument order is owner, first, second, mode. Types are not checked here, so a mismatch
     * shows up only as a ClassCastException when run executes.
     */
    public /* synthetic */ CallbackDispatchTask(Object obj,Object obj1, Object obj2, int i) {
        this.mode = i;
        this.owner = obj;
        this.first= obj1;
        this.second = obj2;
    }

}
