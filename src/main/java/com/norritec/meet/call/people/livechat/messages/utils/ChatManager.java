/*
 * Runs one-to-one chat on Firebase Realtime Database with a Room cache: it sends text and image
 * messages, backfills and streams messages, builds and filters the inbox, marks chats read, and
 * publishes typing and online status. A process-wide instance from getInstance tracks the
 * signed-in uid, and many public calls return silently while that uid is null. Room work goes
 * through one background executor and results come back through a main-thread Handler, so a
 * typical flow hops main, background, main, with Firebase callbacks arriving on main. Sending,
 * inbox loading and mark-read each choose a Cloud Functions callable or direct database writes by
 * a Remote Config flag, and every callable falls back to the direct path when it fails. Inbox
 * loading is a chain: Room snapshot, Firebase rows, missing names, stale avatars, then an
 * active-user filter before the callback gets the final list.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.norritec.meet.call.people.livechat.messages.database.ActiveUserCacheDao;
import com.norritec.meet.call.people.livechat.messages.database.ActiveUserEntity;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.database.ConversationEntity;
import com.norritec.meet.call.people.livechat.messages.database.MessageEntity;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileEntity;
import com.norritec.meet.call.people.livechat.messages.model.ActiveUserModel;
import com.norritec.meet.call.people.livechat.messages.model.ConversationModel;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;
import com.norritec.meet.call.people.livechat.utils.AppRatingManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public class ChatManager {

    public interface MessageCallback {
        void onNewMessage(MessageModel message);
    }

    public interface MessageRemovedCallback {
        void onMessageRemoved(String messageId);
    }

    public interface ConversationListCallback {
        void onConversationsLoaded(List<ConversationModel> conversations);
    }

    /**
     * Always invoked on the main thread, because deliverSentMessage posts it through the main
     * Handler even when the send finished there.
     */
    public interface SendMessageCallback {
        void onMessageSent(@NonNull MessageModel message);
    }

    public interface TypingCallback {
        void onTypingChanged(boolean isTyping);
    }

    /**
     * lastActiveMs is 0 when neither the snapshot nor the ActiveUsersHelper cache has a positive
     * value.
     */
    public interface StatusCallback {
        void onStatusChanged(boolean isOnline, long lastActiveMs);
    }

    public interface ActiveUsersCallback {
        void onLoaded(List<ActiveUserModel> users);
    }

    /**
     * The count is either the number of cached Room rows or the number of messages parsed from the
     * Firebase batch, depending on which branch answered.
     */
    public interface InitialMessagesCallback {
        void onFetched(int messageCount);
    }

    /**
     * Immutable quoted-message details; when a reply is present, its four fields are copied
     * unchanged into the database map, the callable payload and the locally built MessageModel.
     */
    public static class ReplyInfo {
        public final String replyToId;
        public final String replyToText;
        public final String replyToSenderName;
        public final String replyToType;

        public ReplyInfo(String replyToId, String replyToText,
                         String replyToSenderName, String replyToType) {
            this.replyToId         = replyToId;
            this.replyToText       = replyToText;
            this.replyToSenderName = replyToSenderName;
            this.replyToType       = replyToType;
        }
    }

    // Room work runs on a single background thread; results are posted back to the main thread.
    private final java.util.concurrent.ExecutorService dbExecutor =
            java.util.concurrent.Executors.newSingleThreadExecutor();

    /**
     * Used both by postMain and for scheduling the typing idle removal, so typing timers and
     * posted results always run on the main thread.
     */
    private final android.os.Handler mainHandler =
            new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Tasks run one at a time in submission order, so a Room insert queued before a read is
     * visible to that read.
     */
    final void bgExecute(Runnable task) {
        dbExecutor.execute(task);
    }

    /**
     * Posts even when already on the main thread, so the task runs after the current one finishes
     * rather than inline.
     */
    final void postMain(Runnable task) {
        mainHandler.post(task);
    }

    /**
     * Keeps combined chatId composition deterministic for all IDs.
     * Lexicographically smaller UID always appears first.
     */
    public static String getChatId(String uid1, String uid2) {
        // Ordering by compareTo makes the id symmetric: getChatId("u9", "u2") and getChatId("u2",
        // "u9") both give "u2_u9". Equal uids give "u1_u1", and a null uid1 throws at compareTo.
        if (uid1.compareTo(uid2) < 0) {
            return uid1 + "_" + uid2;
        }
        return uid2 + "_" + uid1;
    }

    private static final String TAG = "ChatManager";
    private static final long ACTIVE_UIDS_TTL_MS = 60 * 60 * 1000L;
    /**
     * 24 hours, 86,400,000 ms; a Room profile cached longer ago than this is no longer accepted by
     * the name lookup in runFetchMissingUserNames.
     */
    private static final long USER_PROFILE_TTL_MS = 24 * 60 * 60 * 1000L;
    /**
     * 90 minutes, 5,400,000 ms; loadConversations skips the Firebase refresh when the last
     * successful fetch is younger than this and the cached inbox is complete.
     */
    private static final long CONVERSATIONS_TTL_MS = 90 * 60 * 1000L;

    /**
     * Remote Config keys that pick the callable or the direct-database path for inbox loading,
     * sending and mark-read.
     */
    private static final String RC_USE_CALLABLE_INBOX    = "use_callable_inbox";
    private static final String RC_USE_CALLABLE_SEND     = "use_callable_send";
    private static final String RC_USE_CALLABLE_MARK_READ = "use_callable_mark_read";

    /**
     * Any exception while reading the flag counts as disabled, so the direct-database path is the
     * default; the two methods below follow the same pattern.
     */
    private boolean isCallableInboxEnabled() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(RC_USE_CALLABLE_INBOX);
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isCallableSendEnabled() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(RC_USE_CALLABLE_SEND);
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isCallableMarkReadEnabled() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(RC_USE_CALLABLE_MARK_READ);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Lazy and unsynchronized, so getInstance must only be called from the main thread. myUid is
     * refreshed on each call, so a sign-in or account switch is picked up by the next caller.
     */
    private static ChatManager instance;

    public static ChatManager getInstance() {
        if (instance == null) instance = new ChatManager();
        // Reading the uid on every call is what lets a single long-lived instance follow sign-out
        // and account switches.
        String uid = FirebaseAuth.getInstance().getUid();
        if (!java.util.Objects.equals(instance.myUid, uid)) {
            instance.myUid = uid;
            // Zeroing the fetch time makes the next loadConversations treat the inbox as stale, so
            // a switch from uid A to B, or to null on sign-out, never reuses the previous
            // account's freshness.
            instance.lastConversationsFetchTime = 0L;
        }
        return instance;
    }

    /**
     * Null when signed out; most send, read and load methods return early on null.
     */
    String myUid;
    private final DatabaseReference chatsMetaRef;
    private final DatabaseReference typingRef;
    private final DatabaseReference activeUsersRef;

    /**
     * Wall-clock time of the last successful Firebase inbox fetch; 0 means never fetched or
     * invalidated, and now minus 0 is always far above 90 minutes, so 0 always counts as stale.
     */
    long lastConversationsFetchTime = 0L;

    /**
     * Only one new-path and one legacy message listener are held at a time; each is paired with
     * the Query it was added to, because removal must go through that same Query.
     */
    private ChildEventListener messageListener;
    private ChildEventListener legacyMessageListener;
    private Query messageQuery;
    private Query legacyMessageQuery;
    /**
     * Chat ids whose participants map this instance has already written; the set is only added to,
     * so participants are written at most once per chat for as long as this instance lives.
     */
    private final Set<String> initializedChatIds = new java.util.HashSet<>();
    /**
     * Status and typing listeners are likewise single slots, each paired with the reference it is
     * attached to.
     */
    private ValueEventListener typingListener;
    private DatabaseReference typingListenerRef;
    private ValueEventListener statusListener;
    private DatabaseReference statusRef;
    /**
     * With a 450 ms write interval and 2 s idle timeout, keystrokes at 0, 200 and 500 ms write the
     * typing node at 0 and 500 ms only, and the node is removed at 2,500 ms if typing then stops.
     */
    private static final long TYPING_WRITE_INTERVAL_MS = 450L;
    private static final long TYPING_IDLE_REMOVE_MS   = 2000L;
    /**
     * Held as one Runnable instance because Handler.removeCallbacks matches by identity; a fresh
     * lambda on each call could never be cancelled.
     */
    private final Runnable typingIdleRemoveRunnable = this::removeTypingNodeNow;
    /**
     * Chat whose typing node this device currently owns, null when none.
     */
    private String activeTypingChatId;
    /**
     * Time of the last typing write, compared against TYPING_WRITE_INTERVAL_MS.
     */
    private long lastTypingWriteMs;
    /**
     * Whether the node is believed to exist; false forces the next keystroke to write at once.
     */
    private boolean typingNodePresent;

    /**
     * Deletes this user's typing node for the active chat and resets the state, so the next
     * keystroke writes immediately instead of waiting out the 450 ms interval.
     */
    private void removeTypingNodeNow() {
        if (myUid != null && activeTypingChatId != null) {
            typingRef.child(activeTypingChatId).child(myUid).removeValue();
        }
        typingNodePresent = false;
        activeTypingChatId = null;
    }

    private ChatManager() {
        this.myUid = FirebaseAuth.getInstance().getUid();
        this.chatsMetaRef = FirebaseDatabase.getInstance().getReference("chats");
        this.typingRef = FirebaseDatabase.getInstance().getReference("typing");
        this.activeUsersRef = FirebaseDatabase.getInstance().getReference("activeUsers");
        // keepSynced(false) is applied to every tree this class reads, so none of them is held
        // permanently in the client's local database cache.
        FirebaseDatabase.getInstance().getReference("Chats").keepSynced(false);
        FirebaseDatabase.getInstance().getReference("messages").keepSynced(false);
        FirebaseDatabase.getInstance().getReference("UserChats").keepSynced(false);
        chatsMetaRef.keepSynced(false);
        typingRef.keepSynced(false);
        activeUsersRef.keepSynced(false);
    }

    public void onTypingActivity(String chatId) {
        if (myUid == null || chatId == null) return;

        // Switching chats first removes the typing node left in the previous chat before tracking
        // the new one.
        if (activeTypingChatId != null && !activeTypingChatId.equals(chatId)) {
            clearTyping(activeTypingChatId);
        }
        activeTypingChatId = chatId;

        // Restarting the timer on every keystroke means the removal fires only 2,000 ms after the
        // last keystroke.
        mainHandler.removeCallbacks(typingIdleRemoveRunnable);
        mainHandler.postDelayed(typingIdleRemoveRunnable, TYPING_IDLE_REMOVE_MS);

        long now = System.currentTimeMillis();
        // Throttles writes: one happens when no node exists yet or at least 450 ms have passed
        // since the last write, so steady typing refreshes the timestamp about twice a second.
        if (!typingNodePresent || (now - lastTypingWriteMs) >= TYPING_WRITE_INTERVAL_MS) {
            writeTypingNode(chatId);
            lastTypingWriteMs = now;
            typingNodePresent = true;
        }
    }

    private void writeTypingNode(String chatId) {
        DatabaseReference ref = typingRef.child(chatId).child(myUid);
        Map<String, Object> typingData = new HashMap<>();
        typingData.put("typing", true);
        typingData.put("timestamp", System.currentTimeMillis());
        // updateChildren sets typing and timestamp without replacing other children of the node.
        ref.updateChildren(typingData);
        // The removal is queued on the server and runs when this client's connection drops, so the
        // node does not linger after a crash or network loss.
        ref.onDisconnect().removeValue();
    }

    public void sendTextMessage(Context context, String chatId, String otherUserId,
                                String text, String otherUserName, String otherUserAvatar,
                                @Nullable ReplyInfo reply) {
        sendTextMessage(context, chatId, otherUserId, text, otherUserName, otherUserAvatar, reply,
                null);
    }

    public void sendTextMessage(Context context, String chatId, String otherUserId,
                                String text, String otherUserName, String otherUserAvatar,
                                @Nullable ReplyInfo reply,
                                @Nullable SendMessageCallback callback) {
        // A signed-out call returns without writing anything and without calling the callback.
        if (myUid == null) return;

        // The flag is read on every send, so a Remote Config change takes effect on the next
        // message.
        if (isCallableSendEnabled()) {
            sendTextViaCallable(context, chatId, otherUserId, text, otherUserName, otherUserAvatar,
                    reply, callback);
        } else {
            sendTextMessageLegacy(context, chatId, otherUserId, text, otherUserName,
                    otherUserAvatar, reply, callback);
        }
    }

    private void sendTextMessageLegacy(Context context, String chatId, String otherUserId,
                                       String text, String otherUserName, String otherUserAvatar,
                                       @Nullable ReplyInfo reply,
                                       @Nullable SendMessageCallback callback) {
        // push() creates a unique, time-ordered key on the client without a network round trip; a
        // null key ends the send silently.
        DatabaseReference messagesRef = ChatPaths.chatsMessages(chatId);
        DatabaseReference msgRef = messagesRef.push();
        String messageId = msgRef.getKey();
        if (messageId == null) return;

        Map<String, Object> msg = buildTextMessageMap(messageId, text, reply);

        // Only a successful multi-path write triggers the follow-up steps below.
        writeMessageBundle(chatId, otherUserId, messageId, msg)
                .addOnSuccessListener(aVoid -> {
                    // Updates the shared chat meta on the server and upserts the local inbox row
                    // with this text as preview and an unread count of 0.
                    updateChatMeta(chatId, otherUserId, text, "text", otherUserName, otherUserAvatar);
                    upsertLocalConversationAfterSend(context, chatId, otherUserId, text, "text",
                            otherUserName, otherUserAvatar);

                    MessageModel sent = new MessageModel();
                    sent.messageId = messageId;
                    sent.senderId  = myUid;
                    sent.text      = text;
                    sent.type      = "text";
                    // The local model carries device time, while the stored message carries the
                    // server timestamp, so the two can differ by clock skew.
                    sent.timestamp = System.currentTimeMillis();
                    sent.status    = "sent";
                    if (reply != null) {
                        sent.replyToId         = reply.replyToId;
                        sent.replyToText       = reply.replyToText;
                        sent.replyToSenderName = reply.replyToSenderName;
                        sent.replyToType       = reply.replyToType;
                    }
                    // The sent message is cached in Room on the executor before the callback is
                    // posted.
                    saveMessageToRoom(context, chatId, sent);
                    deliverSentMessage(callback, sent);
                    Log.d(TAG, "Message sent: " + messageId);

                    // Every successful text send counts toward rating; the prompt check runs only
                    // with an Activity context that is neither finishing nor destroyed, since such
                    // an Activity cannot show UI.
                    AppRatingManager.getInstance().incrementMessageCount(context);
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            AppRatingManager.getInstance().checkAndShowIfNeeded(activity);
                        }
                    }
                });
    }

    /**
     * The callable receives every field the direct path would write, and the reply fields only
     * when a reply exists.
     */
    private void sendTextViaCallable(Context context, String chatId, String otherUserId,
                                     String text, String otherUserName, String otherUserAvatar,
                                     @Nullable ReplyInfo reply,
                                     @Nullable SendMessageCallback callback) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("chatId", chatId);
        payload.put("otherUserId", otherUserId);
        payload.put("type", "text");
        payload.put("text", text);
        payload.put("otherUserName", otherUserName);
        payload.put("otherUserAvatar", otherUserAvatar);
        if (reply != null) {
            payload.put("replyToId", reply.replyToId);
            payload.put("replyToText", reply.replyToText);
            payload.put("replyToSenderName", reply.replyToSenderName);
            payload.put("replyToType", reply.replyToType);
        }

        // Success handling is done by SendReplyListener; any failure retries the same message
        // through the direct database path with the same arguments.
        FirebaseFunctions.getInstance()
                .getHttpsCallable("sendChatMessage")
                .call(payload)
                .addOnSuccessListener(new SendReplyListener(this, chatId, reply, context, text, otherUserId, otherUserName, otherUserAvatar, callback))
                .addOnFailureListener(e -> {
                    Log.w(TAG, "sendChatMessage callable failed, fallback RTDB: " + e.getMessage());
                    sendTextMessageLegacy(context, chatId, otherUserId, text, otherUserName,
                            otherUserAvatar, reply, callback);
                });
    }

    public void sendImageMessage(Context context, String chatId, String otherUserId,
                                 String downloadUrl, String caption,
                                 @Nullable ReplyInfo reply) {
        sendImageMessage(context, chatId, otherUserId, downloadUrl, caption, reply, null);
    }

    public void sendImageMessage(Context context, String chatId, String otherUserId,
                                 String downloadUrl, String caption,
                                 @Nullable ReplyInfo reply,
                                 @Nullable SendMessageCallback callback) {
        // A signed-out call returns without writing and without calling the callback.
        if (myUid == null) return;

        // Same per-send flag check as the text path.
        if (isCallableSendEnabled()) {
            sendImageViaCallable(context, chatId, otherUserId, downloadUrl, caption, reply, callback);
        } else {
            sendImageMessageLegacy(context, chatId, otherUserId, downloadUrl, caption, reply, callback);
        }
    }

    private void sendImageMessageLegacy(Context context, String chatId, String otherUserId,
                                        String downloadUrl, String caption,
                                        @Nullable ReplyInfo reply,
                                        @Nullable SendMessageCallback callback) {
        // Same client-side key generation as the text path; a null key ends the send silently.
        DatabaseReference messagesRef = ChatPaths.chatsMessages(chatId);
        DatabaseReference msgRef = messagesRef.push();
        String messageId = msgRef.getKey();
        if (messageId == null) return;

        Map<String, Object> msg = buildImageMessageMap(messageId, downloadUrl, caption, reply);

        writeMessageBundle(chatId, otherUserId, messageId, msg)
                .addOnSuccessListener(aVoid -> {
                    // The inbox preview is the caption when non-empty, otherwise the literal
                    // "Photo"; a caption of "" gives "Photo".
                    String previewText = (caption != null && !caption.isEmpty())
                            ? caption : "Photo";
                    // No partner name or avatar is passed for images, so the local row is saved
                    // with empty strings for both, and a row with an empty name counts as missing
                    // in loadConversations, which then forces a Firebase refresh.
                    updateChatMeta(chatId, otherUserId, previewText, "image", null, null);
                    upsertLocalConversationAfterSend(context, chatId, otherUserId, previewText, "image",
                            null, null);

                    MessageModel sent = new MessageModel();
                    sent.messageId = messageId;
                    sent.senderId  = myUid;
                    sent.imageUrl  = downloadUrl;
                    sent.caption   = caption;
                    sent.type      = "image";
                    sent.timestamp = System.currentTimeMillis();
                    sent.status    = "sent";
                    if (reply != null) {
                        sent.replyToId         = reply.replyToId;
                        sent.replyToText       = reply.replyToText;
                        sent.replyToSenderName = reply.replyToSenderName;
                        sent.replyToType       = reply.replyToType;
                    }
                    // Unlike the text path, image sends leave the rating counter and prompt alone.
                    saveMessageToRoom(context, chatId, sent);
                    deliverSentMessage(callback, sent);
                });
    }

    private void sendImageViaCallable(Context context, String chatId, String otherUserId,
                                      String downloadUrl, String caption,
                                      @Nullable ReplyInfo reply,
                                      @Nullable SendMessageCallback callback) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("chatId", chatId);
        payload.put("otherUserId", otherUserId);
        payload.put("type", "image");
        payload.put("imageUrl", downloadUrl);
        // The caption is sent only when non-empty, matching buildImageMessageMap.
        if (caption != null && !caption.isEmpty()) payload.put("caption", caption);
        if (reply != null) {
            payload.put("replyToId", reply.replyToId);
            payload.put("replyToText", reply.replyToText);
            payload.put("replyToSenderName", reply.replyToSenderName);
            payload.put("replyToType", reply.replyToType);
        }

        // ReplySendListener handles the answer; on failure the image is resent through the direct
        // database path.
        FirebaseFunctions.getInstance()
                .getHttpsCallable("sendChatMessage")
                .call(payload)
                .addOnSuccessListener(new ReplySendListener(context, reply, callback, this, chatId, otherUserId, caption, downloadUrl))
                .addOnFailureListener(e -> {
                    Log.w(TAG, "sendChatMessage callable (image) failed, fallback RTDB: " + e.getMessage());
                    sendImageMessageLegacy(context, chatId, otherUserId, downloadUrl, caption, reply, callback);
                });
    }

    /**
     * Takes the server's messageId from a map result; any other result shape, or an exception
     * while reading it, falls through to a local id.
     */
    @NonNull
    private MessageModel buildSentMessageFromCallable(@NonNull HttpsCallableResult result,
                                                      @NonNull String type,
                                                      @Nullable String text,
                                                      @Nullable String imageUrl,
                                                      @Nullable String caption,
                                                      @Nullable ReplyInfo reply) {
        String messageId = null;
        try {
            Object data = result.getData();
            if (data instanceof Map) {
                messageId = asString(((Map<?, ?>) data).get("messageId"));
            }
        } catch (Exception ignored) {}
        if (messageId == null || messageId.isEmpty()) {
            // The fallback id is "local_" plus device milliseconds, e.g. "local_1234", so it is
            // only unique to the millisecond.
            messageId = "local_" + System.currentTimeMillis();
        }
        MessageModel sent = new MessageModel();
        sent.messageId = messageId;
        sent.senderId  = myUid;
        sent.type      = type;
        sent.text      = text;
        sent.imageUrl  = imageUrl;
        sent.caption   = caption;
        sent.timestamp = System.currentTimeMillis();
        sent.status    = "sent";
        if (reply != null) {
            sent.replyToId         = reply.replyToId;
            sent.replyToText       = reply.replyToText;
            sent.replyToSenderName = reply.replyToSenderName;
            sent.replyToType       = reply.replyToType;
        }
        return sent;
    }

    /**
     * A null callback means nothing is posted; otherwise the call is posted so it always runs on
     * the main thread.
     */
    private void deliverSentMessage(@Nullable SendMessageCallback callback,
                                    @NonNull MessageModel sent) {
        if (callback != null) {
            postMain(() -> callback.onMessageSent(sent));
        }
    }

    /**
     * Forces the next loadConversations to refresh from Firebase, since 0 is always older than the
     * 90-minute TTL.
     */
    public void invalidateConversationsCache() {
        lastConversationsFetchTime = 0L;
    }

    /**
     * One multi-path updateChildren call, which Firebase applies atomically: the message under
     * Chats plus a server-timestamped UserChats entry for each participant, so either all three
     * paths change or none do.
     */
    private Task<Void> writeMessageBundle(String chatId, String otherUserId, String messageId,
                                          Map<String, Object> msg) {
        Map<String, Object> updates = new HashMap<>();
        updates.put("Chats/" + chatId + "/messages/" + messageId, msg);
        updates.put("UserChats/" + myUid + "/" + chatId, ServerValue.TIMESTAMP);
        updates.put("UserChats/" + otherUserId + "/" + chatId, ServerValue.TIMESTAMP);
        return ChatPaths.root().updateChildren(updates);
    }

    /**
     * Any Number is narrowed with longValue, so 7.9 becomes 7; null or a non-number gives 0.
     */
    private static long asLong(@Nullable Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /**
     * Returns the value only when it is a String; numbers and other types become null rather than
     * being converted.
     */
    @Nullable
    private static String asString(@Nullable Object value) {
        return value instanceof String ? (String) value : null;
    }

    private Map<String, Object> buildTextMessageMap(String messageId, String text,
                                                     @Nullable ReplyInfo reply) {
        Map<String, Object> msg = new HashMap<>();
        msg.put("messageId", messageId);
        msg.put("senderId", myUid);
        msg.put("text", text);
        msg.put("type", "text");
        // ServerValue.TIMESTAMP is a placeholder the server replaces with its own time, so stored
        // message order does not depend on device clocks.
        msg.put("timestamp", ServerValue.TIMESTAMP);
        msg.put("status", "sent");
        // Reply fields are added only with a reply, and their values may themselves be null.
        if (reply != null) {
            msg.put("replyToId", reply.replyToId);
            msg.put("replyToText", reply.replyToText);
            msg.put("replyToSenderName", reply.replyToSenderName);
            msg.put("replyToType", reply.replyToType);
        }
        return msg;
    }

    private Map<String, Object> buildImageMessageMap(String messageId, String downloadUrl,
                                                     String caption,
                                                     @Nullable ReplyInfo reply) {
        Map<String, Object> msg = new HashMap<>();
        msg.put("messageId", messageId);
        msg.put("senderId", myUid);
        msg.put("imageUrl", downloadUrl);
        msg.put("type", "image");
        msg.put("timestamp", ServerValue.TIMESTAMP);
        msg.put("status", "sent");
        // Caption is omitted when null or empty, so readers see no caption field at all rather
        // than an empty one.
        if (caption != null && !caption.isEmpty()) msg.put("caption", caption);
        if (reply != null) {
            msg.put("replyToId", reply.replyToId);
            msg.put("replyToText", reply.replyToText);
            msg.put("replyToSenderName", reply.replyToSenderName);
            msg.put("replyToType", reply.replyToType);
        }
        return msg;
    }

    /**
     * Reports the cached message count from Room, or fetches the latest messages
     * from Firebase when Room has none for this chat.
     */
    public void fetchInitialMessagesIfNeeded(Context context, String chatId,
                                             InitialMessagesCallback callback) {
        if (myUid == null) return;

        // Room is checked on the executor; any cached row means no network read at all, and the
        // callback reports the local count.
        bgExecute(() -> {
            AppDatabase db = AppDatabase.getInstance(context);
            List<MessageEntity> local = db.messageDao().getLatestMessages(chatId);
            if (!local.isEmpty()) {
                postMain(() -> callback.onFetched(local.size()));
                return;
            }

            // An empty Room result hops back to the main thread to start the single-value query on
            // the Chats path.
            postMain(() -> fetchInitialFromPath(context, chatId, true, callback));
        });
    }

    /**
     * newPath picks the Chats messages node or the legacy tree as the source.
     */
    final void fetchInitialFromPath(Context context, String chatId, boolean newPath,
                                    InitialMessagesCallback callback) {
        DatabaseReference path = newPath
                ? ChatPaths.chatsMessages(chatId)
                : ChatPaths.legacyMessages(chatId);

        // Takes the 50 messages with the highest timestamp; the snapshot lists them oldest first.
        path.orderByChild("timestamp").limitToLast(50)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        java.util.ArrayList<MessageEntity> batch = new java.util.ArrayList<>();
                        for (DataSnapshot ds : snapshot.getChildren()) {
                            MessageModel msg = snapshotToMessage(ds);
                            // Snapshots without an id or sender parse to null and are skipped, so
                            // the reported count can be lower than the number of children read.
                            if (msg == null) continue;
                            MessageEntity e = new MessageEntity();
                            e.messageId = msg.messageId; e.chatId = chatId;
                            e.senderId = msg.senderId; e.text = msg.text;
                            e.imageUrl = msg.imageUrl; e.caption = msg.caption;
                            e.type = msg.type; e.timestamp = msg.timestamp;
                            e.status = msg.status; e.replyToId = msg.replyToId;
                            e.replyToText = msg.replyToText;
                            e.replyToSenderName = msg.replyToSenderName;
                            e.replyToType = msg.replyToType;
                            e.deletedForMe = msg.deletedByMe;
                            batch.add(e);
                        }
                        // The insert is only queued on the executor, so the callback below can run
                        // before the rows are in Room.
                        if (!batch.isEmpty()) {
                            bgExecute(() ->
                                AppDatabase.getInstance(context).messageDao().insertMessages(batch));
                        }
                        // Runs on the main thread, where Firebase delivers listener events; a
                        // cancelled query only logs.
                        if (callback != null) callback.onFetched(batch.size());
                        Log.d(TAG, "Initial messages fetched: " + batch.size() + " newPath=" + newPath);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Log.e(TAG, "fetchInitialMessages failed: " + error.getMessage());
                    }
                });
    }

    public void listenForNewMessages(Context context, String chatId, long lastSyncedTimestamp,
                                     MessageCallback callback,
                                     @Nullable MessageRemovedCallback removeCallback) {
        // Detaches any previous pair first, since only one new-path and one legacy listener are
        // kept.
        removeMessageListener(chatId);

        messageListener = new ChatMessagesListener(this, context, chatId, callback, removeCallback);

        // startAfter on the timestamp skips everything already synced: with lastSyncedTimestamp
        // 1000, a message at 1000 is not delivered but one at 1001 is.
        messageQuery = ChatPaths.chatsMessages(chatId)
                .orderByChild("timestamp")
                .startAfter((double) lastSyncedTimestamp);
        messageQuery.addChildEventListener(messageListener);

        // Reads Room on the calling thread; any failure leaves roomMaxTs at 0, which counts as
        // having no local history.
        long roomMaxTs = 0L;
        try {
            roomMaxTs = AppDatabase.getInstance(context).messageDao().getLastTimestamp(chatId);
        } catch (Exception ignored) {}

        // The legacy tree is watched only for a chat with no local messages and a zero sync point:
        // lastSynced 0 with a Room maximum of 5000 skips legacy, while both at 0 attach both
        // listeners.
        if (roomMaxTs > 0L || lastSyncedTimestamp > 0L) {
            Log.d(TAG, "Listening Chats messages in " + chatId + " after " + lastSyncedTimestamp
                    + " (legacy skipped)");
            return;
        }

        // The legacy listener gets the same callbacks, so both trees feed the same open chat.
        legacyMessageListener = new ChatMessagesListener(this, context, chatId, callback, removeCallback);
        legacyMessageQuery = ChatPaths.legacyMessages(chatId)
                .orderByChild("timestamp")
                .startAfter((double) lastSyncedTimestamp);
        legacyMessageQuery.addChildEventListener(legacyMessageListener);

        Log.d(TAG, "Listening Chats+legacy messages in " + chatId + " after " + lastSyncedTimestamp);
    }

    private ChildEventListener buildMessageChildListener(Context context, String chatId,
                                                         MessageCallback callback,
                                                         @Nullable MessageRemovedCallback removeCallback) {
        return new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
                MessageModel msg = snapshotToMessage(snapshot);
                if (msg == null) return;
                saveMessageToRoom(context, chatId, msg);
                if (callback != null) callback.onNewMessage(msg);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
                MessageModel msg = snapshotToMessage(snapshot);
                if (msg == null) {
                    String messageId = snapshot.getKey();
                    if (messageId == null) return;
                    bgExecute(() -> AppDatabase.getInstance(context)
                            .messageDao().deleteMessage(messageId));
                    if (removeCallback != null) removeCallback.onMessageRemoved(messageId);
                    return;
                }

                bgExecute(() -> AppDatabase.getInstance(context)
                        .messageDao().updateMessageStatus(msg.messageId, msg.status));
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {}

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {}

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e(TAG, "Message listener cancelled: " + error.getMessage());
            }
        };
    }

    /**
     * The chatId argument plays no part in the lookup: whatever pair is held gets detached, and
     * each slot is cleared only when both its listener and its query were set.
     */
    public void removeMessageListener(String chatId) {
        if (messageListener != null && messageQuery != null) {
            messageQuery.removeEventListener(messageListener);
            messageListener = null;
            messageQuery = null;
        }
        if (legacyMessageListener != null && legacyMessageQuery != null) {
            legacyMessageQuery.removeEventListener(legacyMessageListener);
            legacyMessageListener = null;
            legacyMessageQuery = null;
        }
    }

    public void deleteForMe(Context context, String chatId, String messageId) {
        if (myUid == null) return;
        Map<String, Object> update = new HashMap<>();
        // Hides the message for this user only by writing deletedBy/<uid> on both the new and
        // legacy message paths; snapshotToMessage later reads that flag into deletedByMe.
        update.put("deletedBy/" + myUid, true);
        ChatPaths.chatsMessages(chatId).child(messageId).updateChildren(update);
        ChatPaths.legacyMessages(chatId).child(messageId).updateChildren(update);
        // The local row is flagged rather than deleted.
        bgExecute(() -> AppDatabase.getInstance(context)
                .messageDao().setDeletedForMe(messageId));
    }

    public void deleteForAll(Context context, String chatId, String messageId) {
        if (myUid == null) return;
        // Removed from both paths. The other device's listener (ChatMessagesListener) sees onChildRemoved,
        // deletes its Room copy and drops the message from its open chat.
        ChatPaths.chatsMessages(chatId).child(messageId).removeValue();
        ChatPaths.legacyMessages(chatId).child(messageId).removeValue();
        // The local row is removed right away, without waiting for either server removal to
        // complete.
        bgExecute(() -> AppDatabase.getInstance(context)
                .messageDao().deleteMessage(messageId));
    }

    public void loadConversationsFromRoom(Context context, ConversationListCallback callback) {
        if (myUid == null) return;
        bgExecute(() -> runLoadConversationsFromRoom(context, callback));
    }

    /**
     * Reads every cached conversation, converts it, sorts unread first and then newest, and posts
     * the list to main; it makes no network call.
     */
    private void runLoadConversationsFromRoom(Context context, ConversationListCallback callback) {
        AppDatabase db = AppDatabase.getInstance(context);
        List<ConversationEntity> entities = db.conversationDao().getAllConversations();
        java.util.ArrayList<ConversationModel> list = new java.util.ArrayList<>();
        for (ConversationEntity e : entities) {
            list.add(entityToModel(e));
        }

        Collections.sort(list, (a, b) ->
                compareByUnreadThenTime(a, b));

        postMain(() -> callback.onConversationsLoaded(list));
    }

    /**
     * Shows the cached inbox from Room, then refreshes from Firebase unless the last fetch
     * is recent and no cached conversation lacks a name.
     */
    public void loadConversations(Context context, ConversationListCallback callback) {
        if (myUid == null) return;

        // Freshness is computed on the calling thread before the background hop; a fetch 30
        // minutes ago is fresh, one 100 minutes ago is not.
        boolean cacheFresh = System.currentTimeMillis() - lastConversationsFetchTime < CONVERSATIONS_TTL_MS;

        bgExecute(() -> {
            AppDatabase db = AppDatabase.getInstance(context);
            List<ConversationEntity> entities = db.conversationDao().getAllConversations();
            java.util.ArrayList<ConversationModel> list = new java.util.ArrayList<>();
            for (ConversationEntity e : entities) list.add(entityToModel(e));

            // An empty cache posts nothing here, so the first callback then comes from the
            // Firebase chain.
            if (!list.isEmpty()) {
                postMain(() -> callback.onConversationsLoaded(list));
            }

            // Any row with a null or empty partner name forces a refresh even when the cache is
            // fresh.
            boolean missingNames = false;
            for (ConversationEntity e : entities) {
                if (e.otherUserName == null || e.otherUserName.isEmpty()) {
                    missingNames = true;
                    break;
                }
            }

            // Skipping needs all three: fresh time, at least one row, and no missing names;
            // otherwise the callback can fire twice, first with the Room list and then with the
            // refreshed one.
            if (cacheFresh && !entities.isEmpty() && !missingNames) {
                Log.d(TAG, "Conversations cache fresh — skipping Firebase fetch");
                return;
            }

            postMain(() -> fetchConversations(context, callback));
        });
    }

    /**
     * The flag chooses between the server inbox and a direct query of the chats tree.
     */
    private void fetchConversations(Context context, ConversationListCallback callback) {
        if (isCallableInboxEnabled()) {
            fetchConversationsViaCallable(context, callback);
        } else {
            fetchConversationsFromRtdb(context, callback);
        }
    }

    private void fetchConversationsViaCallable(Context context, ConversationListCallback callback) {
        // ChatSuccessListener receives the result; a failure drops to the direct query.
        FirebaseFunctions.getInstance()
                .getHttpsCallable("getInbox")
                .call()
                .addOnSuccessListener(new ChatSuccessListener(this, context, callback, 0))
                .addOnFailureListener(e -> {
                    Log.w(TAG, "getInbox callable failed, fallback RTDB: " + e.getMessage());
                    fetchConversationsFromRtdb(context, callback);
                });
    }

    /**
     * Converts one inbox entry from the callable; an entry without a non-empty chatId or
     * otherUserId becomes null and is dropped by the caller. A missing type becomes "text",
     * missing numbers become 0, and unreadCount is narrowed from long to int.
     */
    @Nullable
    private ConversationModel mapToConversation(@NonNull Map<String, Object> raw) {
        try {
            ConversationModel model = new ConversationModel();
            model.chatId = asString(raw.get("chatId"));
            model.otherUserId = asString(raw.get("otherUserId"));
            if (model.chatId == null || model.chatId.isEmpty()) return null;
            if (model.otherUserId == null || model.otherUserId.isEmpty()) return null;

            model.otherUserName = asString(raw.get("otherUserName"));
            model.otherUserAvatar = asString(raw.get("otherUserAvatar"));
            model.lastMessage = asString(raw.get("lastMessage"));
            model.lastMessageType = asString(raw.get("lastMessageType"));
            if (model.lastMessageType == null || model.lastMessageType.isEmpty()) {
                model.lastMessageType = "text";
            }
            model.lastMessageTime = asLong(raw.get("lastMessageTime"));
            model.unreadCount = (int) asLong(raw.get("unreadCount"));
            return model;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads only chats whose participants map holds this uid as true, which depends on
     * participants having been written, as updateChatMeta does on a first send.
     */
    private void fetchConversationsFromRtdb(Context context, ConversationListCallback callback) {
        chatsMetaRef.orderByChild("participants/" + myUid).equalTo(true)
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                java.util.ArrayList<ConversationModel> list = new java.util.ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    ConversationModel model = snapshotToConversation(child, myUid);
                    if (model != null) list.add(model);
                }

                // Cache all conversations to Room (SQLite)
                for (ConversationModel model : list) {
                    saveConversationToRoom(context, model);
                }

                // The fetch time is set only on success; a cancelled query leaves the inbox stale
                // and just logs.
                lastConversationsFetchTime = System.currentTimeMillis();

                // This path sorts newest first only, while the callable path puts unread chats
                // first.
                Collections.sort(list, (a, b) -> Long.compare(b.lastMessageTime, a.lastMessageTime));
                // Hands the list to the enrichment chain, which ends by calling the callback.
                fetchMissingUserNames(context, list, callback);
                Log.d(TAG, "Loaded " + list.size() + " conversations");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e(TAG, "Failed to load conversations: " + error.getMessage());
            }
        });
    }

    /**
     * Entry of the enrichment chain; names that are only blanks, such as " ", count as missing
     * here. With none missing it goes straight to the avatar step, otherwise the Room lookup runs
     * on the executor.
     */
    final void fetchMissingUserNames(Context context,
                                     List<ConversationModel> conversations,
                                     ConversationListCallback callback) {
        java.util.ArrayList<ConversationModel> missing = new java.util.ArrayList<>();
        for (ConversationModel model : conversations) {
            if (model.otherUserName == null || model.otherUserName.trim().isEmpty()) {
                missing.add(model);
            }
        }
        if (missing.isEmpty()) {
            refreshStaleAvatars(context, conversations, callback);
            return;
        }
        bgExecute(() -> runFetchMissingUserNames(context, missing, conversations, callback));
    }

    void runFetchMissingUserNames(Context context,
                                           List<ConversationModel> missing,
                                           List<ConversationModel> conversations,
                                           ConversationListCallback callback) {
        AppDatabase db = AppDatabase.getInstance(context);
        UserProfileDao profileDao = db.userProfileDao();
        long now = System.currentTimeMillis();
        // A cached profile counts only if cachedAt is newer than now minus 24 hours; a profile
        // cached 25 hours ago is too old.
        long threshold = now - USER_PROFILE_TTL_MS;

        // Tier 1: Room cache
        java.util.ArrayList<ConversationModel> stillMissing = new java.util.ArrayList<>();
        for (ConversationModel model : missing) {
            UserProfileEntity cached = profileDao.getProfile(model.otherUserId);
            // A Room hit also needs a non-blank name and an avatar that UserProfileCacheHelper
            // does not flag for refresh; a hit updates the model in place and saves the
            // conversation row.
            if (cached != null
                    && cached.cachedAt > threshold
                    && cached.name != null && !cached.name.trim().isEmpty()
                    && !UserProfileCacheHelper.needsAvatarRefresh(cached, now)) {
                model.otherUserName   = cached.name;
                model.otherUserAvatar = cached.avatar;
                saveConversationToRoom(context, model);
                Log.d(TAG, "fetchMissingUserNames: Room hit for " + model.otherUserId);
            } else {
                stillMissing.add(model);
            }
        }

        if (stillMissing.isEmpty()) {
            // All names served from Room — check avatars next
            refreshStaleAvatars(context, conversations, callback);
            return;
        }

        // Tier 2: Firebase for Room misses only
        postMain(() -> runFetchMissingUserNamesDb(callback, conversations, stillMissing, profileDao, context));
    }

    private void runFetchMissingUserNamesDb(ConversationListCallback callback,
                                            List<ConversationModel> conversations,
                                            List<ConversationModel> stillMissing,
                                            UserProfileDao profileDao,
                                            Context context) {
        // Show conversations immediately (Room cache already applied)
        callback.onConversationsLoaded(conversations);

        // One single-value read of Users/<uid> per remaining conversation; the shared pending
        // counter starts at the number of reads and is handed to every ConversationListLoader.
        DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference("Users");
        java.util.concurrent.atomic.AtomicInteger pending = new java.util.concurrent.atomic.AtomicInteger(stillMissing.size());

        for (ConversationModel model : stillMissing) {
            usersRef.child(model.otherUserId)
                    .addListenerForSingleValueEvent(new ConversationListLoader(
                            this, model, profileDao, context, pending, conversations, callback));
        }
    }

    /**
     * The avatar check reads Room, so it is moved onto the executor.
     */
    private void refreshStaleAvatars(Context context,
                                     List<ConversationModel> conversations,
                                     ConversationListCallback callback) {
        bgExecute(() -> runRefreshStaleAvatarsDb(context, conversations, callback));
    }

    private void runRefreshStaleAvatarsDb(Context context,
                                          List<ConversationModel> conversations,
                                          ConversationListCallback callback) {
        AppDatabase db = AppDatabase.getInstance(context);
        UserProfileDao profileDao = db.userProfileDao();
        long now = System.currentTimeMillis();

        // Identify stale avatars first
        java.util.ArrayList<ConversationModel> staleAvatars = new java.util.ArrayList<>();
        for (ConversationModel model : conversations) {
            if (model.otherUserId == null || model.otherUserId.isEmpty()) continue;
            UserProfileEntity cached = profileDao.getProfile(model.otherUserId);
            // A conversation needs an avatar read when its avatar is null or empty or
            // UserProfileCacheHelper flags the cached profile; rows without otherUserId are
            // skipped and kept as they are.
            if (model.otherUserAvatar == null || model.otherUserAvatar.isEmpty()
                    || UserProfileCacheHelper.needsAvatarRefresh(cached, now)) {
                staleAvatars.add(model);
            }
        }

        // With nothing stale, the chain continues straight to the active-user filter on the main
        // thread.
        if (staleAvatars.isEmpty()) {
            postMain(() -> filterByActiveUsers(context, conversations, callback));
            return;
        }

        postMain(() -> runRefreshAvatarsFetch(staleAvatars, profileDao, context, conversations, callback));
    }

    private void runRefreshAvatarsFetch(List<ConversationModel> staleAvatars,
                                        UserProfileDao profileDao,
                                        Context context,
                                        List<ConversationModel> conversations,
                                        ConversationListCallback callback) {
        DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference("Users");
        java.util.concurrent.atomic.AtomicInteger pending =
                new java.util.concurrent.atomic.AtomicInteger(staleAvatars.size());
        for (ConversationModel model : staleAvatars) {
            // Reads only Users/<uid>/image rather than the whole profile; every listener shares
            // one pending counter sized to the number of reads.
            usersRef.child(model.otherUserId)
                    .child("image")
                    .addListenerForSingleValueEvent(new ConversationListWriter(
                            this, model, profileDao, context, pending, conversations, callback));
        }
    }

    final void filterByActiveUsers(Context context,
                                   List<ConversationModel> conversations,
                                   ConversationListCallback callback) {
        // An empty list is delivered at once, skipping every cache and network step.
        if (conversations.isEmpty()) {
            callback.onConversationsLoaded(conversations);
            return;
        }

        // ── Cache path: in-memory active uids still fresh ─────────────────────
        long now = System.currentTimeMillis();
        // The in-memory set is reused for one hour, 60 × 60 × 1000 = 3,600,000 ms, after it was
        // last filled.
        if (cachedActiveUids != null && (now - lastActiveUidsFetchTime) < 60 * 60 * 1000L) {
            Log.d(TAG, "filterByActiveUsers: using cached activeUids (memory)");
            applyActiveUidsFilter(cachedActiveUids, conversations, callback);
            return;
        }

        // ── Cache miss: read Room first ───────────────────────────────────────
        bgExecute(() -> {
            try {
                List<String> roomUids = AppDatabase.getInstance(context)
                        .activeUserCacheDao().getAllUids();
                Set<String> roomSet = new java.util.HashSet<>(roomUids);
                // A non-empty Room set becomes the in-memory cache and restarts its one-hour
                // window.
                if (!roomSet.isEmpty()) {
                    cachedActiveUids     = roomSet;
                    lastActiveUidsFetchTime = System.currentTimeMillis();
                    postMain(() -> applyActiveUidsFilter(roomSet, conversations, callback));
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "filterByActiveUsers: Room read failed: " + e.getMessage());
            }
            // Room empty or unreadable → ask Firebase
            postMain(() -> readActiveUidsFromFirebase(conversations, callback));
        });
    }

    private void applyActiveUidsFilter(Set<String> uids,
                                       List<ConversationModel> conversations,
                                       ConversationListCallback callback) {
        // Keeps conversations whose partner is in the set; three chats with one active partner
        // show just that one.
        java.util.ArrayList<ConversationModel> active = new java.util.ArrayList<>();
        for (ConversationModel model : conversations) {
            if (uids.contains(model.otherUserId)) {
                active.add(model);
            } else {
                Log.d(TAG, "filterByActiveUsers: hiding inactive user " + model.otherUserId);
            }
        }
        // Never show an empty inbox when the filter would hide every conversation.
        if (active.isEmpty() && !conversations.isEmpty()) {
            Log.d(TAG, "filterByActiveUsers: filter would empty list — showing all conversations");
            callback.onConversationsLoaded(conversations);
            return;
        }
        callback.onConversationsLoaded(active);
    }

    // ── Last resort: read recently active users from Firebase ─────────────────
    void readActiveUidsFromFirebase(List<ConversationModel> conversations,
                                            ConversationListCallback callback) {
        // Reads activeUsers ordered by lastActive from six hours back, 21,600,000 ms, capped at
        // the 200 most recent, and uses only their keys as uids.
        long sixHoursAgo = System.currentTimeMillis() - (6 * 60 * 60 * 1000L);
        FirebaseDatabase.getInstance().getReference("activeUsers")
                .orderByChild("lastActive")
                .startAt((double) sixHoursAgo)
                .limitToLast(200)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        Set<String> uids = new java.util.HashSet<>();
                        for (DataSnapshot child : snapshot.getChildren()) {
                            if (child.getKey() != null) uids.add(child.getKey());
                        }
                        // Even an empty result replaces the memory cache, and the filter's
                        // fallback then shows every conversation.
                        cachedActiveUids      = uids;
                        lastActiveUidsFetchTime = System.currentTimeMillis();
                        applyActiveUidsFilter(uids, conversations, callback);
                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Log.e(TAG, "readActiveUidsFromFirebase cancelled: " + error.getMessage());
                        // On cancellation a previously cached set is applied however old it is;
                        // without one the list goes out unfiltered.
                        if (cachedActiveUids != null) {
                            applyActiveUidsFilter(cachedActiveUids, conversations, callback);
                        } else {
                            callback.onConversationsLoaded(conversations);
                        }
                    }
                });
    }

    /**
     * Builds an inbox row from a chats node, where per-user fields are keyed by uid: unread_<uid>,
     * userName_<otherUid> and userAvatar_<otherUid>; any exception yields null.
     */
    @Nullable
    final ConversationModel snapshotToConversation(DataSnapshot snap, String uid) {
        try {
            ConversationModel c = new ConversationModel();
            c.chatId = snap.getKey();
            c.lastMessage = snap.child("lastMessage").getValue(String.class);
            c.lastMessageType = snap.child("lastMessageType").getValue(String.class);

            Long t = snap.child("lastMessageTime").getValue(Long.class);
            c.lastMessageTime = t != null ? t : 0L;

            Integer unread = snap.child("unread_" + uid).getValue(Integer.class);
            c.unreadCount = unread != null ? unread : 0;

            // The partner is the first participant key that is not this uid; a chat whose
            // participants hold only this user yields null.
            for (DataSnapshot part : snap.child("participants").getChildren()) {
                if (!part.getKey().equals(uid)) {
                    c.otherUserId = part.getKey();
                    break;
                }
            }
            if (c.otherUserId == null) return null;

            c.otherUserName = snap.child("userName_" + c.otherUserId)
                    .getValue(String.class);
            c.otherUserAvatar = snap.child("userAvatar_" + c.otherUserId)
                    .getValue(String.class);
            return c;
        } catch (Exception e) {
            return null;
        }
    }

    private void markMessagesSeenLegacy(Context context, String chatId, String otherUserId) {
        // Resets this user's unread counter on the server first, even when no message ids turn up
        // below.
        chatsMetaRef.child(chatId).child("unread_" + myUid).setValue(0);

        bgExecute(() -> {
            AppDatabase db = AppDatabase.getInstance(context);
            // Unseen ids come from Room, not Firebase; without otherUserId the list is empty and
            // only the counter and local state change.
            List<String> msgIds = otherUserId != null
                    ? db.messageDao().getUnseenMessageIds(chatId, otherUserId)
                    : new java.util.ArrayList<>();

            if (!msgIds.isEmpty()) {
                Map<String, Object> seenUpdates = new HashMap<>();
                for (String id : msgIds) {
                    // Keys are relative to the chat's messages node, so ids m1 and m2 give
                    // m1/status and m2/status, and one updateChildren call marks them all "seen".
                    seenUpdates.put(id + "/status", "seen");
                }
                // The Firebase write is posted to main while the Room updates below continue on
                // the executor.
                postMain(() ->
                        ChatPaths.chatsMessages(chatId).updateChildren(seenUpdates));
                Log.d(TAG, "markMessagesSeen: updating " + msgIds.size()
                        + " messages via Room cache (0 Firebase reads)");
            }

            // Local messages and the inbox unread count are cleared whatever was sent to Firebase.
            db.messageDao().markAllSeen(chatId, myUid);
            db.conversationDao().clearUnread(chatId);
        });
    }

    private void markMessagesSeenViaCallable(Context context, String chatId, String otherUserId) {
        bgExecute(() -> runMarkSeenCallableRoom(context, chatId, otherUserId));
    }

    /** Sends the chat id plus up to 50 unseen message ids from Room to markChatRead. */
    private void runMarkSeenCallableRoom(Context context, String chatId, String otherUserId) {
        AppDatabase db = AppDatabase.getInstance(context);
        List<String> msgIds = otherUserId != null
                ? db.messageDao().getUnseenMessageIds(chatId, otherUserId)
                : new java.util.ArrayList<>();
        Map<String, Object> payload = new HashMap<>();
        payload.put("chatId", chatId);
        if (!msgIds.isEmpty()) {
            // subList is a view backed by the Room list, so it is copied into its own ArrayList;
            // 73 unseen ids send the first 50.
            payload.put("messageIds", new java.util.ArrayList<>(msgIds.subList(0, Math.min(msgIds.size(), 50))));
        }
        postMain(() -> {
            markChatReadCallable(payload, db, chatId, context, otherUserId);
        });
    }

    private void markChatReadCallable(Map<String, Object> payload, AppDatabase db,
                                      String chatId, Context context, String otherUserId) {
        // Local seen state changes only after the callable succeeds; a failure reruns the whole
        // mark through the direct database path.
        FirebaseFunctions.getInstance()
                .getHttpsCallable("markChatRead")
                .call(payload)
                .addOnSuccessListener(result -> runMarkSeenCallableSuccess(db, chatId, result))
                .addOnFailureListener(e -> {
                    Log.w(TAG, "markChatRead callable failed, fallback RTDB: " + e.getMessage());
                    markMessagesSeenLegacy(context, chatId, otherUserId);
                });
    }

    /**
     * The callable's result is not read; success alone triggers the Room update on the executor.
     */
    private void runMarkSeenCallableSuccess(AppDatabase db, String chatId, HttpsCallableResult result) {
        bgExecute(() -> runMarkSeenInDatabase(db, chatId));
    }

    /**
     * Called on the executor; marks every local message of the chat as seen for this user and
     * zeroes the inbox unread count.
     */
    void runMarkSeenInDatabase(AppDatabase db, String chatId) {
        db.messageDao().markAllSeen(chatId, myUid);
        db.conversationDao().clearUnread(chatId);
    }

    /**
     * A signed-out call does nothing; the flag picks the server or direct path on each call.
     */
    public void markMessagesSeen(Context context, String chatId, String otherUserId) {
        if (myUid == null) return;
        if (isCallableMarkReadEnabled()) {
            markMessagesSeenViaCallable(context, chatId, otherUserId);
        } else {
            markMessagesSeenLegacy(context, chatId, otherUserId);
        }
    }

    /** Inbox sort: unread threads first, then newest activity. */
    static int compareByUnreadThenTime(@NonNull ConversationModel a,
                                               @NonNull ConversationModel b) {
        // a with 2 unread at time 100 sorts before b with 0 unread at time 500; if both are
        // unread, b comes first because 500 is newer.
        boolean aUnread = a.unreadCount > 0;
        boolean bUnread = b.unreadCount > 0;
        if (aUnread && !bUnread) return -1;
        if (!aUnread && bUnread) return 1;
        return Long.compare(b.lastMessageTime, a.lastMessageTime);
    }

    // In-memory set of active user ids, filled from Room or Firebase.
    private Set<String>                  cachedActiveUids     = null;
    /**
     * Time the set was last filled; 0 together with a null set means it was never filled.
     */
    private long                         lastActiveUidsFetchTime = 0L;
    /**
     * Copies every message field into a Room entity on the executor, storing deletedByMe as
     * deletedForMe; whether an existing row with the same id is replaced depends on insertMessage.
     */
    final void saveMessageToRoom(Context context, String chatId, MessageModel msg) {
        bgExecute(() -> {
            AppDatabase db = AppDatabase.getInstance(context);
            MessageEntity e = new MessageEntity();
            e.messageId = msg.messageId;
            e.chatId = chatId;
            e.senderId = msg.senderId;
            e.text = msg.text;
            e.imageUrl = msg.imageUrl;
            e.caption = msg.caption;
            e.type = msg.type;
            e.timestamp = msg.timestamp;
            e.status = msg.status;
            e.replyToId = msg.replyToId;
            e.replyToText = msg.replyToText;
            e.replyToSenderName = msg.replyToSenderName;
            e.replyToType = msg.replyToType;
            e.deletedForMe = msg.deletedByMe;
            db.messageDao().insertMessage(e);
        });
    }

    public LiveData<List<ActiveUserModel>> observeOnlineUsers(Context context, int limit) {
        ActiveUserCacheDao dao = AppDatabase.getInstance(context).activeUserCacheDao();
        // Room-backed LiveData is mapped to models on each emission; the Function1 cast fixes
        // which map overload the method reference binds to.
        return Transformations.map(dao.observeOnlineUsers(limit),
                (Function1<List<ActiveUserEntity>, List<ActiveUserModel>>) this::entitiesToModels);
    }

    public LiveData<List<ActiveUserModel>> observeRecentUsers(Context context, int limit) {
        ActiveUserCacheDao dao = AppDatabase.getInstance(context).activeUserCacheDao();
        // Users active within the last 4 hours
        long cutoff = System.currentTimeMillis() - 14400000L;
        // The cutoff is fixed when this method runs, so a long-lived observer keeps the same
        // window start rather than a rolling four hours.
        return Transformations.map(dao.observeRecentUsersSince(cutoff, limit),
                (Function1<List<ActiveUserEntity>, List<ActiveUserModel>>) this::entitiesToModels);
    }

    /**
     * Runs the cache-or-network lookup on the executor; the Room branch posts the callback to
     * main, while the Firebase branch hands it to ActiveUsersNotifier.
     */
    public void loadActiveUsers(Context context, long minLastActive, ActiveUsersCallback callback) {
        bgExecute(() -> runLoadActiveUsers(context, minLastActive, callback));
    }

    /** loadActiveUsers' background step, for the merged task class (tasks2.DeferredCall). */
    public static void runLoadActiveUsers(ChatManager manager, Context context, long minLastActive,
                                          ActiveUsersCallback callback) {
        manager.runLoadActiveUsers(context, minLastActive, callback);
    }

    private void runLoadActiveUsers(Context context, long minLastActive,
                                    ActiveUsersCallback callback) {
        ActiveUserCacheDao dao = AppDatabase.getInstance(context).activeUserCacheDao();
        UserProfileDao profileDao = AppDatabase.getInstance(context).userProfileDao();
        // If getCacheTime reports 0, the age equals the current epoch milliseconds, far above 30
        // minutes, so the lookup goes to Firebase.
        long cacheTime = dao.getCacheTime();
        long ageMs = System.currentTimeMillis() - cacheTime;
        // Room cache younger than 30 minutes is used as is
        if (ageMs < 1800000L) {
            List<ActiveUserEntity> entities = dao.getActiveUsers(minLastActive);
            List<ActiveUserModel> models = entitiesToModels(entities);
            // The callback is posted only from the completion Runnable, which
            // enrichActiveUserAvatars runs immediately when no avatar needs a read.
            enrichActiveUserAvatars(context, models, profileDao,
                    () -> postMain(() -> callback.onLoaded(models)));
            return;
        }

        DatabaseReference activeRef = FirebaseDatabase.getInstance()
                .getReference("activeUsers");
        activeRef.keepSynced(false);
        // On a stale cache, reads users active since minLastActive, at most the 200 most recent,
        // and passes both DAOs and the callback to ActiveUsersNotifier.
        activeRef.orderByChild("lastActive")
                .startAt((double) minLastActive)
                .limitToLast(200)
                .addListenerForSingleValueEvent(
                        new ActiveUsersNotifier(this, minLastActive, profileDao, dao, context, callback));
    }

    /**
     * Field-for-field copy that keeps the order Room returned.
     */
    private List<ActiveUserModel> entitiesToModels(@NonNull List<ActiveUserEntity> entities) {
        java.util.ArrayList<ActiveUserModel> models = new java.util.ArrayList<>();
        for (ActiveUserEntity e : entities) {
            ActiveUserModel m = new ActiveUserModel();
            m.uid = e.uid;
            m.name = e.name;
            m.age = e.age;
            m.avatar = e.avatar;
            m.lastActive = e.lastActive;
            m.isOnline = e.isOnline;
            models.add(m);
        }
        return models;
    }

    /**
     * Fetches {@code Users/{uid}/image} for users whose avatar is missing or stale in Room.
     */
    final void enrichActiveUserAvatars(Context context, List<ActiveUserModel> models,
                                       UserProfileDao profileDao,
                                       Runnable onComplete) {
        // Reads Room profiles directly on whichever thread calls it; from runLoadActiveUsers that
        // is the executor.
        long now = System.currentTimeMillis();
        java.util.ArrayList<ActiveUserModel> missing = new java.util.ArrayList<>();
        for (ActiveUserModel model : models) {
            // Users with no uid are skipped and never read.
            if (model.uid == null) continue;
            UserProfileEntity cached = profileDao.getProfile(model.uid);
            boolean needsFetch = model.avatar == null || model.avatar.isEmpty()
                    || UserProfileCacheHelper.needsAvatarRefresh(cached, now);
            if (needsFetch) {
                missing.add(model);
            }
        }
        // With nothing to read, the completion runs synchronously on the current thread.
        if (missing.isEmpty()) {
            onComplete.run();
            return;
        }

        DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference("Users");
        // The counter starts at the number of reads and is shared, together with onComplete, by
        // every ActiveUserAvatarListener.
        java.util.concurrent.atomic.AtomicInteger pending =
                new java.util.concurrent.atomic.AtomicInteger(missing.size());
        for (ActiveUserModel model : missing) {
            usersRef.child(model.uid).child("image")
                    .addListenerForSingleValueEvent(new ActiveUserAvatarListener(
                            this, model, profileDao, context, pending, onComplete));
        }
    }

    public void listenForUserStatus(String otherUserId, StatusCallback callback) {
        // Only one status listener is held; opening a status detaches the one before it.
        removeStatusListener(otherUserId);
        statusListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snap) {
                Long lastActive = ActiveUsersHelper.extractLastActiveMs(snap);
                if (lastActive != null && lastActive > 0) {
                    ActiveUsersHelper.updateLastActiveCache(otherUserId, lastActive);
                }
                boolean isOnline = ActiveUsersHelper.isOnlineByLastActive(lastActive);
                // A missing or non-positive lastActive reads as 0.
                long la = lastActive != null && lastActive > 0 ? lastActive : 0L;
                // Only when offline with no timestamp does it fall back to the last value cached
                // by ActiveUsersHelper; a snapshot with no lastActive but an earlier cached value
                // reports that cached value.
                if (!isOnline && la == 0L) {
                    Long cached = ActiveUsersHelper.getCachedLastActive(otherUserId);
                    if (cached != null && cached > 0) {
                        la = cached;
                    }
                }
                callback.onStatusChanged(isOnline, la);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // no-op — keep showing last known status
            }
        };
        // A value listener on activeUsers/<otherUserId> fires once with the current data and again
        // on every change.
        statusRef = activeUsersRef.child(otherUserId);
        statusRef.addValueEventListener(statusListener);
    }

    /**
     * otherUserId is not used; whichever status listener is held gets detached.
     */
    public void removeStatusListener(String otherUserId) {
        if (statusListener != null && statusRef != null) {
            statusRef.removeEventListener(statusListener);
            statusListener = null;
            statusRef = null;
        }
    }

    public void listenForTyping(String chatId, String otherUserId, TypingCallback callback) {
        // Removing the previous listener also clears this user's own typing node for chatId,
        // through removeTypingListener.
        removeTypingListener(chatId, otherUserId);
        typingListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snap) {
                Boolean isTyping = snap.child("typing").getValue(Boolean.class);
                Long timestamp = snap.child("timestamp").getValue(Long.class);
                // Typing shows only when the flag is true and its timestamp is under 5,000 ms old
                // by this device's clock: 3,000 ms old shows typing, 6,000 ms old does not. The
                // age is checked only when the data changes, not on a timer.
                boolean result = isTyping != null && isTyping
                        && timestamp != null
                        && System.currentTimeMillis() - timestamp < 5000;
                callback.onTypingChanged(result);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) { /* no-op */ }
        };
        // Watches the partner's node at typing/<chatId>/<otherUserId>.
        typingListenerRef = typingRef.child(chatId).child(otherUserId);
        typingListenerRef.addValueEventListener(typingListener);
    }

    public void removeTypingListener(String chatId, String otherUserId) {
        if (typingListener != null && typingListenerRef != null) {
            typingListenerRef.removeEventListener(typingListener);
            typingListener = null;
            typingListenerRef = null;
        }
        clearTyping(chatId);
    }

    public void clearTyping(String chatId) {
        if (chatId == null) return;
        // The pending idle removal is cancelled for any chat id, not just the active one.
        mainHandler.removeCallbacks(typingIdleRemoveRunnable);
        // For the active chat, the full reset also forgets activeTypingChatId and
        // typingNodePresent; for another chat only that chat's node is removed.
        if (chatId.equals(activeTypingChatId)) {
            removeTypingNodeNow();
            return;
        }
        if (myUid != null) {
            typingRef.child(chatId).child(myUid).removeValue();
        }
    }

    private void updateChatMeta(String chatId, String otherUserId,
                                String lastMessage, String lastMessageType,
                                @Nullable String otherUserName, @Nullable String otherUserAvatar) {
        if (myUid == null) return;

        Map<String, Object> meta = new HashMap<>();
        meta.put("lastMessage", lastMessage);
        meta.put("lastMessageType", lastMessageType);
        // lastMessageTime uses the server clock, matching the stored message timestamp.
        meta.put("lastMessageTime", ServerValue.TIMESTAMP);
        meta.put("lastSenderId", myUid);

        // ServerValue.increment adds 1 on the server, so concurrent sends each count; two sends
        // from a count of 3 leave 5.
        meta.put("unread_" + otherUserId, ServerValue.increment(1));

        // Participants are written only on this instance's first send to a chat, and the
        // fetchConversationsFromRtdb query depends on them to find the chat.
        if (!initializedChatIds.contains(chatId)) {

            initializedChatIds.add(chatId);

            meta.put("participants/" + myUid, true);
            meta.put("participants/" + otherUserId, true);
        }

        // updateChildren touches only the listed keys, leaving userName_ and the other fields of
        // the chat node as they were.
        chatsMetaRef.child(chatId).updateChildren(meta);
    }

    private void upsertLocalConversationAfterSend(Context context, String chatId, String otherUserId,
                                                 String lastMessage, String lastMessageType,
                                                 @Nullable String otherUserName,
                                                 @Nullable String otherUserAvatar) {
        ConversationModel c = new ConversationModel();
        c.chatId = chatId;
        c.otherUserId = otherUserId;
        // Nulls become empty strings and the type defaults to "text"; the sender's own row always
        // gets unread 0 and the device time as lastMessageTime.
        c.otherUserName = otherUserName != null ? otherUserName : "";
        c.otherUserAvatar = otherUserAvatar != null ? otherUserAvatar : "";
        c.lastMessage = lastMessage != null ? lastMessage : "";
        c.lastMessageType = lastMessageType != null ? lastMessageType : "text";
        c.lastMessageTime = System.currentTimeMillis();
        c.unreadCount = 0;
        saveConversationToRoom(context, c);
    }

    /**
     * Runs on the executor and stamps lastUpdated with device time; nulls are stored as empty
     * strings, with "text" as the default type.
     */
    final void saveConversationToRoom(Context context, ConversationModel model) {
        bgExecute(() -> {
            ConversationEntity entity = new ConversationEntity();
            entity.chatId = model.chatId;
            entity.otherUserId = model.otherUserId;
            entity.otherUserName = model.otherUserName != null ? model.otherUserName : "";
            entity.otherUserAvatar = model.otherUserAvatar != null ? model.otherUserAvatar : "";
            entity.lastMessage = model.lastMessage != null ? model.lastMessage : "";
            entity.lastMessageType = model.lastMessageType != null ? model.lastMessageType : "text";
            entity.lastMessageTime = model.lastMessageTime;
            entity.unreadCount = model.unreadCount;
            entity.lastUpdated = System.currentTimeMillis();
            AppDatabase.getInstance(context).conversationDao().insertConversation(entity);
        });
    }

    /**
     * Plain field copy with no defaults, so null fields stay null.
     */
    private ConversationModel entityToModel(ConversationEntity e) {
        ConversationModel m = new ConversationModel();
        m.chatId = e.chatId;
        m.otherUserId = e.otherUserId;
        m.otherUserName = e.otherUserName;
        m.otherUserAvatar = e.otherUserAvatar;
        m.lastMessage = e.lastMessage;
        m.lastMessageType = e.lastMessageType;
        m.lastMessageTime = e.lastMessageTime;
        m.unreadCount = e.unreadCount;
        return m;
    }

    /** RTDB snapshot → {@link MessageModel}. */
    public static MessageModel snapshotToMessagePublic(DataSnapshot snap) {
        // Goes through getInstance, which also refreshes myUid and can reset the inbox fetch time
        // if the signed-in user changed.
        return getInstance().snapshotToMessage(snap);
    }

    /**
     * Accepts both the current and the legacy message shapes, filling each field from the first
     * key present.
     */
    @Nullable
    final MessageModel snapshotToMessage(DataSnapshot snap) {
        try {
            MessageModel m = new MessageModel();
            m.messageId = snap.getKey();
            // Falls back to a messageId child when the snapshot has no key.
            if (m.messageId == null) {
                m.messageId = snap.child("messageId").getValue(String.class);
            }
            m.senderId = snap.child("senderId").getValue(String.class);
            // Legacy records store the sender under "sender".
            if (m.senderId == null) {
                m.senderId = snap.child("sender").getValue(String.class);
            }
            m.text = snap.child("text").getValue(String.class);
            m.imageUrl = snap.child("imageUrl").getValue(String.class);
            m.caption = snap.child("caption").getValue(String.class);
            m.type = snap.child("type").getValue(String.class);
            if (m.type == null) {
                // Legacy messageType is numeric: 1 means image, and any other value or none means
                // text.
                Integer legacyType = snap.child("messageType").getValue(Integer.class);
                m.type = (legacyType != null && legacyType == 1) ? "image" : "text";
            }
            m.status = snap.child("status").getValue(String.class);
            Boolean isSeen = snap.child("isSeen").getValue(Boolean.class);
            // A legacy isSeen of true overrides any status string; otherwise a missing status
            // becomes "sent".
            if (Boolean.TRUE.equals(isSeen)) {
                m.status = "seen";
            } else if (m.status == null) {
                m.status = "sent";
            }
            Long ts = snap.child("timestamp").getValue(Long.class);
            // Legacy records use "time"; with neither key the timestamp is 0.
            if (ts == null) {
                ts = snap.child("time").getValue(Long.class);
            }
            m.timestamp = ts != null ? ts : 0L;
            m.replyToId = snap.child("replyToId").getValue(String.class);
            m.replyToText = snap.child("replyToText").getValue(String.class);
            m.replyToSenderName = snap.child("replyToSenderName").getValue(String.class);
            m.replyToType = snap.child("replyToType").getValue(String.class);
            // Prefers the uid held by the singleton and only asks FirebaseAuth when that is null.
            String myId = myUid != null ? myUid : FirebaseAuth.getInstance().getUid();
            // deletedByMe is set true only when deletedBy/<uid> holds exactly true; a missing
            // entry leaves the model's default.
            if (myId != null && snap.child("deletedBy").hasChild(myId)) {
                m.deletedByMe = Boolean.TRUE.equals(
                        snap.child("deletedBy").child(myId).getValue(Boolean.class));
            }
            // A message without an id or a sender is rejected, and any exception while parsing
            // also returns null.
            if (m.messageId == null || m.senderId == null) return null;
            return m;
        } catch (Exception e) {
            return null;
        }
    }

    // Entry points for the helper classes (ConversationTask, ConversationsTask, ConversationSyncTask,
    // ConversationListTask, InitialMessagesTask, MessageTask, ObjectTask, ActiveUsersJob,
    // ChatSuccessListener, SendReplyListener, ReplySendListener, SortComparator).
    static void runLoadConversations(ChatManager manager, Context context, ConversationListCallback callback) {
        // Skips the Room step and the freshness check, going straight to the remote fetch.
        manager.fetchConversations(context, callback);
    }

    static void runLoadConversationsFromRoom(ChatManager manager, Context context, ConversationListCallback callback) {
        manager.runLoadConversationsFromRoom(context, callback);
    }

    static void notifyConversationsLoaded(ConversationListCallback callback, java.util.ArrayList<ConversationModel> list) {
        callback.onConversationsLoaded(list);
    }

    static void notifyConversationsFromRoom(ConversationListCallback callback, java.util.ArrayList<ConversationModel> list) {
        callback.onConversationsLoaded(list);
    }

    static void runRefreshStaleAvatars(ChatManager manager, Context context, List<ConversationModel> conversations, ConversationListCallback callback) {
        manager.refreshStaleAvatars(context, conversations, callback);
    }

    static void runRefreshStaleAvatarsDb(ChatManager manager, Context context, List<ConversationModel> conversations, ConversationListCallback callback) {
        manager.runRefreshStaleAvatarsDb(context, conversations, callback);
    }

    /** Goes through filterByActiveUsers, which reads Room unless its in-memory active uids are still fresh. */
    static void runFilterByActiveUsersRoom(ChatManager manager, Context context, List<ConversationModel> conversations, ConversationListCallback callback) {
        manager.filterByActiveUsers(context, conversations, callback);
    }

    static void runRefreshAvatarsFetch(ChatManager manager, ConversationListCallback callback, List<ConversationModel> conversations,
                                       java.util.ArrayList<ConversationModel> staleAvatars, UserProfileDao profileDao, Context context) {
        manager.runRefreshAvatarsFetch(staleAvatars, profileDao, context, conversations, callback);
    }

    static void runFetchMissingUserNamesDb(ChatManager manager, ConversationListCallback callback, List<ConversationModel> conversations,
                                           java.util.ArrayList<ConversationModel> stillMissing, UserProfileDao profileDao, Context context) {
        manager.runFetchMissingUserNamesDb(callback, conversations, stillMissing, profileDao, context);
    }

    static void runFetchInitialMessagesPath(ChatManager manager, Context context, String chatId, InitialMessagesCallback callback) {
        // Always reads the Chats path, never the legacy one, and skips the Room check.
        manager.fetchInitialFromPath(context, chatId, true, callback);
    }

    static void runFetchInitialMessages(ChatManager manager, Context context, String chatId, InitialMessagesCallback callback) {
        manager.fetchInitialMessagesIfNeeded(context, chatId, callback);
    }

    /** Also resets the unread counter, as markMessagesSeenLegacy does before its Room step. */
    static void runMarkSeenLegacy(ChatManager manager, Context context, String chatId, String otherUserId) {
        manager.markMessagesSeenLegacy(context, chatId, otherUserId);
    }

    static void runMarkSeenCallableRoom(ChatManager manager, Context context, String chatId, String otherUserId) {
        manager.runMarkSeenCallableRoom(context, chatId, otherUserId);
    }

    static void runMarkSeenCallableSuccess(ChatManager manager, AppDatabase db, String chatId, HttpsCallableResult result) {
        manager.runMarkSeenCallableSuccess(db, chatId, result);
    }

    static void runRemoveTypingNode(ChatManager manager) {
        manager.removeTypingNodeNow();
    }

    static void notifyActiveUsersLoaded(ActiveUsersCallback callback, List<ActiveUserModel> users) {
        callback.onLoaded(users);
    }

    static int compareConversationsByUnread(ConversationModel a, ConversationModel b) {
        return compareByUnreadThenTime(a, b);
    }

    /** The getInbox answer of fetchConversationsViaCallable. */
    @SuppressWarnings("unchecked")
    static void runFetchConversationsCallableSuccess(ChatManager manager, Context context, ConversationListCallback callback,
                                                     HttpsCallableResult result) {
        // Any unexpected shape, a non-map result or no conversations list, falls back to the
        // direct query, as does any exception while parsing.
        try {
            Object data = result.getData();
            if (!(data instanceof Map)) {
                Log.w(TAG, "getInbox callable returned non-map payload, fallback RTDB");
                manager.fetchConversationsFromRtdb(context, callback);
                return;
            }
            Object rawConversations = ((Map<?, ?>) data).get("conversations");
            if (!(rawConversations instanceof List)) {
                Log.w(TAG, "getInbox callable missing conversations list, fallback RTDB");
                manager.fetchConversationsFromRtdb(context, callback);
                return;
            }

            java.util.ArrayList<ConversationModel> list = new java.util.ArrayList<>();
            for (Object item : (List<?>) rawConversations) {
                // Malformed items are skipped one by one, so a partly bad list still loads its
                // valid entries.
                if (!(item instanceof Map)) continue;
                ConversationModel model = manager.mapToConversation((Map<String, Object>) item);
                if (model == null) continue;
                list.add(model);
                // Each entry is saved to Room as it is parsed, before sorting and enrichment.
                manager.saveConversationToRoom(context, model);
            }

            manager.lastConversationsFetchTime = System.currentTimeMillis();
            // This list is sorted unread first, while the direct path sorts by time only.
            Collections.sort(list, (a, b) -> compareByUnreadThenTime(a, b));
            manager.fetchMissingUserNames(context, list, callback);
        } catch (Exception parseError) {
            Log.e(TAG, "getInbox callable parse failed: " + parseError.getMessage());
            manager.fetchConversationsFromRtdb(context, callback);
        }
    }

    /** The sendChatMessage answer of sendTextViaCallable. */
    static void runSendTextCallableSuccess(ChatManager manager, String chatId, @Nullable ReplyInfo reply, Context context, String text,
                                           String otherUserId, String otherUserName, String otherUserAvatar,
                                           @Nullable SendMessageCallback callback, HttpsCallableResult result) {
        // No chat meta is written from the client on this path; the message and the local row are
        // saved, and the fetch time is reset so the next inbox load reads the server.
        MessageModel sent = manager.buildSentMessageFromCallable(result, "text", text,
                null, null, reply);
        manager.saveMessageToRoom(context, chatId, sent);
        manager.upsertLocalConversationAfterSend(context, chatId, otherUserId, text, "text",
                otherUserName, otherUserAvatar);
        manager.deliverSentMessage(callback, sent);
        manager.invalidateConversationsCache();
        // The rating counter and prompt follow the same rules as the direct text send.
        AppRatingManager.getInstance().incrementMessageCount(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                AppRatingManager.getInstance().checkAndShowIfNeeded(activity);
            }
        }
    }

    /** The sendChatMessage answer of sendImageViaCallable. */
    static void runSendImageCallableSuccess(ChatManager manager, String chatId, String otherUserId, @Nullable ReplyInfo reply, Context context,
                                            String caption, String downloadUrl, @Nullable SendMessageCallback callback,
                                            HttpsCallableResult result) {
        MessageModel sent = manager.buildSentMessageFromCallable(result, "image", null, downloadUrl,
                caption, reply);
        manager.saveMessageToRoom(context, chatId, sent);
        String preview = (caption != null && !caption.isEmpty()) ? caption : "Photo";
        manager.upsertLocalConversationAfterSend(context, chatId, otherUserId, preview, "image",
                null, null);
        manager.deliverSentMessage(callback, sent);
        // As with the text answer, the reset makes the next inbox load skip the freshness
        // shortcut; no rating steps run for images.
        manager.invalidateConversationsCache();
    }

    /**
     * The written-bundle step of a legacy text send. Unlike sendTextMessageLegacy's own step, the caller
     * carries no partner name or avatar, so chat meta and the local row get none.
     */
    static void runSendMessageWriteSuccess(ChatManager manager, String chatId, String text, String senderId, Context context,
                                           String receiverId, String messageId, @Nullable ReplyInfo reply,
                                           @Nullable SendMessageCallback callback, Void unused) {
        manager.updateChatMeta(chatId, receiverId, text, "text", null, null);
        manager.upsertLocalConversationAfterSend(context, chatId, receiverId, text, "text", null, null);
        MessageModel sent = new MessageModel();
        sent.messageId = messageId;
        // Uses the passed senderId rather than myUid.
        sent.senderId  = senderId;
        sent.text      = text;
        sent.type      = "text";
        sent.timestamp = System.currentTimeMillis();
        sent.status    = "sent";
        if (reply != null) {
            sent.replyToId         = reply.replyToId;
            sent.replyToText       = reply.replyToText;
            sent.replyToSenderName = reply.replyToSenderName;
            sent.replyToType       = reply.replyToType;
        }
        manager.saveMessageToRoom(context, chatId, sent);
        manager.deliverSentMessage(callback, sent);
        // Counts the send but never runs the rating prompt check.
        AppRatingManager.getInstance().incrementMessageCount(context);
    }
}
