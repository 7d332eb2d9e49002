/*
 * Builds WebRTC ICE configuration from the turn_config Remote Config JSON. collectIceServers fills
 * separate STUN and TURN arrays. buildIceServers or buildPeerConfigJson then orders those arrays,
 * and the peer config also picks a transport policy and candidate pool size based on TURN
 * availability, a cellular active network and the OS level. STUN entries are deduplicated
 * case-insensitively, and three built-in STUN URLs are added after every parse, so the STUN list
 * is never empty. TURN is a single entry carrying every URL with the shared username and
 * credential. prefetchAsync applies the bundled defaults before fetching.
 */
package com.norritec.meet.call.people.livechat.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.norritec.meet.call.people.livechat.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds WebRTC ICE server list. Reads {@code turn_config} from Firebase Remote Config:
 * { "enabled", "stun_urls", "urls", "username", "credential" }
 *
 * STUN is always present (built-in + Firebase). TURN is added only when credentials are
 * set and {@code enabled=true}.
 */
public final class IceConfig {

    private static final String TAG = "IceConfig";
    public static final String RC_TURN_CONFIG = "turn_config";

    private IceConfig() {
    }

    /** Builds {@code iceServers} only (no policy metadata). */
    @NonNull
    public static JSONArray buildIceServers(@Nullable Context context) {
        JSONArray stun = new JSONArray();
        JSONArray turn = new JSONArray();
        collectIceServers(stun, turn);

        JSONArray out = new JSONArray();
        boolean hasTurn = turn.length() > 0;
        boolean cellular = isCellularNetwork(context);
        // On cellular with TURN available, relay servers are listed first; otherwise STUN leads,
        // and with no TURN the result holds only STUN entries.
        if (hasTurn && cellular) {
            concat(out, turn);
            concat(out, stun);
        } else {
            concat(out, stun);
            concat(out, turn);
        }
        return out;
    }

    /**
     * Full peer config for JS: {@code iceServers}, {@code iceTransportPolicy},
     * {@code iceCandidatePoolSize}, {@code preferRelay}, {@code legacyWebRtc}.
     */
    @NonNull
    public static String buildPeerConfigJson(@Nullable Context context) {
        JSONArray stun = new JSONArray();
        JSONArray turn = new JSONArray();
        collectIceServers(stun, turn);
        boolean hasTurn = turn.length() > 0;
        boolean cellular = isCellularNetwork(context);
        boolean preferRelay = hasTurn && cellular;
        // Legacy means Android 8.1 or older; a null context turns the flag off regardless of OS
        // level.
        boolean legacyWebRtc = context != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1;
        // Legacy WebRTC: never relay-only — use all, TURN first.
        if (legacyWebRtc) preferRelay = false;

        JSONArray iceServers = new JSONArray();
        // Whenever any TURN entry exists, TURN is listed first even if preferRelay is false, so
        // legacy devices and Wi-Fi with TURN get TURN first under the all policy.
        if (preferRelay || hasTurn) {
            concat(iceServers, turn);
            concat(iceServers, stun);
        } else {
            concat(iceServers, stun);
            concat(iceServers, turn);
        }

        JSONObject peerConfig = new JSONObject();
        try {
            peerConfig.put("iceServers", iceServers);
            peerConfig.put("iceTransportPolicy", preferRelay ? "relay" : "all");
            // Pool size is 0 on legacy, 8 when relay-only and 4 otherwise; for example, cellular
            // with TURN on a newer OS gives relay and 8.
            peerConfig.put("iceCandidatePoolSize", legacyWebRtc ? 0 : (preferRelay ? 8 : 4));
            peerConfig.put("preferRelay", preferRelay);
            peerConfig.put("legacyWebRtc", legacyWebRtc);
        } catch (Exception e) {
            Log.w(TAG, "peer config json failed: " + e.getMessage());
        }
        Log.d(TAG, "iceServers count=" + iceServers.length()
                + " hasTurn=" + hasTurn
                + " cellular=" + cellular
                + " policy=" + (preferRelay ? "relay" : "all")
                + " legacyWebRtc=" + legacyWebRtc);
        return peerConfig.toString();
    }

    private static void collectIceServers(@NonNull JSONArray stun, @NonNull JSONArray turn) {
        try {
            FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
            String raw = rc.getString(RC_TURN_CONFIG);
            // A blank value becomes an empty object, so every field takes its opt default: enabled
            // is false and only STUN results.
            JSONObject cfg = (raw == null || raw.trim().isEmpty())
                    ? new JSONObject()
                    : new JSONObject(raw);
            boolean enabled = cfg.optBoolean("enabled", false);
            JSONArray stunUrls = cfg.optJSONArray("stun_urls");
            appendStunUrls(stun, stunUrls);
            appendBuiltinFreeStun(stun);

            String username = cfg.optString("username", "").trim();
            String credential = cfg.optString("credential", "").trim();
            // TURN needs all three: enabled set to true, a non-blank username and a non-blank
            // credential; otherwise the TURN array stays empty.
            if (enabled && !username.isEmpty() && !credential.isEmpty()) {
                appendTurnUrls(turn, cfg.optJSONArray("urls"), username, credential);
            }
        } catch (Exception e) {
            // Malformed JSON lands here; any STUN URLs appended before the failure are kept.
            Log.w(TAG, "turn_config parse failed, STUN only: " + e.getMessage());
        }
        // Always keep stable free STUN even if Remote Config is down/misconfigured
        appendBuiltinFreeStun(stun);
    }

