/*
 * Watches the signed-in user's incoming call requests while one screen is in front, and opens the
 * incoming call screen for a fresh request. start attaches a child listener to directCalls/<uid>
 * on behalf of the given screen. stop detaches it and forgets the screen, so each resume has to
 * call start again. Every added or changed request goes through onRequest, which applies all the
 * filters and then starts DirectIncomingCallActivity from the current screen.
 */
package com.norritec.meet.call.people.livechat.incommingcall;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Rings this user's direct calls: while a screen that allows it is in front, it watches
 * directCalls/<uid> and opens {@link DirectIncomingCallActivity} for a request that is ringing.
 * Each request rings once per process; requests older than the ring window are ignored.
 */
public final class IncomingCallWatcher {
    /** The receiver rings for 30 s; a request older than this was left behind. */
    static final long RING_WINDOW_MS = 45000L;

    /**
     * Static, so one set is shared by every watcher instance and every screen. Ids are only ever
     * added, which is why ringing again needs a new call id. Every access is synchronized.
     */
    private static final Set<String> rungCallIds = new HashSet<>();

    @Nullable private BaseActivity activity;
    @Nullable private DatabaseReference callsRef;
    @Nullable private ChildEventListener listener;

    /** From the screen's onResume; does nothing if the screen does not listen for calls. */
    public void start(@NonNull BaseActivity screen) {
        // Stopping first means a repeated start, or a start for another screen, never leaves two
        // listeners on the node.
        stop();
        String uid = FirebaseAuth.getInstance().getUid();
        if (uid == null || !screen.shouldListenForCalls()) {
            return;
        }
        activity = screen;
        callsRef = FirebaseDatabase.getInstance().getReference().child("directCalls").child(uid);
        // Added and changed children both go to onRequest. Added covers requests already present
        // when listening starts as well as new ones; changed covers a request whose fields change
        // later. Removals and moves are ignored.
        listener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                onRequest(uid, snapshot);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                onRequest(uid, snapshot);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        callsRef.addChildEventListener(listener);
    }

    /** From the screen's onPause. */
    public void stop() {
        if (callsRef != null && listener != null) {
            callsRef.removeEventListener(listener);
        }
        callsRef = null;
        // With the screen cleared, any callback still on its way returns in onRequest without
        // starting anything.
        listener = null;
        activity = null;
    }

    private void onRequest(@NonNull String myUid, @NonNull DataSnapshot request) {
        // Read once into a local, since stop can clear the field.
        BaseActivity screen = activity;
        String callId = request.getKey();
        String callerId = request.child("callerId").getValue(String.class);
        // Skipped when: there is no screen, the screen is closing, the key or caller is missing,
        // this user sent the request, the status is not "ringing", or the incoming screen is
        // already showing.
        if (screen == null || screen.isFinishing() || callId == null || callerId == null
                || callerId.equals(myUid)
                || !"ringing".equals(request.child("status").getValue(String.class))
                || DirectIncomingCallActivity.isActive) {
            return;
        }
        Long sentAt = request.child("timestamp").getValue(Long.class);
        // Requests without a timestamp are not age-checked. Example: a request sent at 100000 ms
        // and read at 146000 ms is 46000 ms old, which is over 45000, so it is ignored. The age
        // compares this device's clock with the server's send time.
        if (sentAt != null && System.currentTimeMillis() - sentAt > RING_WINDOW_MS) {
            return;
        }
        synchronized (rungCallIds) {
            // add returns false for a call id that has already rung, so a request seen again
            // through onChildChanged or a later start does not ring twice.
            if (!rungCallIds.add(callId)) {
                return;
            }
        }
        Intent intent = new Intent(screen, DirectIncomingCallActivity.class);
        intent.putExtra(DirectIncomingCallActivity.EXTRA_CALL_ID, callId);
        intent.putExtra(DirectIncomingCallActivity.EXTRA_CALLER_ID, callerId);
        intent.putExtra(DirectIncomingCallActivity.EXTRA_CALLER_NAME,
                request.child("callerName").getValue(String.class));
        intent.putExtra(DirectIncomingCallActivity.EXTRA_CHAT_ID,
                request.child("chatId").getValue(String.class));
        intent.putExtra(DirectIncomingCallActivity.EXTRA_MY_USERNAME, myUid);
        screen.startActivity(intent);
    }
}
