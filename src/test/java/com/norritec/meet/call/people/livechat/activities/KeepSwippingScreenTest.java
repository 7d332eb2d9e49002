/*
 * Covers the card-swiping screen. A like opens the match screen, and each swipe raises a counter
 * toward a limit of 10 for free users and 20 for premium users. Free users get an ad panel on
 * every fifth swipe, and reaching the limit shows a lock that persists across openings. The
 * helpers open the screen and drain the looper, read a text view, and press the cross button a
 * given number of times. The back test checks that leaving goes to the home activity and finishes
 * the screen.
 */
package com.norritec.meet.call.people.livechat.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeepSwippingScreenTest {

    private static KeepSwippingScreen open() {
        KeepSwippingScreen screen = Robolectric.buildActivity(KeepSwippingScreen.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    private static String text(KeepSwippingScreen screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Each press is followed by an idle, so the counter and the panels update before the next
     * press.
     */
    private static void swipe(KeepSwippingScreen screen, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(R.id.crossSwipe).performClick();
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void showsAProfileAndALikeOpensTheMatch() {
        HomeTestData.seedProfiles(3);
        KeepSwippingScreen screen = open();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardlayout).getVisibility());
        String shown = text(screen, R.id.contentName);
        assertTrue(shown.startsWith("Girl"));
        // The counter starts at 0 out of 10 for a user without the premium flag.
        assertEquals("0", text(screen, R.id.countValue));
        assertEquals("10", text(screen, R.id.totalCountValue));

        screen.findViewById(R.id.likeSwipe).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MatchScreen.class.getName(), started.getComponent().getClassName());
        assertEquals(shown, started.getStringExtra("name"));
        // The like counts as a swipe, raising the counter to 1.
        assertEquals("1", text(screen, R.id.countValue));
        // The swipe buttons rest for three seconds after a swipe.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.likeSwipe).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.likeSwipe).getVisibility());
    }

    @Test
    public void freeUsersSeeAnAdEveryFifthSwipeAndAreLockedAtTen() {
        HomeTestData.seedProfiles(3);
        KeepSwippingScreen screen = open();

        swipe(screen, 5);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adlayout).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.crossSwipe).getVisibility());
        // The skip is pressed only after six seconds of simulated time have passed, and then the
        // swipe buttons return.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        screen.findViewById(R.id.skipLayout).performClick();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.adlayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buttonsLayout).getVisibility());

        // The tenth swipe is also an ad; skipping it lands on the lock.
        swipe(screen, 5);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        screen.findViewById(R.id.skipLayout).performClick();
        // At ten swipes the lock replaces the buttons.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lockLayout).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.buttonsLayout).getVisibility());

        // The lock is kept: the screen opens locked again.
        assertEquals(View.VISIBLE, open().findViewById(R.id.lockLayout).getVisibility());
    }

    @Test
    public void premiumUsersSwipeTwentyTimesWithoutAds() {
        new SharedPref(RuntimeEnvironment.getApplication()).setPremium(true);
        HomeTestData.seedProfiles(3);
        KeepSwippingScreen screen = open();
        // Premium raises the limit to 20.
        assertEquals("20", text(screen, R.id.totalCountValue));

        // After 19 swipes neither the ad panel nor the lock has appeared, even though swipes 5, 10
        // and 15 were passed.
        swipe(screen, 19);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.adlayout).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.lockLayout).getVisibility());
        // The twentieth swipe reaches the limit, so the counter reads 20 and the lock appears.
        swipe(screen, 1);
        assertEquals("20", text(screen, R.id.countValue));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lockLayout).getVisibility());
    }

    @Test
    public void backGoesHomeAfterTheInterstitialGate() {
        KeepSwippingScreen screen = open();

        // Idling after the tap lets the interstitial step complete before the home activity is
        // checked.
        screen.findViewById(R.id.keepSwipingBackButton).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(MainActivityJava.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
