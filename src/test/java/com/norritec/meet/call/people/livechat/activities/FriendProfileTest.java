/*
 * Exercises the friend profile screen against the test database after a sign-in through
 * ProfileTests, using read() to inspect the paths the screen writes. open() builds the activity
 * with a fixed friend id, name and status, then drains the main looper so the database work
 * started during setup has finished. The tests cover a view counter that counts each viewer once
 * and a like that toggles counts, mirror entries and a notification. They also cover muting, which
 * stops push posts for that friend only, and blocking and reporting, including an unblock through
 * Settings that restores the block button.
 */
package com.norritec.meet.call.people.livechat.activities;

import static com.norritec.meet.call.people.livechat.activities.ProfileTests.pushPosted;
import static com.norritec.meet.call.people.livechat.activities.ProfileTests.read;
import static com.norritec.meet.call.people.livechat.activities.ProfileTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.webrtc.BlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FriendProfileTest {

    private static ChatFriendProfileActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatFriendProfileActivity.class)
                .putExtra(ChatFriendProfileActivity.EXTRA_OTHER_USER_ID, "friend1")
                .putExtra(ChatFriendProfileActivity.EXTRA_OTHER_USER_NAME, "Lena")
                .putExtra(ChatFriendProfileActivity.EXTRA_OTHER_USER_STATUS, "Online");
        ChatFriendProfileActivity activity = Robolectric.buildActivity(ChatFriendProfileActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void viewIsCountedOnceAndLikeToggles() {
        String me = signIn();
        ChatFriendProfileActivity activity = open();
        assertEquals(1L, read("Users/friend1/profileViewsTotalCount").getValue());
        assertTrue(read("Users/friend1/viewedBy/" + me).exists());
        assertEquals(true, read("activeUsers/" + me + "/viewedUsers/friend1").getValue());
        assertEquals(true, read("activeUsers/friend1/whoViewedProfiles/" + me).getValue());
        // A second open by the same user must leave the total unchanged at 1.
        open();
        assertEquals(1L, read("Users/friend1/profileViewsTotalCount").getValue());

        // The first tap is a like: the count goes from 0 to 1, the label follows it, the liker is
        // recorded on both sides and one profile_like notification is queued under the friend.
        activity.findViewById(R.id.layoutLikeProfile).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1L, read("Users/friend1/profileLikesCount").getValue());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvLikeCount)).getText().toString());
        assertTrue(read("Users/friend1/likedBy/" + me).exists());
        assertEquals(true, read("activeUsers/friend1/whoLikedProfiles/" + me).getValue());
        DataSnapshot notice = read("notifications/friend1").getChildren().iterator().next();
        assertEquals("profile_like", notice.child("type").getValue());
        assertEquals(me, notice.child("fromUid").getValue());

        // A second tap undoes the like, bringing the count back to 0 and removing both the likedBy
        // and the likedUsers entries.
        activity.findViewById(R.id.layoutLikeProfile).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0L, read("Users/friend1/profileLikesCount").getValue());
        assertFalse(read("Users/friend1/likedBy/" + me).exists());
        assertFalse(read("activeUsers/" + me + "/likedUsers/friend1").exists());
    }

    @Test
    public void mutingTheUserSilencesTheirChatPushesOnly() {
        signIn();
        ChatFriendProfileActivity activity = open();
        // Before muting, a push to friend1 is posted.
        assertTrue(pushPosted("friend1"));

        ((CompoundButton) activity.findViewById(R.id.switchMuteFriend)).setChecked(false);
        // Unchecking the switch mutes friend1 alone; a push to another friend still goes out.
        assertFalse(pushPosted("friend1"));
        assertTrue(pushPosted("friend2"));
    }

    @Test
    public void blockAndReportWriteTheirEntries() {
        String me = signIn();
        ChatFriendProfileActivity activity = open();

        activity.findViewById(R.id.btnBlockUser).performClick();
        // Confirming in the block dialog stores the friend's name under Blocked for the signed-in
        // user, and the button then shows new text and is disabled.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBlockConfim).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Lena", read("Blocked/" + me + "/friend1/name").getValue());
        TextView block = activity.findViewById(R.id.btnBlockUser);
        assertEquals("Already Blocked", block.getText().toString());
        assertFalse(block.isEnabled());

        activity.findViewById(R.id.btnReportUser).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // The test picks a reason and then submits it; exactly one report is stored, its video
        // field holds the friend id, and the dialog closes.
        report.findViewById(R.id.tvNotInterestedSexy).performClick();
        report.findViewById(R.id.btnSubmitReport).performClick();
        ShadowLooper.idleMainLooper();
        DataSnapshot reports = read("ReportUser");
        assertEquals(1, reports.getChildrenCount());
        assertEquals("friend1", reports.getChildren().iterator().next().child("video").getValue());
        assertFalse(report.isShowing());

        // Unblocked from Settings' blocked users, the profile can be blocked again.
        SettingScreen settings = Robolectric.buildActivity(SettingScreen.class).setup().get();
        settings.findViewById(R.id.block).performClick();
        // The intent that Settings started is fed to a new BlockActivity, so the blocked list
        // loads the entry just written.
        BlockActivity list = Robolectric.buildActivity(BlockActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) list.findViewById(R.id.recyclerBlockedUsers)).getChildAt(0).findViewById(R.id.unblockbtn).performClick();
        ShadowLooper.idleMainLooper();
        // Unblocking removes the Blocked entry, and a freshly opened profile then offers the block
        // again in its enabled state.
        assertFalse(read("Blocked/" + me + "/friend1").exists());
        TextView again = open().findViewById(R.id.btnBlockUser);
        assertEquals("Block User", again.getText().toString());
        assertTrue(again.isEnabled());
    }
}
