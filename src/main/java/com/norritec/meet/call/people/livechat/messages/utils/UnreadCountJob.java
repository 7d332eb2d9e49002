/*
 * Pairs a ChatsInboxSync with its unread-count listener and passes both to a static method when
 * run. Mode 0 computes the count, and every other mode refreshes it.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

public final /* synthetic */ class UnreadCountJob implements Runnable {
    public final /* synthetic */ ChatsInboxSync.OnUnreadCountListener listener;
    public final /* synthetic */ ChatsInboxSync sync;
    public final /* synthetic */ int mode;

    public UnreadCountJob(ChatsInboxSync sync, ChatsInboxSync.OnUnreadCountListener listener, int mode) {
        this.mode = mode;
        this.sync = sync;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ChatsInboxSync.computeUnreadCount(sync, listener);
                return;

            // Any nonzero mode ends up here.
            default:
               ChatsInboxSync.refreshUnreadCount(sync, listener);
        }
    }
}
