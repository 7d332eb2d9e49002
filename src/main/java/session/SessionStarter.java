/*
 * Shares one instance and a volatile flag that other threads see once it is written.
 */
package session;

/**
 * Starts the session work once per process; started records that it has begun.
 */
public final class SessionStarter {
    public static final SessionStarter instance = new SessionStarter();
    public static volatile boolean started;

    private SessionStarter() {
    }
}
