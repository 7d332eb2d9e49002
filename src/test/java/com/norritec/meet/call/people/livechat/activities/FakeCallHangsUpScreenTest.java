/*
 * Checks the screen shown after a simulated call ends: its two buttons lead to the swiping screen
 * or to discovery, and the first of them also finishes this screen. The upgrade button appears
 * only for users without the premium flag.
 */
package com.norritec.meet.call.people.livechat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FakeCallHangsUpScreenTest {

    @Test
    public void afterTheCallTheUserSwipesOnOrExplores() {
        FakeCallHangsUpScreen screen = Robolectric.buildActivity(FakeCallHangsUpScreen.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.proButton).getVisibility());

        screen.findViewById(R.id.keepSwipping).performClick();
        assertEquals(KeepSwippingScreen.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Keep swiping also finishes this screen after starting the next one.
        assertTrue(screen.isFinishing());

        // A second instance is built because the first one is already finishing.
        FakeCallHangsUpScreen again = Robolectric.buildActivity(FakeCallHangsUpScreen.class).setup().get();
        again.findViewById(R.id.exploreMore).performClick();
        assertEquals(DiscoveryScreen.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumUsersAreNotOfferedTheUpgrade() {
        // The flag is set before the build, so the screen hides the button during setup.
        new SharedPref(RuntimeEnvironment.getApplication()).setPremium(true);
        FakeCallHangsUpScreen screen = Robolectric.buildActivity(FakeCallHangsUpScreen.class).setup().get();

        assertEquals(View.GONE, screen.findViewById(R.id.proButton).getVisibility());
    }
}
