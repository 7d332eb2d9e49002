// Stand-in for com.google.firebase.functions.FirebaseFunctions (Firebase Functions): the chat callables getInbox, sendChatMessage and markChatRead run here as the server would, over the Realtime Database stand-in, for the signed-in user.
package com.google.firebase.functions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Data layout (what the app reads): messages at Chats/<chatId>/messages/<id>; each user's chat
 * index at UserChats/<uid>/<chatId> (last activity time); chat metadata at chats/<chatId>
 * (lastMessage, lastMessageType, lastMessageTime, lastSenderId, participants/<uid>,
 * unread_<uid>, userName_<uid>, userAvatar_<uid>). A chat id joins both uids with "_", the
 * smaller first. Failures carry a message starting with the callable error code.
 */
public class FirebaseFunctions {
    private static final String[] REPLY_KEYS = {"replyToId", "replyToText", "replyToSenderName", "replyToType"};

    private FirebaseFunctions() {
    }

    @NonNull
    public static FirebaseFunctions getInstance() {
        return FirebaseApp.getInstance().getService(FirebaseFunctions.class, app -> new FirebaseFunctions());
    }

    @NonNull
    public HttpsCallableReference getHttpsCallable(@NonNull String name) {
        return new HttpsCallableReference(this, name);
    }

    /**
     * Unlike the real client, which sends the call over HTTPS to deployed functions and fails with
     * FirebaseFunctionsException, this runs getInbox, sendChatMessage or markChatRead in-process
     * against the database and fails with IllegalStateException or IllegalArgumentException whose
     * message starts with the code. For example, an unknown name fails with "NOT_FOUND: no
     * function named x" rather than with a FirebaseFunctionsException carrying Code.NOT_FOUND.
     */
    Task<HttpsCallableResult> run(String name, @Nullable Object data) {
        TaskCompletionSource<HttpsCallableResult> result = new TaskCompletionSource<>();
        String uid = FirebaseAuth.getInstance().getUid();
        // Data that is not a Map is dropped here and replaced by an empty map, whereas the real
        // client serializes any JSON-compatible value and sends it.
        Map<?, ?> args = data instanceof Map ? (Map<?, ?>) data : new HashMap<>();
        try {
            // This call fails at once when nobody is signed in, while the real client sends the
            // request without an ID token and leaves that decision to the function.
            if (uid == null) throw new IllegalStateException("UNAUTHENTICATED: no signed-in user");
            switch (name) {
                case "sendChatMessage":
                    sendChatMessage(uid, args, result);
                    break;
                case "getInbox":
                    getInbox(uid, result);
                    break;
                case "markChatRead":
                    markChatRead(uid, args, result);
                    break;
                default:
                    throw new IllegalStateException("NOT_FOUND: no function named " + name);
            }
        } catch (RuntimeException e) {
            fail(result, e);
        }
        return result.getTask();
    }

    /** Writes the message, both users' chat index and the chat metadata in one update; answers its id. */
    private void sendChatMessage(String uid, Map<?, ?> args, TaskCompletionSource<HttpsCallableResult> result) {
        String chatId = text(args.get("chatId"));
        String otherUserId = text(args.get("otherUserId"));
        String type = text(args.get("type"));
        String body = text(args.get("text"));
        String imageUrl = text(args.get("imageUrl"));
        String caption = text(args.get("caption"));
        if (otherUserId == null || otherUserId.equals(uid)) throw invalid("otherUserId");
        if (chatId == null || !chatId.equals(chatIdOf(uid, otherUserId))) {
            throw new IllegalStateException("PERMISSION_DENIED: chat " + chatId + " is not between the caller and " + otherUserId);
        }
        boolean image = "image".equals(type);
        if (!image && !"text".equals(type)) throw invalid("type");
        if (image ? imageUrl == null : body == null || body.trim().isEmpty()) throw invalid(image ? "imageUrl" : "text");

        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        readOnce(root.child("Users").child(uid), result, sender -> {
            String messageId = root.child("Chats").child(chatId).child("messages").push().getKey();
            Map<String, Object> message = new HashMap<>();
            message.put("messageId", messageId);
            message.put("senderId", uid);
            message.put("type", type);
            message.put("timestamp", ServerValue.TIMESTAMP);
            message.put("status", "sent");
            if (image) {
                message.put("imageUrl", imageUrl);
                if (caption != null && !caption.isEmpty()) message.put("caption", caption);
            } else {
                message.put("text", body);
            }
            for (String key : REPLY_KEYS) {
                if (args.get(key) != null) message.put(key, args.get(key));
            }

            String meta = "chats/" + chatId + "/";
            Map<String, Object> updates = new HashMap<>();
            updates.put("Chats/" + chatId + "/messages/" + messageId, message);
            updates.put("UserChats/" + uid + "/" + chatId, ServerValue.TIMESTAMP);
            updates.put("UserChats/" + otherUserId + "/" + chatId, ServerValue.TIMESTAMP);
            updates.put(meta + "lastMessage", image ? (caption != null && !caption.isEmpty() ? caption : "Photo") : body);
            updates.put(meta + "lastMessageType", type);
            updates.put(meta + "lastMessageTime", ServerValue.TIMESTAMP);
            updates.put(meta + "lastSenderId", uid);
            updates.put(meta + "unread_" + otherUserId, ServerValue.increment(1));
            updates.put(meta + "participants/" + uid, true);
            updates.put(meta + "participants/" + otherUserId, true);
            putIfText(updates, meta + "userName_" + otherUserId, args.get("otherUserName"));
            putIfText(updates, meta + "userAvatar_" + otherUserId, args.get("otherUserAvatar"));
            putIfText(updates, meta + "userName_" + uid, sender.child("name").getValue());
            putIfText(updates, meta + "userAvatar_" + uid, sender.child("image").getValue());

            Map<String, Object> answer = new HashMap<>();
            answer.put("messageId", messageId);
            complete(root.updateChildren(updates), answer, result);
        });
    }

