/*
 * Each helper does its Firebase call and then idles the Robolectric main looper, so callbacks and
 * task results posted there are finished before it returns. Tests call signIn before put, read or
 * any screen that keys data by the user's uid.
 */
package com.norritec.meet.call.people.livechat.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.norritec.meet.call.people.livechat.fcm.MyFirebaseMessagingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** What the profile screens' tests share: a signed-in user, reads of the database and chat pushes. */
final class ProfileTests {
    private ProfileTests() {
    }

    /**
     * getUid is read only after idling the main looper, where the anonymous sign-in completes.
     */
    static String signIn() {
        FirebaseAuth.getInstance().signInAnonymously();
        ShadowLooper.idleMainLooper();
        return FirebaseAuth.getInstance().getUid();
    }

    /**
     * Idling after setValue applies the write before the screen under test starts reading.
     */
    static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        ShadowLooper.idleMainLooper();
    }

    static DataSnapshot read(String path) {
        // get() returns a Task, and getResult is taken only after idling. Task.getResult throws if
        // the task has not completed or has failed.
        Task<DataSnapshot> task = FirebaseDatabase.getInstance().getReference(path).get();
        ShadowLooper.idleMainLooper();
        return task.getResult();
    }

    /** For screens that read the local database on a worker thread and post back (the first open can take seconds). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 3000 rounds of a 10 ms sleep give about 30 seconds. The sleep lets the worker
        // thread run, and the idle delivers whatever it posted.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A final idle and assert make a timeout fail the test instead of returning quietly.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** A chat push from senderId reaches the app's messaging service; true when it posted a notification. */
    static boolean pushPosted(String senderId) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // cancelAll first, so the count afterwards holds only this push's notification.
        manager.cancelAll();
        Bundle push = new Bundle();
        push.putString("senderId", senderId);
        push.putString("title", "New message");
        push.putString("body", "Hi!");
        // onMessageReceived is called directly on a service set up by Robolectric, with a data
        // bundle carrying senderId, title and body.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        // Exactly one notification means it was posted; zero means the service held it back, as
        // SettingScreenTest expects while mute-all is on.
        return shadowOf(manager).size() == 1;
    }
}
