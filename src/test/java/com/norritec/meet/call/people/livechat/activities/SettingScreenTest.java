/*
 * Checks SettingScreen's controls. The video blur and mute-all choices must be stored in
 * SharedPreferences and read back by a new instance. Mute-all must be limited to premium users,
 * with an upsell dialog that leads to PurchaseActivity. A signed-out visitor must be sent to
 * GenderScreen. A language picked in LanguageSelectionActivity must show on the settings row once
 * the screen comes back. Every test signs in first except the redirect test, which needs no user.
 */
package com.norritec.meet.call.people.livechat.activities;

import static com.norritec.meet.call.people.livechat.activities.ProfileTests.pushPosted;
import static com.norritec.meet.call.people.livechat.activities.ProfileTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.createaccont.GenderScreen;
import com.norritec.meet.call.people.livechat.languages.LanguageSelectionActivity;
import com.norritec.meet.call.people.livechat.messages.utils.ChatMutePrefs;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

    @Test
    public void togglesPersistAcrossVisits() {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        // Premium is set before the screen is built, because muteAllIsPremiumOnly shows that a
        // free user cannot change mute-all.
        new SharedPref(app).setPremium(true);

        SettingScreen first = Robolectric.buildActivity(SettingScreen.class).setup().get();
        CompoundButton blur = first.findViewById(R.id.switchVideoBlur);
        CompoundButton notify = first.findViewById(R.id.switchMuteAllMessages);
        // Both switches start checked. switchMuteAllMessages is checked while messages are not
        // muted, so it shows the opposite of the stored mute flag.
        assertTrue(blur.isChecked());
        assertTrue(notify.isChecked());
        blur.setChecked(false);
        // Clicking the row is expected to toggle the switch, just as tapping the switch does.
        first.findViewById(R.id.rowMuteAllMessages).performClick();
        // The read defaults to true, so the check passes only if false was actually written under
        // pref_blur_enabled.
        assertFalse(app.getSharedPreferences("video_call_prefs", Context.MODE_PRIVATE).getBoolean("pref_blur_enabled", true));
        assertTrue(ChatMutePrefs.getMuteAllPref(app));
        // With mute-all on, a chat push must post no notification.
        assertFalse(pushPosted("peer1"));

        // A new instance reads the stored values, so both switches come up unchecked.
        SettingScreen again = Robolectric.buildActivity(SettingScreen.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.switchVideoBlur)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.switchMuteAllMessages)).isChecked());
        // Clicking the row again clears mute-all, and the next push must post.
        again.findViewById(R.id.rowMuteAllMessages).performClick();
        assertTrue(pushPosted("peer1"));
    }

    @Test
    public void muteAllIsPremiumOnly() {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        SettingScreen screen = Robolectric.buildActivity(SettingScreen.class).setup().get();
        CompoundButton notify = screen.findViewById(R.id.switchMuteAllMessages);

        // A free user's uncheck is undone at once: the switch stays checked, the mute flag stays
        // false, and an upsell dialog is shown.
        notify.setChecked(false);
        assertTrue(notify.isChecked());
        assertFalse(ChatMutePrefs.getMuteAllPref(app));
        Dialog upsell = ShadowDialog.getLatestDialog();
        // The go-premium button must dismiss the dialog and start PurchaseActivity.
        upsell.findViewById(R.id.dialogGoPremium).performClick();
        assertFalse(upsell.isShowing());
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutUserIsSentToGenderScreen() {
        // No signIn here, so during setup the screen is expected to finish and start GenderScreen.
        SettingScreen screen = Robolectric.buildActivity(SettingScreen.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(GenderScreen.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageChosenFromSettingsShowsWhenTheScreenIsBack() {
        signIn();
        // The controller is kept so settings can be paused, stopped and later restarted, like a
        // screen left behind another one.
        ActivityController<SettingScreen> settings = Robolectric.buildActivity(SettingScreen.class).setup();
        settings.get().findViewById(R.id.languages).performClick();
        // The language screen is built from the very intent settings started, so it gets any
        // extras settings passed.
        LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class,
                shadowOf(settings.get()).getNextStartedActivity()).setup().get();
        // Settings is stopped while the language screen is on top. The new label must then be
        // applied when settings restarts, not written into a view already on show.
        settings.pause().stop();
        ((EditText) languages.findViewById(R.id.etSearchLanguage)).setText("Esp");
        // Idling delivers the "Esp" filter result to the RecyclerView before its first row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) languages.findViewById(R.id.recyclerViewLanguages)).getChildAt(0).performClick();
        languages.findViewById(R.id.btnSave).performClick();
        assertTrue(languages.isFinishing());

        // Restart, resume and idle bring settings back to the front. The row's first child is then
        // expected to read "Idioma".
        settings.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        TextView row = (TextView) ((ViewGroup) settings.get().findViewById(R.id.languages)).getChildAt(0);
        assertEquals("Idioma", row.getText().toString());
    }
}
