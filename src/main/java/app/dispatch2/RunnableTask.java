/*
 * Runs one of two static hk5 calls with the stored owner and session: tag 0 calls hk5.b and any
 * other tag calls hk5.a.
 */
package app.dispatch2;

import yads.hk5;

public final class RunnableTask implements Runnable {
    public final int $tag;
    public final hk5 $owner;
    public final yads.m4_2 $session;

    public RunnableTask(hk5 owner, yads.m4_2 session, int id) {
        $tag = id;
        this.$owner = owner;
        this.$session = session;
    }

    @Override
    public final void run() {
        // Runs on whichever thread executes the task, and nothing here synchronizes access to the
        // two stored objects.
        switch ($tag) {
            case 0: {
                hk5 owner = $owner;
                yads.m4_2 session = $session;
                hk5.b(owner, session);
                return;
            }
            default: {
                hk5 owner = $owner;
                yads.m4_2 session = $session;
                hk5.a(owner, session);
                return;
            }
        }
    }
}
