/*
 * Robolectric tests for ViewProfileScreen that open it with a full set of profile extras,
 * including a Gson-serialised Item and a list of picture paths, then check the details shown and
 * where each button leads. The main looper is idled after setup and after each click. Navigation
 * is then read from the next started activity and from isFinishing.
 */
package com.norritec.meet.call.people.livechat.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.model.Item;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewProfileScreenTest {

    private static ViewProfileScreen open() {
        // The Item carries only a name and an age. It goes in as JSON under dataItem, next to
        // plain extras that repeat the same values.
        Item item = new Item();
        item.setName("Ana");
        item.setAge(24);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewProfileScreen.class)
                .putExtra("name", "Ana")
                .putExtra("age", 24)
                .putExtra("country", "Spain")
                .putExtra("about", "Loves travel")
                .putExtra("image", "profile_images/ana.jpg")
                .putExtra("video", "https://videos.example.org/ana.mp4")
                .putExtra("dataItem", new Gson().toJson(item))
                .putStringArrayListExtra("pictures", new ArrayList<>(Arrays.asList("pictures/a1.jpg", "pictures/a2.jpg")));
        ViewProfileScreen screen = Robolectric.buildActivity(ViewProfileScreen.class, intent).setup().get();
        // Idling after setup runs any work posted to the main looper while the screen was being
        // created.
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    @Test
    public void showsTheProfileDetailsAndItsPictures() {
        ViewProfileScreen screen = open();

        assertEquals("Ana", ((TextView) screen.findViewById(R.id.profile_name)).getText().toString());
        assertEquals("24", ((TextView) screen.findViewById(R.id.profile_age)).getText().toString());
        assertEquals("Spain", ((TextView) screen.findViewById(R.id.profile_country)).getText().toString());
        assertEquals("Loves travel", ((TextView) screen.findViewById(R.id.about_description)).getText().toString());
        // No extra passed here names an interest, so the test only checks that this view shows
        // some text.
        assertTrue(((TextView) screen.findViewById(R.id.interest_5)).getText().length() > 0);
        SliderView slider = screen.findViewById(R.id.imageSlider);
        // Two picture paths are passed, yet the slider is expected to hold a single child, and
        // that child's layout must contain an imageHolder ImageView.
        assertEquals(1, slider.getChildCount());
        assertTrue(slider.getChildAt(0).findViewById(R.id.imageHolder) instanceof ImageView);
    }

    @Test
    public void startingTheCallPassesTheInterstitialGateAndOpensTheMatchCall() {
        ViewProfileScreen screen = open();

        // Free users go through the interstitial first; with no ad to show the call opens at once.
        screen.findViewById(R.id.start_call).performClick();
        shadowOf(getMainLooper()).idle();

        // The started intent must carry the name, the video address and the age as an int extra,
        // so the call screen gets the profile it was opened from.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MatchCallScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("Ana", started.getStringExtra("name"));
        assertEquals("https://videos.example.org/ana.mp4", started.getStringExtra("video"));
        assertEquals(24, started.getIntExtra("age", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backButtonClosesTheProfileAfterTheInterstitialGate() {
        ViewProfileScreen screen = open();

        // The back button also goes through the interstitial gate; with no ad loaded, the screen
        // is expected to finish once the looper is idled.
        screen.findViewById(R.id.profile_back_button).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(screen.isFinishing());
    }

    @Test
    public void blockingTheUserOpensTheMainScreenAndClosesTheProfile() {
        ViewProfileScreen screen = open();

        // Blocking is a two-click flow: block_profile opens a dialog and block_user in it
        // confirms.
        screen.findViewById(R.id.block_profile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.block_user).performClick();
        shadowOf(getMainLooper()).idle();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivityJava.class.getName(), started.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
