/*
 * Robolectric tests for MatchCallScreen that open it with intent extras, then advance the paused
 * main looper by fixed amounts to check what is on screen at each moment. The video is either
 * served by TestVideoServer, with ShadowVideoPlayback installed through the class Config, or
 * pointed at loopback port 1, which the tests rely on failing to load. Views are checked by id for
 * visibility and text. Where the call should end, the tests read the next started activity and
 * whether the screen is finishing. The server is kept in a field so the @After hook can stop it
 * after each test.
 */
package com.norritec.meet.call.people.livechat.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.shadows.ShadowVideoPlayback;
import com.norritec.meet.call.people.livechat.shadows.TestVideoServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVideoPlayback.class)
public class MatchCallScreenTest {
    /**
     * Set only by serveVideo, so it stays null in tests that never serve a video; that is why
     * stopServer checks it first.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Serves a three-second MP4 and returns its address. */
    private String serveVideo() throws IOException {
        // A 3000 ms clip: the first test idles 1.5 s and then 3 s more, reaching 4.5 s and so
        // running past the end of playback.
        server = TestVideoServer.start(3000);
        return TestVideoServer.address(server) + "/ana.mp4";
    }

    private static MatchCallScreen open(String video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchCallScreen.class)
                .putExtra("name", "Anastasia")
                .putExtra("country", "Spain")
                .putExtra("image", "profile_images/ana.jpg")
                .putExtra("video", video)
                .putExtra("age", 24);
        // setup() drives the activity through create, start and resume; the idle afterwards runs
        // whatever was posted to the main looper during those steps.
        MatchCallScreen screen = Robolectric.buildActivity(MatchCallScreen.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    private static int visibility(MatchCallScreen screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void theProfileVideoPlaysAndTheCallEndsWithIt() throws IOException {
        MatchCallScreen screen = open(serveVideo());
        assertEquals("Anastasia", ((TextView) screen.findViewById(R.id.congrats_name)).getText().toString());
        // The nine-letter name passed in is expected here as its first five characters plus an
        // ellipsis.
        assertEquals("Anast...", ((TextView) screen.findViewById(R.id.textView134)).getText().toString());
        assertEquals(View.VISIBLE, visibility(screen, R.id.texttt1));

        // At 1.5 s the call view must be showing, texttt1 hidden and the video view in the started
        // state.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, visibility(screen, R.id.call));
        assertEquals(View.INVISIBLE, visibility(screen, R.id.texttt1));
        ShadowVideoView video = Shadow.extract((VideoView) screen.findViewById(R.id.video));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // This brings the clock to 4.5 s, past the 3 s clip, so the screen should already have
        // handed over to FakeCallHangsUpScreen and be finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(FakeCallHangsUpScreen.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aVideoThatFailsToLoadStillShowsTheCallAndTheUserEndsIt() {
        MatchCallScreen screen = open("http://127.0.0.1:1/missing.mp4");

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, visibility(screen, R.id.call));
        // With the video failing, the end-call button is still hidden 1.5 s in, and it only shows
        // once its countdown has run.
        assertEquals(View.INVISIBLE, visibility(screen, R.id.endcall));

        // The end-call button replaces its ten-second countdown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, visibility(screen, R.id.endcall));
        screen.findViewById(R.id.endcall).performClick();
        // The click alone does not finish the screen; the switch to FakeCallHangsUpScreen is
        // expected only after a further 500 ms.
        assertFalse(screen.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(FakeCallHangsUpScreen.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCallLeftInTheBackgroundStopsItsTimersWhenTheScreenIsDestroyed() throws IOException {
        // Only name and video are passed here, unlike open(), so the screen has to start without
        // country, image or age.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchCallScreen.class)
                .putExtra("name", "Anastasia")
                .putExtra("video", serveVideo());
        ActivityController<MatchCallScreen> controller =
                Robolectric.buildActivity(MatchCallScreen.class, intent).setup();
        MatchCallScreen screen = controller.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        TextView callTime = screen.findViewById(R.id.textView20);
        TextView countdown = screen.findViewById(R.id.timer_endcall);
        assertEquals("00:00", callTime.getText().toString());

        // Both texts are captured right after destroy. Advancing the clock another 2 s must leave
        // them unchanged, which holds only if nothing keeps updating them once the screen is gone.
        controller.pause().stop().destroy();
        String timeShown = callTime.getText().toString();
        String countdownShown = countdown.getText().toString();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(timeShown, callTime.getText().toString());
        assertEquals(countdownShown, countdown.getText().toString());
    }

    @Test
    public void blockingTheCallerOpensTheMainScreenAndClosesTheCall() {
        MatchCallScreen screen = open("http://127.0.0.1:1/missing.mp4");

        // Blocking takes three clicks: the alert icon opens a dialog, bof in it opens another, and
        // yes_block in that latest dialog confirms.
        screen.findViewById(R.id.alert_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bof).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes_block).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(MainActivityJava.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
