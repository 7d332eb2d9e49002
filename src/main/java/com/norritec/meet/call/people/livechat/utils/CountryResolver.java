package com.norritec.meet.call.people.livechat.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * 3-layer fallback country resolver.
 *
 * Order:
 *   1. SIM country (TelephonyManager.getSimCountryIso)
 *   2. Network country (TelephonyManager.getNetworkCountryIso)
 *   3. Locale default ISO (Locale.getDefault().getCountry())
 *   4. fallback "unknown"
 */
public final class CountryResolver {

    private static final String TAG = "CountryResolver";

    /** Sentinel value when no country could be resolved. */
    public static final String UNKNOWN = "unknown";

    /** Source labels for analytics / debugging. */
    public static final String SOURCE_SIM = "sim";
    public static final String SOURCE_NETWORK = "network";
    public static final String SOURCE_LOCALE = "locale";
    public static final String SOURCE_UNKNOWN = "unknown";

    private CountryResolver() { /* no instances */ }

    /**
     * Returns a human-readable country name (e.g. "India") for an ISO code,
     * or an empty string when the code is missing/unknown.
     */
    @NonNull
    public static String displayName(@Nullable String iso) {
        if (iso == null) return "";
        // Blank or "unknown" input yields an empty string, so callers can show the result without
        // a further check.
        String trimmed = iso.trim();
        if (trimmed.isEmpty() || UNKNOWN.equalsIgnoreCase(trimmed)) return "";
        String code = normalise(trimmed);
        // Input that is not two ASCII letters, such as "Germany" or "USA", comes back trimmed but
        // otherwise unchanged.
        if (code == null) return trimmed;   // not a 2-letter code — show as-is
        try {
            // An empty language tag makes the lookup depend on the region alone; the name comes
            // out in the device's default display language.
            String name = new Locale("", code).getDisplayCountry();
            if (name != null && !name.trim().isEmpty()) return name.trim();
        } catch (Exception ignored) {
        }
        // If the platform has no name for the code, the upper-cased code is returned, so "zz"
        // becomes "ZZ".
        return code;
    }

    /**
     * Resolves the user's country.
     * Never throws — always returns a non-null {@link Result}.
     */
    @NonNull
    public static Result resolve(@NonNull Context context) {
        TelephonyManager tm = null;
        try {
            // The application context is used so the service lookup does not hold on to an
            // Activity; any failure leaves tm null, and the later layers still run.
            tm = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception ignored) {
        }

        // Layer 1 — SIM country
        String iso = normalise(tm != null ? safeSim(tm) : null);
        if (iso != null) return log(new Result(iso, SOURCE_SIM));

        // Layer 2 — Network country (e.g. roaming)
        iso = normalise(tm != null ? safeNetwork(tm) : null);
        if (iso != null) return log(new Result(iso, SOURCE_NETWORK));

        // Layer 3 — Locale default
        iso = normalise(Locale.getDefault().getCountry());
        if (iso != null) return log(new Result(iso, SOURCE_LOCALE));

        // Fallback
        return log(new Result(UNKNOWN, SOURCE_UNKNOWN));
    }

    // ── Helpers ───────────────────────────────────────────────────────────

    @Nullable
    private static String safeSim(@NonNull TelephonyManager tm) {
        try {
            return tm.getSimCountryIso();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    private static String safeNetwork(@NonNull TelephonyManager tm) {
        try {
            // Network country is not used on CDMA phones
            if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) return null;
            return tm.getNetworkCountryIso();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uppercases and validates the ISO 3166-1 alpha-2 country code.
     * @return the normalised code, or null if invalid.
     */
    @Nullable
    public static String normalise(@Nullable String iso) {
        if (iso == null) return null;
        // Locale.ROOT keeps upper-casing independent of the device locale; "in" always becomes
        // "IN".
        String s = iso.trim().toUpperCase(Locale.ROOT);
        if (s.length() != 2) return null;
        for (int i = 0; i < 2; i++) {
            char c = s.charAt(i);
            // Only ASCII A–Z pass, so digits or accented letters make the whole code invalid.
            if (c < 'A' || c > 'Z') return null;
        }
        return s;
    }

    @NonNull
    private static Result log(@NonNull Result result) {
        Log.d(TAG, "evt=country_resolved code=" + result.code + " source=" + result.source);
        return result;
    }

    // ── Value type ────────────────────────────────────────────────────────

    public static final class Result {
        @NonNull public final String code;
        @NonNull public final String source;

        public Result(@NonNull String code, @NonNull String source) {
            this.code = code;
            this.source = source;
        }

        /**
         * Case-sensitive comparison; an UNKNOWN result produced by resolve always matches.
         */
        public boolean isKnown() { return !UNKNOWN.equals(code); }

        @NonNull
        @Override
        public String toString() { return code + "/" + source; }
    }
}
