/*
 * Drives the discovery grid through Robolectric against profiles that HomeTestData seeds into the
 * GirlsProfiles node. The tests cover listing, skipping a malformed entry, the empty state,
 * opening a profile, the lock from the twenty-first card and the premium bypass. Each test seeds
 * data first and then opens the screen through open(). open() builds the activity and drains the
 * main looper, so database callbacks reach the adapter before any assertion runs. The second-visit
 * check relies on the screen keeping a local copy of the list between openings.
 */
package com.norritec.meet.call.people.livechat.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryScreenTest {

    /**
     * Idling the main looper after setup lets the asynchronous database reads deliver and the
     * adapter lay out its children; without it the assertions could run before the listener fires.
     */
    private static DiscoveryScreen open() {
        DiscoveryScreen screen = Robolectric.buildActivity(DiscoveryScreen.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    private static RecyclerView grid(DiscoveryScreen screen) {
        return screen.findViewById(R.id.discoveryRecyclerView);
    }

    @Test
    public void listsTheProfilesOfTheDatabaseAndKeepsThemForTheNextVisit() {
        HomeTestData.seedProfiles(2);
        DiscoveryScreen screen = open();

        RecyclerView grid = grid(screen);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loadingProgressBar).getVisibility());
        // Child 1 is the second seeded profile, girl01, so its name is Girl1 and its age is 20 + 1
        // = 21, as HomeTestData sets them.
        assertEquals("Girl1", ((TextView) grid.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("21", ((TextView) grid.getChildAt(1).findViewById(R.id.age)).getText().toString());

        // The next visit lists the local copy without asking the database.
        FirebaseDatabase.getInstance().getReference("GirlsProfiles").removeValue();
        shadowOf(getMainLooper()).idle();
        // The node is now empty, yet a brand new activity still lists two profiles, so the list
        // can only come from what the first visit stored.
        assertEquals(2, grid(open()).getAdapter().getItemCount());
    }

    @Test
    public void aProfileThatDoesNotReadAsAProfileIsLeftOut() {
        HomeTestData.seedProfiles(2);
        // Overwriting girl01's numeric age with text makes that entry fail to map to a profile, so
        // only girl00 remains, at position 0.
        FirebaseDatabase.getInstance().getReference("GirlsProfiles/girl01/age").setValue("twenty-one");
        shadowOf(getMainLooper()).idle();
        DiscoveryScreen screen = open();

        RecyclerView grid = grid(screen);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Girl0", ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void showsTheEmptyStateWhenTheDatabaseHasNoProfiles() {
        DiscoveryScreen screen = open();

        // With nothing seeded, the screen reports the empty state with a toast, hides the spinner
        // and lays out no grid children.
        assertEquals("No profiles available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.loadingProgressBar).getVisibility());
        assertEquals(0, grid(screen).getChildCount());
    }

    @Test
    public void tappingAProfileOpensItWithItsPictures() {
        HomeTestData.seedProfiles(1);
        DiscoveryScreen screen = open();

        grid(screen).getChildAt(0).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewProfileScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("Girl0", started.getStringExtra("name"));
        // Girl0 was seeded with age 20 + 0 and the two pictures p1 and p2, which arrive as an int
        // extra and a two-item string list.
        assertEquals(20, started.getIntExtra("age", 0));
        assertEquals(2, started.getStringArrayListExtra("pictures").size());
    }

    @Test
    public void profilesFromTheTwentyFirstOnAskForARewardedAdAndStayLockedWithoutOne() {
        HomeTestData.seedProfiles(21);
        DiscoveryScreen screen = open();
        // Positions 19 and 20 are the twentieth and twenty-first cards, so the lock begins exactly
        // at index 20.
        View first = grid(screen).getChildAt(19);
        View locked = grid(screen).getChildAt(20);
        assertEquals(View.GONE, first.findViewById(R.id.lock_layout).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lock_layout).getVisibility());

        locked.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.watchVideo).performClick();
        // Idling after the tap lets the ad load callback run before its outcome is checked.
        shadowOf(getMainLooper()).idle();

        // The rewarded ad has no fill: nothing is granted and the profile stays locked.
        assertFalse(offer.isShowing());
        assertEquals("Ad unavailable, try again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, grid(screen).getChildAt(20).findViewById(R.id.lock_layout).getVisibility());
        // No activity was started, so the locked profile could not be opened.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void premiumUsersSeeEveryProfileUnlocked() {
        // The premium flag is written to shared preferences before the activity is built, so the
        // screen sees it while it sets up.
        new SharedPref(RuntimeEnvironment.getApplication()).setPremium(true);
        HomeTestData.seedProfiles(21);
        DiscoveryScreen screen = open();

        assertEquals(View.INVISIBLE, screen.findViewById(R.id.primeIcon).getVisibility());
        View last = grid(screen).getChildAt(20);
        assertEquals(View.GONE, last.findViewById(R.id.lock_layout).getVisibility());
        // Index 20 opens Girl20 directly, with no ad offer in between.
        last.performClick();
        assertEquals("Girl20", shadowOf(screen).getNextStartedActivity().getStringExtra("name"));
    }
}
