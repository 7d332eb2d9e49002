/*
 * Drives the account creation screens one after another under Robolectric, from gender through
 * name, birthday and photo to the home hub. Each test either opens a screen directly or takes the
 * intent the previous screen recorded and rebuilds the next screen from it, so a step is only
 * followed if the app really started it. The full path then checks the saved name, gender, age and
 * avatar both in the local preferences and in the Users node of the realtime database under the
 * new signed-in uid. The other tests each press a continue button with missing or bad input and
 * check the message shown and that nothing moves on or is saved.
 */
package com.norritec.meet.call.people.livechat.createaccont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.MainActivityJava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** A new user's way from the gender step to the home hub, and each step's refusals. */
@RunWith(RobolectricTestRunner.class)
public class CreateProfileFlowTest {

    /**
     * Builds the screen from an explicit intent naming itself and runs it through to the resumed,
     * visible state.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen the given one started, opened as the app would. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        // Fails the step if the previous screen started some other screen, before the next one is
        // built from the very intent it recorded.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * Opens the birthday sheet, sets the year yearsAgo back with month value 0 and day 1, the
     * start of that year, and saves; since that date has always passed in the current year, the
     * age equals yearsAgo on any run day, as the asserted "30" and the underage 17 both require.
     */
    private static void pickBirthday(DateOfBirthScreen screen, int yearsAgo) {
        screen.findViewById(R.id.tvDayField).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((NumberPicker) sheet.findViewById(R.id.year_picker)).setValue(Calendar.getInstance().get(Calendar.YEAR) - yearsAgo);
        ((NumberPicker) sheet.findViewById(R.id.month_picker)).setValue(0);
        ((NumberPicker) sheet.findViewById(R.id.day_picker)).setValue(1);
        sheet.findViewById(R.id.save_birthday_button).performClick();
    }

    @Test
    public void aNewUserGoesFromGenderToHomeWithAnAccountAndAProfile() {
        GenderScreen gender = open(GenderScreen.class);
        // Picking a card alone does not move on: continue opens a confirmation dialog, and only
        // its confirm button sends the choice on.
        gender.findViewById(R.id.card_female).performClick();
        gender.findViewById(R.id.btn_continue_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();

        NameScreen name = next(gender, NameScreen.class);
        ((EditText) name.findViewById(R.id.nameEditText)).setText("  Maria ");
        // The counter counts the raw text with its spaces: two leading spaces, five letters and
        // one trailing space make 8, while the name saved later is trimmed to "Maria".
        assertEquals("8/20", ((TextView) name.findViewById(R.id.tvCounter)).getText().toString());
        name.findViewById(R.id.nameSelectButton).performClick();

        DateOfBirthScreen birthday = next(name, DateOfBirthScreen.class);
        pickBirthday(birthday, 30);
        birthday.findViewById(R.id.ageSelectButton).performClick();

        PhotoScreen photo = next(birthday, PhotoScreen.class);
        photo.findViewById(R.id.avatarTapArea).performClick();
        Dialog avatars = ShadowDialog.getLatestDialog();
        ((ViewGroup) avatars.findViewById(R.id.avatarGrid)).getChildAt(4).performClick();
        avatars.findViewById(R.id.avatarNextButton).performClick();
        assertEquals(View.GONE, photo.findViewById(R.id.tvTapAdd).getVisibility());
        photo.findViewById(R.id.btnContinuePhoto).performClick();
        // Draining the main looper lets the account creation and profile writes started by
        // continue finish before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertNotNull(user);
        UserPrefManager prefs = new UserPrefManager(photo);
        assertEquals("Maria", prefs.getName());
        assertEquals("Female", prefs.getGender());
        assertEquals("30", prefs.getAge());
        assertFalse(prefs.getAvatar().isEmpty());

        // A one-element array lets the success lambda hand the snapshot out, since lambdas capture
        // only effectively final locals; the idle below delivers it.
        DataSnapshot[] saved = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference("Users").child(user.getUid()).get()
                .addOnSuccessListener(snapshot -> saved[0] = snapshot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Maria", saved[0].child("name").getValue(String.class));
        assertEquals("Female", saved[0].child("gender").getValue(String.class));
        assertEquals("30", saved[0].child("age").getValue(String.class));
        assertEquals(prefs.getAvatar(), saved[0].child("image").getValue(String.class));

        assertEquals(MainActivityJava.class.getName(),
                shadowOf(photo).getNextStartedActivity().getComponent().getClassName());
        // The photo step finishes itself on the way home, so back from the home hub does not
        // return to profile creation.
        assertTrue(photo.isFinishing());
    }

    @Test
    public void createAccountLeadsToTheNameStep() {
        CreateAccountScreen create = open(CreateAccountScreen.class);
        create.findViewById(R.id.create_btn).performClick();

        next(create, NameScreen.class);
        assertTrue(create.isFinishing());
    }

    @Test
    public void genderIsRequired() {
        GenderScreen gender = open(GenderScreen.class);
        gender.findViewById(R.id.btn_continue_gender).performClick();

        assertEquals(gender.getString(R.string.account_gender_required), ShadowToast.getTextOfLatestToast());
        // With no gender chosen, the toast comes instead of the confirmation dialog, not alongside
        // it.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aBlankNameIsRefused() {
        NameScreen name = open(NameScreen.class);
        ((EditText) name.findViewById(R.id.nameEditText)).setText("   ");
        name.findViewById(R.id.nameSelectButton).performClick();

        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(name).getNextStartedActivity());
        // An empty string, not null, is what the preferences return for a name never saved.
        assertEquals("", new UserPrefManager(name).getName());
    }

    @Test
    public void aBirthdayIsRequired() {
        DateOfBirthScreen birthday = open(DateOfBirthScreen.class);
        birthday.findViewById(R.id.ageSelectButton).performClick();

        TextView error = birthday.findViewById(R.id.error_text);
        assertEquals(birthday.getString(R.string.account_dob_required), error.getText().toString());
        assertNull(shadowOf(birthday).getNextStartedActivity());
    }

    @Test
    public void anUnderageBirthdayIsRefused() {
        DateOfBirthScreen birthday = open(DateOfBirthScreen.class);
        pickBirthday(birthday, 17);
        birthday.findViewById(R.id.ageSelectButton).performClick();

        TextView error = birthday.findViewById(R.id.error_text);
        assertEquals(birthday.getString(R.string.account_dob_underage), error.getText().toString());
        assertNull(shadowOf(birthday).getNextStartedActivity());
        assertEquals("", new UserPrefManager(birthday).getAge());
    }

    @Test
    public void continuingWithoutAPhotoIsRefusedAndMakesNoAccount() {
        PhotoScreen photo = open(PhotoScreen.class);
        photo.findViewById(R.id.btnContinuePhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(photo.getString(R.string.account_photo_required), ShadowToast.getTextOfLatestToast());
        // No signed-in user means the refusal came before any account was created.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(photo).getNextStartedActivity());
    }
}
