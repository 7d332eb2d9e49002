/*
 * Checks the match screen: it shows the match text, and keep swiping closes it. Free users must
 * watch a rewarded ad before they can call. Premium users go straight to the call screen, with the
 * profile extras passed on. open() supplies those extras and drains the looper before the screen
 * is used.
 */
package com.norritec.meet.call.people.livechat.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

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
public class MatchScreenTest {

    private static MatchScreen open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchScreen.class)
                .putExtra("name", "Ana")
                .putExtra("country", "Spain")
                .putExtra("image", "profile_images/ana.jpg")
                .putExtra("video", "https://videos.example.org/ana.mp4")
                .putExtra("age", 24);
        MatchScreen screen = Robolectric.buildActivity(MatchScreen.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    @Test
    public void showsTheMatchAndKeepSwipingCloses() {
        MatchScreen screen = open();

        // The match text begins with the name followed by a space.
        assertTrue(((TextView) screen.findViewById(R.id.tvMatchText)).getText().toString().startsWith("Ana "));
        screen.findViewById(R.id.llContinueSwipe).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void freeUsersNeedARewardedAdToCallAndNoFillKeepsThemHere() {
        MatchScreen screen = open();

        screen.findViewById(R.id.callBtn).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.btnWatchAd).performClick();
        // Idling lets the rewarded ad's load result arrive before the outcome is checked.
        shadowOf(getMainLooper()).idle();

        // Without an ad, the screen shows a toast, starts nothing and stays open.
        assertEquals("Ad unavailable, try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void premiumUsersCallTheMatchStraightAway() {
        // Premium is set before the build, so the call button skips the ad dialog.
        new SharedPref(RuntimeEnvironment.getApplication()).setPremium(true);
        MatchScreen screen = open();

        screen.findViewById(R.id.callBtn).performClick();

        // The name and video extras are forwarded unchanged to the call screen, and the match
        // screen finishes.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MatchCallScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("Ana", started.getStringExtra("name"));
        assertEquals("https://videos.example.org/ana.mp4", started.getStringExtra("video"));
        assertTrue(screen.isFinishing());
    }
}
