/*
 * Defers one step of an ActiveUsersListLoader retry sequence. run passes the captured loader,
 * attempt number and follow-up Runnable unchanged to one of three static methods chosen by kind.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

public final class LoaderTask
implements Runnable {
    public final int kind;
    public final ActiveUsersListLoader loader;
    public final int attempt;
    public final Runnable runnable;

    public LoaderTask(ActiveUsersListLoader loader, int attempt, Runnable runnable, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.attempt = attempt;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Kind 0 is runRetryStep, kind 1 is runRetryNext, and any other kind is runRetryFinal.
        switch (this.kind) {
            case 0: {
                ActiveUsersListLoader.runRetryStep(this.loader, this.attempt, this.runnable);
                return;
            }
            case 1: {
                ActiveUsersListLoader.runRetryNext(this.loader, this.attempt, this.runnable);
                return;
            }
        }
        ActiveUsersListLoader.runRetryFinal(this.loader, this.attempt, this.runnable);
    }
}
