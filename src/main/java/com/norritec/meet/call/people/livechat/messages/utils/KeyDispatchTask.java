/*
 * A Runnable queued on a sync's io executor. It forwards its key to a static entry of the owner,
 * chosen by kind, and casts owner to the matching listener type.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

/**
 * Carries a snapshot key to the sync listeners' io work. Kind 3 attaches a chat that appeared in
 * the user's chats node; kind 4 deletes a removed message from the local cache.
 */
public final class KeyDispatchTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final String key;

    public KeyDispatchTask(int kind, Object owner, String key) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                UserChatsListener.runAttachAfterChildAdded((UserChatsListener) owner, key);
                return;
            default:
                // Any kind other than 3 takes this branch, so owner must then be a
                // BackgroundChatListener.
                BackgroundChatListener.runDeleteRemovedMessage((BackgroundChatListener) owner, key);
        }
    }
}