    /** The caller's conversations from UserChats/<uid> and chats/<chatId>, newest first. */
    private void getInbox(String uid, TaskCompletionSource<HttpsCallableResult> result) {
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        readOnce(root.child("UserChats").child(uid), result, index -> readOnce(root.child("chats"), result, chats -> {
            List<Map<String, Object>> conversations = new ArrayList<>();
            for (DataSnapshot entry : index.getChildren()) {
                String chatId = entry.getKey();
                DataSnapshot chat = chats.child(chatId);
                String other = otherUserOf(uid, chatId, chat);
                if (!chat.exists() || other == null) continue;
                Map<String, Object> c = new HashMap<>();
                c.put("chatId", chatId);
                c.put("otherUserId", other);
                c.put("otherUserName", chat.child("userName_" + other).getValue());
                c.put("otherUserAvatar", chat.child("userAvatar_" + other).getValue());
                c.put("lastMessage", chat.child("lastMessage").getValue());
                c.put("lastMessageType", chat.child("lastMessageType").getValue());
                c.put("lastMessageTime", number(chat.child("lastMessageTime").getValue()));
                c.put("unreadCount", number(chat.child("unread_" + uid).getValue()));
                conversations.add(c);
            }
            conversations.sort((a, b) -> Long.compare((Long) b.get("lastMessageTime"), (Long) a.get("lastMessageTime")));
            Map<String, Object> answer = new HashMap<>();
            answer.put("conversations", conversations);
            result.setResult(new HttpsCallableResult(answer));
        }));
    }

    /**
     * Marks seen the other user's messages in the chat (only those listed in messageIds, when
     * given) and sets the caller's unread counter to 0; answers how many messages changed.
     */
    private void markChatRead(String uid, Map<?, ?> args, TaskCompletionSource<HttpsCallableResult> result) {
        String chatId = text(args.get("chatId"));
        if (chatId == null) throw invalid("chatId");
        Set<String> only = args.get("messageIds") instanceof Collection
                ? new HashSet<>(toStrings((Collection<?>) args.get("messageIds"))) : null;
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        readOnce(root.child("chats").child(chatId), result, chat -> {
            if (otherUserOf(uid, chatId, chat) == null) {
                fail(result, new IllegalStateException("PERMISSION_DENIED: caller is not in chat " + chatId));
                return;
            }
            readOnce(root.child("Chats").child(chatId).child("messages"), result, messages -> {
                Map<String, Object> updates = new HashMap<>();
                for (DataSnapshot m : messages.getChildren()) {
                    Object sender = m.child("senderId").getValue();
                    if (sender == null || uid.equals(sender) || "seen".equals(m.child("status").getValue())) continue;
                    if (only != null && !only.contains(m.getKey())) continue;
                    updates.put("Chats/" + chatId + "/messages/" + m.getKey() + "/status", "seen");
                }
                int changed = updates.size();
                updates.put("chats/" + chatId + "/unread_" + uid, 0);
                Map<String, Object> answer = new HashMap<>();
                answer.put("updated", changed);
                complete(root.updateChildren(updates), answer, result);
            });
        });
    }

    private static void readOnce(DatabaseReference ref, TaskCompletionSource<HttpsCallableResult> result,
                                 Consumer<DataSnapshot> then) {
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    then.accept(snapshot);
                } catch (RuntimeException e) {
                    fail(result, e);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                fail(result, new IllegalStateException("INTERNAL: " + error.getMessage()));
            }
        });
    }

    private static void fail(TaskCompletionSource<HttpsCallableResult> result, Exception e) {
        if (!result.getTask().isComplete()) result.setException(e);
    }

    private static void complete(Task<Void> write, Map<String, Object> answer,
                                 TaskCompletionSource<HttpsCallableResult> result) {
        write.addOnSuccessListener(unused -> result.setResult(new HttpsCallableResult(answer)))
                .addOnFailureListener(e -> fail(result, new IllegalStateException("INTERNAL: " + e.getMessage())));
    }

    /** The chat's other participant, or null when the caller is not one of its two users. */
    @Nullable
    private static String otherUserOf(String uid, String chatId, DataSnapshot chat) {
        DataSnapshot participants = chat.child("participants");
        if (participants.exists()) {
            if (!participants.hasChild(uid)) return null;
            for (DataSnapshot p : participants.getChildren()) {
                if (!uid.equals(p.getKey())) return p.getKey();
            }
            return null;
        }
        String[] parts = chatId.split("_");
        if (parts.length != 2) return null;
        return uid.equals(parts[0]) ? parts[1] : uid.equals(parts[1]) ? parts[0] : null;
    }

    private static String chatIdOf(String a, String b) {
        return a.compareTo(b) < 0 ? a + "_" + b : b + "_" + a;
    }

    private static IllegalArgumentException invalid(String field) {
        return new IllegalArgumentException("INVALID_ARGUMENT: missing or bad " + field);
    }

    @Nullable
    private static String text(@Nullable Object value) {
        return value instanceof String && !((String) value).isEmpty() ? (String) value : null;
    }

    private static void putIfText(Map<String, Object> updates, String path, @Nullable Object value) {
        if (text(value) != null) updates.put(path, value);
    }

    private static long number(@Nullable Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    private static List<String> toStrings(Collection<?> values) {
        List<String> out = new ArrayList<>();
        for (Object v : values) {
            if (v != null) out.add(v.toString());
        }
        return out;
    }
}
