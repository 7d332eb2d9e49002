package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;

import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-slot Runnable whose mode is chosen by the caller. Slot types must match the case, or run()
 * throws ClassCastException.
 */
public final /* synthetic */ class CallbackDispatchTask implements Runnable {
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ int mode;

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                ChatManager$9.postActiveUsersToCallback((ChatManager$9) owner, (ChatManager.ActiveUsersCallback) this.first, (ArrayList) this.second);
                return;

            case 1:
                ChatsMessageSync$2.runOnChildChanged( (ChatsMessageSync$2) owner, (String) this.first, (MessageModel) this.second);
                return;
                case 2:
                    TranslationManager$1.deliverTranslation(( TranslationManager.TranslateCallback) owner, (String) this.first, (String) this.second);
                    return;
            case 3:
                ChatManager.runReadActiveUids((ChatManager) this.owner, (List) this.first, (ChatManager.ConversationListCallback) this.second);
                return;
            case 4:
                ChatManager.runNotifyActiveUsersLoaded((ChatManager) this.owner,(ChatManager.ActiveUsersCallback)  this.first, (List)this.second);
                return;
            case 5:
                // In mode 5 the owner slot holds the message itself.
                ChatManager.saveMessageToRoomStatic((MessageModel) owner, (String) this.first, (Context) this.second);
                return;
            // Mode 6 and any unlisted value go to runMarkSeenInDatabase.
            default:
                ChatManager.runMarkSeenInDatabase((ChatManager) this.owner, (AppDatabase) this.first, (String) this.second);
                return;
        }

    }

    /**
     * Nothing here checks that mode and argument types agree.
     */
    public /* synthetic */ CallbackDispatchTask(Object obj,Object obj1, Object obj2, int i) {
        this.mode = i;
        this.owner = obj;
        this.first= obj1;
        this.second = obj2;
    }

}
