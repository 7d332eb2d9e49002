/*
 * Runs one chat screen. onCreate validates the partner, derives the chat id and wires the views to
 * the ChatActivity* helper classes, whose callbacks come back through the static dispatch*
 * bridges. It also asks ChatManager for the initial messages, typing state and presence. Cached
 * Room rows are read on the single io thread, then startListening streams only messages newer than
 * the newest cached timestamp. Daily limits live in limitPrefs and are always read through
 * limits(), which wipes the counters on the first read of a new day. Reward callbacks add bonus
 * counts to those same preferences.
 */
package com.norritec.meet.call.people.livechat.messages;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.activities.ChatFriendProfileActivity;
import com.norritec.meet.call.people.livechat.activities.FullScreenImageActivity;
import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;
import com.norritec.meet.call.people.livechat.ads.CASRewardedManager;
import com.norritec.meet.call.people.livechat.createaccont.UserPrefManager;
import com.norritec.meet.call.people.livechat.databinding.ActivityChatBinding;
import com.norritec.meet.call.people.livechat.databinding.BottomSheetMessageLimitBinding;
import com.norritec.meet.call.people.livechat.databinding.BottomSheetMessageOptionsBinding;
import com.norritec.meet.call.people.livechat.databinding.BottomSheetMessagesUnlockedBinding;
import com.norritec.meet.call.people.livechat.databinding.BottomSheetPhotoLimitBinding;
import com.norritec.meet.call.people.livechat.databinding.BottomSheetPhotoPreviewBinding;
import com.norritec.meet.call.people.livechat.databinding.BottomSheetSendPhotoBinding;
import com.norritec.meet.call.people.livechat.databinding.ItemQuickMessageBinding;
import com.norritec.meet.call.people.livechat.incommingcall.DirectOutgoingCallActivity;
import com.norritec.meet.call.people.livechat.messages.adapter.ChatMessagesAdapter;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.database.MessageEntity;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;
import com.norritec.meet.call.people.livechat.messages.utils.ChatManager;
import com.norritec.meet.call.people.livechat.messages.utils.ChatMutePrefs;
import com.norritec.meet.call.people.livechat.messages.utils.ChatsMessageSync;
import com.norritec.meet.call.people.livechat.utils.SafeImageLoader;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * One-to-one chat with another user: text and photo messages, replies, delete for me or for both,
 * seen ticks and the typing line. A free (non-premium) user may send FREE_MESSAGES_PER_DAY
 * messages and FREE_PHOTOS_PER_DAY photos a day; a watched rewarded video adds AD_BONUS_MESSAGES
 * messages or AD_BONUS_PHOTOS photo for that day, premium removes the limits. The day's counts
 * live in the "chat_limit_prefs" preferences.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Intent keys. newIntent fills in only the first three; a missing chat id is derived in
     * onCreate.
     */
    public static final String EXTRA_OTHER_USER_ID = "otherUserId";
    public static final String EXTRA_OTHER_USER_NAME = "otherUserName";
    public static final String EXTRA_OTHER_USER_AVATAR = "otherUserAvatar";
    public static final String EXTRA_CHAT_ID = "chatId";

    /**
     * Example: with no bonus a free user may send 10 messages a day. After one rewarded video the
     * allowance is 10 + 10 = 20.
     */
    static final int FREE_MESSAGES_PER_DAY = 10;
    static final int AD_BONUS_MESSAGES = 10;
    static final int FREE_PHOTOS_PER_DAY = 1;
    static final int AD_BONUS_PHOTOS = 1;

    /**
     * Holds "day" plus the counters read here: "msg_used", "msg_bonus", "photo_used" and
     * "photo_bonus".
     */
    private static final String LIMIT_PREFS = "chat_limit_prefs";

    ActivityChatBinding binding;
    ChatManager chatManager;
    ChatMessagesAdapter adapter;
    /**
     * A single thread, so cache reads and photo encoding run one at a time and off the main
     * thread. It is shut down in onDestroy, which is why dispatchLoadCachedMessagesIfAny checks
     * isShutdown before queuing work.
     */
    final ExecutorService io = Executors.newSingleThreadExecutor();

    String myUid;
    String otherUserId;
    String otherUserName;
    String otherUserAvatar;
    String chatId;

    private SharedPreferences limitPrefs;
    /**
     * Set by the Reply option and consumed once by takeReply when the next text or photo is sent.
     */
    private MessageModel replyingTo;
    /**
     * Cleared just before a rewarded video is shown and set only by the reward callback. The close
     * callback reads it to choose between the unlocked sheet and a hint; photoRewardEarned plays
     * the same role for photos.
     */
    private boolean messageRewardEarned;
    private boolean photoRewardEarned;
    /**
     * Ensures listenForNewMessages is attached only once, however many load paths reach
     * startListening.
     */
    private boolean listening;
    /**
     * Blocks repeated taps while the call request write is in flight; both the success and failure
     * handlers clear it.
     */
    private boolean directCallPending;

    private ActivityResultLauncher<Intent> cameraLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> galleryLauncher;

    /**
     * Carries no chat id; onCreate derives it from the two user ids.
     */
    public static Intent newIntent(Context context, String otherUserId, String otherUserName,
                                   String otherUserAvatar) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_OTHER_USER_ID, otherUserId);
        intent.putExtra(EXTRA_OTHER_USER_NAME, otherUserName);
        intent.putExtra(EXTRA_OTHER_USER_AVATAR, otherUserAvatar);
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myUid = FirebaseAuth.getInstance().getUid();
        otherUserId = getIntent().getStringExtra(EXTRA_OTHER_USER_ID);
        otherUserName = getIntent().getStringExtra(EXTRA_OTHER_USER_NAME);
        otherUserAvatar = getIntent().getStringExtra(EXTRA_OTHER_USER_AVATAR);
        chatId = getIntent().getStringExtra(EXTRA_CHAT_ID);
        // Signed out, no partner, or a chat with oneself shows a toast and closes. binding then
        // stays null, which is why onResume, onPause and onDestroy check it.
        if (myUid == null || otherUserId == null || otherUserId.isEmpty() || otherUserId.equals(myUid)) {
            Toast.makeText(this, R.string.chat_invalid_partner, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Without a passed chat id, ChatManager.getChatId builds it from both user ids.
        if (chatId == null || chatId.isEmpty()) chatId = ChatManager.getChatId(myUid, otherUserId);
        if (otherUserName == null || otherUserName.isEmpty()) otherUserName = "User";

        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyHeaderStatusBarPadding(binding.topBar);
        chatManager = ChatManager.getInstance();
        limitPrefs = getSharedPreferences(LIMIT_PREFS, MODE_PRIVATE);

        // Both launchers are registered in onCreate, because the Activity Result API requires
        // registration before the activity is started.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ChatActivityCallbacks(this, 11));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                new ChatActivityCallbacks(this, 12));

        binding.tvOtherUserName.setText(otherUserName);
        binding.tvUserStatus.setText("");
        SafeImageLoader.loadAvatar(this, binding.ivOtherUserAvatar, otherUserAvatar);

        // The adapter gets myUid so it can tell this user's messages from the partner's.
        adapter = new ChatMessagesAdapter(this, myUid);
        adapter.setActionListener(new ChatActivityCallbacks(this, 0));
        adapter.setImageClickListener(new ChatActivityCallbacks(this, 0));
        adapter.setCallBackListener(new ChatActivityCallbacks(this, 0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvMessages.setLayoutManager(layoutManager);
        binding.rvMessages.setAdapter(adapter);

        binding.btnChatMenu.setOnClickListener(new ChatActivityClickListener(this, 0));
        binding.btnVideoCall.setOnClickListener(new ChatActivityClickListener(this, 1));
        binding.btnUpgrade.setOnClickListener(new ChatActivityClickListener(this, 2));
        binding.btnSend.setOnClickListener(new ChatActivityClickListener(this, 3));
        binding.btnAttachImage.setOnClickListener(new ChatActivityClickListener(this, 4));
        binding.btnBannerUpgrade.setOnClickListener(new ChatActivityClickListener(this, 5));
        binding.btnCancelReply.setOnClickListener(new ChatActivityClickListener(this, 6));
        binding.ivOtherUserAvatar.setOnClickListener(new ChatActivityClickListener(this, 7));
        binding.nameStatusLayout.setOnClickListener(new ChatActivityClickListener(this, 7));
        binding.btnBack.setOnClickListener(new ChatActivityClickListener(this, 8));
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only typing into a non-empty box reports activity; clearing the box reports
                // nothing. sendText and onPause clear the typing state explicitly.
                if (s.length() > 0) chatManager.onTypingActivity(chatId);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        setUpQuickMessages();
        binding.replyPreviewBar.setVisibility(View.GONE);
        binding.typingLayout.setVisibility(View.GONE);
        // Drawn once before any data arrives, and again on every resume and after each send.
        updateLimitViews();

        // The message, typing and presence listeners are attached here once and removed in
        // onDestroy.
        chatManager.fetchInitialMessagesIfNeeded(this, chatId, new ChatActivityCallbacks(this, 0));
        chatManager.listenForTyping(chatId, otherUserId, new ChatActivityCallbacks(this, 0));
        chatManager.listenForUserStatus(otherUserId, new ChatActivityCallbacks(this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding == null) return;
        // Paired with resumeAfterOpenChat in onPause, so every pause for this chat id is matched
        // by a resume.
        ChatsMessageSync.getInstance().pauseForOpenChat(chatId);
        // Runs on every resume, so messages that arrived while the screen was in the background
        // are marked seen on return.
        chatManager.markMessagesSeen(this, chatId, otherUserId);
        // isPremium is read fresh each time, so coming back from PurchaseActivity redraws the
        // limit views for the new state.
        updateLimitViews();
    }

    @Override
    protected void onPause() {
        if (binding != null) {
            chatManager.clearTyping(chatId);
            ChatsMessageSync.getInstance().resumeAfterOpenChat(chatId);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            chatManager.removeMessageListener(chatId);
            chatManager.removeTypingListener(chatId, otherUserId);
            chatManager.removeStatusListener(otherUserId);
        }
        // shutdown lets queued tasks finish but refuses new ones.
        io.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same bridge as the back button, so free users also see the
        // interstitial here.
        dispatchBackTap(this, null);
    }

    // ── Messages ───────────────────────────────────────────────────────────

    private void setUpQuickMessages() {
        LayoutInflater inflater = getLayoutInflater();
        // One chip per entry of the string array, each inflated straight into the container.
        for (String text : getResources().getStringArray(R.array.messages_quick_replies)) {
            ItemQuickMessageBinding item = ItemQuickMessageBinding.inflate(inflater, binding.quickMessagesContainer, true);
            item.tvQuickMsg.setText(text);
            item.tvQuickMsg.setOnClickListener(v -> dispatchQuickMessageTap(this, text, v));
        }
    }

    /** A quick reply's tap: its text goes into the message box, the cursor after it. */
    public static void dispatchQuickMessageTap(ChatActivity activity, String text, View view) {
        activity.binding.etMessage.setText(text);
        // Places the cursor after the inserted text, so the user can keep typing after the reply.
        activity.binding.etMessage.setSelection(text.length());
    }

    void startListening(long lastTimestamp) {
        // Does nothing once a listener is attached or while closing. A lastTimestamp of 0 listens
        // from the start of the chat.
        if (listening || isFinishing()) return;
        listening = true;
        chatManager.listenForNewMessages(this, chatId, lastTimestamp,
                new ChatActivityCallbacks(this, 0), new ChatActivityCallbacks(this, 0));
        updateEmptyState();
    }

    void updateEmptyState() {
        // The empty-state view and the quick replies are shown only when the adapter holds no
        // rows, and hidden again as soon as the first message arrives.
        boolean empty = adapter.getItemCount() == 0;
        binding.chatEmptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.quickMessagesScroll.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    void scrollToBottom() {
        // An empty list is not scrolled, since position -1 does not exist.
        if (adapter.getItemCount() > 0) binding.rvMessages.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Copies every shown field from the Room row. The entity's deletedForMe becomes the model's
     * deletedByMe.
     */
    private static MessageModel toModel(MessageEntity e) {
        MessageModel m = new MessageModel();
        m.messageId = e.messageId;
        m.chatId = e.chatId;
        m.senderId = e.senderId;
        m.text = e.text;
        m.imageUrl = e.imageUrl;
        m.caption = e.caption;
        m.type = e.type;
        m.status = e.status;
        m.replyToId = e.replyToId;
        m.replyToText = e.replyToText;
        m.replyToSenderName = e.replyToSenderName;
        m.replyToType = e.replyToType;
        m.timestamp = e.timestamp;
        m.deletedByMe = e.deletedForMe;
        return m;
    }

    /**
     * Consumes the pending reply exactly once and hides the bar. The sender is "You" for this
     * user's own messages, otherwise the partner's name. An image reply quotes its caption, which
     * may be null.
     */
    private ChatManager.ReplyInfo takeReply() {
        MessageModel reply = replyingTo;
        if (reply == null) return null;
        dispatchClearReply(this, null);
        String sender = myUid.equals(reply.senderId) ? "You" : otherUserName;
        String text = "image".equals(reply.type) ? reply.caption : reply.text;
        return new ChatManager.ReplyInfo(reply.messageId, text, sender, reply.type);
    }

    /**
     * The trimmed text is sent, and an empty one is ignored. The box is cleared and the typing
     * state reset before the send.
     */
    private void sendText() {
        String text = binding.etMessage.getText().toString().trim();
        if (text.isEmpty()) return;
        binding.etMessage.setText("");
        chatManager.clearTyping(chatId);
        // The day's count goes up before the message is handed to ChatManager; countUse skips this
        // for premium users.
        countUse("msg_used");
        chatManager.sendTextMessage(this, chatId, otherUserId, text, otherUserName, otherUserAvatar,
                takeReply(), new ChatActivityCallbacks(this, 10));
        updateLimitViews();
    }

    // ── Limits ─────────────────────────────────────────────────────────────

    boolean isPremium() {
        // A new SharedPref read on every call, so the premium state is never cached on this
        // screen.
        return new SharedPref(this).getPremium();
    }

    /** The day's counters; a new day starts from zero. */
    private SharedPreferences limits() {
        // The day is the device's local date in yyyyMMdd form. On the first call with a different
        // day string, clear() drops every counter and bonus and stores the new day, so the day
        // starts again from 10 messages and 1 photo.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!today.equals(limitPrefs.getString("day", null))) {
            limitPrefs.edit().clear().putString("day", today).apply();
        }
        return limitPrefs;
    }

    void countUse(String key) {
        if (isPremium()) return;
        SharedPreferences p = limits();
        // Read and increment happen on the main thread, and apply updates the in-memory value at
        // once, so back-to-back sends each see the previous count.
        p.edit().putInt(key, p.getInt(key, 0) + 1).apply();
    }

    private void addBonus(String key, int amount) {
        SharedPreferences p = limits();
        p.edit().putInt(key, p.getInt(key, 0) + amount).apply();
    }

    int remainingMessages() {
        SharedPreferences p = limits();
        // Example: 10 free + 10 bonus − 12 used = 8 left. Math.max keeps the result at 0 when more
        // were used than allowed.
        return Math.max(0, FREE_MESSAGES_PER_DAY + p.getInt("msg_bonus", 0) - p.getInt("msg_used", 0));
    }

    int remainingPhotos() {
        SharedPreferences p = limits();
        // Example: 1 free + 0 bonus − 1 used = 0, so the next tap on the photo button opens the
        // limit sheet.
        return Math.max(0, FREE_PHOTOS_PER_DAY + p.getInt("photo_bonus", 0) - p.getInt("photo_used", 0));
    }

    void updateLimitViews() {
        boolean premium = isPremium();
        binding.msgLimitBar.setVisibility(premium ? View.GONE : View.VISIBLE);
        binding.readReceiptBanner.setVisibility(premium ? View.GONE : View.VISIBLE);
        binding.shimmerBanner.setVisibility(premium ? View.GONE : View.VISIBLE);
        // Premium users count as 0 photos here, so the free-photo badge is hidden for them.
        int photos = premium ? 0 : remainingPhotos();
        binding.tvPhotoFreeBadge.setVisibility(photos > 0 ? View.VISIBLE : View.GONE);
        if (premium) return;
        int remaining = remainingMessages();
        // The bar's maximum includes today's bonus. Example: 10 + 10 = 20 allowed, 8 remaining,
        // and the counter reads 8 of 20.
        int allowed = FREE_MESSAGES_PER_DAY + limits().getInt("msg_bonus", 0);
        binding.msgLimitProgress.setMax(allowed);
        // Progress shows what is left, so the bar empties as messages are used.
        binding.msgLimitProgress.setProgress(remaining);
        binding.tvMsgLimitCount.setText(getString(R.string.messages_limit_count, remaining, allowed));
    }

    private void showMessageLimitSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BottomSheetMessageLimitBinding sheet = BottomSheetMessageLimitBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheet.getRoot());
        // flags[0] means the video was chosen and flags[1] means premium. The buttons only set a
        // flag and dismiss; the dismiss listener acts afterwards, so the next screen opens once
        // the sheet is gone. "Maybe later" leaves both flags false.
        boolean[] flags = new boolean[2];
        sheet.tvLimitDescription.setText(getString(R.string.messages_limit_description, FREE_MESSAGES_PER_DAY));
        sheet.btnWatchVideo.setOnClickListener(new ChatActivityOptionClickListener(this, flags, dialog, 3));
        sheet.btnGoPremium.setOnClickListener(new ChatActivityOptionClickListener(this, flags, dialog, 4));
        sheet.btnMaybeLater.setOnClickListener(new ChatActivityOptionClickListener(this, flags, dialog, 5));
        dialog.setOnDismissListener(new ChatActivityDismissListener(this, flags, 1));
        dialog.show();
    }

    private void showPhotoLimitSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BottomSheetPhotoLimitBinding sheet = BottomSheetPhotoLimitBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheet.getRoot());
        boolean[] flags = new boolean[2];
        sheet.btnWatchVideoForPhoto.setOnClickListener(new ChatActivityOptionClickListener(this, flags, dialog, 0));
        sheet.btnGoPremiumPhoto.setOnClickListener(new ChatActivityOptionClickListener(this, flags, dialog, 1));
        sheet.btnMaybeLaterPhoto.setOnClickListener(new ChatActivityOptionClickListener(this, flags, dialog, 2));
        dialog.setOnDismissListener(new ChatActivityDismissListener(this, flags, 0));
        dialog.show();
    }

    void openPremium() {
        startActivity(new Intent(this, PurchaseActivity.class));
    }

    // ── Photos ─────────────────────────────────────────────────────────────

    private void showPhotoPreview(Uri uri) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BottomSheetPhotoPreviewBinding sheet = BottomSheetPhotoPreviewBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheet.getRoot());
        Glide.with(this).load(uri).into(sheet.ivPreviewImage);
        sheet.tvPreviewSubtitle.setText(getString(R.string.messages_photo_to, otherUserName));
        // Exactly one photo left means this send uses the last free one, so the warning appears.
        boolean lastFree = !isPremium() && remainingPhotos() == 1;
        sheet.tvPhotoWarning.setVisibility(lastFree ? View.VISIBLE : View.GONE);
        sheet.btnCancelPreview.setOnClickListener(new ChatActivityDialogClickListener(this, dialog, 5));
        sheet.btnSendPhoto.setOnClickListener(v -> {
            // The caption is read before dismissing, while the sheet's views still hold the text.
            String caption = sheet.etPhotoCaption.getText().toString().trim();
            dialog.dismiss();
            uploadAndSendPhoto(uri, caption);
        });
        dialog.show();
    }

    private void uploadAndSendPhoto(Uri uri, String caption) {
        // The listener takes the reply now, so the reply bar clears as soon as Send is tapped, not
        // when the upload finishes.
        PhotoUploadListener sender = new PhotoUploadListener(this, caption, takeReply());
        // Decoding and compressing run on io. The storage calls are started back on the main
        // thread.
        io.execute(() -> {
            byte[] jpeg = readJpeg(uri);
            runOnUiThread(() -> {
                if (jpeg == null) {
                    PhotoUploadListener.dispatchFailureToast(sender);
                    return;
                }
                StorageReference ref = FirebaseStorage.getInstance()
                        .getReference("chat_images/" + chatId + "/" + UUID.randomUUID() + ".jpg");
                // The download URL is fetched only after a successful upload. A failed upload or a
                // failed URL fetch both go to the same listener.
                ref.putBytes(jpeg)
                        .addOnSuccessListener(snapshot -> ref.getDownloadUrl()
                                .addOnSuccessListener(sender)
                                .addOnFailureListener(sender))
                        .addOnFailureListener(sender);
            });
        });
    }

    /** The picked photo as JPEG, at most 1280 px on its longer side; null when it cannot be read. */
    private byte[] readJpeg(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return null;
            // Example: a 4000×3000 photo gives scale 1280/4000 = 0.32 and becomes 1280×960. A
            // photo no larger than 1280 px gets scale 1 and is left as it is.
            float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 85 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private void startDirectVideoCall() {
        if (directCallPending) return;
        directCallPending = true;
        // The caller's own stored name, with "User" when it is missing or empty.
        String callerName = new UserPrefManager(this).getName();
        if (callerName == null || callerName.isEmpty()) callerName = "User";
        // Each call gets a new id. The fields match what ringAgain writes and what
        // IncomingCallWatcher reads: callerId, callerName, chatId, status and a server timestamp.
        String callId = UUID.randomUUID().toString();
        HashMap<String, Object> call = new HashMap<>();
        call.put("callId", callId);
        call.put("callerId", myUid);
        call.put("callerName", callerName);
        call.put("chatId", chatId);
        call.put("status", "ringing");
        call.put("timestamp", ServerValue.TIMESTAMP);
        // Written under the receiver's node, which is where IncomingCallWatcher listens for that
        // user.
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                .child("directCalls").child(otherUserId).child(callId);
        // Registered before the write, so a connection lost right after it still removes the
        // request.
        ref.onDisconnect().removeValue();
        String name = callerName;
        // The outgoing screen opens only after the write succeeds. The extras use literal keys
        // equal to DirectOutgoingCallActivity's EXTRA_ constants.
        ref.setValue(call)
                .addOnSuccessListener(unused -> {
                    directCallPending = false;
                    Intent intent = new Intent(this, DirectOutgoingCallActivity.class);
                    intent.putExtra("callId", callId);
                    intent.putExtra("callerId", myUid);
                    intent.putExtra("callerName", name);
                    intent.putExtra("receiverId", otherUserId);
                    intent.putExtra("receiverName", otherUserName);
                    intent.putExtra("receiverAvatar", otherUserAvatar);
                    intent.putExtra("chatId", chatId);
                    startActivity(intent);
                })
                .addOnFailureListener(e -> {
                    directCallPending = false;
                    Toast.makeText(this, R.string.messages_call_failed, Toast.LENGTH_SHORT).show();
                });
    }

    // ── Bridges for the ChatActivity* helper classes ───────────────────────

    /** Chat menu: the other user's profile and the mute switch for this chat. */
    static void dispatchChatOverflow(ChatActivity activity, View view) {
        PopupMenu menu = new PopupMenu(activity, view);
        // The mute state is read when the menu opens. Picking the second item stores its opposite.
        boolean muted = ChatMutePrefs.isUserMuted(activity, activity.otherUserId);
        menu.getMenu().add(0, 1, 0, R.string.messages_view_profile);
        menu.getMenu().add(0, 2, 1, muted ? R.string.messages_unmute : R.string.messages_mute);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                dispatchOpenProfile(activity, view);
            } else {
                // MyFirebaseMessagingService checks this per-user mute for each push's senderId,
                // so muting silences this partner's notifications.
                ChatMutePrefs.setUserMuted(activity, activity.otherUserId, !muted);
            }
            return true;
        });
        menu.show();
    }

    /** Premium users call at once; others see an interstitial first. */
    static void dispatchVideoCallTap(ChatActivity activity, View view) {
        if (activity.isPremium()) {
            dispatchDirectVideoCallCheck(activity);
        } else {
            CASInterstitialManager.getInstance().show(activity, "chat_video_call", new ChatActivityCallbacks(activity, 7));
        }
    }

    static void dispatchDirectVideoCallCheck(ChatActivity activity) {
        // Returns without calling when the screen is finishing or already destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.startDirectVideoCall();
    }

    static void dispatchLimitUpgradeTap(ChatActivity activity, View view) {
        activity.openPremium();
    }

    static void dispatchReadReceiptUpsell(ChatActivity activity, View view) {
        activity.openPremium();
    }

    /** Sends the typed text, or shows the limit sheet once a free user has no messages left. */
    static void dispatchSendOrUpgrade(ChatActivity activity, View view) {
        // An empty box does nothing at all, not even the limit sheet, so the sheet only appears
        // when a message is actually waiting to be sent.
        if (activity.binding.etMessage.getText().toString().trim().isEmpty()) return;
        // Checked before sending. A free user with 0 left gets the sheet, and the typed text stays
        // in the box.
        if (!activity.isPremium() && activity.remainingMessages() <= 0) {
            activity.showMessageLimitSheet();
            return;
        }
        activity.sendText();
    }

    static void dispatchPhotoButtonTap(ChatActivity activity, View view) {
        if (!activity.isPremium() && activity.remainingPhotos() <= 0) {
            activity.showPhotoLimitSheet();
        } else {
            dispatchShowSendPhotoSheet(activity);
        }
    }

    static void dispatchShowSendPhotoSheet(ChatActivity activity) {
        if (activity.isFinishing()) return;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        BottomSheetSendPhotoBinding sheet = BottomSheetSendPhotoBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(sheet.getRoot());
        // Premium shows a fixed line. Free users see a plural string with the number of photos
        // left passed both as the quantity and as the shown value.
        if (activity.isPremium()) {
            sheet.tvPhotoSourceDescription.setText(R.string.messages_photo_source);
        } else {
            sheet.tvPhotoSourceDescription.setText(activity.getResources().getQuantityString(
                    R.plurals.messages_free_photos_left, activity.remainingPhotos(), activity.remainingPhotos()));
        }
        sheet.btnChooseCamera.setOnClickListener(new ChatActivityDialogClickListener(activity, dialog, 0));
        sheet.btnChooseGallery.setOnClickListener(new ChatActivityDialogClickListener(activity, dialog, 1));
        sheet.btnCancelPhoto.setOnClickListener(new ChatActivityDialogClickListener(activity, dialog, 2));
        dialog.show();
    }

    static void dispatchCameraPhotoSheet(ChatActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        // Launching the camera throws when no app can take the picture. The toast reports that,
        // and the sheet is already dismissed.
        try {
            activity.cameraLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        } catch (Exception e) {
            Toast.makeText(activity, R.string.messages_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    static void dispatchPickGalleryPhoto(ChatActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        activity.galleryLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    static void dispatchPhotoSheetCancel(ChatActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    static void dispatchPreviewCancel(ChatActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /** Camera result: the photo comes back in the result Intent. */
    static void dispatchImagePickerResult(ChatActivity activity, ActivityResult result) {
        // A cancelled capture, or one with no data, is ignored.
        if (result == null || result.getResultCode() != RESULT_OK || result.getData() == null) return;
        new ChatActivityIntentFunction(activity).invoke(result.getData());
    }

    /** Takes the photo an Intent carries (its data Uri, or a camera thumbnail) to the preview. */
    static Object dispatchSendPhotoIntent(ChatActivity activity, Intent intent) {
        Uri uri = intent.getData();
        // Without a data Uri, a camera result may carry a thumbnail Bitmap under "data". It is
        // written as a JPEG at quality 90 to a cache file with a time-based name, and that file
        // becomes the Uri.
        if (uri == null && intent.getExtras() != null && intent.getExtras().get("data") instanceof Bitmap) {
            File file = new File(activity.getCacheDir(), "chat_camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) intent.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                uri = Uri.fromFile(file);
            } catch (IOException e) {
                Toast.makeText(activity, R.string.messages_photo_failed, Toast.LENGTH_SHORT).show();
            }
        }
        if (uri != null) activity.showPhotoPreview(uri);
        // Returns Kotlin's Unit so the result fits a Kotlin function type.
        return Unit.INSTANCE;
    }

    static void dispatchUriPicked(ChatActivity activity, Uri uri) {
        if (uri != null) activity.showPhotoPreview(uri);
    }

    static void dispatchClearReply(ChatActivity activity, View view) {
        activity.replyingTo = null;
        activity.binding.replyPreviewBar.setVisibility(View.GONE);
    }

    static void dispatchOpenProfile(ChatActivity activity, View view) {
        Intent intent = new Intent(activity, ChatFriendProfileActivity.class);
        intent.putExtra(ChatFriendProfileActivity.EXTRA_OTHER_USER_ID, activity.otherUserId);
        intent.putExtra(ChatFriendProfileActivity.EXTRA_OTHER_USER_NAME, activity.otherUserName);
        intent.putExtra(ChatFriendProfileActivity.EXTRA_OTHER_USER_AVATAR, activity.otherUserAvatar);
        // Passes along the status line as currently shown: online, last seen, or offline.
        intent.putExtra(ChatFriendProfileActivity.EXTRA_OTHER_USER_STATUS, activity.binding.tvUserStatus.getText().toString());
        intent.putExtra(ChatFriendProfileActivity.EXTRA_CHAT_ID, activity.chatId);
        activity.startActivity(intent);
    }

    /** Back: free users see an interstitial, after which the chat closes (callback kind 6). */
    static void dispatchBackTap(ChatActivity activity, View view) {
        if (activity.isPremium()) {
            activity.finish();
        } else {
            CASInterstitialManager.getInstance().show(activity, "chat_back", new ChatActivityCallbacks(activity, 6));
        }
    }

    static void dispatchCallHistoryTap(ChatActivity activity) {
        // Taps from call history go through the same path as the video call button, with the same
        // premium check.
        dispatchVideoCallTap(activity, null);
    }

    static void dispatchOpenFullScreenImage(ChatActivity activity, String imageUrl) {
        Intent intent = new Intent(activity, FullScreenImageActivity.class);
        intent.putExtra(FullScreenImageActivity.EXTRA_IMAGE_URL, imageUrl);
        activity.startActivity(intent);
    }

    /** Long press: reply, copy, delete for me, and delete for both on one's own messages. */
    static void dispatchMessageOptions(ChatActivity activity, MessageModel message) {
        // Messages deleted for this user and call entries get no options sheet.
        if (message.deletedByMe || "call".equals(message.type)) return;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        BottomSheetMessageOptionsBinding sheet = BottomSheetMessageOptionsBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(sheet.getRoot());
        // Copy is hidden for photos. Delete for both appears only on this user's own messages.
        sheet.optCopy.setVisibility("image".equals(message.type) ? View.GONE : View.VISIBLE);
        sheet.optDeleteForAll.setVisibility(activity.myUid.equals(message.senderId) ? View.VISIBLE : View.GONE);
        sheet.optReply.setOnClickListener(new ChatActivityMessageClickListener(activity, dialog, message, 0));
        sheet.optCopy.setOnClickListener(new ChatActivityMessageClickListener(activity, dialog, message, 1));
        sheet.optDeleteForMe.setOnClickListener(new ChatActivityMessageClickListener(activity, dialog, message, 2));
        sheet.optDeleteForAll.setOnClickListener(new ChatActivityMessageClickListener(activity, dialog, message, 3));
        dialog.show();
    }

    static void dispatchReplyToMessage(ChatActivity activity, BottomSheetDialog dialog, MessageModel message, View view) {
        dialog.dismiss();
        activity.replyingTo = message;
        activity.binding.replyPreviewBar.setVisibility(View.VISIBLE);
        activity.binding.tvReplySenderName.setText(activity.myUid.equals(message.senderId) ? "You" : activity.otherUserName);
        // A photo is quoted with the generic photo label instead of its caption.
        activity.binding.tvReplyText.setText("image".equals(message.type) ? activity.getString(R.string.messages_photo) : message.text);
        activity.binding.etMessage.requestFocus();
    }

    static void dispatchCopyMessage(ChatActivity activity, BottomSheetDialog dialog, MessageModel message, View view) {
        dialog.dismiss();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", message.text));
        Toast.makeText(activity, R.string.messages_copied, Toast.LENGTH_SHORT).show();
    }

    static void dispatchDeleteForMe(ChatActivity activity, BottomSheetDialog dialog, MessageModel message, View view) {
        dialog.dismiss();
        // The row stays but is shown as deleted for this user only, whereas deleteForAll below
        // removes the row.
        activity.chatManager.deleteForMe(activity, activity.chatId, message.messageId);
        activity.adapter.markDeletedForMe(message.messageId);
    }

    static void dispatchDeleteForAll(ChatActivity activity, BottomSheetDialog dialog, MessageModel message, View view) {
        dialog.dismiss();
        activity.chatManager.deleteForAll(activity, activity.chatId, message.messageId);
        activity.adapter.removeMessage(message.messageId);
        activity.updateEmptyState();
    }

    static void dispatchRemoveMessage(ChatActivity activity, String messageId) {
        activity.adapter.removeMessage(messageId);
        activity.updateEmptyState();
    }

    static void dispatchAddSentMessage(ChatActivity activity, MessageModel message) {
        // Callbacks can arrive after the screen is destroyed; they are ignored then.
        if (activity.isDestroyed()) return;
        activity.adapter.addMessage(message);
        activity.updateEmptyState();
        activity.scrollToBottom();
    }

    /** A message from the listener; one from the other user is marked seen while the chat is open. */
    static void dispatchAddIncomingMessage(ChatActivity activity, MessageModel message) {
        if (activity.isDestroyed()) return;
        activity.adapter.addMessage(message);
        activity.updateEmptyState();
        activity.scrollToBottom();
        // Marked seen only when the message is from the partner, not already seen, and the screen
        // is resumed. Anything missed while paused is handled by onResume.
        if (activity.otherUserId.equals(message.senderId) && !"seen".equals(message.status)
                && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            activity.chatManager.markMessagesSeen(activity, activity.chatId, activity.otherUserId);
        }
    }

    static void dispatchTypingState(ChatActivity activity, boolean typing) {
        activity.binding.typingLayout.setVisibility(typing ? View.VISIBLE : View.GONE);
    }

    static void dispatchOnlineStatus(ChatActivity activity, boolean online, long lastSeen) {
        if (online) {
            activity.binding.tvUserStatus.setText(R.string.messages_status_online);
        } else if (lastSeen > 0) {
            activity.binding.tvUserStatus.setText(activity.getString(R.string.messages_last_seen,
                    DateUtils.getRelativeTimeSpanString(lastSeen)));
        } else {
            activity.binding.tvUserStatus.setText(R.string.messages_status_offline);
        }
    }

    /** Room holds messages for this chat: read them off the main thread; otherwise listen from 0. */
    static void dispatchLoadCachedMessagesIfAny(ChatActivity activity, int messageCount) {
        // Nothing is queued once the screen is closing or io is shut down. With no cached rows,
        // listening starts from 0.
        if (activity.isFinishing() || activity.io.isShutdown()) return;
        if (messageCount > 0) {
            activity.io.execute(new ChatActivityRunnable(activity, 6));
        } else {
            activity.startListening(0L);
        }
    }

    /** Runs on the io thread: shows the cached messages, then listens for newer ones. */
    static void dispatchLoadCachedMessages(ChatActivity activity) {
        // Runs on the io thread. last is the newest cached timestamp: rows at 100, 250 and 180
        // give 250, and listening then starts from 250.
        List<MessageEntity> cached = AppDatabase.getInstance(activity).messageDao().getLatestMessages(activity.chatId);
        List<MessageModel> models = new ArrayList<>();
        long last = 0L;
        for (MessageEntity e : cached) {
            models.add(toModel(e));
            last = Math.max(last, e.timestamp);
        }
        long lastTimestamp = last;
        activity.runOnUiThread(() -> {
            // The Room read can outlast the screen; a destroyed screen skips the UI work.
            if (activity.isDestroyed()) return;
            activity.adapter.setMessages(models);
            activity.scrollToBottom();
            activity.startListening(lastTimestamp);
            // Seen is marked here only while resumed; otherwise onResume handles it.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                activity.chatManager.markMessagesSeen(activity, activity.chatId, activity.otherUserId);
            }
        });
    }

    static void dispatchLimitWatchAd(ChatActivity activity, boolean[] flags, BottomSheetDialog dialog, View view) {
        flags[0] = true;
        dialog.dismiss();
    }

    static void dispatchLimitGoPremium(ChatActivity activity, boolean[] flags, BottomSheetDialog dialog, View view) {
        flags[1] = true;
        dialog.dismiss();
    }

    static void dispatchLimitMaybeLater(ChatActivity activity, boolean[] flags, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /** Runs the choice made on the message limit sheet once the sheet is gone. */
    static void dispatchLimitSheetDismiss(ChatActivity activity, boolean[] flags, DialogInterface dialog) {
        // The video choice is checked first. Since each button dismisses the sheet, at most one
        // flag is set per showing.
        if (flags[0]) {
            // Cleared before the video so a reward from an earlier video cannot count for this
            // one.
            activity.messageRewardEarned = false;
            CASRewardedManager.getInstance().show(activity, "chat_messages",
                    new ChatActivityCallbacks(activity, 1), new ChatActivityCallbacks(activity, 1),
                    new ChatActivityCallbacks(activity, 1));
        } else if (flags[1]) {
            activity.openPremium();
        }
    }

    static void dispatchPhotoLimitWatchAd(ChatActivity activity, boolean[] flags, BottomSheetDialog dialog, View view) {
        flags[0] = true;
        dialog.dismiss();
    }

    static void dispatchPhotoLimitGoPremium(ChatActivity activity, boolean[] flags, BottomSheetDialog dialog, View view) {
        flags[1] = true;
        dialog.dismiss();
    }

    static void dispatchPhotoLimitMaybeLater(ChatActivity activity, boolean[] flags, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /** Runs the choice made on the photo limit sheet once the sheet is gone. */
    static void dispatchPhotoLimitDismiss(ChatActivity activity, boolean[] flags, DialogInterface dialog) {
        if (flags[0]) {
            activity.photoRewardEarned = false;
            CASRewardedManager.getInstance().show(activity, "chat_photo",
                    new ChatActivityCallbacks(activity, 3), new ChatActivityCallbacks(activity, 4),
                    new ChatActivityCallbacks(activity, 5));
        } else if (flags[1]) {
            activity.openPremium();
        }
    }

    static void dispatchMessageAdRewarded(ChatActivity activity) {
        activity.messageRewardEarned = true;
        // Example: 10 used with no bonus leaves 0. This adds 10 to msg_bonus for today, so 10 + 10
        // − 10 = 10 messages are left.
        activity.addBonus("msg_bonus", AD_BONUS_MESSAGES);
    }

    /** The message video closed: with the reward the unlocked sheet follows, without it a hint. */
    static void dispatchMessageAdClosed(ChatActivity activity, boolean success) {
        // The choice is made after the video closes, from the flag that the reward callback may
        // have set.
        activity.runOnUiThread(new ChatActivityRunnable(activity, activity.messageRewardEarned ? 2 : 1));
    }

    static void dispatchMessageAdError(ChatActivity activity, String reason) {
        activity.runOnUiThread(new ChatActivityRunnable(activity, 4));
    }

    static void dispatchMessageAdHint(ChatActivity activity) {
        Toast.makeText(activity, R.string.messages_watch_full_video, Toast.LENGTH_SHORT).show();
    }

    static void dispatchMessageAdUnavailable(ChatActivity activity) {
        Toast.makeText(activity, R.string.messages_no_video, Toast.LENGTH_SHORT).show();
    }

    static void dispatchShowUnlockedSheet(ChatActivity activity) {
        if (activity.isFinishing()) return;
        // Redraws the bar first so it agrees with the counts shown on the sheet.
        activity.updateLimitViews();
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        BottomSheetMessagesUnlockedBinding sheet = BottomSheetMessagesUnlockedBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(sheet.getRoot());
        int remaining = activity.remainingMessages();
        sheet.tvBonusCount.setText(activity.getString(R.string.messages_bonus_count, AD_BONUS_MESSAGES));
        sheet.tvRemainingCount.setText(activity.getString(R.string.messages_remaining, remaining));
        // The maximum includes today's bonus, matching the calculation in updateLimitViews.
        sheet.progressRemaining.setMax(FREE_MESSAGES_PER_DAY + activity.limits().getInt("msg_bonus", 0));
        sheet.progressRemaining.setProgress(remaining);
        sheet.btnContinueChatting.setOnClickListener(new ChatActivityDialogClickListener(activity, dialog, 3));
        sheet.btnTryPremiumUnlocked.setOnClickListener(new ChatActivityDialogClickListener(activity, dialog, 4));
        dialog.show();
    }

    static void dispatchContinueChatting(ChatActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        activity.binding.etMessage.requestFocus();
    }

    static void dispatchUnlockedTryPremium(ChatActivity activity, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        activity.openPremium();
    }

    static void dispatchPhotoAdRewarded(ChatActivity activity) {
        activity.photoRewardEarned = true;
        // Adds one photo for today, so a user at 0 left gets exactly one more.
        activity.addBonus("photo_bonus", AD_BONUS_PHOTOS);
    }

    /** The photo video closed: with the reward the photo source sheet opens, without it a hint. */
    static void dispatchPhotoAdResult(ChatActivity activity, boolean success) {
        activity.runOnUiThread(new ChatActivityRunnable(activity, activity.photoRewardEarned ? 0 : 5));
    }

    static void dispatchPhotoAdClosed(ChatActivity activity, String reason) {
        activity.runOnUiThread(new ChatActivityRunnable(activity, 3));
    }

    static void dispatchPhotoAdHint(ChatActivity activity) {
        Toast.makeText(activity, R.string.messages_watch_full_video_photo, Toast.LENGTH_SHORT).show();
    }

    static void dispatchPhotoAdUnavailable(ChatActivity activity) {
        Toast.makeText(activity, R.string.messages_no_video, Toast.LENGTH_SHORT).show();
    }
}
