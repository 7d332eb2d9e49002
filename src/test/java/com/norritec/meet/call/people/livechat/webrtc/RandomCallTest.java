/*
 * Robolectric tests of random video calls. FreeVideoCall matches signed-in users through the
 * Firebase Realtime Database, VideoCallActivity hosts a WebView call page whose JavaScript bridge
 * the tests call directly, and FemaleCallScreen plays a pre-recorded call from FakeCallData when a
 * search finds no one or on every fifth search. The tests sign in anonymous users and seed
 * database paths. They then advance the paused main looper and read back database values, the
 * JavaScript last evaluated in each page, started intents and views. FreeVideoCall.count is
 * static, so it is reset before each test, and any video server is stopped after each.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.model.InterfaceJava;
import com.norritec.meet.call.people.livechat.shadows.ShadowVideoPlayback;
import com.norritec.meet.call.people.livechat.shadows.TestVideoServer;
import com.norritec.meet.call.people.livechat.webrtc.history.CallHistory;
import com.norritec.meet.call.people.livechat.webrtc.history.CallHistoryDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Random calls: two users matched by FreeVideoCall, the call page and its bridge, chat, history, fallback. */
@RunWith(RobolectricTestRunner.class)
public class RandomCallTest {
    /**
     * One database handle is shared by the helpers, which idle the main looper after using it so
     * that its listeners get a chance to run.
     */
    private final FirebaseDatabase db = FirebaseDatabase.getInstance();
    private HttpServer server;

    @Before
    public void setUp() {
        // count is static and would carry over between tests in the same JVM; every test starts
        // from zero, and one test sets it to 4 itself.
        FreeVideoCall.count = 0;
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Serves a one-minute MP4 at any path; returns the address. */
    private String serveVideos() throws IOException {
        // A 60000 ms clip keeps playing well beyond the five or so seconds the pre-recorded call
        // tests advance the clock.
        server = TestVideoServer.start(60000);
        // The server answers every path, so callers append any file name, such as one per seeded
        // video.
        return TestVideoServer.address(server);
    }

    /**
     * Each FakeCallData entry gets a name, a country and a video address; the report test seeds
     * two keys and expects the one keyed one on screen.
     */
    private void seedFakeCall(String key, String name, String video) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("name", name);
        entry.put("country", "NO");
        entry.put("video", video);
        db.getReference("FakeCallData").child(key).setValue(entry);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String signInNewUser() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Signing out first means the anonymous sign-in gives a different user each time, which
        // the matching test needs to get two distinct uids.
        auth.signOut();
        auth.signInAnonymously();
        // Idling lets the sign-in finish on the main looper before the uid is read.
        idle(0);
        return auth.getUid();
    }

    private DataSnapshot read(String path) {
        // A one-element array lets the anonymous listener hand the snapshot back. It stays null if
        // the listener has not run by the time of the idle, or if the read is cancelled.
        DataSnapshot[] out = new DataSnapshot[1];
        db.getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle(0);
        return out[0];
    }

    private void seedProfile(String uid, String name) {
        Map<String, Object> profile = new HashMap<>();
        profile.put("name", name);
        profile.put("gender", "female");
        profile.put("country", "NO");
        db.getReference("Users").child(uid).setValue(profile);
    }

