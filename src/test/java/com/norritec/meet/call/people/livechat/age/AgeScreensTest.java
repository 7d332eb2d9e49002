/*
 * Robolectric checks of the two age gate screens: the block screen shows its close label and
 * finishes on the button or on back, and the unknown-age screen sends the user to the Play Store
 * account page with a view intent.
 */
package com.norritec.meet.call.people.livechat.age;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.norritec.meet.call.people.livechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AgeScreensTest {

    @Test
    public void blockScreenShowsItsLayoutAndCloses() {
        // setup() runs create, start, resume and visible, so the layout is inflated and attached
        // before any view is looked up.
        ActivityController<AgeBlockActivity> controller = Robolectric.buildActivity(AgeBlockActivity.class).setup();
        AgeBlockActivity activity = controller.get();
        Button close = activity.findViewById(R.id.age_block_close_button);
        assertEquals(activity.getString(R.string.age_block_close), close.getText().toString());

        close.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blockScreenBackPressClosesTheApp() {
        AgeBlockActivity activity = Robolectric.buildActivity(AgeBlockActivity.class).setup().get();
        // Back goes through the dispatcher, so whatever callback the screen registered there is
        // what must end it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownScreenOpensThePlayStoreAccountPage() {
        AgeUnknownActivity activity = Robolectric.buildActivity(AgeUnknownActivity.class).setup().get();
        Button open = activity.findViewById(R.id.age_unknown_open_play_store_button);
        open.performClick();

        // Robolectric records started activities instead of launching them, so the intent the
        // button fired can be read back here.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/account", started.getDataString());
    }
}
