/*
 * Carries an app id and a kind; running it writes one info log line naming both.
 */
package session;

import android.util.Log;

/**
 * The session work for an app id, run on the SDK's executor.
 */
public final class SessionTask implements Runnable {
    public final String appId;
    public final int kind;

    public SessionTask(String appId, int kind) {
        this.appId = appId;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.i("SessionTask", "session work " + kind + " for " + appId);
    }
}
