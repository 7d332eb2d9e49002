/*
 * Decides which side of a matched pair starts the call, and whether a waiting-queue row's claim
 * blocks the caller or has gone stale. It also normalizes gender and interest strings. Readers
 * take a DataSnapshot for plain reads or MutableData inside a transaction, and writers set row
 * children on MutableData. isLiveClaimByOther chains the claim checks: isClaimBlocked for
 * ownership, then isClaimStale with CLAIM_STALE_MS, then the claimer's presence in the waiting
 * snapshot. All times are milliseconds compared against a caller-supplied now.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.MutableData;

import java.util.Locale;

/**
 * Matching and claim rules for the waiting queue.
 * <p>
 * {@link #readClaimTimestamp(MutableData)} reads claim freshness inside transactions.
 * Claim matching uses {@code claimedBy}; stale threshold is {@link CallMatchConfig#CLAIM_STALE_MS}.
 */
public final class CallMatchHelper {

    private CallMatchHelper() {}

    public static final String CLAIMED_BY_FIELD = "claimedBy";
    public static final String CLAIM_TS_FIELD = "claimTs";

    public static boolean useServerMatcher() {
        return CallMatchConfig.isServerMatcherEnabled();
    }

    /**
     * The initiator is the uid that sorts lower by String.compareTo, so both sides reach the same
     * answer without talking. For example, with "abc" and "abd", "abc" initiates and "abd" does
     * not. A null or empty uid on either side gives false for both.
     */
    public static boolean isPairInitiator(@Nullable String myUid, @Nullable String partnerUid) {
        return myUid != null
                && partnerUid != null
                && !myUid.isEmpty()
                && !partnerUid.isEmpty()
                && myUid.compareTo(partnerUid) < 0;
    }

    /**
     * The lower uid may always start. The other side becomes a backup only once the partner's
     * claim is at least BACKUP_INITIATE_MS old. For example, with a claim at 10000, now 11999
     * gives 1999 < 2000 and so false, while now 12000 gives true. A missing or non-positive claim
     * time never lets the backup start.
     */
    public static boolean canInitiatePair(
            @Nullable String myUid,
            @Nullable String partnerUid,
            @Nullable Long partnerClaimTs,
            long nowMs) {
        if (isPairInitiator(myUid, partnerUid)) {
            return true;
        }
        if (partnerClaimTs == null || partnerClaimTs <= 0) {
            return false;
        }
        return nowMs - partnerClaimTs >= CallMatchConfig.BACKUP_INITIATE_MS;
    }

    /**
     * Setting both children to null removes them and releases the claim, after which
     * readClaimTimestamp returns null for the row.
     */
    public static void clearClaimFields(@NonNull MutableData data) {
        data.child(CLAIMED_BY_FIELD).setValue(null);
        data.child(CLAIM_TS_FIELD).setValue(null);
    }

    /** Writes the fields of a waiting-queue row; claim fields are left as they are. */
    public static void putWaitingEntry(@NonNull MutableData data, @NonNull String uid,
            @Nullable String gender, @Nullable String interestedIn, long ts) {
        // A null gender is stored as "" and a null filter as "everyone". ts is the join time that
        // readClaimTimestamp falls back to when claimTs is absent.
        data.child("uid").setValue(uid);
        data.child("gender").setValue(gender != null ? gender : "");
        data.child("interestedIn").setValue(interestedIn != null ? interestedIn : "everyone");
        data.child("ts").setValue(ts);
    }

    public static boolean areCompatibleWaiters(@Nullable String genderA, @Nullable String interestedInA,
            @Nullable String genderB, @Nullable String interestedInB) {
        if (genderA == null) {
            genderA = "";
        }
        if (interestedInA == null) {
            interestedInA = "";
        }
        if (genderB == null) {
            genderB = "";
        }
        if (interestedInB == null) {
            interestedInB = "";
        }
        // Nulls were replaced with "" above. Each side's filter is checked against the other's
        // gender, and both directions must pass.
        return isCompatibleMatchData(interestedInA, genderB, interestedInB)
                && isCompatibleMatchData(interestedInB, genderA, interestedInA);
    }

