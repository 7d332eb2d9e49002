package com.norritec.meet.call.people.livechat.webrtc;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Remote Config keys and defaults for call matching.
 */
public final class CallMatchConfig {

    private static final String TAG = "CallMatchConfig";

    public static final String RC_USE_SERVER_MATCHER = "use_server_matcher";
    public static final String RC_MATCH_POLL_INTERVAL_MS = "matcher_poll_interval_ms";
    public static final String RC_WAITING_POOL_POLL_INTERVAL_MS = "matcher_waiting_pool_poll_ms";
    public static final String RC_WAITING_POOL_IDLE_POLL_MS = "matcher_waiting_pool_idle_poll_ms";
    public static final String RC_IDLE_POLLS_BEFORE_BACKOFF =
            "matcher_idle_polls_before_backoff";

    /**
     * Built-in defaults used whenever the remote value is missing, zero, negative or unreadable.
     */
    public static final long MATCH_POLL_INTERVAL_MS = 2000L;
    /** Fast poll interval while waiting. */
    public static final long WAITING_POOL_POLL_INTERVAL_MS = 2500L;
    /** Poll interval after the idle backoff threshold is reached. */
    public static final long WAITING_POOL_IDLE_POLL_INTERVAL_MS = 5000L;
    /** Idle polls at the fast interval before backing off. */
    public static final int IDLE_POLLS_BEFORE_BACKOFF = 5;

    public static final String CALL_SESSIONS_PATH = "callSessions";
    public static final String WAITING_PATH = "waiting";
    public static final String MATCHES_PATH = "matches";
    public static final String LEGACY_ONLINE_USERS_PATH = "onlineusers";

    public static final String EXTRA_CALL_ROOM_ID = "callRoomId";
    public static final String EXTRA_USE_CALL_SESSION = "useCallSession";
    public static final String EXTRA_MATCH_ROLE = "matchRole";
    public static final String EXTRA_PARTNER_USER_ID = "partnerUserId";

    /**
     * A claim older than this many milliseconds no longer blocks other waiters.
     */
    public static final long CLAIM_STALE_MS = 3500L;
    public static final long CLAIM_PUBLISH_TIMEOUT_MS = 6000L;
    /** Delay after a partner's claim before a non-initiator may start the pair. */
    public static final long BACKUP_INITIATE_MS = 2000L;
    /** Pause after a match is secured before starting the call. */
    public static final long START_CALL_DELAY_MS = 2000L;

    private CallMatchConfig() {}

    /**
     * Any Remote Config failure falls back to the legacy matcher rather than throwing.
     */
    public static boolean isServerMatcherEnabled() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(RC_USE_SERVER_MATCHER);
        } catch (Exception e) {
            Log.w(TAG, "RC read failed, using legacy matcher", e);
            return false;
        }
    }

    public static long getMatchPollIntervalMs() {
        return getRcLong(RC_MATCH_POLL_INTERVAL_MS, MATCH_POLL_INTERVAL_MS);
    }

    /**
     * Poll interval while waiting. Uses the fast interval until the idle poll count reaches
     * the backoff threshold, then the idle interval.
     */
    public static long getWaitingPoolPollIntervalMs(int idlePollCount) {
        // Example with defaults: polls 0 to 4 use 2500 ms and poll 5 onward uses 5000 ms.
        long fast = getRcLong(RC_WAITING_POOL_POLL_INTERVAL_MS, WAITING_POOL_POLL_INTERVAL_MS);
        // A remote value above the int range is truncated by this cast.
        int threshold = (int) getRcLong(RC_IDLE_POLLS_BEFORE_BACKOFF, IDLE_POLLS_BEFORE_BACKOFF);
        if (idlePollCount < threshold) {
            return fast;
        }
        return getRcLong(RC_WAITING_POOL_IDLE_POLL_MS, WAITING_POOL_IDLE_POLL_INTERVAL_MS);
    }

    private static long getRcLong(String key, long fallback) {
        try {
            long value = FirebaseRemoteConfig.getInstance().getLong(key);
            // Zero or negative values are treated as unset, so a remote value cannot make the
            // interval zero.
            return value > 0 ? value : fallback;
        } catch (Exception e) {
            Log.w(TAG, "RC read failed for " + key + ", using default", e);
            return fallback;
        }
    }
}
