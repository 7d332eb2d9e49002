/*
 * Shows another user's chat profile, built from intent extras and refreshed from Firebase Realtime
 * Database, and lets the viewer mute, like, share, block, report or start a direct video call.
 * State that belongs to one device is kept in SharedPref flags: one profile view per viewed user
 * per day, the like toggle, and the local block mark. Counters under Users are changed with
 * transactions, and the mirror maps under activeUsers are written only after a transaction
 * commits. A video call request goes through isDirectCallPending and pendingCallId, which stay set
 * from the tap until the write fails or the activity resumes.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.createaccont.UserPrefManager;
import com.norritec.meet.call.people.livechat.incommingcall.DirectOutgoingCallActivity;
import com.norritec.meet.call.people.livechat.messages.utils.ChatMutePrefs;
import com.norritec.meet.call.people.livechat.model.FakeLiveData;
import com.norritec.meet.call.people.livechat.utils.SafeImageLoader;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import de.hdodenhof.circleimageview.CircleImageView;

import helpers.DialogWindowHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Screen for one other user, fixed by EXTRA_OTHER_USER_ID. Every database path and preference key
 * below is built from otherUserId, so the activity closes at once when that extra is missing.
 */
public class ChatFriendProfileActivity extends BaseActivity {

    public static final String EXTRA_OTHER_USER_ID = "otherUserId";
    public static final String EXTRA_OTHER_USER_NAME = "otherUserName";
    public static final String EXTRA_OTHER_USER_AVATAR = "otherUserAvatar";
    public static final String EXTRA_OTHER_USER_STATUS = "otherUserStatus";
    public static final String EXTRA_CHAT_ID = "chatId";
    /**
     * Prefix for the SharedPref flag that marks a user as blocked on this device; the full key is
     * this prefix followed by the other user's uid.
     */
    public static final String BLOCK_KEY_PREFIX = "chat_blocked_user_";
    /**
     * Prefix for the like flag; the key adds the liked uid and the viewer uid, so each viewer and
     * profile pair has its own toggle state.
     */
    private static final String PROFILE_LIKE_SENT_PREFIX = "profile_like_sent_";
    /**
     * Prefix for the daily view flag; the key adds the viewed uid and a yyyy-MM-dd date, so a view
     * is counted at most once per user per local day.
     */
    private static final String PROFILE_VIEW_SENT_PREFIX = "profile_view_sent_";

    private SharedPref sharedPref;
    private String otherUserId;
    private String otherUserName;
    private String otherUserAvatar;
    private String otherUserStatus;
    private String chatId;

    /**
     * Signed-in uid, read once in onCreate; the call flow uses it as callerId and refuses to start
     * when it is null or empty.
     */
    private String myUid;
    /**
     * Id of the call request in flight; set before the database write and cleared on failure or in
     * onResume.
     */
    private String pendingCallId;
    /**
     * Stops repeated taps from writing more than one call request while one is pending.
     */
    private boolean isDirectCallPending = false;
    private TextView btnBlockUser;
    /**
     * Reference and listener pair that stopCallStatusListener detaches; both are nulled together
     * so detaching twice does nothing.
     */
    private DatabaseReference callStatusRef;
    private ValueEventListener callStatusListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call further down.
        setContentView(R.layout.activity_chat_friend_profile);

        sharedPref = new SharedPref(this);

        otherUserId = getIntent().getStringExtra(EXTRA_OTHER_USER_ID);
        otherUserName = getIntent().getStringExtra(EXTRA_OTHER_USER_NAME);
        otherUserAvatar = getIntent().getStringExtra(EXTRA_OTHER_USER_AVATAR);
        otherUserStatus = getIntent().getStringExtra(EXTRA_OTHER_USER_STATUS);
        chatId = getIntent().getStringExtra(EXTRA_CHAT_ID);
        // Read before the id check below; may be null when nobody is signed in, which
        // startDirectVideoCallFromProfile checks for.
        myUid = FirebaseAuth.getInstance().getUid();

        // Without a target uid no database path can be built, so the screen finishes before any
        // view is bound or any listener is registered.
        if (otherUserId == null || otherUserId.isEmpty()) {
            finish();
            return;
        }

