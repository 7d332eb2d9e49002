package com.norritec.meet.call.people.livechat.incommingcall;

import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.m_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileEntity;
import com.norritec.meet.call.people.livechat.messages.utils.ChatPaths;
import com.norritec.meet.call.people.livechat.webrtc.VideoCallActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class DirectIncomingCallActivity extends BaseActivity {

    public static final String EXTRA_CALL_ID = "callId";
    public static final String EXTRA_CALLER_ID = "callerId";
    public static final String EXTRA_CALLER_NAME = "callerName";
    public static final String EXTRA_CHAT_ID = "chatId";
    public static final String EXTRA_MY_USERNAME = "myUsername";

    private static final long PROFILE_CACHE_TTL_MS = 24 * 60 * 60 * 1000L;

    private static final String TAG = "DirectIncomingCall";
    public static volatile boolean isActive = false;
    final java.util.concurrent.ExecutorService io =
            java.util.concurrent.Executors.newSingleThreadExecutor();
    private final Handler autoMissHandler = new Handler(Looper.getMainLooper());
    String callerId;
    String callerName;
    private String callId, chatId, myUid, myUsername;
    private Ringtone ringtone;
    private LinearLayout btnAccept, btnDecline;
    private TextView tvCallerName;
    private TextView tvIncomingInitial;
    private TextView tvIncomingMeta;
    private TextView tvIncomingTimerChip;
    private CircleImageView ivCallerAvatar;
    private MyNativeAdView nativeAdView;
    private boolean callHandled = false;
    /**
     * callHandled is set from clicks, handler callbacks and Firebase callbacks, all on the main
     * thread, so only the first of accept, decline, missed or remote cancel takes effect.
     */
    private final Runnable autoMissRunnable = () -> {
        if (!callHandled) {
            handleMissed();
        }
    };
    // Counts down the visible seconds until the call is treated as missed
    private final Runnable timerTickRunnable = new Runnable() {
        // The first run shows 30s and each run reposts while remaining is still non-negative after
        // the decrement. That gives 31 updates from 30s down to 0s, the last one 30 s after start.
        int remaining = 30;

        @Override
        public void run() {
            // Stops the countdown as soon as the call is accepted, declined, missed or cancelled.
            if (callHandled) return;
            if (tvIncomingTimerChip != null) {
                tvIncomingTimerChip.setText("Free Call - " + Math.max(0, remaining) + "s");
            }
            remaining--;
            if (remaining >= 0) {
                autoMissHandler.postDelayed(this, 1000);
            }
        }
    };
    private ValueEventListener callStatusListener;
    private DatabaseReference callStatusRef;

    @Override
    public boolean shouldListenForCalls() {
        return false;
    }

    @Override
    public void onCreate(Bundle b) {
        // These flags let the call screen appear over the lock screen, wake the display and keep
        // it on while the call is pending.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(b);
        setContentView(R.layout.activity_direct_incoming_call);
        isActive = true;

        myUid = FirebaseAuth.getInstance().getUid();
        callId = getIntent().getStringExtra(EXTRA_CALL_ID);
        callerId = getIntent().getStringExtra(EXTRA_CALLER_ID);
        callerName = getIntent().getStringExtra(EXTRA_CALLER_NAME);
        chatId = getIntent().getStringExtra(EXTRA_CHAT_ID);
        myUsername = getIntent().getStringExtra(EXTRA_MY_USERNAME);

        // Every database path below is built from these ids, so without them the screen closes
        // before any view, listener or timer is set up.
        if (callId == null || callerId == null || myUid == null) {
            finish();
            return;
        }

        initViews();
        listenForCallCancelled();
        // Thirty seconds, matching the countdown chip, after which an unanswered call is recorded
        // as missed.
        autoMissHandler.postDelayed(autoMissRunnable, 30000L);
    }

    private void initViews() {
        btnAccept = findViewById(R.id.btnAccept);
        btnDecline = findViewById(R.id.btnDecline);
        tvCallerName = findViewById(R.id.tvCallerName);
        tvIncomingInitial = findViewById(R.id.tvIncomingInitial);
        tvIncomingTimerChip = findViewById(R.id.tvIncomingTimerChip);
        tvIncomingMeta = findViewById(R.id.tvIncomingMeta);
        ivCallerAvatar = findViewById(R.id.ivCallerAvatar);
        nativeAdView = findViewById(R.id.nativeAdView);
        String name = callerName != null ? callerName : "Unknown";
        tvCallerName.setText(name);
        if (tvIncomingInitial != null && !name.isEmpty()) {
            tvIncomingInitial.setText(name.substring(0, 1).toUpperCase());
        }
        if (tvIncomingMeta != null) {
            tvIncomingMeta.setText("Female - 24");
        }
        autoMissHandler.post(timerTickRunnable);

        if (callerId != null) loadCallerAvatar();

        btnAccept.setOnClickListener(this::acceptClick);
        btnDecline.setOnClickListener(this::declineClick);
    }

    private void loadCallerAvatar() {
        io.execute(this::loadCachedAvatarTask);
    }

    // Uses the locally cached avatar if it is fresh, otherwise asks Firebase
    private void loadCachedAvatarTask() {
        UserProfileEntity cached = null;
        // A failing database read is treated the same as a cache miss.
        try {
            AppDatabase db = AppDatabase.getInstance(getApplicationContext());
            cached = db.userProfileDao().getProfile(callerId);
        } catch (Exception ignored) {
        }
        // The cache is fresh for 24 * 60 * 60 * 1000 = 86,400,000 ms after cachedAt. An empty or
        // missing avatar counts as a miss and goes to Firebase.
        if (cached != null
                && System.currentTimeMillis() - cached.cachedAt <= PROFILE_CACHE_TTL_MS
                && cached.avatar != null
                && !cached.avatar.isEmpty()) {
            String availableAvatar = cached.avatar;
            // The background read can finish after the screen has closed, so the image is only
            // applied while the activity is still live.
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    applyCallerAvatar(availableAvatar);
                }
            });
        } else {
            runOnUiThread(this::fetchCallerAvatarFromFirebase);
        }
    }

    private void fetchCallerAvatarFromFirebase() {
        FirebaseDatabase.getInstance().getReference("Users")
                .child(callerId).child("image")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snap) {
                        String avatarUrl = snap.getValue(String.class);
                        // With no image URL the default avatar and the initial letter stay, and
                        // nothing is cached.
                        if (avatarUrl == null || avatarUrl.isEmpty() || isFinishing())
                            return;
                        applyCallerAvatar(avatarUrl);
                        // The cache write runs on the single io thread, off the main thread.
                        io.execute(() -> saveAvatarToCache(avatarUrl));
                    }

                    private void saveAvatarToCache(String url) {
                        try {
                            AppDatabase db = AppDatabase.getInstance(getApplicationContext());
                            UserProfileDao dao = db.userProfileDao();
                            UserProfileEntity e = dao.getProfile(callerId);
                            // An existing row keeps its stored name. Only the avatar and cachedAt
                            // are refreshed, and the name is filled from the extras only when it
                            // is absent.
                            if (e == null) e = new UserProfileEntity();
                            e.uid = callerId;
                            e.avatar = url;
                            if (e.name == null) e.name = callerName;
                            e.cachedAt = System.currentTimeMillis();
                            dao.insertProfile(e);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError e) {
                    }
                });
    }

    final void applyCallerAvatar(String url) {
        ((m_2) ((m_2) com.bumptech.glide.b_2.b(this).c(this)
                .k(url)
                .k(R.drawable.avatar))
                .b())
                .B(ivCallerAvatar);
        // The initial letter is only a placeholder until an image is available.
        if (tvIncomingInitial != null) tvIncomingInitial.setVisibility(View.GONE);
    }

    private void acceptClick(View v) {
        handleAccept();
    }

    private void declineClick(View v) {
        handleDecline();
    }

    private void handleAccept() {
        if (callHandled) return;
        callHandled = true;
        autoMissHandler.removeCallbacks(autoMissRunnable);

        // The status is written under this user's own node, directCalls/myUid/callId. Accepting
        // leaves the node in place.
        FirebaseDatabase.getInstance().getReference()
                .child("directCalls").child(myUid).child(callId)
                .child("status").setValue("accepted");
        saveCallHistoryMessage("incoming_call");

        Intent i = new Intent(this, VideoCallActivity.class);
        i.putExtra("username", myUsername != null ? myUsername : myUid);
        i.putExtra("incoming", callerId);
        i.putExtra("createdBy", callerId);
        i.putExtra("directCallId", callId);
        i.putExtra("directCallChatId", chatId);
        i.putExtra("directCallReceiverId", myUid);
        startActivity(i);
        finish();
    }

    private void handleDecline() {
        if (callHandled) return;
        callHandled = true;
        autoMissHandler.removeCallbacks(autoMissRunnable);

        DatabaseReference callRef = FirebaseDatabase.getInstance().getReference()
                .child("directCalls").child(myUid).child(callId);
        callRef.child("status").setValue("declined");

        // A separate Handler is used, so the removeCallbacks calls in onDestroy do not cancel
        // this. The node is deleted 3 s after finish, and for those 3 s the "declined" status
        // stays readable.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> removeDeclinedCall(callRef), 3000);
        saveCallHistoryMessage("declined_call");
        finish();
    }

    /**
     * This path is reached from autoMissRunnable itself, so there is no pending auto-miss callback
     * to remove.
     */
    private void handleMissed() {
        if (callHandled) return;
        callHandled = true;

        DatabaseReference callRef = FirebaseDatabase.getInstance().getReference()
                .child("directCalls").child(myUid).child(callId);
        callRef.child("status").setValue("missed");

        // The node stays readable with "missed" for 3 s before it is deleted.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> removeMissedCall(callRef), 3000);
        saveCallHistoryMessage("missed_call");
        finish();
    }

    private void saveCallHistoryMessage(String text) {
        // Without a chat id there is no conversation to log the call into.
        if (chatId == null || callerId == null) return;
        // push() only generates a new key, and the message is then written under that same key so
        // the map can carry its own messageId.
        DatabaseReference msgRef = ChatPaths.chatsMessages(chatId).push();
        String msgId = msgRef.getKey();
        if (msgId == null) return;

        HashMap<String, Object> msg = new HashMap<>();
        msg.put("messageId", msgId);
        // The entry is attributed to the caller, not to this user.
        msg.put("senderId", callerId);
        msg.put("type", "call");
        msg.put("text", text);
        // Server-side time, so ordering does not depend on this device's clock.
        msg.put("timestamp", ServerValue.TIMESTAMP);
        msg.put("status", "sent");

        ChatPaths.chatsMessages(chatId).child(msgId).setValue(msg);
    }

    private static void removeDeclinedCall(DatabaseReference ref) {
        ref.removeValue();
    }

    private static void removeMissedCall(DatabaseReference ref) {
        ref.removeValue();
    }

    private void startRingtone() {
        try {
            // Keeps a second call from starting another ringtone on top of the first.
            if (ringtone != null) {
                return;
            }
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            ringtone = RingtoneManager.getRingtone(this, uri);
            if (ringtone != null) {
                ringtone.setStreamType(AudioManager.STREAM_RING);
                ringtone.play();
            }
        } catch (Exception e) {
            Log.e(TAG, "Ringtone error: " + e.getMessage());
        }
    }

    private void stopRingtone() {
        try {
            if (ringtone != null) {
                ringtone.stop();
            }
            ringtone = null;
        } catch (Exception e) {
            Log.e(TAG, "Stop ringtone error: " + e.getMessage());
        }
    }

    // Closes the screen when the caller cancels or the call is removed
    private void listenForCallCancelled() {
        callStatusRef = FirebaseDatabase.getInstance().getReference()
                .child("directCalls").child(myUid).child(callId).child("status");

        callStatusListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String status = snapshot.getValue(String.class);
                // A deleted node, or a cancelled or missed status, closes the screen without
                // writing any status. When this user already handled the call, callHandled is true
                // and nothing more happens.
                if (!snapshot.exists() || "cancelled".equals(status) ||
                        "missed".equals(status)) {
                    if (!callHandled) {
                        callHandled = true;
                        finish();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };

        callStatusRef.addValueEventListener(callStatusListener);
    }

    private void stopListeningForCancelled() {
        if (callStatusRef != null && callStatusListener != null) {
            callStatusRef.removeEventListener(callStatusListener);
            callStatusListener = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with Back is recorded as a decline.
        handleDecline();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ringtone is stopped whenever the screen leaves the foreground.
        stopRingtone();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!callHandled) startRingtone();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        // Pending auto-miss and countdown callbacks are dropped so they cannot run after destroy.
        autoMissHandler.removeCallbacks(autoMissRunnable);
        autoMissHandler.removeCallbacks(timerTickRunnable);
        stopListeningForCancelled();
        stopRingtone();
        if (nativeAdView != null) nativeAdView.destroyAds();
        try {
            // Interrupts any avatar cache read or write still queued on the io thread.
            io.shutdownNow();
        } catch (Exception ignored) {
        }
    }

}
