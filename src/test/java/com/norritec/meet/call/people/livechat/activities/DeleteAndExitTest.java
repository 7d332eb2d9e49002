/*
 * Tests account deletion reached from the settings screen, and both answers of the exit screen.
 * The helpers imported from ProfileTests sign a user in, write and read values at database paths,
 * and poll until a condition holds. Deletion is expected to clear the remote user node, the
 * sign-in, the saved prefs and the cached profiles, then send the user to GenderScreen; without a
 * signed-in user nothing changes and the confirmation stays open.
 */
package com.norritec.meet.call.people.livechat.activities;

import static com.norritec.meet.call.people.livechat.activities.ProfileTests.idleUntil;
import static com.norritec.meet.call.people.livechat.activities.ProfileTests.put;
import static com.norritec.meet.call.people.livechat.activities.ProfileTests.read;
import static com.norritec.meet.call.people.livechat.activities.ProfileTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.google.firebase.auth.FirebaseAuth;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.createaccont.GenderScreen;
import com.norritec.meet.call.people.livechat.createaccont.UserPrefManager;
import com.norritec.meet.call.people.livechat.messages.database.AppDatabase;
import com.norritec.meet.call.people.livechat.messages.database.UserProfileEntity;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeleteAndExitTest {

    private static DeleteActivity openDeleteFromSettings() {
        // Robolectric records started activities instead of launching them, so the test takes the
        // intent that settings sent and builds DeleteActivity from it, keeping any extras.
        SettingScreen settings = Robolectric.buildActivity(SettingScreen.class).setup().get();
        settings.findViewById(R.id.delete).performClick();
        assertTrue(settings.isFinishing());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(DeleteActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DeleteActivity.class, next).setup().get();
    }

    @Test
    public void deleteAccountRemovesTheUserAndLandsOnGenderScreen() throws Exception {
        String uid = signIn();
        Context app = RuntimeEnvironment.getApplication();
        // Seeds data in all three places that deletion must clear: the remote node under the uid,
        // the local user prefs and a cached profile in the local database.
        put("Users/" + uid + "/name", "Ana");
        new UserPrefManager(app).saveUser("Ana", "Female", "24", "token", "");
        UserProfileEntity cached = new UserProfileEntity();
        cached.uid = "friend1";
        cached.name = "Lena";
        AppDatabase.getInstance(app).userProfileDao().insertProfile(cached);

        DeleteActivity delete = openDeleteFromSettings();
        ((CheckBox) delete.findViewById(R.id.checkboxcui)).setChecked(true);
        // Checking the consent box enables continueLayout.
        assertTrue(delete.findViewById(R.id.continueLayout).isEnabled());
        delete.findViewById(R.id.continueLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deletebtn).performClick();
        // Runs the work that the confirm click posted to the main looper before the results are
        // checked.
        ShadowLooper.idleMainLooper();

        assertFalse(read("Users/" + uid).exists());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The cleared prefs give an empty name, not null.
        assertEquals("", new UserPrefManager(app).getName());
        assertTrue(delete.isFinishing());
        assertEquals(GenderScreen.class.getName(),
                shadowOf(delete).getNextStartedActivity().getComponent().getClassName());
        // The cached profile is polled for rather than asserted at once, since its removal is not
        // finished when the main looper goes idle.
        idleUntil(() -> AppDatabase.getInstance(app).userProfileDao().getProfile("friend1") == null);
    }

    @Test
    public void deleteWithoutASignedInUserChangesNothing() {
        String uid = signIn();
        put("Users/" + uid + "/name", "Ana");
        DeleteActivity delete = openDeleteFromSettings();
        // Signing out after the screen is open means the delete click finds no current user.
        FirebaseAuth.getInstance().signOut();

        // The checkbox is left unchecked here, yet the confirmation dialog still appears.
        delete.findViewById(R.id.continueLayout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.deletebtn).performClick();
        ShadowLooper.idleMainLooper();

        // With no user signed in, the remote name stays, the dialog stays open, and no screen is
        // finished or started.
        assertEquals("Ana", read("Users/" + uid + "/name").getValue());
        assertTrue(confirm.isShowing());
        assertFalse(delete.isFinishing());
        assertNull(shadowOf(delete).getNextStartedActivity());
    }

    @Test
    public void exitYesClosesTheAppAndNoGoesHome() {
        // For a premium user the exit screen hides prLayout as INVISIBLE, so the layout keeps its
        // space.
        new SharedPref(RuntimeEnvironment.getApplication()).setPremium(true);
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.prLayout).getVisibility());
        exit.findViewById(R.id.no).performClick();
        assertEquals(MainActivityJava.class.getName(),
                shadowOf(exit).getNextStartedActivity().getComponent().getClassName());

        // A fresh ExitActivity is needed because the one above has already started the main
        // screen.
        ExitActivity again = Robolectric.buildActivity(ExitActivity.class).setup().get();
        again.findViewById(R.id.yes).performClick();
        assertTrue(again.isFinishing());
        // Yes only finishes the screen and starts nothing, so the app closes instead of going
        // elsewhere.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
