/*
 * Claims one candidate match row atomically: the transaction moves its status from 0 to 1 and
 * writes the caller's username as incoming. A failed or aborted claim tries the next index of the
 * same list through tryConnectWithMatches. A committed claim stops the matching timers, marks the
 * user busy, and posts a delayed start that opens VideoCallActivity with the row's data and
 * finishes the matching screen. State is shared with FreeVideoCall by reading and writing its
 * fields directly.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import java.util.HashMap;
import java.util.List;

/**
 * Tries to take one candidate from a matches list; on failure it moves to the next index so
 * candidates are tried in order.
 */
class MatchClaimTransaction implements Transaction.Handler {
    final FreeVideoCall outer;
    final int index;
    /**
     * Candidate list, passed back to tryConnectWithMatches unchanged along with the next index.
     */
    final List matches;

    final DataSnapshot match;
    public MatchClaimTransaction(FreeVideoCall outer, List matches, int index, DataSnapshot match) {
        this.outer = outer;
        this.matches = matches;
        this.index = index;

        this.match = match;
    }

    public static void launchCallActivity(MatchClaimTransaction transaction, DataSnapshot match) {
        transaction.handleMatchSnapshot(match);
    }
    @Override
    @NonNull
    public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        // An empty local value lets the transaction run again with the server data.
        if (mutableData.getValue() == null) {
            return Transaction.success(mutableData);
        }
        Integer callStatus = mutableData.child("status").getValue(Integer.class);
        // Only a row with status 0 can be taken; a missing or other status aborts so two callers
        // cannot take the same row.
        if ((callStatus == null) || (callStatus.intValue() != 0)) {
            return Transaction.abort();
        }
        // Status 1 and incoming are set in the same atomic update, marking who took the row.
        mutableData.child("status").setValue(1);
        mutableData.child("incoming").setValue(outer.username);
        return Transaction.success(mutableData);
    }

    private void handleMatchSnapshot(DataSnapshot snap) {
        // A delayed start can fire after the screen closed, so it must not start a new activity
        // then.
        if (outer.isFinishing() || outer.isDestroyed()) {
            return;
        }
        // These values come from the committed snapshot, so incoming holds this user's own name as
        // written by the transaction.
        String incoming = snap.child("incoming").getValue(String.class);
        String createdBy = snap.child("createdBy").getValue(String.class);
        Boolean isAvailable = snap.child("isAvailable").getValue(Boolean.class);
        outer.releaseNativeAdsForCallTransition();
        Intent intent = new Intent(outer, VideoCallActivity.class);
        intent.putExtra("username", outer.username);
        intent.putExtra("incoming", incoming);
        intent.putExtra("createdBy", createdBy);
        intent.putExtra("isAvailable", isAvailable);
        String gender = outer.boye_or_girl;
        // An empty preference is sent as "everyone".
        if ((gender == null) || (gender.isEmpty())) {
            gender = "everyone";
        }
        intent.putExtra("male_or_female", gender);
        // CLEAR_TOP together with SINGLE_TOP reuses a VideoCallActivity already at the top of the
        // task instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        outer.startActivity(intent);
        outer.finish();
    }


    @Override
    public void onComplete(@Nullable DatabaseError error, boolean committed, @Nullable DataSnapshot currentDataSnapshot) {
        // For example, a failure at index 2 tries index 3 next. A null snapshot or a removed row
        // counts as a failure just like an abort.
        if (error != null || !committed || currentDataSnapshot == null || !currentDataSnapshot.exists()) {
            // Out-of-range index handling rests on tryConnectWithMatches.
            outer.tryConnectWithMatches(matches, index + 1);
            return;
        }

        // Flags and timers are cleared before the delay so no fallback or other match fires during
        // it.
        outer.isOkay = true;
        outer.handlerRun = false;
        outer.runBackground = false;
        if (outer.fallbackFakeCallRunnable != null) {
            outer.matchHandler.removeCallbacks(outer.fallbackFakeCallRunnable);
        }
        outer.cancelAllTimers();
        outer.removeOwnWaitingQueueEntry();
        try {
            // updateChildren writes only status and isAvailable, so the user's other fields stay
            // as they are; the write is not awaited.
            DatabaseReference databaseReference = outer.database.getReference().child("onlineusers").child(outer.username);
            HashMap<String, Object> updates = new HashMap<>();
            updates.put("status", 2);
            updates.put("isAvailable", false);
            databaseReference.updateChildren(updates);
        } catch (Exception exception) {
            // Status update is best-effort.
        }

        // The call starts only after START_CALL_DELAY_MS; the runnable is kept so it can be
        // cancelled.
        outer.startCallRunnable = new TaskRunnable(1, this, currentDataSnapshot);
        outer.matchHandler.postDelayed(outer.startCallRunnable, CallMatchConfig.START_CALL_DELAY_MS);
    }
}