        // Runs before the views are bound; it only touches the database and SharedPref, so it does
        // not depend on the layout.
        trackProfileViewLowCost();

        ImageView btnClose = findViewById(R.id.btnCloseFriendProfile);
        CircleImageView ivAvatar = findViewById(R.id.ivFriendProfileAvatar);
        ImageView ivCoverImage = findViewById(R.id.ivFriendProfileCoverImage);
        TextView tvTitle = findViewById(R.id.tvFriendProfileTitle);
        TextView tvDisplayName = findViewById(R.id.tvFriendProfileDisplayName);
        TextView tvStatus = findViewById(R.id.tvFriendProfileStatus);
        TextView tvId = findViewById(R.id.tvFriendProfileId);
        SwitchCompat switchMute = findViewById(R.id.switchMuteFriend);
        RelativeLayout layoutLikeProfile = findViewById(R.id.layoutLikeProfile);
        TextView tvLikeCount = findViewById(R.id.tvLikeCount);
        TextView btnCallFriend = findViewById(R.id.btnCallFriend);
        TextView btnUnblockFriend = findViewById(R.id.btnUnblockFriend);
        TextView tvBlockBanner = findViewById(R.id.tvBlockBanner);
        TextView btnShareFriend = findViewById(R.id.btnShareFriend);
        btnBlockUser = findViewById(R.id.btnBlockUser);
        TextView btnReportUser = findViewById(R.id.btnReportUser);

        btnClose.setOnClickListener(this::onCloseClicked);

        // Empty or missing names fall back to "User", the same fallback used for the display name
        // and the block record.
        tvTitle.setText(otherUserName == null || otherUserName.isEmpty() ? "User" : otherUserName);

        if (tvDisplayName != null) {
            String name = otherUserName == null || otherUserName.isEmpty() ? "User" : otherUserName;
            tvDisplayName.setText(name + " Profile");
        }

        // The status shown falls back to "Offline", which also matches the offline test below.
        String status = otherUserStatus == null || otherUserStatus.isEmpty() ? "Offline" : otherUserStatus;
        tvStatus.setText(status);

        String trimmedStatus = otherUserStatus == null ? "" : otherUserStatus.trim();
        // A status counts as offline when it is blank or contains "offline" in any case, so "Last
        // seen offline" is offline and "Online" is not.
        boolean otherUserOffline = trimmedStatus.isEmpty() || trimmedStatus.toLowerCase(Locale.US).contains("offline");

        // The fixed id is derived from the uid and is reused by the share text.
        String fixedId = buildRandomId(otherUserId);
        tvId.setText(fixedId);

        // The avatar passed in the intent is shown at once; refreshOtherUserAvatarFromUsers then
        // replaces it only if the database holds a different http URL.
        if (otherUserAvatar != null && !otherUserAvatar.isEmpty()) {
            SafeImageLoader.loadUrl(this, ivCoverImage, otherUserAvatar, 2048);
            SafeImageLoader.loadAvatar(this, ivAvatar, otherUserAvatar);
        }

        refreshOtherUserAvatarFromUsers(ivAvatar, ivCoverImage);
        loadProfileLikeCount(tvLikeCount);

        // The switch is checked when the user is not muted, the inverse of the stored mute flag;
        // onMuteToggled inverts it back when saving.
        switchMute.setChecked(!ChatMutePrefs.isUserMuted(this, otherUserId));
        switchMute.setOnCheckedChangeListener(this::onMuteToggled);

        // The like count view is passed in so the tap handler can show the committed count after
        // its transaction.
        layoutLikeProfile.setOnClickListener(v -> onLikeClicked(tvLikeCount, v));

        btnCallFriend.setOnClickListener(this::onCloseClicked);

        // The video call button is only offered while the other user is online
        if (btnUnblockFriend != null) {
            // The button held in btnUnblockFriend starts the video call; when offline it is hidden
            // and never gets a click listener, and the banner is shown in its place.
            if (otherUserOffline) {
                btnUnblockFriend.setVisibility(View.GONE);
                if (tvBlockBanner != null) {
                    tvBlockBanner.setVisibility(View.VISIBLE);
                }
            } else {
                btnUnblockFriend.setVisibility(View.VISIBLE);
                if (tvBlockBanner != null) {
                    tvBlockBanner.setVisibility(View.GONE);
                }
                btnUnblockFriend.setOnClickListener(this::onVideoCallClicked);
            }
        }