    private static FreeVideoCall openSearch(String filter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeVideoCall.class)
                .putExtra("male_or_female", filter);
        // male_or_female is the only extra the search gets; the tests pass everyone or female.
        return Robolectric.buildActivity(FreeVideoCall.class, intent).setup().get();
    }

    private static VideoCallActivity openCall(Intent started) {
        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class, started).setup().get();
        idle(0);
        return call;
    }

    /** The page finished loading: the app initialises the peer in it. */
    private static ShadowWebView loadPage(VideoCallActivity call) {
        WebView web = call.findViewById(R.id.web_view_call);
        ShadowWebView page = shadowOf(web);
        assertEquals("file:android_asset/call.html", page.getLastLoadedUrl());
        // Robolectric does not run pages, so onPageFinished is called by hand on the installed
        // WebViewClient; the activity is then expected to have evaluated an init( call.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        idle(0);
        assertTrue(page.getLastEvaluatedJavascript().contains("init(\""));
        return page;
    }

    private static InterfaceJava bridge(ShadowWebView page) {
        // The activity registers its bridge under the name Android. Casting it lets tests fire
        // page events as if the JavaScript had called them.
        return (InterfaceJava) page.getJavascriptInterface("Android");
    }

    @Test
    public void twoUsersAreMatchedAndTalkThroughTheCallPage() throws Exception {
        // Opening and closing the asset fails the test early if call.html is not packaged.
        RuntimeEnvironment.getApplication().getAssets().open("call.html").close();
        String alice = signInNewUser();
        seedProfile(alice, "Alice");
        // The search is given 600 ms before its onlineusers entry is read back.
        FreeVideoCall aliceSearch = openSearch("everyone");
        idle(600);
        assertEquals(Long.valueOf(0), read("onlineusers/" + alice + "/status").getValue(Long.class));

        // A new sign-in switches the current user, so the second search runs as the second user
        // while the first search activity is still open.
        String bob = signInNewUser();
        seedProfile(bob, "Bob");
        FreeVideoCall bobSearch = openSearch("everyone");
        idle(600);

        // Bob claimed Alice's waiting entry; both go to the call, Alice as the one who publishes.
        Intent bobIntent = shadowOf(bobSearch).getNextStartedActivity();
        Intent aliceIntent = shadowOf(aliceSearch).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), bobIntent.getComponent().getClassName());
        assertEquals(alice, bobIntent.getStringExtra("createdBy"));
        assertEquals(bob, aliceIntent.getStringExtra("incoming"));
        assertEquals(alice, aliceIntent.getStringExtra("createdBy"));
        assertTrue(aliceSearch.isFinishing() && bobSearch.isFinishing());

        VideoCallActivity aliceCall = openCall(aliceIntent);
        VideoCallActivity bobCall = openCall(bobIntent);
        ShadowWebView alicePage = loadPage(aliceCall);
        ShadowWebView bobPage = loadPage(bobCall);

        // Both pages report a ready peer; 200 ms later the publishing user's connId must be in the
        // database, and the other page must have been told to dial it.
        bridge(alicePage).onPeerConnected();
        bridge(bobPage).onPeerConnected();
        idle(200);
        String aliceConnId = read("onlineusers/" + alice + "/connId").getValue(String.class);
        assertNotNull(aliceConnId);
        // Bob heard Alice's id and dials her in his page.
        assertTrue(bobPage.getLastEvaluatedJavascript().contains("startCall("));
        assertTrue(bobPage.getLastEvaluatedJavascript().contains(aliceConnId));

        // The bottom bar is checked only after media is reported on both sides and the second
        // user's chat channel is reported open.
        bridge(alicePage).onCallMediaConnected();
        bridge(bobPage).onCallMediaConnected();
        bridge(bobPage).onMessageChannelOpen();
        idle(0);
        assertEquals(View.VISIBLE, aliceCall.findViewById(R.id.bottomBar).getVisibility());

        // Bob writes; his page is asked to send it and says it did.
        ((EditText) bobCall.findViewById(R.id.inCallChatInput)).setText("hello Alice");
        bobCall.findViewById(R.id.inCallChatSend).performClick();
        assertTrue(bobPage.getLastEvaluatedJavascript().contains("sendInCallMessage('hello Alice')"));
        // Answering the evaluate callback with true plays the page's reply that the send worked;
        // only after that is the bubble checked in the sender's feed.
        bobPage.getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        idle(0);
        LinearLayout bobFeed = bobCall.findViewById(R.id.inCallBubbleList);
        assertEquals("hello Alice", ((TextView) bobFeed.getChildAt(0)).getText().toString());

        // Alice's page receives it over the data channel.
        bridge(alicePage).onRemoteTyping(true);
        bridge(alicePage).onInCallMessageReceived("hello Alice");
        idle(0);
        LinearLayout aliceFeed = aliceCall.findViewById(R.id.inCallBubbleList);
        assertEquals("hello Alice", ((TextView) aliceFeed.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, aliceCall.findViewById(R.id.inCallTabGif).getVisibility());
        assertEquals(View.VISIBLE, aliceCall.findViewById(R.id.chatUnreadDot).getVisibility());

        // Hanging up writes the call history and offers the next call.
        idle(5000);
        aliceCall.findViewById(R.id.endcall).performClick();
        // Both test users share this device's history: Alice's row is about Bob.
        CallHistory withBob = null;
        // Rows are matched by the second user's uid rather than taken first, and the last match is
        // kept if there are several.
        for (CallHistory row : CallHistoryDatabase.getAll(aliceCall)) {
            if (bob.equals(row.getPartnerUid())) {
                withBob = row;
            }
        }
        assertEquals("Bob", withBob.getName());
        assertEquals("00:05", withBob.getDuration());
        Intent next = shadowOf(aliceCall).getNextStartedActivity();
        assertEquals(ReconnectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bob", next.getStringExtra("partner_name"));
        // The teardown is checked 200 ms after the click rather than at once.
        idle(200);
        assertTrue(alicePage.getLastEvaluatedJavascript().contains("destroyConnection()"));
    }

    @Test
    public void pageEventsDriveTheCallScreen() {
        String me = signInNewUser();
        seedProfile("partner-uid", "Pat");
        // The current user is both username and incoming, with partner-uid as createdBy; the
        // seeded profile supplies the partner name used in the camera-off text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class)
                .putExtra("username", me).putExtra("incoming", me).putExtra("createdBy", "partner-uid");
        VideoCallActivity call = openCall(intent);
        ShadowWebView page = loadPage(call);
        bridge(page).onPeerConnected();
        idle(200);
        bridge(page).onCallMediaConnected();
        idle(0);

        // A text written before the chat channel opens waits, then goes out when it opens.
        ((EditText) call.findViewById(R.id.inCallChatInput)).setText("hi");
        call.findViewById(R.id.inCallChatSend).performClick();
        ValueCallback<String> firstTry = page.getLastEvaluatedJavascriptCallback();
        // Answering false plays a failed send. The message must go out again when
        // onMessageChannelOpen fires, which shows up as a fresh evaluate callback with the same
        // text.
        firstTry.onReceiveValue("false");
        idle(0);
        bridge(page).onMessageChannelOpen();
        idle(0);
        assertNotSame(firstTry, page.getLastEvaluatedJavascriptCallback());
        assertTrue(page.getLastEvaluatedJavascript().contains("sendInCallMessage('hi')"));

        // Reporting the remote camera off shows an overlay whose subtitle is built from a string
        // resource that takes the partner's profile name.
        bridge(page).onRemoteCameraState(false);
        idle(0);
        assertEquals(View.VISIBLE, call.findViewById(R.id.remote_camera_off_overlay).getVisibility());
        assertEquals(call.getString(R.string.remote_camera_off_named, "Pat"),
                ((TextView) call.findViewById(R.id.remote_camera_off_subtitle)).getText().toString());

        // The partner left: the call ends and a new search for everyone starts.
        bridge(page).onCallDisconnected();
        // 300 ms after the disconnect, a new FreeVideoCall search for everyone must already have
        // been started.
        idle(300);
        Intent next = shadowOf(call).getNextStartedActivity();
        assertEquals(FreeVideoCall.class.getName(), next.getComponent().getClassName());
        assertEquals("everyone", next.getStringExtra("male_or_female"));
    }

    @Test
    public void thePartnersConnectionIdReachesThePageAsItWasWritten() {
        String me = signInNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class)
                .putExtra("username", me).putExtra("incoming", "partner-uid").putExtra("createdBy", "partner-uid");
        ShadowWebView page = loadPage(openCall(intent));
        bridge(page).onPeerConnected();
        idle(200);

        // The id holds a space and double quotes. It must reach the page as the call's last
        // argument, quoted as a string literal with each quote escaped: peer "7" becomes "peer
        // \"7\"".
        db.getReference("onlineusers/partner-uid/connId").setValue("peer \"7\"");
        idle(0);
        assertTrue(page.getLastEvaluatedJavascript().contains(",\"peer \\\"7\\\"\");"));
    }

    @Test
    public void theCallPageCannotReadOtherFiles() {
        String me = signInNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class)
                .putExtra("username", me).putExtra("incoming", "partner-uid").putExtra("createdBy", "partner-uid");
        WebView web = openCall(intent).findViewById(R.id.web_view_call);
        // Both settings must be off, so a page loaded from a file URL cannot read other file URLs
        // or reach other origins.
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void aCallLeftBrieflyStillDialsThePartnerOnReturn() {
        String me = signInNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class)
                .putExtra("username", me).putExtra("incoming", "partner-uid").putExtra("createdBy", "partner-uid");
        ActivityController<VideoCallActivity> controller = Robolectric.buildActivity(VideoCallActivity.class, intent).setup();
        idle(0);
        ShadowWebView page = loadPage(controller.get());
        bridge(page).onPeerConnected();
        idle(200);

        // The screen goes off while the partner's id is still awaited; it arrives meanwhile.
        controller.pause().stop();
        // The id is written while the activity is stopped. After restart and resume the page must
        // still get a startCall with it, so the update is not lost during the pause.
        db.getReference("onlineusers/partner-uid/connId").setValue("peer-8");
        idle(1000);
        controller.restart().resume();
        idle(0);
        assertTrue(page.getLastEvaluatedJavascript().contains("startCall("));
        assertTrue(page.getLastEvaluatedJavascript().contains("peer-8"));
    }

    @Test
    public void aSearchThatFindsNoOneEndsInAPreRecordedCallAfter18Seconds() {
        signInNewUser();
        FreeVideoCall search = openSearch("everyone");
        // Alone in the queue: the retry passes every 6 s find no one.
        idle(20000);

        // 20 s of idle time covers three 6 s passes, 18 s in all, so the fallback to
        // FemaleCallScreen should have happened by now.
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(FemaleCallScreen.class.getName(), started.getComponent().getClassName());
        assertTrue(search.isFinishing());
    }

    @Test
    public void aSearchPausedAndResumedStillEndsInAPreRecordedCall() {
        signInNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeVideoCall.class)
                .putExtra("male_or_female", "everyone");
        ActivityController<FreeVideoCall> controller = Robolectric.buildActivity(FreeVideoCall.class, intent).setup();
        // Pausing 5 s in and resuming a second later must not lose the fallback: after another 20
        // s, 26 s in all, the pre-recorded call is still expected.
        idle(5000);
        controller.pause();
        idle(1000);
        controller.resume();
        idle(20000);

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FemaleCallScreen.class.getName(), started.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void everyFifthSearchGoesStraightToAPreRecordedCall() throws Exception {
        Map<String, Object> entry = new HashMap<>();
        entry.put("name", "Mia");
        entry.put("image", "https://example.invalid/mia.jpg");
        entry.put("video", "https://example.org/mia.mp4");
        db.getReference("FakeCallData").child("one").setValue(entry);
        String me = signInNewUser();
        // Setting count to 4 makes this the fifth search. Afterwards count must be back at 0, with
        // no onlineusers entry left for the user.
        FreeVideoCall.count = 4;

        FreeVideoCall search = openSearch("female");
        // The catalogue is read, then its first entry picked off the main thread.
        // The pick, once back on the main thread, moves the catalogue's index on past the entry.
        SharedPreferences cache = search.getSharedPreferences("FakeCallCache", Context.MODE_PRIVATE);
        // The pick runs off the main thread, so the loop sleeps in real time and idles the looper
        // until CurrentIndex leaves 0. It gives up after 250 tries of 20 ms, about 5 s, and the
        // assertions then catch a timeout.
        for (int i = 0; i < 250 && cache.getInt("CurrentIndex", 0) == 0; i++) {
            Thread.sleep(20);
            idle(0);
        }
        idle(600);

        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(FemaleCallScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("Mia", started.getStringExtra("name"));
        assertEquals("https://example.org/mia.mp4", started.getStringExtra("video"));
        assertEquals("realcall", started.getStringExtra("check"));
        assertTrue(search.isFinishing());
        assertNull(read("onlineusers/" + me).getValue());
        assertEquals(0, FreeVideoCall.count);
    }

    @Test
    @Config(shadows = ShadowVideoPlayback.class)
    public void aPreRecordedCallEndedByTheUserPassesItsDurationOn() throws IOException {
        seedFakeCall("one", "Mia", serveVideos() + "/mia.mp4");
        // No extras are passed, so the name and video shown come from the seeded FakeCallData
        // entry.
        FemaleCallScreen call = Robolectric.buildActivity(FemaleCallScreen.class).setup().get();
        idle(0);
        TextView timer = call.findViewById(R.id.calltimedown);
        assertEquals("00:00", timer.getText().toString());
        // The clock moves one second at a time, five times, so each tick of the call timer runs
        // and the text ends at 00:05.
        for (int second = 0; second < 5; second++) {
            idle(1000);
        }
        assertEquals("00:05", timer.getText().toString());

        call.findViewById(R.id.btn_EndCall).performClick();
        idle(300);
        Intent next = shadowOf(call).getNextStartedActivity();
        assertEquals(ReconnectActivity.class.getName(), next.getComponent().getClassName());
        // The duration shown at the moment of the click is passed on to ReconnectActivity as
        // call_duration.
        assertEquals("00:05", next.getStringExtra("call_duration"));
        assertEquals("Mia", next.getStringExtra("partner_name"));
    }

    @Test
    @Config(shadows = ShadowVideoPlayback.class)
    public void aReportDuringAPreRecordedCallNamesTheVideoOnScreen() throws IOException {
        String videos = serveVideos();
        seedFakeCall("one", "Mia", videos + "/mia.mp4");
        seedFakeCall("two", "Zoe", videos + "/zoe.mp4");
        // With entries one and two both seeded, the screen must show the one keyed one, checked
        // through its name.
        FemaleCallScreen call = Robolectric.buildActivity(FemaleCallScreen.class).setup().get();
        idle(0);
        assertEquals("Mia", ((TextView) call.findViewById(R.id.name_fc)).getText().toString());

        call.findViewById(R.id.btnreport).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.btnSubmit).performClick();
        idle(0);
        DataSnapshot reports = read("ReportUser");
        assertEquals(1, reports.getChildrenCount());
        // The single report must carry the address of the clip on screen, not that of the other
        // seeded entry.
        assertEquals(videos + "/mia.mp4",
                reports.getChildren().iterator().next().child("videoUrl").getValue(String.class));
    }
}
