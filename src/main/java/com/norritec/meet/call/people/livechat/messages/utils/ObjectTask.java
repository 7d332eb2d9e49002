/*
 * Runs a no-argument hook on a captured object whose expected type depends on kind.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

public final class ObjectTask
implements Runnable {
    public final int kind;
    public final Object target;

    public ObjectTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 needs a ChatManager target and any other kind needs a ChatsMessageSync. Otherwise
        // the cast throws ClassCastException when run.
        switch (this.kind) {
            case 0: {
                ChatManager.runRemoveTypingNode((ChatManager)this.target);
                return;
            }
        }
        ChatsMessageSync.runSeedTopListeners((ChatsMessageSync)this.target);
    }
}
