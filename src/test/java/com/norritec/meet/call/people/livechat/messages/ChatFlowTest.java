/*
 * End-to-end checks of one-to-one chat against the realtime database, with ChatActivity driven
 * through its binding and adapter and ChatManager's static instance cleared before each test.
 * Messages live under Chats/<chatId>/messages, per-chat data such as lastMessage and the
 * unread_<uid> counters under chats/<chatId>, and the inbox index under UserChats/<uid>;
 * seedIncoming writes all three as the other user's app would. Because the chat also works on
 * background threads, the tests wait with settle and await, which alternate idling the main looper
 * with short real sleeps, instead of idling once. The tests cover sending texts and a photo, read
 * receipts, replies and deletes, pausing, the free daily limit and a change of signed-in user.
 */
package com.norritec.meet.call.people.livechat.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.model.ConversationModel;
import com.norritec.meet.call.people.livechat.messages.utils.ChatManager;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChatFlowTest {
    private Application app;
    private String me;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signInAnonymously();
        me = FirebaseAuth.getInstance().getUid();
        // Each test signs in a new user and starts from a fresh ChatManager.
        Field instance = ChatManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void twoTextsAndAPhotoReachTheChatAndTheReceiversInbox() throws Exception {
        // Premium is set so the free daily cap does not cut off the sends here; the free-user test
        // below sets it false.
        new SharedPref(app).setPremium(true);
        String peer = "peerB";
        // getChatId derives one id from the two uids, so the test can find the chat's nodes
        // without asking the screen.
        String chatId = ChatManager.getChatId(me, peer);
        ChatActivity chat = openChat(peer, "Bea", null);

        send(chat, "Hello");
        send(chat, "How are you?");
        // A 40 by 30 PNG written to the cache gives the picker path a real file to return.
        File photo = new File(app.getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // dispatchUriPicked hands the file to the screen as a picked photo; after idling, the
        // preview dialog's send button sends it.
        ChatActivity.dispatchUriPicked(chat, Uri.fromFile(photo));
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSendPhoto).performClick();

        // The peer's unread counter rises once per message, so 3 means all three sends, the photo
        // included, reached the database.
        await(() -> read("chats/" + chatId + "/unread_" + peer) instanceof Number
                && ((Number) read("chats/" + chatId + "/unread_" + peer)).intValue() == 3);
        List<Map<String, Object>> messages = messages(chatId);
        assertEquals(3, messages.size());
        assertEquals("Hello", messages.get(0).get("text"));
        assertEquals("How are you?", messages.get(1).get("text"));
        assertEquals("image", messages.get(2).get("type"));
        // The image URL points at the local host, so the photo was uploaded and its download URL
        // comes from a local server.
        assertTrue(((String) messages.get(2).get("imageUrl")).startsWith("http://127.0.0.1:"));
        for (Map<String, Object> m : messages) assertEquals(me, m.get("senderId"));
        assertNotNull(read("UserChats/" + peer + "/" + chatId));
        assertNotNull(read("UserChats/" + me + "/" + chatId));
        // Sending never raises the sender's own counter; orZero treats a missing node as 0.
        assertEquals(0, ((Number) orZero(read("chats/" + chatId + "/unread_" + me))).intValue());
        await(() -> chat.adapter.getItemCount() == 3);
        // The photo's bubble shows it, loaded from its download URL.
        await(() -> ((ImageView) chat.binding.rvMessages.getChildAt(2).findViewById(R.id.ivImage)).getDrawable() instanceof BitmapDrawable);

        // Bea reads them: the open chat shows the seen ticks on the bubbles it has, adding none.
        Map<String, Object> seen = new HashMap<>();
        // Every message id gets an "id/status" key set to seen, and one updateChildren applies
        // them all, as the peer's app would on reading.
        for (Object id : ((Map<?, ?>) read("Chats/" + chatId + "/messages")).keySet()) seen.put(id + "/status", "seen");
        db("Chats/" + chatId + "/messages").updateChildren(seen);
        // Checking the first and third bubbles covers both a text and the photo.
        await(() -> chat.binding.rvMessages.getChildAt(0).findViewById(R.id.ivSeen).getVisibility() == View.VISIBLE
                && chat.binding.rvMessages.getChildAt(2).findViewById(R.id.ivSeen).getVisibility() == View.VISIBLE);
        assertEquals(3, chat.adapter.getItemCount());
    }

    @Test
    public void theReceiverSeesTheUnreadChatAndOpeningItMarksItSeenThenReplyAndDeleteWork() {
        enableCallables();
        String peer = "peerA";
        String chatId = ChatManager.getChatId(me, peer);
        // The peer's name is stored so the inbox row can resolve it to Alice, which the wait below
        // looks for.
        db("Users/" + peer + "/name").setValue("Alice");
        db("activeUsers/" + peer + "/lastActive").setValue(System.currentTimeMillis());
        // Each seed sets this user's unread counter to the message number, so after m3 it reads 3,
        // matching the count asserted on the inbox row.
        seedIncoming(chatId, peer, "m1", "Hi!", 1_000L);
        seedIncoming(chatId, peer, "m2", "Are you there?", 2_000L);
        seedIncoming(chatId, peer, "m3", "Hello?", 3_000L);

        List<List<ConversationModel>> inbox = new ArrayList<>();
        // The callback may deliver several lists as data loads, so the wait looks at the latest
        // one until its first row carries the resolved name.
        ChatManager.getInstance().loadConversations(app, inbox::add);
        await(() -> !inbox.isEmpty() && "Alice".equals(inbox.get(inbox.size() - 1).get(0).otherUserName));
        ConversationModel row = inbox.get(inbox.size() - 1).get(0);
        assertEquals(chatId, row.chatId);
        assertEquals(peer, row.otherUserId);
        assertEquals(3, row.unreadCount);

        ChatActivity chat = openChat(peer, "Alice", chatId);
        // Opening the chat alone marks the incoming messages seen; m3 is awaited, then m1 and this
        // user's counter are checked.
        await(() -> chat.adapter.getItemCount() == 3 && "seen".equals(read("Chats/" + chatId + "/messages/m3/status")));
        assertEquals("seen", read("Chats/" + chatId + "/messages/m1/status"));
        assertEquals(0L, ((Number) read("chats/" + chatId + "/unread_" + me)).longValue());
        // The local database's unread total must also drop to zero, not only the server counter.
        await(() -> AppDatabase.getInstance(app).conversationDao().getTotalUnread() == 0);

        // Reply to the first message.
        longPress(chat, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.optReply).performClick();
        // Choosing reply shows the preview bar, and sending the reply hides it again.
        assertEquals(View.VISIBLE, chat.binding.replyPreviewBar.getVisibility());
        send(chat, "Yes, hi Alice");
        await(() -> messages(chatId).size() == 4);
        Map<String, Object> reply = messages(chatId).get(3);
        assertEquals(me, reply.get("senderId"));
        assertEquals("m1", reply.get("replyToId"));
        assertEquals("Alice", reply.get("replyToSenderName"));
        assertEquals(View.GONE, chat.binding.replyPreviewBar.getVisibility());
        // The peer's counter was never set in this chat, so the one reply makes it 1.
        assertEquals(1L, ((Number) read("chats/" + chatId + "/unread_" + peer)).longValue());
        await(() -> chat.adapter.getItemCount() == 4);

        // Delete the reply for both, and Alice's second message for me only.
        longPress(chat, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.optDeleteForAll).performClick();
        await(() -> messages(chatId).size() == 3);
        assertEquals(3, chat.adapter.getItemCount());
        longPress(chat, 1);
        Dialog options = ShadowDialog.getLatestDialog();
        // Delete for everyone is hidden on the peer's message, leaving only delete for me.
        assertEquals(View.GONE, options.findViewById(R.id.optDeleteForAll).getVisibility());
        options.findViewById(R.id.optDeleteForMe).performClick();
        // Deleting for me keeps the message in the database and records deletedBy/<uid> = true on
        // it.
        await(() -> Boolean.TRUE.equals(read("Chats/" + chatId + "/messages/m2/deletedBy/" + me)));
        assertEquals(3, chat.adapter.getItemCount());

        // Alice writes again, then deletes that message for everyone: it leaves the open chat and
        // stays gone on reopening.
        seedIncoming(chatId, peer, "m4", "Oops", 4_000L);
        await(() -> chat.adapter.getItemCount() == 4);
        db("Chats/" + chatId + "/messages/m4").removeValue();
        await(() -> chat.adapter.getItemCount() == 3);
        ChatActivity reopened = openChat(peer, "Alice", chatId);
        // settle lets the reopened screen finish loading before its count is compared.
        settle();
        assertEquals(3, reopened.adapter.getItemCount());
    }

    @Test
    public void aMessageThatArrivesWhileTheChatIsInTheBackgroundIsMarkedSeenOnlyOnReturn() {
        String peer = "peerD";
        String chatId = ChatManager.getChatId(me, peer);
        // The controller is kept here so the screen can be paused and resumed.
        ActivityController<ChatActivity> controller =
                Robolectric.buildActivity(ChatActivity.class, ChatActivity.newIntent(app, peer, "Dana", "")).setup();
        settle();

        controller.pause();
        seedIncoming(chatId, peer, "m1", "Still there?", 1_000L);
        await(() -> controller.get().adapter.getItemCount() == 1);
        settle();
        // While paused the screen still adds the message to its list but leaves its status at
        // sent.
        assertEquals("sent", read("Chats/" + chatId + "/messages/m1/status"));

        controller.resume();
        await(() -> "seen".equals(read("Chats/" + chatId + "/messages/m1/status")));
    }

    @Test
    public void aFreeUserIsStoppedAfterTheDailyMessagesAndShownTheLimitSheet() {
        enableCallables();
        new SharedPref(app).setPremium(false);
        String peer = "peerC";
        String chatId = ChatManager.getChatId(me, peer);
        ChatActivity chat = openChat(peer, "Cleo", null);

        // Exactly the free allowance of messages is sent, leaving none remaining.
        for (int i = 1; i <= ChatActivity.FREE_MESSAGES_PER_DAY; i++) {
            send(chat, "message " + i);
        }
        await(() -> messages(chatId).size() == ChatActivity.FREE_MESSAGES_PER_DAY);
        assertEquals(0, chat.remainingMessages());

        // The extra send is done by hand rather than through send, so the sheet can be checked
        // right after one idle.
        chat.binding.etMessage.setText("one more");
        chat.binding.btnSend.performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.btn_watch_video));
        assertTrue(sheet.isShowing());
        // The refused text stays in the box, and neither the messages nor the peer's counter moved
        // past the allowance.
        assertEquals("one more", chat.binding.etMessage.getText().toString());
        settle();
        assertEquals(ChatActivity.FREE_MESSAGES_PER_DAY, messages(chatId).size());
        assertEquals(ChatActivity.FREE_MESSAGES_PER_DAY,
                ((Number) read("chats/" + chatId + "/unread_" + peer)).intValue());
    }

    @Test
    public void afterAnotherUserSignsInTheChatSendsUnderTheNewUid() {
        // The manager is created under the first user before the sign out, so the test checks that
        // sending follows the uid that is current at send time.
        ChatManager.getInstance();
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInAnonymously();
        String newMe = FirebaseAuth.getInstance().getUid();
        String peer = "peerE";
        String chatId = ChatManager.getChatId(newMe, peer);
        ChatActivity chat = openChat(peer, "Eve", null);

        send(chat, "Hi Eve");
        await(() -> messages(chatId).size() == 1);
        assertEquals(newMe, messages(chatId).get(0).get("senderId"));
        assertNotNull(read("UserChats/" + newMe + "/" + chatId));
    }

    // ── helpers ────────────────────────────────────────────────────────────

    private ChatActivity openChat(String peer, String name, String chatId) {
        android.content.Intent intent = ChatActivity.newIntent(app, peer, name, "");
        // The chat id extra is only added when a test passes one; otherwise the screen starts
        // without it.
        if (chatId != null) intent.putExtra(ChatActivity.EXTRA_CHAT_ID, chatId);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // settle before returning lets the screen's first load and listeners get going before the
        // test acts.
        settle();
        return controller.get();
    }

    private static void send(ChatActivity chat, String text) {
        chat.binding.etMessage.setText(text);
        chat.binding.btnSend.performClick();
        // settle after each click gives the send time to reach the database before the next
        // message.
        settle();
    }

    /**
     * getChildAt counts the rows currently attached, so the position matches the message index
     * only while the list shows from its first message.
     */
    private static void longPress(ChatActivity chat, int position) {
        ViewGroup list = chat.binding.rvMessages;
        list.getChildAt(position).findViewById(R.id.containerMsg).performLongClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Remote config defaults turn the three use_callable flags on; idling lets the async call
     * complete before the test goes on.
     */
    private void enableCallables() {
        Map<String, Object> flags = new HashMap<>();
        flags.put("use_callable_inbox", true);
        flags.put("use_callable_send", true);
        flags.put("use_callable_mark_read", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(flags);
        ShadowLooper.idleMainLooper();
    }

    /** A message as the other user's app writes it (ChatManager's send without the callable). */
    private void seedIncoming(String chatId, String peer, String id, String text, long time) {
        Map<String, Object> m = new HashMap<>();
        m.put("messageId", id);
        m.put("senderId", peer);
        m.put("text", text);
        m.put("type", "text");
        m.put("timestamp", time);
        m.put("status", "sent");
        Map<String, Object> updates = new HashMap<>();
        updates.put("Chats/" + chatId + "/messages/" + id, m);
        // Both users' UserChats entries store the message time, which puts the chat in both
        // inboxes.
        updates.put("UserChats/" + me + "/" + chatId, time);
        updates.put("UserChats/" + peer + "/" + chatId, time);
        updates.put("chats/" + chatId + "/lastMessage", text);
        updates.put("chats/" + chatId + "/lastMessageType", "text");
        updates.put("chats/" + chatId + "/lastMessageTime", time);
        updates.put("chats/" + chatId + "/lastSenderId", peer);
        // The unread count is the number after the id's first letter: "m3" gives 3, so ids must be
        // m1, m2 and so on in order, each seed counting all earlier ones; an id like "x" would
        // throw NumberFormatException.
        updates.put("chats/" + chatId + "/unread_" + me, Integer.parseInt(id.substring(1)));
        updates.put("chats/" + chatId + "/participants/" + me, true);
        updates.put("chats/" + chatId + "/participants/" + peer, true);
        // One updateChildren writes message, index and chat data together, so listeners never see
        // the message without its chat data.
        FirebaseDatabase.getInstance().getReference().updateChildren(updates);
        ShadowLooper.idleMainLooper();
    }

    private static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /**
     * done records that either callback ran, so a read not delivered after one idle fails here
     * instead of looking like a missing node.
     */
    private static Object read(String path) {
        Object[] value = new Object[1];
        boolean[] done = new boolean[1];
        db(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read counts as done and returns null.
                done[0] = true;
            }
        });
        ShadowLooper.idleMainLooper();
        assertTrue(done[0]);
        return value[0];
    }

    /** The chat's messages in time order. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> messages(String chatId) {
        // Messages come back as a map keyed by id whose order is not relied on, so they are sorted
        // by timestamp; a chat with no messages gives an empty list.
        Object all = read("Chats/" + chatId + "/messages");
        List<Map<String, Object>> list = new ArrayList<>();
        if (all instanceof Map) {
            for (Object m : ((Map<String, Object>) all).values()) list.add((Map<String, Object>) m);
        }
        list.sort((a, b) -> Long.compare(((Number) a.get("timestamp")).longValue(), ((Number) b.get("timestamp")).longValue()));
        return list;
    }

    private static Object orZero(Object value) {
        return value == null ? 0 : value;
    }

    /** Lets the chat's background threads and the main looper run for a moment. */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

    /**
     * Polls up to 300 times, about 3 seconds of real time at 10 ms each, idling the looper between
     * checks; a last idle and check then fail the test with a message if the condition never held.
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so a caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
