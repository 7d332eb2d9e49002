/*
 * Exercises direct call signalling through the realtime database's directCalls node, where each
 * request sits under the receiver's uid and its call id with a status field. Before each test the
 * user signs in anonymously and acts as the receiver; ring writes a request as the caller's app
 * would, and a call history screen with an IncomingCallWatcher turns it into the incoming call
 * intent. The receiver tests press accept or decline and read back the status and the started call
 * screen; the caller test changes the status from outside and checks how the outgoing screen
 * follows, including retry and cancel.
 */
package com.norritec.meet.call.people.livechat.incommingcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.webrtc.VideoCallActivity;
import com.norritec.meet.call.people.livechat.webrtc.history.CallHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Direct calls: a ringing request reaches the receiver, who accepts or declines; the caller follows. */
@RunWith(RobolectricTestRunner.class)
public class DirectCallTest {
    /**
     * One shared database instance serves both the writes that play the other side and the reads
     * that check the screens.
     */
    private final FirebaseDatabase db = FirebaseDatabase.getInstance();
    /**
     * The uid of this test's anonymous user, set only after the sign in has run on the looper.
     */
    private String me;

    @Before
    public void signIn() {
        // Static: an incoming screen of an earlier test that finished was never destroyed.
        DirectIncomingCallActivity.isActive = false;
        FirebaseAuth.getInstance().signInAnonymously();
        // A zero-length idle still runs every task already due, which completes the sign in so the
        // uid is readable on the next line.
        idle(0);
        me = FirebaseAuth.getInstance().getUid();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Reads a value once and returns it; the listener only fires while the looper idles, so out
     * stays null if nothing arrived, and a missing node reads as null too.
     */
    private Object read(String path) {
        Object[] out = new Object[1];
        db.getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle(0);
        return out[0];
    }

    private void ring(String receiver, String callId, String caller) {
        Map<String, Object> request = new HashMap<>();
        request.put("callId", callId);
        request.put("callerId", caller);
        request.put("callerName", "Cleo");
        request.put("chatId", "chat-1");
        request.put("status", "ringing");
        request.put("timestamp", System.currentTimeMillis());
        db.getReference("directCalls").child(receiver).child(callId).setValue(request);
    }

    /** A screen that allows calls hears the ring and opens the incoming call screen. */
    private DirectIncomingCallActivity ringAndOpen(String callId) {
        return Robolectric.buildActivity(DirectIncomingCallActivity.class, ringing(callId)).setup().get();
    }

    /** The intent of the incoming call screen that a screen allowing calls starts on the ring. */
    private Intent ringing(String callId) {
        // A call history screen serves as a screen that lets calls through; the watcher is bound
        // to it, so the incoming screen's intent is recorded as started from it.
        CallHistoryActivity screen = Robolectric.buildActivity(CallHistoryActivity.class).setup().get();
        IncomingCallWatcher watcher = new IncomingCallWatcher();
        watcher.start(screen);
        ring(me, callId, "caller-uid");
        idle(0);
        Intent incoming = shadowOf(screen).getNextStartedActivity();
        watcher.stop();
        assertEquals(DirectIncomingCallActivity.class.getName(), incoming.getComponent().getClassName());
        assertEquals("caller-uid", incoming.getStringExtra(DirectIncomingCallActivity.EXTRA_CALLER_ID));
        assertEquals("Cleo", incoming.getStringExtra(DirectIncomingCallActivity.EXTRA_CALLER_NAME));
        return incoming;
    }

    @Test
    public void acceptingARingingCallOpensTheCallAsTheOneWhoDials() {
        DirectIncomingCallActivity incoming = ringAndOpen("call-1");
        incoming.findViewById(R.id.btnAccept).performClick();
        idle(0);

        assertEquals("accepted", read("directCalls/" + me + "/call-1/status"));
        Intent call = shadowOf(incoming).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("call-1", call.getStringExtra("directCallId"));
        // The caller's uid goes as createdBy and this user as the receiver id, so the receiver
        // joins a call the caller created.
        assertEquals("caller-uid", call.getStringExtra("createdBy"));
        assertEquals(me, call.getStringExtra("directCallReceiverId"));
        assertTrue(incoming.isFinishing());
    }

    @Test
    public void theIncomingCallRingsUntilItIsAnswered() {
        Uri tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // Registers the default ringtone as a 30000 ms clip with no preparation delay, so a player
        // pointed at it can prepare and play under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), tone),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is collected, so the test can ask whether any of
        // them plays without knowing which one the screen kept.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        ActivityController<DirectIncomingCallActivity> controller =
                Robolectric.buildActivity(DirectIncomingCallActivity.class, ringing("call-5")).create();
        // The ring volume is set between create and start, so it is already 5 when the screen's
        // start and resume run.
        controller.get().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        controller.start().resume().visible();
        assertTrue(players.stream().anyMatch(MediaPlayer::isPlaying));

        // Away from the screen it is quiet; back on it, it rings again.
        controller.pause();
        assertFalse(players.stream().anyMatch(MediaPlayer::isPlaying));
        controller.resume();
        assertTrue(players.stream().anyMatch(MediaPlayer::isPlaying));

        controller.get().findViewById(R.id.btnAccept).performClick();
        // After accepting, the full teardown must leave no player sounding.
        controller.pause().stop().destroy();
        assertFalse(players.stream().anyMatch(MediaPlayer::isPlaying));
    }

    @Test
    public void decliningMarksTheRequestThenRemovesIt() {
        DirectIncomingCallActivity incoming = ringAndOpen("call-2");
        incoming.findViewById(R.id.btnDecline).performClick();
        idle(0);
        assertEquals("declined", read("directCalls/" + me + "/call-2/status"));
        assertTrue(incoming.isFinishing());
        // Three seconds of looper time lets the delayed removal of the declined request run; the
        // request must be gone by then.
        idle(3000);
        assertNull(read("directCalls/" + me + "/call-2"));
    }

    @Test
    public void theCallerFollowsTheAnswer() {
        // Two requests are written up front from this user to the friend, one to be accepted and
        // one to be declined.
        ring("friend-uid", "call-3", me);
        ring("friend-uid", "call-4", me);
        Intent outgoing = new Intent(RuntimeEnvironment.getApplication(), DirectOutgoingCallActivity.class)
                .putExtra("callId", "call-3").putExtra("callerId", me).putExtra("callerName", "Me")
                .putExtra("receiverId", "friend-uid").putExtra("receiverName", "Friend").putExtra("chatId", "chat-1");
        DirectOutgoingCallActivity accepted = Robolectric.buildActivity(DirectOutgoingCallActivity.class, outgoing).setup().get();
        // Writing the status from outside plays the receiver's app answering.
        db.getReference("directCalls/friend-uid/call-3/status").setValue("accepted");
        idle(0);
        Intent call = shadowOf(accepted).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(me, call.getStringExtra("username"));
        assertEquals(me, call.getStringExtra("createdBy"));
        assertEquals("friend-uid", call.getStringExtra("directCallReceiverId"));

        // The same intent is reused with only the call id changed, so the second screen watches
        // call-4.
        outgoing.putExtra("callId", "call-4");
        DirectOutgoingCallActivity declined = Robolectric.buildActivity(DirectOutgoingCallActivity.class, outgoing).setup().get();
        db.getReference("directCalls/friend-uid/call-4/status").setValue("declined");
        idle(0);
        assertEquals(View.VISIBLE, declined.findViewById(R.id.btnTryAction).getVisibility());
        assertEquals(View.GONE, declined.findViewById(R.id.btnCancelCall).getVisibility());
        // A declined call keeps the screen open and swaps the cancel button for a try-again
        // button.
        assertFalse(declined.isFinishing());

        // Calling again rings a new request, and cancelling it tells the receiver's screen.
        declined.findViewById(R.id.btnTryAction).performClick();
        declined.findViewById(R.id.btnCancelCall).performClick();
        idle(0);
        assertTrue(declined.isFinishing());
        Object requests = read("directCalls/friend-uid");
        // The whole friend node is turned into text and searched, so neither the cancelled retry
        // nor any other request may still say ringing; an empty node prints as null and passes.
        assertFalse(String.valueOf(requests).contains("ringing"));
    }
}
