/*
 * Checks that the notice list turns three sources into rows in a fixed order: unread chats from
 * the local database, then the like count and the view count from the user's Realtime Database
 * node. It also checks that tapping a row starts that row's screen and that the action control
 * empties the list. All three sources are seeded before the activity is built. The test then polls
 * with idleUntil, because the list fills only after the local read posts back.
 */
package com.norritec.meet.call.people.livechat.activities;

import static com.norritec.meet.call.people.livechat.activities.ProfileTests.idleUntil;
import static com.norritec.meet.call.people.livechat.activities.ProfileTests.put;
import static com.norritec.meet.call.people.livechat.activities.ProfileTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.database.ConversationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {

    @Test
    public void countsAndUnreadChatsBecomeNoticesThatOpenTheirScreens() throws Exception {
        // signIn must run first, because the counts are written under the new user's uid.
        String uid = signIn();
        put("Users/" + uid + "/profileLikesCount", 3L);
        put("Users/" + uid + "/profileViewsTotalCount", 5L);
        ConversationEntity chat = new ConversationEntity();
        chat.chatId = "c1";
        chat.unreadCount = 2;
        // One conversation with unreadCount 2 feeds the first notice, which is expected to read
        // "You have 2 unread messages".
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).conversationDao().insertConversation(chat);

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.notificationsListContainer);
        // The test waits for exactly three rows, one per seeded source, so the order checks below
        // never run on a half-filled list.
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals("You have 2 unread messages", title(list, 0));
        assertEquals("3 people liked your profile ❤", title(list, 1));
        assertEquals("5 people viewed your profile", title(list, 2));

        // Row 1 is the likes notice, so its click is expected to start WhoLikedYouActivity.
        list.getChildAt(1).performClick();
        assertEquals(WhoLikedYouActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // tvAction is expected to remove every notice and leave the empty state visible.
        activity.findViewById(R.id.tvAction).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyStateContainer).getVisibility());
    }

    /**
     * Reads the tvTitle text inside the row at index. If a row has no tvTitle, getText is called
     * on null and throws.
     */
    private static String title(LinearLayout list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.tvTitle)).getText().toString();
    }
}
