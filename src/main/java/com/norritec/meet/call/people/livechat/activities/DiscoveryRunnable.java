/*
 * Wraps one of two discovery-loading outcomes as a Runnable so it can be handed to anything that
 * runs one later; kind 0 runs the loaded handler, any other value the empty handler.
 */
package com.norritec.meet.call.people.livechat.activities;

public final class DiscoveryRunnable implements Runnable {
    public final DiscoveryProfilesListener callback;
    /**
     * Read only when run executes, not at construction.
     */
    public final int kind;

    public DiscoveryRunnable(DiscoveryProfilesListener callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DiscoveryProfilesListener.handleLoaded(this.callback);
                return;
            default:
                DiscoveryProfilesListener.handleEmpty(this.callback);
                return;
        }
    }
}
