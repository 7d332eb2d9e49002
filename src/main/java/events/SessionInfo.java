package events;

/**
 * One session of app use: when it started, when its latest event came and how often it was
 * interrupted. save() keeps a copy as SessionStore.savedSession.
 */
public final class SessionInfo {
    public final Long sessionStartTime;
    public Long lastEventTime;
    public int interruptionCount;

    public SessionInfo(Long sessionStartTime, Long lastEventTime) {
        this.sessionStartTime = sessionStartTime;
        this.lastEventTime = lastEventTime;
    }

    public void save() {
        SessionInfo copy = new SessionInfo(sessionStartTime, lastEventTime);
        copy.interruptionCount = interruptionCount;
        SessionStore.savedSession = copy;
    }
}