    /**
     * Interest rule between two waiters. The filter and gender are normalized, but every
     * pairing is currently accepted.
     *
     * @param hisPref    one user's interest filter
     * @param otherGender other user's gender
     * @param otherPref   other user's interest filter
     */
    public static boolean isCompatibleMatchData(
            @Nullable String hisPref,
            @NonNull String otherGender,
            @NonNull String otherPref) {
        String pref = normalizeFilter(hisPref);
        normalizeGender(otherGender);
        if (!pref.equals("everyone") && !pref.equals("male")) {
            pref.equals("female");
        }
        return true;
    }

    /**
     * Read-only view of a waiting row. gender and interestedIn are never null because null becomes
     * "", and normalizeFilter later reads "" as "everyone". claimedBy stays null for an unclaimed
     * row.
     */
    public static final class WaiterData {
        public final String uid;
        @NonNull
        public final String gender;
        @NonNull
        public final String interestedIn;
        @Nullable
        public final String claimedBy;

        public WaiterData(@NonNull String uid,
                @Nullable String gender,
                @Nullable String interestedIn) {
            this(uid, gender, interestedIn, null);
        }

        public WaiterData(@NonNull String uid,
                @Nullable String gender,
                @Nullable String interestedIn,
                @Nullable String claimedBy) {
            this.uid = uid;
            this.gender = gender != null ? gender : "";
            this.interestedIn = interestedIn != null ? interestedIn : "";
            this.claimedBy = claimedBy;
        }

        /** Returns null when the snapshot has no key. */
        @Nullable
        public static WaiterData fromSnapshot(@NonNull DataSnapshot snap) {
            // The uid comes from the row's key rather than its "uid" child, so rows must be keyed
            // by user id.
            String uid = snap.getKey();
            if (uid == null || uid.isEmpty()) {
                return null;
            }
            String gender = snap.child("gender").getValue(String.class);
            String interestedIn = snap.child("interestedIn").getValue(String.class);
            String claimedBy = snap.child(CLAIMED_BY_FIELD).getValue(String.class);
            return new WaiterData(uid, gender, interestedIn, claimedBy);
        }
    }

    public static boolean areCompatibleWaiters(@NonNull WaiterData a, @NonNull WaiterData b) {
        // Identical uids are rejected first, so a waiter is never paired with itself.
        if (a.uid.equals(b.uid)) {
            return false;
        }
        return areCompatibleWaiters(a.gender, a.interestedIn, b.gender, b.interestedIn);
    }

    public static boolean isClaimStale(
            @Nullable Long claimTs, long now, long staleMs) {
        // A staleMs of zero or less turns staleness off, so no claim is stale.
        if (staleMs <= 0) {
            return false;
        }
        // A missing or non-positive claim time counts as stale.
        if (claimTs == null || claimTs <= 0) {
            return true;
        }
        // The test is strictly greater. With claimTs 1000 and staleMs 3500, now 4500 gives 3500,
        // which is not > 3500, so the claim is live; now 4501 is stale.
        return now - claimTs > staleMs;
    }

    @Nullable
    public static Long readClaimTimestamp(@NonNull DataSnapshot waiterSnap) {
        // A positive claimTs wins. Otherwise a non-blank claimedBy falls back to the row's ts,
        // which may itself be null. An unclaimed row yields null, which isClaimStale treats as
        // stale.
        Long ts = waiterSnap.child(CLAIM_TS_FIELD).getValue(Long.class);
        if (ts != null && ts > 0) {
            return ts;
        }
        // A claim without claimTs falls back to the row's join timestamp.
        String legacyClaimedBy = waiterSnap.child(CLAIMED_BY_FIELD).getValue(String.class);
        if (legacyClaimedBy != null && !legacyClaimedBy.trim().isEmpty()) {
            return waiterSnap.child("ts").getValue(Long.class);
        }
        return null;
    }

    @Nullable
    public static Long readClaimTimestamp(@NonNull MutableData data) {
        // Same rules as the DataSnapshot overload, for use inside a transaction where the row is
        // MutableData.
        Long ts = data.child(CLAIM_TS_FIELD).getValue(Long.class);
        if (ts != null && ts > 0) {
            return ts;
        }
        String legacyClaimedBy = data.child(CLAIMED_BY_FIELD).getValue(String.class);
        if (legacyClaimedBy != null && !legacyClaimedBy.trim().isEmpty()) {
            return data.child("ts").getValue(Long.class);
        }
        return null;
    }

    /** True when the row is claimed by someone other than {@code myUid}. */
    public static boolean isClaimedByOther(
            @Nullable String claimedBy,
            @Nullable String myUid) {
        return isClaimBlocked(claimedBy, myUid, null);
    }

