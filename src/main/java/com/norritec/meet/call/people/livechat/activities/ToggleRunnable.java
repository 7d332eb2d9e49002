/*
 * Defers a single boolean decision as a Runnable: the value fixed at construction goes to a
 * discovery result handler for kind 0, a progress-visibility setter for kind 1, and a full-screen
 * toggle for any other value.
 */
package com.norritec.meet.call.people.livechat.activities;

public final class ToggleRunnable implements Runnable {
    public final Object target;
    /**
     * Captured once, so running the same instance again re-applies the same value rather than
     * flipping it.
     */
    public final boolean value;
    public final int kind;

    /**
     * Unlike the other callbacks here, kind comes first in the argument list.
     */
    public ToggleRunnable(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DiscoveryProfilesListener.applyResult((DiscoveryProfilesListener) this.target, this.value);
                return;
            case 1:
                BaseActivity.setProgressVisible((BaseActivity) this.target, this.value);
                return;
            default:
                FullScreenImageActivity.toggleFullScreen((FullScreenImageActivity) this.target, this.value);
                return;
        }
    }
}
