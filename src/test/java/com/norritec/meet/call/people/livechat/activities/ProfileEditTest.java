/*
 * Drives the profile editor (ImageScreen) and the profile page (ProfileActivity) end to end. The
 * first test saves edits to UserPrefManager and to Users/<uid> in Realtime Database, then builds
 * the profile page from the intent the editor started and checks that it shows them. The second
 * covers the bio dialog's fallback for blank text and the refusal to save an empty interest pick.
 * The third uploads a generated photo, checks the stored file, the saved URL and both screens,
 * then deletes it. Native graphics mode gives bitmaps real pixels, so assertPhoto can sample
 * colours.
 */
package com.norritec.meet.call.people.livechat.activities;

import static com.norritec.meet.call.people.livechat.activities.ProfileTests.read;
import static com.norritec.meet.call.people.livechat.activities.ProfileTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.createaccont.UserPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditTest {

    @Test
    public void profileEditIsSavedAndShownAgain() {
        // The uid from signIn keys every database path that is read back below.
        String uid = signIn();
        UserPrefManager prefs = new UserPrefManager(RuntimeEnvironment.getApplication());
        // Seeds the local profile so the editor opens prefilled. "Ana" is checked next, and "24"
        // and "Female" reappear on the profile page.
        prefs.saveUser("Ana", "Female", "24", "token", "");

        ImageScreen edit = Robolectric.buildActivity(ImageScreen.class).setup().get();
        assertEquals("Ana", ((EditText) edit.findViewById(R.id.etName)).getText().toString());
        ((EditText) edit.findViewById(R.id.etName)).setText("Mira");
        ((EditText) edit.findViewById(R.id.etBio)).setText("Mountains and jazz");
        // Selects the sports chip; the saved interests string must then contain "⚽ Sports".
        edit.findViewById(R.id.tvInterestSports).performClick();
        edit.findViewById(R.id.btnSaveProfile).performClick();
        // Runs the posted database writes and callbacks, so the reads and the started intent below
        // see the save.
        ShadowLooper.idleMainLooper();

        assertEquals("Mira", prefs.getName());
        // read goes to the database, not to the screen, so this proves the save reached
        // Users/<uid>/name.
        assertEquals("Mira", read("Users/" + uid + "/name").getValue());
        assertEquals("Mountains and jazz", read("Users/" + uid + "/bio").getValue());
        assertTrue(((String) read("Users/" + uid + "/interests").getValue()).contains("⚽ Sports"));
        // The save is expected to start ProfileActivity and finish the editor. That same intent
        // builds the profile page below, so the page gets whatever extras the editor passed.
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(edit.isFinishing());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        assertEquals("Mira", ((TextView) profile.findViewById(R.id.nameShowId)).getText().toString());
        // The age and gender line is expected as "24 • Female " with its trailing space.
        assertEquals("24 • Female ", ((TextView) profile.findViewById(R.id.profildEditText)).getText().toString());
        assertEquals("Mountains and jazz", ((TextView) profile.findViewById(R.id.bioText)).getText().toString());
        assertTrue(chipTexts(profile.findViewById(R.id.interestsChipsContainer)).contains("⚽ Sports"));
    }

    @Test
    public void bioDialogSavesAndAnEmptyInterestPickIsRefused() {
        String uid = signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        // Clicking the name row opens the bio dialog. getLatestDialog returns it because it is the
        // newest dialog shown.
        profile.findViewById(R.id.nameLayoutId).performClick();
        Dialog bio = ShadowDialog.getLatestDialog();
        ((EditText) bio.findViewById(R.id.bioEditText)).setText("  ");
        bio.findViewById(R.id.bioSave).performClick();
        ShadowLooper.idleMainLooper();
        String greeting = "Hey there! I love connecting with people from around the world.";
        assertEquals(greeting, ((TextView) profile.findViewById(R.id.bioText)).getText().toString());
        assertEquals(greeting, read("Users/" + uid + "/bio").getValue());

        // Every box in the interests dialog is unchecked before save is pressed, so the pick is
        // empty.
        profile.findViewById(R.id.btnInterests).performClick();
        Dialog interests = ShadowDialog.getLatestDialog();
        LinearLayout boxes = interests.findViewById(R.id.interestsDialogContainer);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((android.widget.CompoundButton) boxes.getChildAt(i)).setChecked(false);
        }
        interests.findViewById(R.id.btnSaveInterests).performClick();
        // The dialog stays open after save, which shows the empty pick was refused.
        assertTrue(interests.isShowing());
        // The page still shows three chips. chipTexts joins them with commas, so split(",") counts
        // them.
        assertEquals(3, chipTexts(profile.findViewById(R.id.interestsChipsContainer)).split(",").length);
    }

    @Test
    public void photoUploadShowsAndDeleteClears() throws Exception {
        String uid = signIn();
        UserPrefManager prefs = new UserPrefManager(RuntimeEnvironment.getApplication());
        prefs.saveUser("Ana", "Female", "24", "token", "");
        ImageScreen screen = Robolectric.buildActivity(ImageScreen.class).setup().get();
        // With no photo, the upload button shows, and the first letter of the saved name, "A" from
        // "Ana", is shown in place of an image.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.uploadImage).getVisibility());
        assertEquals("A", ((TextView) screen.findViewById(R.id.tvPhotoInitial)).getText().toString());

        // The upload button opens a chooser dialog, and its textView entry is expected to launch a
        // picker for a result.
        screen.findViewById(R.id.uploadImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView).performClick();
        // The picker's result is fed straight back with the file Uri from photo(), the way a
        // gallery pick returns data.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo()));
        ShadowLooper.idleMainLooper();

        // The file name under profile_images/<uid> is fixed, so the same File object is checked
        // again after the delete.
        File stored = new File(screen.getFilesDir(), "firebase-storage/profile_images/" + uid + "/profile.jpg");
        assertTrue(stored.isFile());
        String url = prefs.getAvatar();
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        // The same URL must appear in prefs and under Users/<uid>/image, so both places that read
        // the avatar agree.
        assertEquals(url, read("Users/" + uid + "/image").getValue());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.userImage).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnLayouts).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.uploadImage).getVisibility());

        // Reopened, the profile and the photo editor show the uploaded photo, not the initial.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Idling after setup lets the image load posted to the main looper finish before the
        // drawable is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, profile.findViewById(R.id.tvProfileInitial).getVisibility());
        assertPhoto(profile.findViewById(R.id.userImage_id));
        ImageScreen again = Robolectric.buildActivity(ImageScreen.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, again.findViewById(R.id.uploadImage).getVisibility());
        assertPhoto(again.findViewById(R.id.userImage));

        // The delete runs on the first screen, which is still alive. It is expected to clear the
        // prefs value to "", remove the file and remove the database value.
        screen.findViewById(R.id.deletePhoto).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", prefs.getAvatar());
        assertFalse(stored.exists());
        // A removed node reads back with a null value.
        assertNull(read("Users/" + uid + "/image").getValue());
        assertEquals(View.GONE, screen.findViewById(R.id.userImage).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.uploadImage).getVisibility());
    }

    /**
     * Shows that the view holds the picked photo and not a placeholder. It samples the centre
     * pixel, which must be within 7 of rgb(120, 80, 200) on each channel, leaving room for small
     * shifts when the image is re-encoded or scaled.
     */
    private static void assertPhoto(ImageView view) {
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Every pixel of the source has the same colour, so the centre stays valid whatever crop
        // or scale the screens apply.
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Math.abs(Color.red(pixel) - 120) < 8 && Math.abs(Color.green(pixel) - 80) < 8
                && Math.abs(Color.blue(pixel) - 200) < 8);
    }

    /**
     * Writes a 640x480 PNG filled with rgb(120, 80, 200) to the cache dir and returns its file
     * Uri. A single colour keeps the value assertPhoto checks through any crop.
     */
    private static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(120, 80, 200));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Joins chip texts across the nested rows with commas, row by row and then left to right. Each
     * child of rows must be a LinearLayout and each chip a TextView, or the casts throw. An empty
     * container gives "", and split(",") on that still yields one element.
     */
    private static String chipTexts(LinearLayout rows) {
        StringBuilder all = new StringBuilder();
        for (int r = 0; r < rows.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (all.length() > 0) all.append(',');
                all.append(((TextView) row.getChildAt(c)).getText());
            }
        }
        return all.toString();
    }
}