    /**
     * True when the row is claimed by someone other than {@code myUid} and {@code allowedUid}.
     */
    public static boolean isClaimBlocked(
            @Nullable String claimedBy,
            @Nullable String myUid,
            @Nullable String allowedUid) {
        // A blank or whitespace claimedBy counts as unclaimed. Claims by myUid or allowedUid do
        // not block, and a null or empty value for either is ignored. isClaimedByOther passes null
        // for allowedUid, so only the caller is exempt.
        if (claimedBy == null || claimedBy.trim().isEmpty()) {
            return false;
        }
        if (myUid != null && !myUid.isEmpty() && claimedBy.equals(myUid)) {
            return false;
        }
        if (allowedUid != null && !allowedUid.isEmpty()
                && claimedBy.equals(allowedUid)) {
            return false;
        }
        return true;
    }

    /**
     * Claimed by someone else and still live (not stale per {@link CallMatchConfig#CLAIM_STALE_MS})
     * and, when a waiting snapshot is given, the claimer is still in it.
     */
    public static boolean isLiveClaimByOther(
            @Nullable String claimedBy,
            @Nullable String myUid,
            @Nullable Long claimTs,
            long now,
            @Nullable DataSnapshot waitingSnap) {
        // The checks run in order: not claimed by another, then stale, then the claimer missing
        // from the waiting snapshot. Any one of them gives false.
        if (!isClaimedByOther(claimedBy, myUid)) {
            return false;
        }
        if (isClaimStale(claimTs, now, CallMatchConfig.CLAIM_STALE_MS)) {
            return false;
        }
        // A null waitingSnap skips the presence check. hasChild looks the claimer up by uid key,
        // matching how fromSnapshot reads row keys.
        if (waitingSnap != null && claimedBy != null && !waitingSnap.hasChild(claimedBy)) {
            return false;
        }
        return true;
    }

    @NonNull
    public static String normalizeGender(@Nullable String gender) {
        if (gender == null) {
            return "";
        }
        // The value is trimmed, lower-cased with Locale.US so device locale cannot change the
        // letters, and spaces and hyphens become underscores. For example, "Non-Binary" becomes
        // "non_binary" and "Prefer not to say" becomes "prefer_not_to_say".
        String normalized = gender.trim()
                .toLowerCase(Locale.US)
                .replace(" ", "_")
                .replace("-", "_");
        if (normalized.isEmpty()) {
            return "";
        }
        // Map known aliases to canonical values; anything else is returned as is.
        if (normalized.equals("male") || normalized.equals("m")
                || normalized.equals("man") || normalized.equals("boy")) {
            return "male";
        }
        if (normalized.equals("female") || normalized.equals("f")
                || normalized.equals("woman") || normalized.equals("girl")) {
            return "female";
        }
        if (normalized.equals("non_binary") || normalized.equals("nonbinary")
                || normalized.equals("nb") || normalized.equals("enby")
                || normalized.equals("other")) {
            return "non_binary";
        }
        if (normalized.equals("prefer_not_to_say") || normalized.equals("prefer_not")
                || normalized.equals("prefernottosay") || normalized.equals("unspecified")
                || normalized.equals("rather_not_say") || normalized.equals("unknown")
                || normalized.equals("prefer_not_say") || normalized.equals("pnts")
                || normalized.contains("prefer_not")) {
            // The contains("prefer_not") test also catches any other form holding that phrase,
            // such as "i_prefer_not".
            return "prefer_not_to_say";
        }
        return normalized;
    }

    public static boolean isNonBinaryOrOther(@Nullable String gender) {
        // Any non-empty normalized value other than male or female counts, including
        // prefer_not_to_say and unrecognized strings. Null or blank input gives false.
        String g = normalizeGender(gender);
        if (g.isEmpty()) {
            return false;
        }
        return !g.equals("male") && !g.equals("female");
    }

    private static String normalizeFilter(@Nullable String value) {
        // A null or blank filter means "everyone". Only "boy" and "men" map to male, and "girl"
        // and "women" to female. Other values come back lower-cased and trimmed, so "Male "
        // becomes "male".
        if (value == null || value.trim().isEmpty()) {
            return "everyone";
        }
        String filter = value.toLowerCase(Locale.US).trim();
        if (filter.equals("boy") || filter.equals("men")) {
            return "male";
        }
        if (filter.equals("girl") || filter.equals("women")) {
            return "female";
        }
        return filter;
    }
}
