/*
 * Drives the messages screen against the Firebase database running under Robolectric. It signs in
 * anonymously, resets the ChatManager singleton through reflection, and seeds one active user plus
 * one chat with two unread messages in a single multi-path update. It then starts the inbox sync
 * and builds the activity. The first tab's recent-users list is checked first; then the
 * conversations tab is clicked and its single row is checked for name, badge and last message.
 * Every check goes through await, because list contents arrive later from listeners and background
 * writes.
 */
package com.norritec.meet.call.people.livechat.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.messages.utils.ChatManager;
import com.norritec.meet.call.people.livechat.messages.utils.ChatsInboxSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The messages screen: recent users on the first tab, the inbox with its unread badge on the third. */
@RunWith(RobolectricTestRunner.class)
public class MessagesScreenTest {

    @Test
    public void tabsListActiveUsersAndTheInboxWithItsUnreadCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signInAnonymously();
        String me = FirebaseAuth.getInstance().getUid();
        // Clearing the static instance field makes the next ChatManager use build a new instance
        // for this signed-in user, instead of reusing one left in the same process by an earlier
        // test.
        Field instance = ChatManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The chat id comes from ChatManager itself, so the seeded chats and UserChats keys match
        // the id the screen computes for this pair of users.
        String chatId = ChatManager.getChatId(me, "dana");
        long now = System.currentTimeMillis();
        Map<String, Object> seed = new HashMap<>();
        seed.put("activeUsers/dana/lastActive", now);
        seed.put("Users/dana/name", "Dana");
        seed.put("UserChats/" + me + "/" + chatId, now);
        seed.put("chats/" + chatId + "/lastMessage", "See you");
        seed.put("chats/" + chatId + "/lastMessageType", "text");
        seed.put("chats/" + chatId + "/lastMessageTime", now);
        // unread_<uid> is this user's counter on the chat node, and the badge is expected to show
        // this 2.
        seed.put("chats/" + chatId + "/unread_" + me, 2);
        seed.put("chats/" + chatId + "/participants/" + me, true);
        seed.put("chats/" + chatId + "/participants/dana", true);
        // One updateChildren call writes every seeded path together. Idling the main looper
        // afterwards runs the callbacks queued by the write before the sync starts.
        FirebaseDatabase.getInstance().getReference().updateChildren(seed);
        ShadowLooper.idleMainLooper();
        // The sync is a singleton that keeps listening until stop, which is why the test stops it
        // at the end.
        ChatsInboxSync.getInstance().start(app);

        MessagesActivity screen = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        RecyclerView recent = screen.findViewById(R.id.rvRecentUsers);
        await(() -> recent.getChildCount() == 1
                && "Dana".equals(((TextView) recent.getChildAt(0).findViewById(R.id.tvName)).getText().toString()));

        // The idle after the click runs the tab switch's posted work before the conversations list
        // is looked up.
        screen.findViewById(R.id.tab_all_chats).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView chats = screen.findViewById(R.id.rvConversations);
        await(() -> chats != null && chats.getChildCount() == 1);
        View row = chats.getChildAt(0);
        // The row can exist before its name text is set, so the name is polled rather than
        // asserted once.
        await(() -> "Dana".equals(((TextView) row.findViewById(R.id.tvName)).getText().toString()));
        TextView badge = row.findViewById(R.id.tvUnreadBadge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        assertEquals("See you", ((TextView) row.findViewById(R.id.tvLastMessage)).getText().toString());
        ChatsInboxSync.getInstance().stop();
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about 3 s, idling the main looper each pass so
     * Firebase and sync callbacks are delivered. A last idle and check follow, so a condition that
     * turns true on the final pass still passes. Otherwise the assertion fails with "condition not
     * reached". An interrupt only restores the flag, and polling continues.
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
