/*
 * Puts this user into the server waiting pool as a Firebase transaction and chooses the next
 * matching step from its outcome. doTransaction rewrites gender, interestedIn and ts on the row
 * and keeps only a live claim held by another user. onComplete drops outcomes from an older
 * matchSessionId, or ones that arrive after a match or teardown. After an error or a write that
 * did not commit, it posts a delayed CallbackRunnable; the two static retry entries both call
 * writeServerWaitingEntry with the captured session. On success it marks the user as queued and
 * starts polling and the pool watcher. It then either waits or tries to claim a partner.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.inmobi.media.sq;

/**
 * Writes this user's waiting-queue row atomically; session ties callbacks to one matching attempt.
 */
class WaitingEntryTransaction implements Transaction.Handler {
    final FreeVideoCall outer;
    /**
     * The matching attempt this write belongs to. onComplete acts only while it still equals
     * outer.matchSessionId.
     */
    final int session;
    final long ts;
    final String gender;
    final String interest;
    final String myUid;
    public WaitingEntryTransaction(FreeVideoCall outer, String myUid, String gender, String interest, long ts, int session) {
        this.outer = outer;
        this.myUid = myUid;
        this.gender = gender;
        this.interest = interest;
        this.ts = ts;
        this.session = session;
    }


    @Override
    @NonNull
    public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        // Firebase may run doTransaction several times with fresher data, so the claim is judged
        // on the MutableData of each run and never on earlier state.
        String claimedBy = mutableData.child("claimedBy").getValue(String.class);
        Long waitingClaimTs = CallMatchHelper.readClaimTimestamp(mutableData);
        // Wall-clock time of this run, compared with the claim timestamp against CLAIM_STALE_MS.
        long now = System.currentTimeMillis();
        // A live claim by another user is kept; stale claims and self claims are cleared before
        // rewriting the row.
        if (CallMatchHelper.isClaimStale(waitingClaimTs, now, CallMatchConfig.CLAIM_STALE_MS)
                || !CallMatchHelper.isClaimedByOther(claimedBy, this.myUid)) {
            CallMatchHelper.clearClaimFields(mutableData);
        }
        // These three fields are written on every run, even when another user's live claim is
        // kept, so the row always reflects this attempt.
        mutableData.child("gender").setValue(this.gender);
        mutableData.child("interestedIn").setValue(this.interest);
        mutableData.child("ts").setValue(this.ts);
        // The handler never aborts; conflicting writes are settled by Firebase running this method
        // again.
        return Transaction.success(mutableData);
    }

    /**
     * Static entry for the retry after a write that did not commit. It writes the waiting entry
     * again with the session captured when the retry was posted.
     */
    public static void retryWaitingWriteNotCommitted(WaitingEntryTransaction transaction, int expectedSession) {
        transaction.onRetryNotCommitted(expectedSession);
    }

    @Override
    public void onComplete(@Nullable DatabaseError error, boolean committed, @Nullable DataSnapshot currentDataSnapshot) {
        // Results from an old session, after a match, or after the screen closes are ignored.
        if (this.session == this.outer.matchSessionId
                && !this.outer.isOkay
                && !this.outer.isFinishing()
                && !this.outer.isDestroyed()) {
            if (error != null) {
                sq.o(error, new StringBuilder("waiting write failed: "), "CallMatcher");
                // Errors retry after 500 ms; the retry carries the session so it is dropped once
                // the session changes.
                this.outer.matchHandler.postDelayed(new CallbackRunnable(this, this.session, 0), 500L);
                return;
            }
            // A commit with a null or absent snapshot still counts as failure and falls through to
            // the not-committed retry.
            if (committed && currentDataSnapshot != null && currentDataSnapshot.exists()) {
                // Marks the user as queued as soon as the row is confirmed.
                this.outer.isWaitingInQueue = true;
                Log.d("CallMatcher", "waiting ready gender=" + this.gender + " interestedIn=" + this.interest + " committed=" + committed);
                // Polling and the pool watcher start only after the row is confirmed to exist.
                this.outer.startServerMatcherPolls(this.interest, this.session);
                this.outer.attachWaitingPoolWatcher(this.session);
                // Read from the committed snapshot, which holds what the transaction actually
                // stored, including any live claim it kept.
                String claimedBy = currentDataSnapshot.child("claimedBy").getValue(String.class);
                // When another user holds a live claim on this row, this side waits to be matched
                // instead of claiming.
                if (CallMatchHelper.isClaimedByOther(claimedBy, this.myUid)) {
                    Log.d("CallMatcher", "already claimedBy=" + claimedBy + " — wait for match");
                    return;
                }
                // No one else holds a live claim, so this side tries to claim a partner from the
                // pool for the same interest.
                this.outer.tryClaimServerWaitingPool(this.interest);
                return;
            }
            Log.w("CallMatcher", "waiting write not committed — retrying");
            // Not committed or row missing: retry after 400 ms with the same session.
            this.outer.matchHandler.postDelayed(new CallbackRunnable(this, this.session, 1), 400L);
        }
    }
    private void onRetryNotCommitted(int expectedSession) {
        outer.writeServerWaitingEntry(expectedSession);
    }

    /**
     * Static entry for the retry after an error. Like the not-committed path, it writes the entry
     * again for the given session.
     */
    public static void retryWaitingWriteAfterError(WaitingEntryTransaction transaction, int expectedSession) {
        transaction.onRetryAfterError(expectedSession);
    }

    private void onRetryAfterError(int expectedSession) {
        outer.writeServerWaitingEntry(expectedSession);
    }
}
