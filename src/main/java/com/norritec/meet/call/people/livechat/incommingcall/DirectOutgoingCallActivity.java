/*
 * Runs the caller's ringing screen for one request. onCreate reads the ids from the intent and
 * calls watchCall, which shows the ringing state, attaches a value listener to the request node
 * and arms a timeout. Every way out goes through openCall, endRinging or cancelRequest; each
 * clears ringing and calls stopWatching, so the listener and the timeout go away together. After
 * an end the screen stays open and offers two choices: ring again, which writes a fresh request
 * and calls watchCall anew, or look for a new match. Leaving the screen for good cancels a request
 * that is still ringing.
 */
package com.norritec.meet.call.people.livechat.incommingcall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.utils.SafeImageLoader;
import com.norritec.meet.call.people.livechat.webrtc.LookingForScreen;
import com.norritec.meet.call.people.livechat.webrtc.VideoCallActivity;

import java.util.HashMap;
import java.util.UUID;

/**
 * The caller's side of a direct call: rings the request at directCalls/<receiver>/<callId> until
 * the receiver accepts (the call opens), declines or lets it ring out, or the caller cancels.
 */
public class DirectOutgoingCallActivity extends BaseActivity {
    /**
     * These key strings must match the literals that ChatActivity.startDirectVideoCall puts into
     * its intent. That method writes "callId", "callerId" and the rest directly rather than using
     * these constants.
     */
    public static final String EXTRA_CALL_ID = "callId";
    public static final String EXTRA_CALLER_ID = "callerId";
    public static final String EXTRA_CALLER_NAME = "callerName";
    public static final String EXTRA_RECEIVER_ID = "receiverId";
    public static final String EXTRA_RECEIVER_NAME = "receiverName";
    public static final String EXTRA_RECEIVER_AVATAR = "receiverAvatar";
    public static final String EXTRA_CHAT_ID = "chatId";

    /** A little longer than the receiver's own 30 s ring, after which it records a miss itself. */
    private static final long RING_TIMEOUT_MS = 35000L;

    /**
     * Main-looper handler, so the timeout runs on the same thread as the database callbacks and
     * the ringing flag is only touched from one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one stored Runnable so that removeCallbacks in stopWatching cancels the exact
     * instance that was posted.
     */
    private final Runnable ringTimeout = this::onRingTimeout;
    /**
     * ringAgain replaces callId; the other ids stay as the intent gave them.
     */
    private String callId, callerId, callerName, receiverId, chatId;
    private TextView statusChip;
    private TextView subtitle;
    private View cancelButton;
    private View tryButton;
    private View findMatchButton;
    private MyNativeAdView nativeAdView;
    private DatabaseReference callRef;
    private ValueEventListener statusListener;
    /** True while our request rings; any end (answer, refusal, cancel, timeout) clears it once. */
    private boolean ringing;

