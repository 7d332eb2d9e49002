/*
 * Pins down the rules CallMatchHelper and CallMatchConfig give the random-call matcher. Pure
 * checks cover claim staleness, which of two users starts a pair, gender normalising,
 * compatibility and the poll intervals. The claim checks run on real waiting rows written to the
 * database and read back through read(), which waits by idling the main looper. waiter() builds
 * those rows with the claim fields present only when given, so a test can have a row with no claim
 * or a claim with no claim time.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The waiting-queue rules the random-call matcher rests on: claims, their timeouts, filters and polling. */
@RunWith(RobolectricTestRunner.class)
public class CallMatchRulesTest {

    /**
     * A single-value read; the array lets the anonymous listener hand the snapshot out, and the
     * idle lets the callback run. It returns null if the read was cancelled or never answered.
     */
    private DataSnapshot read(DatabaseReference ref) {
        DataSnapshot[] out = new DataSnapshot[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }

    /**
     * Every row is female, interested in everyone, joined at ts; claimedBy and claimTs are left
     * out when null, not stored as null.
     */
    private static Map<String, Object> waiter(String claimedBy, Long claimTs, long ts) {
        Map<String, Object> row = new HashMap<>();
        row.put("gender", "female");
        row.put("interestedIn", "everyone");
        row.put("ts", ts);
        if (claimedBy != null) {
            row.put("claimedBy", claimedBy);
        }
        if (claimTs != null) {
            row.put("claimTs", claimTs);
        }
        return row;
    }

    @Test
    public void claimGoesStaleStrictlyAfterTheThreshold() {
        // Claimed at 1000: 3500 ms later it is not stale and 3501 ms later it is, so the check is
        // strictly greater and CLAIM_STALE_MS must be 3500 for both lines to hold.
        assertFalse(CallMatchHelper.isClaimStale(1000L, 4500L, CallMatchConfig.CLAIM_STALE_MS));
        assertTrue(CallMatchHelper.isClaimStale(1000L, 4501L, CallMatchConfig.CLAIM_STALE_MS));
        // A claim without a time can never block; a zero threshold never expires anything.
        assertTrue(CallMatchHelper.isClaimStale(null, 4500L, CallMatchConfig.CLAIM_STALE_MS));
        assertFalse(CallMatchHelper.isClaimStale(null, 4500L, 0));
    }

    @Test
    public void smallerUidStartsThePairAndTheOtherOnlyAfterTheBackupDelay() {
        long now = 100_000L;
        // The lexicographically smaller uid may start at once, with no time given in the third
        // argument.
        assertTrue(CallMatchHelper.canInitiatePair("alice", "bob", null, now));
        assertFalse(CallMatchHelper.canInitiatePair("bob", "alice", null, now));
        // The larger uid must wait the full BACKUP_INITIATE_MS counted from the given time: one ms
        // short is refused and exactly equal is allowed.
        assertFalse(CallMatchHelper.canInitiatePair("bob", "alice", now - CallMatchConfig.BACKUP_INITIATE_MS + 1, now));
        assertTrue(CallMatchHelper.canInitiatePair("bob", "alice", now - CallMatchConfig.BACKUP_INITIATE_MS, now));
        // A uid never pairs with itself.
        assertFalse(CallMatchHelper.canInitiatePair("alice", "alice", null, now));
    }

    @Test
    public void onlyAFreshClaimBySomeoneStillWaitingBlocksAWaiter() {
        long now = System.currentTimeMillis();
        DatabaseReference waiting = FirebaseDatabase.getInstance().getReference("waiting");
        Map<String, Object> pool = new HashMap<>();
        // Pool: the first row is claimed just now by dave, who is also waiting; erin's claimer is
        // absent from the pool; gina's claim is 10000 ms old, past the 3500 ms limit.
        pool.put("carol", waiter("dave", now, now - 5000));
        pool.put("dave", waiter(null, null, now - 4000));
        pool.put("erin", waiter("frank", now, now - 3000));
        pool.put("gina", waiter("dave", now - 10_000, now - 20_000));
        waiting.setValue(pool);
        DataSnapshot snapshot = read(waiting);

        DataSnapshot carol = snapshot.child("carol");
        // Passing the whole pool snapshot lets the check see whether the claimer is still waiting.
        assertTrue(CallMatchHelper.isLiveClaimByOther("dave", "me", CallMatchHelper.readClaimTimestamp(carol), now, snapshot));
        // Our own claim never blocks us.
        assertFalse(CallMatchHelper.isLiveClaimByOther("dave", "dave", CallMatchHelper.readClaimTimestamp(carol), now, snapshot));
        // The claimer left the pool.
        DataSnapshot erin = snapshot.child("erin");
        assertFalse(CallMatchHelper.isLiveClaimByOther("frank", "me", CallMatchHelper.readClaimTimestamp(erin), now, snapshot));
        // The claim is older than CLAIM_STALE_MS.
        DataSnapshot gina = snapshot.child("gina");
        assertFalse(CallMatchHelper.isLiveClaimByOther("dave", "me", CallMatchHelper.readClaimTimestamp(gina), now, snapshot));
    }

    @Test
    public void claimWithoutClaimTimeCountsFromTheJoinTime() {
        long now = System.currentTimeMillis();
        DatabaseReference row = FirebaseDatabase.getInstance().getReference("waiting/henry");
        row.setValue(waiter("ivy", null, now - 1234));
        // With claimedBy but no claimTs, the join time ts is returned as the claim time, so such a
        // claim ages from when the row joined.
        assertEquals(Long.valueOf(now - 1234), CallMatchHelper.readClaimTimestamp(read(row)));
        row.setValue(waiter(null, null, now));
        // No claim at all gives null, which isClaimStale counts as stale.
        assertNull(CallMatchHelper.readClaimTimestamp(read(row)));
    }

    @Test
    public void waitingEntryIsWrittenInATransactionAndKeepsTheClaim() {
        DatabaseReference row = FirebaseDatabase.getInstance().getReference("waiting/jack");
        // The existing row is claimed by kim with claim time 42 before the transaction rewrites
        // it.
        row.setValue(waiter("kim", 42L, 1L));
        boolean[] committed = new boolean[1];
        row.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData data) {
                // A null interest is passed; the read below shows it stored as everyone.
                CallMatchHelper.putWaitingEntry(data, "jack", "male", null, 99L);
                return Transaction.success(data);
            }

            @Override
            public void onComplete(DatabaseError error, boolean ok, DataSnapshot snapshot) {
                committed[0] = ok;
            }
        });
        // The read idles the looper, which also lets the transaction finish before committed is
        // checked.
        DataSnapshot after = read(row);
        assertTrue(committed[0]);
        assertEquals("male", after.child("gender").getValue(String.class));
        assertEquals("everyone", after.child("interestedIn").getValue(String.class));
        assertEquals(Long.valueOf(99L), after.child("ts").getValue(Long.class));
        // The rewrite replaced gender and ts but kept the earlier claim.
        assertEquals("kim", after.child("claimedBy").getValue(String.class));
    }

    @Test
    public void filtersNormaliseButNeverPairAWaiterWithItself() {
        // Normalising trims spaces and ignores case; a hyphen becomes an underscore.
        assertEquals("female", CallMatchHelper.normalizeGender(" Woman "));
        assertEquals("non_binary", CallMatchHelper.normalizeGender("Non-Binary"));
        assertTrue(CallMatchHelper.isNonBinaryOrOther("other"));
        assertFalse(CallMatchHelper.isNonBinaryOrOther(""));
        // A male seeking female and a female seeking male are compatible.
        assertTrue(CallMatchHelper.areCompatibleWaiters("male", "female", "female", "male"));
        CallMatchHelper.WaiterData me = new CallMatchHelper.WaiterData("me", "male", "female");
        // The same pairing with both rows under the uid me is refused.
        assertFalse(CallMatchHelper.areCompatibleWaiters(me, new CallMatchHelper.WaiterData("me", "female", "male")));
    }

    @Test
    public void waitingPoolPollBacksOffAfterIdlePollsAndIgnoresUnusableRemoteValues() {
        // With the defaults, four idle polls keep the 2500 ms interval and the fifth backs off to
        // 5000 ms.
        assertEquals(2500L, CallMatchConfig.getWaitingPoolPollIntervalMs(4));
        assertEquals(5000L, CallMatchConfig.getWaitingPoolPollIntervalMs(5));
        Map<String, Object> remote = new HashMap<>();
        remote.put(CallMatchConfig.RC_IDLE_POLLS_BEFORE_BACKOFF, 2);
        remote.put(CallMatchConfig.RC_WAITING_POOL_IDLE_POLL_MS, 9000);
        remote.put(CallMatchConfig.RC_MATCH_POLL_INTERVAL_MS, -5);
        // The remote values are set as Remote Config defaults, which the getters read without any
        // fetch.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        // A remote threshold of 2 and idle interval of 9000 give 9000 ms after only two idle
        // polls.
        assertEquals(9000L, CallMatchConfig.getWaitingPoolPollIntervalMs(2));
        // The negative remote match interval is ignored and the built-in constant is used.
        assertEquals(CallMatchConfig.MATCH_POLL_INTERVAL_MS, CallMatchConfig.getMatchPollIntervalMs());
    }
}