        // The share text takes the name from the title view, not from the raw extra, so it carries
        // the "User" fallback when no name was given.
        btnShareFriend.setOnClickListener(v -> shareProfile(tvTitle, fixedId, v));

        // Sets the block button's label and enabled state from the local flag before its listener
        // is attached.
        refreshBlockButtonState();

        if (btnBlockUser != null) {
            btnBlockUser.setOnClickListener(this::onBlockClicked);
        }

        if (btnReportUser != null) {
            btnReportUser.setOnClickListener(this::onReportClicked);
        }
    }

    /**
     * Keeps the last 8 characters of the uid and upper-cases them: "abc123xyz789qw" becomes
     * "ID-XYZ789QW", and a short uid such as "ab12" is kept whole as "ID-AB12". The result is the
     * same every time for the same uid.
     */
    private String buildRandomId(String uid) {
        String token = uid;
        if (token.length() > 8) {
            token = token.substring(token.length() - 8);
        }
        return "ID-" + token.toUpperCase();
    }

    /**
     * Counts one profile view per viewer, per viewed user, per device, per local day. The local
     * flag is written only after the counter transaction commits, so a failed attempt is retried
     * the next time the screen opens.
     */
    private void trackProfileViewLowCost() {
        String viewerUid = FirebaseAuth.getInstance().getUid();
        // Views of one's own profile and views made while signed out are never counted.
        if (viewerUid == null || viewerUid.equals(otherUserId)) {
            return;
        }

        // The day key uses the device's default locale and local clock, so the day changes at
        // local midnight.
        String todayKey = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String localKey = PROFILE_VIEW_SENT_PREFIX + otherUserId + "_" + todayKey;
        if (sharedPref.getBolean(localKey, false)) {
            return;
        }

        FirebaseDatabase.getInstance().getReference("Users")
                .child(otherUserId)
                .child("profileViewsTotalCount")
                .runTransaction(new com.google.firebase.database.Transaction.Handler() {
                    // Reads the current total, treating a missing node as 0, and writes it back
                    // plus one; the transaction may rerun this on a conflict, and each run starts
                    // from the latest server value.
                    @NonNull
                    @Override
                    public com.google.firebase.database.Transaction.Result doTransaction(@NonNull MutableData currentData) {
                        Long value = currentData.getValue(Long.class);
                        long count = value == null ? 0L : value;
                        currentData.setValue(count + 1L);
                        return com.google.firebase.database.Transaction.success(currentData);
                    }

                    // Only a committed increment sets the local flag and writes the viewedBy
                    // timestamp and the two activeUsers maps; the follow-up writes are not
                    // awaited.
                    @Override
                    public void onComplete(DatabaseError error, boolean committed, DataSnapshot data) {
                        if (!committed) {
                            return;
                        }

                        sharedPref.putBoolean(localKey, true);

                        FirebaseDatabase.getInstance().getReference("Users")
                                .child(otherUserId)
                                .child("viewedBy")
                                .child(viewerUid)
                                .setValue(ServerValue.TIMESTAMP);

                        // updateChildren adds this one key without replacing the user's other
                        // entries under viewedUsers.
                        HashMap<String, Object> myViewedMap = new HashMap<>();
                        myViewedMap.put(otherUserId, true);
                        FirebaseDatabase.getInstance().getReference("activeUsers")
                                .child(viewerUid)
                                .child("viewedUsers")
                                .updateChildren(myViewedMap);

                        HashMap<String, Object> targetWhoViewedMap = new HashMap<>();
                        targetWhoViewedMap.put(viewerUid, true);
                        FirebaseDatabase.getInstance().getReference("activeUsers")
                                .child(otherUserId)
                                .child("whoViewedProfiles")
                                .updateChildren(targetWhoViewedMap);
                    }
                });
    }

    private void onMuteToggled(CompoundButton buttonView, boolean isChecked) {
        // Checked means notifications are on, so an unchecked switch saves muted as true.
        boolean muteEnabled = !isChecked;
        ChatMutePrefs.setUserMuted(this, otherUserId, muteEnabled);
        Toast.makeText(this, muteEnabled ? R.string.mute_enabled_toast : R.string.mute_disabled_toast,
                Toast.LENGTH_SHORT).show();
    }

    private void onLikeClicked(TextView tvLikeCount, View v) {
        handleLikeTap(tvLikeCount);
    }

    /**
     * One-shot read of the like counter; a missing node and a cancelled read both show 0.
     */
    private void loadProfileLikeCount(TextView tvLikeCount) {
        FirebaseDatabase.getInstance().getReference("Users")
                .child(otherUserId)
                .child("profileLikesCount")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        Long likeCount = snapshot.getValue(Long.class);
                        tvLikeCount.setText(String.valueOf(likeCount == null ? 0L : likeCount));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        tvLikeCount.setText("0");
                    }
                });
    }

    /**
     * Toggles the viewer's like. The direction comes from the local flag read before the
     * transaction: not yet liked adds one, already liked takes one away.
     */
    private void handleLikeTap(TextView tvLikeCount) {
        String viewerUid = FirebaseAuth.getInstance().getUid();
        // Self-likes and likes while signed out are refused with a toast before any database work.
        if (viewerUid == null || viewerUid.equals(otherUserId)) {
            Toast.makeText(this, "Unable to like profile", Toast.LENGTH_SHORT).show();
            return;
        }

        String likeKey = PROFILE_LIKE_SENT_PREFIX + otherUserId + "_" + viewerUid;
        // Captured once, so every retry of the transaction below moves the counter the same way.
        boolean alreadyLiked = sharedPref.getBolean(likeKey, false);

        FirebaseDatabase.getInstance().getReference("Users")
                .child(otherUserId)
                .child("profileLikesCount")
                .runTransaction(new com.google.firebase.database.Transaction.Handler() {
                    @NonNull
                    @Override
                    public com.google.firebase.database.Transaction.Result doTransaction(@NonNull MutableData currentData) {
                        Long value = currentData.getValue(Long.class);
                        long count = value == null ? 0L : value;

                        if (alreadyLiked) {
                            // Clamped at zero, so removing a like from a count of 0 leaves 0
                            // rather than -1.
                            currentData.setValue(Math.max(0L, count - 1L));
                        } else {
                            currentData.setValue(count + 1L);
                        }

                        return com.google.firebase.database.Transaction.success(currentData);
                    }

                    // On commit the local flag flips and the view shows the value the transaction
                    // wrote; on failure the flag stays as it was, so the next tap tries the same
                    // direction again.
                    @Override
                    public void onComplete(DatabaseError error, boolean committed, DataSnapshot data) {
                        if (!committed) {
                            Toast.makeText(ChatFriendProfileActivity.this, "Failed to update like", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        sharedPref.putBoolean(likeKey, !alreadyLiked);
                        Long updatedCount = data.getValue(Long.class);
                        tvLikeCount.setText(String.valueOf(updatedCount == null ? 0L : updatedCount));

                        // Unliking removes the three mirror entries (likedBy, likedUsers,
                        // whoLikedProfiles) and returns early, so no notification is sent.
                        if (alreadyLiked) {
                            FirebaseDatabase.getInstance().getReference("Users")
                                    .child(otherUserId)
                                    .child("likedBy")
                                    .child(viewerUid)
                                    .removeValue();

                            FirebaseDatabase.getInstance().getReference("activeUsers")
                                    .child(viewerUid)
                                    .child("likedUsers")
                                    .child(otherUserId)
                                    .removeValue();

                            FirebaseDatabase.getInstance().getReference("activeUsers")
                                    .child(otherUserId)
                                    .child("whoLikedProfiles")
                                    .child(viewerUid)
                                    .removeValue();

                            Toast.makeText(ChatFriendProfileActivity.this, "Like removed", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // A new like stores a server timestamp under likedBy and true in both
                        // activeUsers maps, mirroring the view tracking, then notifies the liked
                        // user.
                        FirebaseDatabase.getInstance().getReference("Users")
                                .child(otherUserId)
                                .child("likedBy")
                                .child(viewerUid)
                                .setValue(ServerValue.TIMESTAMP);

                        HashMap<String, Object> myLikedMap = new HashMap<>();
                        myLikedMap.put(otherUserId, true);
                        FirebaseDatabase.getInstance().getReference("activeUsers")
                                .child(viewerUid)
                                .child("likedUsers")
                                .updateChildren(myLikedMap);

                        HashMap<String, Object> targetWhoLikedMap = new HashMap<>();
                        targetWhoLikedMap.put(viewerUid, true);
                        FirebaseDatabase.getInstance().getReference("activeUsers")
                                .child(otherUserId)
                                .child("whoLikedProfiles")
                                .updateChildren(targetWhoLikedMap);

                        sendProfileLikeNotification(viewerUid);
                        Toast.makeText(ChatFriendProfileActivity.this, "Profile liked", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fetches the stored image URL once and reloads both images only when it is an http URL that
     * differs from the one already shown.
     */
    private void refreshOtherUserAvatarFromUsers(CircleImageView ivAvatar, ImageView ivCoverImage) {
        FirebaseDatabase.getInstance().getReference("Users")
                .child(otherUserId)
                .child("image")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        String imageUrl = snapshot.getValue(String.class);
                        if (!com.norritec.meet.call.people.livechat.messages.utils.UserProfileCacheHelper.isHttpUrl(imageUrl)) {
                            return;
                        }

                        // Avoids reloading the same image that the intent URL already put on
                        // screen.
                        if (imageUrl.equals(otherUserAvatar)) {
                            return;
                        }

                        // Updated before the lifecycle check, so a later call request sends the
                        // newest avatar even if the images were not reloaded.
                        otherUserAvatar = imageUrl;
                        // The read can finish after the activity closes; image loading is skipped
                        // then.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        SafeImageLoader.loadUrl(ChatFriendProfileActivity.this, ivCoverImage, imageUrl, 2048);
                        SafeImageLoader.loadAvatar(ChatFriendProfileActivity.this, ivAvatar, imageUrl);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }

    /**
     * push() creates a new unique child key, so each like appends a separate entry under
     * notifications for the liked user rather than overwriting the last one.
     */
    private void sendProfileLikeNotification(String viewerUid) {
        UserPrefManager userPrefManager = new UserPrefManager(this);
        String viewerName = userPrefManager.getName();
        if (viewerName == null || viewerName.trim().isEmpty()) {
            // A missing or blank local name is sent as "Someone".
            viewerName = "Someone";
        }

        HashMap<String, Object> notification = new HashMap<>();
        notification.put("type", "profile_like");
        notification.put("fromUid", viewerUid);
        notification.put("fromName", viewerName);
        // The timestamp is filled in by the server, not taken from the device clock.
        notification.put("timestamp", ServerValue.TIMESTAMP);

        FirebaseDatabase.getInstance()
                .getReference("notifications")
                .child(otherUserId)
                .push()
                .setValue(notification);
    }

    void onCloseClicked(View v) {
        finish();
    }

    void onVideoCallClicked(View v) {
        startDirectVideoCallFromProfile();
    }

    /**
     * Builds text such as "Chat profile: User (ID-AB12)" and lets the system chooser pick the app
     * that receives it.
     */
    private void shareProfile(TextView tvDisplayName, String fixedId, View v) {
        String name = tvDisplayName.getText().toString();
        String shareText = "Chat profile: " + name + " (" + fixedId + ")";
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(i, "Share profile"));
    }

    void onBlockClicked(View v) {
        showBlockDialog();
    }

    void onReportClicked(View v) {
        showReportDialog();
    }

    /**
     * Reads only the device flag; the Blocked node in the database is not consulted here.
     */
    private boolean isUserBlockedLocally() {
        return sharedPref.getBolean(BLOCK_KEY_PREFIX + otherUserId, false);
    }

    private void refreshBlockButtonState() {
        if (btnBlockUser == null) {
            return;
        }

        boolean isBlocked = isUserBlockedLocally();
        // Once blocked, the button is disabled and dimmed, so the block dialog can only open again
        // through another path into showBlockDialog.
        btnBlockUser.setText(isBlocked ? "Already Blocked" : "Block User");
        btnBlockUser.setEnabled(!isBlocked);
        btnBlockUser.setAlpha(isBlocked ? 0.6f : 1f);
    }

    /**
     * Repeats the local check so a second block is refused with a toast instead of writing the
     * record again.
     */
    private void showBlockDialog() {
        if (isUserBlockedLocally()) {
            Toast.makeText(this, "User already blocked", Toast.LENGTH_SHORT).show();
            return;
        }

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.report_user_dailogbox);

        TextView btnBlockConfim = dialog.findViewById(R.id.btnBlockConfim);
        // The cancel button is found by the id btnCancelReport inside the block layout.
        TextView btnCancelBlock = dialog.findViewById(R.id.btnCancelReport);

        if (btnBlockConfim != null) {
            btnBlockConfim.setOnClickListener(v -> confirmBlock(dialog, v));
        }

        if (btnCancelBlock != null) {
            btnCancelBlock.setOnClickListener(v -> dismissBlockDialog(dialog, v));
        }

        if (dialog.getWindow() != null) {
            DialogWindowHelper.applyWindowFlags(dialog.getWindow(), 0);
        }

        dialog.show();
    }

    /**
     * Writes Blocked/<myUid>/<otherUserId> with the fallback name and the device time in
     * milliseconds; the local flag and the button update wait for onBlockComplete.
     */
    void confirmBlock(Dialog dialog, View v) {
        String currentUid = FirebaseAuth.getInstance().getUid();
        // When signed out there is no path to write to, so the dialog is closed without any write.
        if (currentUid == null) {
            Toast.makeText(this, "Please login again", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            return;
        }

        DatabaseReference blockedRef = FirebaseDatabase.getInstance()
                .getReference("Blocked")
                .child(currentUid)
                .child(otherUserId);

        HashMap<String, Object> blockData = new HashMap<>();
        blockData.put("name", (otherUserName == null || otherUserName.isEmpty()) ? "User" : otherUserName);
        blockData.put("timestamp", System.currentTimeMillis());

        blockedRef.setValue(blockData).addOnCompleteListener(task -> onBlockComplete(dialog, task));
    }

    static void dismissBlockDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The local flag is set only when the database write succeeded; the dialog is closed in both
     * cases.
     */
    private void onBlockComplete(Dialog dialog, Task<Void> task) {
        if (task.isSuccessful()) {
            sharedPref.putBoolean(BLOCK_KEY_PREFIX + otherUserId, true);
            refreshBlockButtonState();
            Toast.makeText(this, "User blocked", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Failed to block user", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    /**
     * Opens the report dialog with two groups of three reason pills, a submit button and a cancel
     * button; any view missing from the layout is skipped.
     */
    private void showReportDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.reportuser_dailogbox);

        TextView tvBlockImage = dialog.findViewById(R.id.tvBlockImage);
        TextView tvNotInterestedImage = dialog.findViewById(R.id.tvNotInterestedImage);
        TextView tvNotInterestedAfar = dialog.findViewById(R.id.tvNotInterestedAfar);
        TextView tvNotInterestedLawn = dialog.findViewById(R.id.tvNotInterestedLawn);
        TextView tvNotInterestedSexy = dialog.findViewById(R.id.tvNotInterestedSexy);
        TextView tvNotInterestedAccount = dialog.findViewById(R.id.tvNotInterestedAccount);
        TextView btnSubmitReport = dialog.findViewById(R.id.btnSubmitReport);
        TextView btnCancelReport = dialog.findViewById(R.id.btnCancelReport);

        // One shared listener per group, so a tap on any pill in a group repaints all three pills
        // of that group.
        View.OnClickListener selectGroupOne = v -> highlightReasonGroupOne(
                tvBlockImage,
                tvNotInterestedImage,
                tvNotInterestedAfar,
                v
        );

        View.OnClickListener selectGroupTwo = v -> highlightReasonGroupTwo(
                tvNotInterestedLawn,
                tvNotInterestedSexy,
                tvNotInterestedAccount,
                v
        );

        if (tvBlockImage != null) tvBlockImage.setOnClickListener(selectGroupOne);
        if (tvNotInterestedImage != null) tvNotInterestedImage.setOnClickListener(selectGroupOne);
        if (tvNotInterestedAfar != null) tvNotInterestedAfar.setOnClickListener(selectGroupOne);
        if (tvNotInterestedLawn != null) tvNotInterestedLawn.setOnClickListener(selectGroupTwo);
        if (tvNotInterestedSexy != null) tvNotInterestedSexy.setOnClickListener(selectGroupTwo);
        if (tvNotInterestedAccount != null) tvNotInterestedAccount.setOnClickListener(selectGroupTwo);

        if (btnSubmitReport != null) {
            btnSubmitReport.setOnClickListener(v -> submitReport(dialog, v));
        }

        if (btnCancelReport != null) {
            btnCancelReport.setOnClickListener(v -> dismissReportDialog(dialog, v));
        }

        if (dialog.getWindow() != null) {
            DialogWindowHelper.applyWindowFlags(dialog.getWindow(), 0);
        }

        dialog.show();
    }

    /**
     * Gives the tapped pill the selected background and the other two the plain one; group two is
     * handled separately, so each group keeps its own choice.
     */
    static void highlightReasonGroupOne(TextView tvBlockImage,
                                                TextView tvNotInterestedImage,
                                                TextView tvNotInterestedAfar,
                                                View selected) {
        if (tvBlockImage != null)
            tvBlockImage.setBackgroundResource(selected.getId() == R.id.tvBlockImage ? R.drawable.pill_bg_selected : R.drawable.pill_bg);
        if (tvNotInterestedImage != null)
            tvNotInterestedImage.setBackgroundResource(selected.getId() == R.id.tvNotInterestedImage ? R.drawable.pill_bg_selected : R.drawable.pill_bg);
        if (tvNotInterestedAfar != null)
            tvNotInterestedAfar.setBackgroundResource(selected.getId() == R.id.tvNotInterestedAfar ? R.drawable.pill_bg_selected : R.drawable.pill_bg);
    }

    static void highlightReasonGroupTwo(TextView tvNotInterestedLawn,
                                                TextView tvNotInterestedSexy,
                                                TextView tvNotInterestedAccount,
                                                View selected) {
        if (tvNotInterestedLawn != null)
            tvNotInterestedLawn.setBackgroundResource(selected.getId() == R.id.tvNotInterestedLawn ? R.drawable.pill_bg_selected : R.drawable.pill_bg);
        if (tvNotInterestedSexy != null)
            tvNotInterestedSexy.setBackgroundResource(selected.getId() == R.id.tvNotInterestedSexy ? R.drawable.pill_bg_selected : R.drawable.pill_bg);
        if (tvNotInterestedAccount != null)
            tvNotInterestedAccount.setBackgroundResource(selected.getId() == R.id.tvNotInterestedAccount ? R.drawable.pill_bg_selected : R.drawable.pill_bg);
    }

    /**
     * Generates a push key on the device and writes a FakeLiveData record under ReportUser,
     * holding the reported uid through setVideo.
     */
    void submitReport(Dialog dialog, View v) {
        DatabaseReference reportRef = FirebaseDatabase.getInstance().getReference("ReportUser");
        String slotKey = reportRef.push().getKey();

        FakeLiveData data = new FakeLiveData();
        data.setVideo(otherUserId);
        // A null key means nothing is written, but the toast and dismissal below still run.
        if (slotKey != null) {
            reportRef.child(slotKey).setValue(data);
        }

        // Shown at once, without waiting for the write to finish.
        Toast.makeText(this, "Report submitted", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    static void dismissReportDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Checks both uids and the pending flag, then creates a random UUID call id and hands off to
     * the write; the flag stays set until failure or onResume.
     */
    private void startDirectVideoCallFromProfile() {
        if (myUid == null || myUid.isEmpty() || otherUserId == null || otherUserId.isEmpty()) {
            Toast.makeText(this, "Please login again", Toast.LENGTH_SHORT).show();
            return;
        }

        // Ignores taps while a request is already being written or its call screen is open.
        if (isDirectCallPending) {
            return;
        }

        isDirectCallPending = true;

        UserPrefManager userPrefManager = new UserPrefManager(this);
        String callerName = userPrefManager.getName();
        // An empty local name is sent to the receiver as "User".
        if (callerName == null || callerName.isEmpty()) {
            callerName = "User";
        }

        pendingCallId = java.util.UUID.randomUUID().toString();
        writeCallRequestAndLaunch(pendingCallId, callerName);
    }

    /**
     * Writes a ringing request under directCalls/<receiver uid>/<call id> with the chat id and a
     * server timestamp, then opens the outgoing call screen only after the write succeeds.
     */
    private void writeCallRequestAndLaunch(String callId, String callerName) {
        HashMap<String, Object> callMap = new HashMap<>();
        callMap.put("callId", callId);
        callMap.put("callerId", myUid);
        callMap.put("callerName", callerName);
        callMap.put("chatId", chatId);
        callMap.put("status", "ringing");
        callMap.put("timestamp", ServerValue.TIMESTAMP);

        DatabaseReference ref = FirebaseDatabase.getInstance()
                .getReference()
                .child("directCalls")
                .child(otherUserId)
                .child(callId);
        // Registered before the write, so the server deletes the request if this client
        // disconnects and no stale ringing entry is left behind.
        ref.onDisconnect().removeValue();
        ref.setValue(callMap)
                .addOnSuccessListener(unused -> launchOutgoingCall(callId, callerName, unused))
                .addOnFailureListener(this::onCallRequestFailed);
    }

    /**
     * Passes both parties, the call id and the chat id; the avatar is the latest one, which may be
     * the refreshed database URL.
     */
    private void launchOutgoingCall(String callId, String callerName, Void unused) {
        Intent outgoingIntent = new Intent(ChatFriendProfileActivity.this, DirectOutgoingCallActivity.class);
        outgoingIntent.putExtra("callId", callId);
        outgoingIntent.putExtra("callerId", myUid);
        outgoingIntent.putExtra("callerName", callerName);
        outgoingIntent.putExtra("receiverId", otherUserId);
        outgoingIntent.putExtra("receiverName", otherUserName);
        outgoingIntent.putExtra("receiverAvatar", otherUserAvatar);
        outgoingIntent.putExtra("chatId", chatId);
        startActivity(outgoingIntent);
    }

    /**
     * Clears the pending state so the user can tap the call button again.
     */
    private void onCallRequestFailed(Exception e) {
        isDirectCallPending = false;
        pendingCallId = null;
        Toast.makeText(ChatFriendProfileActivity.this, "Could not start call. Try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the call status listener, if any, when the screen goes away.
        stopCallStatusListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A set call id here means the user has come back from the call screen, so the pending
        // state is cleared and another call can be started.
        if (pendingCallId != null) {
            isDirectCallPending = false;
            pendingCallId = null;
            stopCallStatusListener();
        }
    }

    /**
     * Works when either field is null and can be called more than once.
     */
    private void stopCallStatusListener() {
        if (callStatusRef != null && callStatusListener != null) {
            callStatusRef.removeEventListener(callStatusListener);
        }
        callStatusRef = null;
        callStatusListener = null;
    }

    // Static bridges for this package's shared listeners (MultiClickListener kind 0,
    // FailureHandler kind 0, CheckedChangeListener kind 0, OnCompleteDialogListener kind 0) and
    // the close action of ChatProfileClickListener: the same work as the handlers above.

    public static void onTextViewClick(ChatFriendProfileActivity activity, TextView tvDisplayName, String fixedId, View v) {
        // Same share action as the lambda set on the share button in onCreate.
        activity.shareProfile(tvDisplayName, fixedId, v);
    }

    /**
     * Resets the pending call state exactly as a failed request write does.
     */
    public static void onTaskFailure(ChatFriendProfileActivity activity, Exception e) {
        activity.onCallRequestFailed(e);
    }

    /**
     * Saves the inverted switch state and shows the same toast as a direct toggle.
     */
    public static void onSwitchCheckedChanged(ChatFriendProfileActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onMuteToggled(buttonView, isChecked);
    }

    /**
     * Sets the local block flag only on success and always closes the dialog.
     */
    public static void onDialogTaskComplete(ChatFriendProfileActivity activity, Dialog dialog, Task<Void> task) {
        activity.onBlockComplete(dialog, task);
    }

    /**
     * Same effect as onCloseClicked: finishes the activity.
     */
    void closeProfile(View v) {
        finish();
    }
}