    @Override
    public boolean shouldListenForCalls() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_outgoing_call);
        callId = getIntent().getStringExtra(EXTRA_CALL_ID);
        callerId = getIntent().getStringExtra(EXTRA_CALLER_ID);
        callerName = getIntent().getStringExtra(EXTRA_CALLER_NAME);
        receiverId = getIntent().getStringExtra(EXTRA_RECEIVER_ID);
        chatId = getIntent().getStringExtra(EXTRA_CHAT_ID);
        // Without these three ids there is no node to watch. Finishing here leaves ringing false
        // and callRef null, so the cancelRequest in onDestroy returns at once.
        if (callId == null || callerId == null || receiverId == null) {
            finish();
            return;
        }
        String receiverName = getIntent().getStringExtra(EXTRA_RECEIVER_NAME);
        // A missing or blank name shows as "User". The letter avatar takes the first character of
        // the trimmed name: "  mia " gives "mia" and "M". The name is never empty at this point,
        // so substring(0, 1) always has a character.
        String name = receiverName != null && !receiverName.trim().isEmpty() ? receiverName.trim() : "User";
        ((TextView) findViewById(R.id.tvOutgoingName)).setText(name);
        TextView initial = findViewById(R.id.tvOutgoingInitial);
        initial.setText(name.substring(0, 1).toUpperCase());
        String avatar = getIntent().getStringExtra(EXTRA_RECEIVER_AVATAR);
        if (avatar != null && !avatar.trim().isEmpty()) {
            ImageView avatarView = findViewById(R.id.ivOutgoingAvatar);
            SafeImageLoader.loadAvatar(this, avatarView, avatar);
            // With a photo URL the letter is hidden; without one the letter stays as the avatar.
            initial.setVisibility(View.GONE);
        }
        statusChip = findViewById(R.id.tvOutgoingStatusChip);
        subtitle = findViewById(R.id.tvOutgoingSubtitle);
        cancelButton = findViewById(R.id.btnCancelCall);
        tryButton = findViewById(R.id.btnTryAction);
        findMatchButton = findViewById(R.id.btnFindNewMatch);
        nativeAdView = findViewById(R.id.nativeAd);
        cancelButton.setOnClickListener(v -> cancelCall());
        tryButton.setOnClickListener(v -> ringAgain());
        findMatchButton.setOnClickListener(v -> {
            startActivity(new Intent(this, LookingForScreen.class));
            finish();
        });
        watchCall();
    }

    private void watchCall() {
        // Resets the screen to the ringing state. ringAgain relies on this after an ended ring has
        // left the retry buttons showing.
        ringing = true;
        statusChip.setText(R.string.calls_outgoing_ringing);
        subtitle.setText(R.string.calls_outgoing_waiting);
        cancelButton.setVisibility(View.VISIBLE);
        tryButton.setVisibility(View.GONE);
        findMatchButton.setVisibility(View.GONE);
        // The caller watches the receiver's node for this call id. This is the same path that
        // ChatActivity and ringAgain write the request to.
        callRef = FirebaseDatabase.getInstance().getReference()
                .child("directCalls").child(receiverId).child(callId);
        statusListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Events still queued after an end are dropped, so one ring ends at most once.
                if (!ringing) {
                    return;
                }
                String status = snapshot.child("status").getValue(String.class);
                // A missing node means the request has been removed. Any status not tested below,
                // such as the first "ringing" snapshot, keeps the screen waiting.
                if (!snapshot.exists()) {
                    endRinging(R.string.calls_outgoing_ended);
                } else if ("accepted".equals(status)) {
                    openCall();
                } else if ("declined".equals(status)) {
                    endRinging(R.string.calls_outgoing_declined);
                } else if ("missed".equals(status)) {
                    endRinging(R.string.calls_outgoing_no_answer);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        callRef.addValueEventListener(statusListener);
        // Armed after the listener, so a request that gets no final status ends here after
        // RING_TIMEOUT_MS (35 s).
        handler.postDelayed(ringTimeout, RING_TIMEOUT_MS);
    }

    private void stopWatching() {
        // Can run more than once. Removing a Runnable that is no longer posted does nothing, and
        // after the first call statusListener is null, so the listener removal is skipped.
        handler.removeCallbacks(ringTimeout);
        if (callRef != null && statusListener != null) {
            callRef.removeEventListener(statusListener);
        }
        statusListener = null;
    }

    private void openCall() {
        // ringing is cleared before finish. The onDestroy that follows then does not cancel the
        // request the call now depends on.
        ringing = false;
        stopWatching();
        // The caller publishes its connection id under the request; the receiver dials it.
        Intent intent = new Intent(this, VideoCallActivity.class);
        // The caller is both this side's username and createdBy; incoming names the receiver to
        // connect to.
        intent.putExtra("username", callerId);
        intent.putExtra("incoming", receiverId);
        intent.putExtra("createdBy", callerId);
        intent.putExtra("directCallId", callId);
        intent.putExtra("directCallChatId", chatId);
        intent.putExtra("directCallReceiverId", receiverId);
        startActivity(intent);
        finish();
    }

    private void endRinging(int message) {
        ringing = false;
        stopWatching();
        // The screen stays open with the reason shown and swaps the cancel button for ringing
        // again or finding a new match.
        statusChip.setText(message);
        subtitle.setText(R.string.calls_outgoing_try_later);
        cancelButton.setVisibility(View.GONE);
        tryButton.setVisibility(View.VISIBLE);
        findMatchButton.setVisibility(View.VISIBLE);
    }

    private void onRingTimeout() {
        // A ring that already ended or was cancelled ignores a timeout that fires anyway.
        if (!ringing) {
            return;
        }
        DatabaseReference ref = callRef;
        // endRinging detaches this screen's listener first, so the "missed" write below is not
        // read back here as a second end.
        endRinging(R.string.calls_outgoing_no_answer);
        // The status is written before the node is removed, so anyone reading the request sees
        // "missed" before it disappears.
        ref.child("status").setValue("missed");
        ref.removeValue();
    }

    private void cancelCall() {
        cancelRequest();
        // After cancelRequest, ringing is false. The onDestroy that follows finish therefore
        // writes nothing more to the request.
        finish();
    }

    /** The receiver's screen closes on "cancelled" or when the request is gone. */
    private void cancelRequest() {
        // Only a request that is still ringing is cancelled. After an answer, a refusal or a
        // timeout nothing is written.
        if (!ringing) {
            return;
        }
        ringing = false;
        stopWatching();
        callRef.child("status").setValue("cancelled");
        // The node is removed right away, so the removal queued for a lost connection is withdrawn
        // first.
        callRef.onDisconnect().cancel();
        callRef.removeValue();
    }

    /** Rings the same person again with a new request. */
    private void ringAgain() {
        // Uses a new id rather than the old one. IncomingCallWatcher rings each call id only once
        // per process and would ignore a second request under the same id.
        callId = UUID.randomUUID().toString();
        HashMap<String, Object> request = new HashMap<>();
        request.put("callId", callId);
        request.put("callerId", callerId);
        request.put("callerName", callerName != null && !callerName.isEmpty() ? callerName : "User");
        request.put("chatId", chatId);
        request.put("status", "ringing");
        // Server time, which the receiver's ring-window check compares with its own clock to drop
        // stale requests.
        request.put("timestamp", ServerValue.TIMESTAMP);
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                .child("directCalls").child(receiverId).child(callId);
        // Registered before the write, so a connection lost right after it still removes the
        // request instead of leaving it ringing.
        ref.onDisconnect().removeValue();
        ref.setValue(request);
        // watchCall replaces callRef and statusListener with ones for the new id. The previous
        // listener was already removed when the last ring ended.
        watchCall();
    }

    @Override
    public void onBackPressed() {
        // Back cancels a ringing request and closes the screen, the same as the cancel button.
        cancelCall();
    }

    @Override
    public void onDestroy() {
        // Cancels only when the screen is leaving for good; a destroy that is not finishing, such
        // as a recreate, leaves the request alone. stopWatching and the ad cleanup run in both
        // cases.
        if (isFinishing()) {
            cancelRequest();
        }
        stopWatching();
        if (nativeAdView != null) {
            nativeAdView.destroyAds();
        }
        super.onDestroy();
    }
}
