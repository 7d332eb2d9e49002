/*
 * Checks WhoLikedYouActivity and WhoViewedMeActivity against users seeded in Realtime Database. A
 * free user sees one locked cell and is sent to PurchaseActivity. After premium is set and the
 * screen resumes, the real people fill the grid. For each screen, a second test destroys it before
 * the database answers and drains the looper, which must leave it destroyed without error. Names
 * are collected sorted, because the order in which users load is not fixed.
 */
package com.norritec.meet.call.people.livechat.activities;

import static com.norritec.meet.call.people.livechat.activities.ProfileTests.idleUntil;
import static com.norritec.meet.call.people.livechat.activities.ProfileTests.put;
import static com.norritec.meet.call.people.livechat.activities.ProfileTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WhoLikedViewedTest {

    /**
     * Names for u1 and u2 that names() reads back as "Ana" and "Bo". Both are other users, never
     * the signed-in one.
     */
    private static void seedUsers() {
        put("Users/u1/name", "Ana");
        put("Users/u2/name", "Bo");
    }

    /**
     * A cell whose name view is hidden counts as "?", which is how the locked cell appears.
     * Sorting makes the list independent of load order: cells Bo, Ana give [Ana, Bo].
     */
    private static List<String> names(GridLayout grid, int nameId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(nameId);
            names.add(name.getVisibility() == View.VISIBLE ? name.getText().toString() : "?");
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void whoLikedIsLockedUntilPremiumThenListsTheLikers() throws Exception {
        String me = signIn();
        seedUsers();
        // likedBy holds one entry per liker id, so two likers give the badge count "2" checked
        // below.
        put("Users/" + me + "/likedBy/u1", 1000L);
        put("Users/" + me + "/likedBy/u2", 2000L);
        SharedPref pref = new SharedPref(RuntimeEnvironment.getApplication());
        // Explicitly free, so the first build shows the locked state.
        pref.setPremium(false);

        ActivityController<WhoLikedYouActivity> controller = Robolectric.buildActivity(WhoLikedYouActivity.class).setup();
        WhoLikedYouActivity activity = controller.get();
        GridLayout grid = activity.findViewById(R.id.profileGrid);
        // A free user sees a single hidden cell, whatever the number of likers.
        assertEquals(List.of("?"), names(grid, R.id.tv_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.blur_overlay).getVisibility());
        grid.getChildAt(0).performClick();
        assertOpened(activity, PurchaseActivity.class);

        pref.setPremium(true);
        // A pause and resume on the same activity makes it check premium again. No new activity is
        // built, so grid still points at the live view.
        controller.pause().resume();
        // Polls for up to about 30 seconds until both likers are shown.
        idleUntil(() -> names(grid, R.id.tv_name).equals(List.of("Ana", "Bo")));
        assertEquals(View.GONE, activity.findViewById(R.id.blur_overlay).getVisibility());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_top_liked_badge)).getText().toString());
        grid.getChildAt(0).performClick();
        Intent profile = assertOpened(activity, ChatFriendProfileActivity.class);
        // Which liker comes first is not fixed, so only the "u" prefix of otherUserId is checked.
        assertTrue(profile.getStringExtra("otherUserId").startsWith("u"));
    }

    @Test
    public void leavingWhoLikedBeforeTheLikersArriveClosesCleanly() {
        String me = signIn();
        seedUsers();
        put("Users/" + me + "/likedBy/u1", 1000L);
        new SharedPref(RuntimeEnvironment.getApplication()).setPremium(true);

        // The screen is left before the database answers.
        ActivityController<WhoLikedYouActivity> controller = Robolectric.buildActivity(WhoLikedYouActivity.class)
                .create().start().resume();
        // No idle runs between resume and destroy, so any database answer is still pending when
        // destroy runs. The idle afterwards delivers it to the destroyed screen.
        controller.pause().stop().destroy();
        shadowOf(controller.get().getMainLooper()).idle();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void whoViewedIsLockedUntilPremiumThenListsTheViewers() throws Exception {
        String me = signIn();
        seedUsers();
        // u1 is listed under the user's own whoViewedProfiles node, while u2 only names the user
        // under its own viewedUsers node.
        put("activeUsers/" + me + "/whoViewedProfiles/u1", true);
        put("activeUsers/u2/viewedUsers/" + me, true);
        SharedPref pref = new SharedPref(RuntimeEnvironment.getApplication());
        pref.setPremium(false);

        ActivityController<WhoViewedMeActivity> controller = Robolectric.buildActivity(WhoViewedMeActivity.class).setup();
        WhoViewedMeActivity activity = controller.get();
        GridLayout grid = activity.findViewById(R.id.notification_profile_grid);
        // The locked state shows one hidden cell and cta_container, and fab_locked is expected to
        // lead to PurchaseActivity.
        assertEquals(List.of("?"), names(grid, R.id.tv_user_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cta_container).getVisibility());
        activity.findViewById(R.id.fab_locked).performClick();
        assertOpened(activity, PurchaseActivity.class);

        pref.setPremium(true);
        controller.pause().resume();
        // The keyed list finds u1, so the scan that would find u2 does not run.
        idleUntil(() -> names(grid, R.id.tv_user_name).equals(List.of("Ana")));
        assertEquals(View.GONE, activity.findViewById(R.id.cta_container).getVisibility());
    }

    @Test
    public void leavingWhoViewedBeforeTheViewersArriveClosesCleanly() {
        String me = signIn();
        seedUsers();
        put("activeUsers/" + me + "/whoViewedProfiles/u1", true);
        new SharedPref(RuntimeEnvironment.getApplication()).setPremium(true);

        // The screen is left before the database answers.
        ActivityController<WhoViewedMeActivity> controller = Robolectric.buildActivity(WhoViewedMeActivity.class)
                .create().start().resume();
        controller.pause().stop().destroy();
        shadowOf(controller.get().getMainLooper()).idle();
        assertTrue(controller.get().isDestroyed());
    }

    /**
     * Each call consumes the next started intent. The class is asserted and the intent is returned
     * so callers can check its extras.
     */
    private static Intent assertOpened(Activity from, Class<?> target) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }
}
