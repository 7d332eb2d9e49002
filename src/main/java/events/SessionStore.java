package events;

/**
 * The app's current session, the app id the session events are logged for, and the last saved
 * copy of the session.
 */
public final class SessionStore {
    public static volatile SessionInfo currentSession;
    public static volatile SessionInfo savedSession;
    public static volatile String appId;
    public static final String tag = "SessionStore";

    private SessionStore() {
    }
}