    /**
     * Repeats the TURN eligibility test of collectIceServers without building entries; any parse
     * error counts as no credentials.
     */
    public static boolean hasTurnCredentials() {
        try {
            FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
            String raw = rc.getString(RC_TURN_CONFIG);
            if (raw == null || raw.trim().isEmpty()) return false;
            JSONObject cfg = new JSONObject(raw);
            if (!cfg.optBoolean("enabled", false)) return false;
            String user = cfg.optString("username", "").trim();
            String cred = cfg.optString("credential", "").trim();
            return !user.isEmpty() && !cred.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only when the active network reports a cellular transport; a null context, missing
     * service, no active network or any exception gives false.
     */
    public static boolean isCellularNetwork(@Nullable Context context) {
        if (context == null) return false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;
            Network active = cm.getActiveNetwork();
            if (active == null) return false;
            NetworkCapabilities caps = cm.getNetworkCapabilities(active);
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        } catch (Exception e) {
            return false;
        }
    }

    private static void appendBuiltinFreeStun(JSONArray stun) {
        putStunIfAbsent(stun, "stun:stun.l.google.com:19302");
        putStunIfAbsent(stun, "stun:stun1.l.google.com:19302");
        putStunIfAbsent(stun, "stun:stun.cloudflare.com:3478");
    }

    /**
     * Linear scan comparing each entry's urls string case-insensitively, so a configured URL that
     * differs from a built-in only in letter case is not added twice.
     */
    private static void putStunIfAbsent(JSONArray stun, @NonNull String url) {
        for (int i = 0; i < stun.length(); i++) {
            JSONObject existing = stun.optJSONObject(i);
            if (existing != null && url.equalsIgnoreCase(existing.optString("urls"))) return;
        }
        stun.put(stunEntry(url));
    }

    private static void appendStunUrls(JSONArray stun, @Nullable JSONArray urls) {
        if (urls == null) return;
        for (int i = 0; i < urls.length(); i++) {
            String url = urls.optString(i, "").trim();
            if (!url.isEmpty()) putStunIfAbsent(stun, url);
        }
    }

    private static void appendTurnUrls(
            JSONArray turn,
            @Nullable JSONArray urls,
            @NonNull String username,
            @NonNull String credential) {
        JSONArray list = new JSONArray();
        if (urls != null) {
            for (int i = 0; i < urls.length(); i++) {
                String url = urls.optString(i, "").trim();
                if (!url.isEmpty()) list.put(url);
            }
        }
        // When the configured URL list is missing or all blank, four default endpoints are used,
        // covering UDP, TCP and TLS transports.
        if (list.length() == 0) {
            list.put("turn:turn.cloudflare.com:3478?transport=udp");
            list.put("turn:turn.cloudflare.com:3478?transport=tcp");
            list.put("turns:turn.cloudflare.com:5349?transport=tcp");
            list.put("turns:turn.cloudflare.com:443?transport=tcp");
        }
        try {
            JSONObject server = new JSONObject();
            // All URLs go into one server object's urls array, so they share the single username
            // and credential pair.
            server.put("urls", list);
            server.put("username", username);
            server.put("credential", credential);
            turn.put(server);
        } catch (Exception ignored) {
        }
    }

    private static JSONObject stunEntry(String url) {
        JSONObject o = new JSONObject();
        try {
            o.put("urls", url);
        } catch (Exception ignored) {
        }
        return o;
    }

    /**
     * Appends the elements of in after the existing elements of out, keeping their order.
     */
    private static void concat(JSONArray out, JSONArray in) {
        for (int i = 0; i < in.length(); i++) {
            out.put(in.opt(i));
        }
    }

    /**
     * Applies the Remote Config defaults, then fetches and activates in the background
     * and logs whether TURN credentials are available.
     */
    public static void prefetchAsync(@Nullable Context context) {
        try {
            FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
            // The fetch starts only after the defaults task completes, whether or not it
            // succeeded, because continueWithTask runs on any outcome.
            rc.setDefaultsAsync(R.xml.remote_config_defaults)
                    .continueWithTask(task -> rc.fetchAndActivate())
                    .addOnCompleteListener(new IceConfigCompleteListener());
        } catch (Exception e) {
            Log.w(TAG, "prefetch failed: " + e.getMessage());
        }
    }

    static void logPrefetchDone(Task<Boolean> t) {
        // ok is true only when fetchAndActivate succeeded and reported that newly fetched values
        // were activated; a fetch that found nothing new logs false.
        boolean ok = t.isSuccessful() && Boolean.TRUE.equals(t.getResult());
        Log.d(TAG, "prefetch turn_config done ok=" + ok
                + " hasTurn=" + hasTurnCredentials());
    }

}
