/*
 * Turns a gallery pick, a camera thumbnail or a built-in avatar into one small JPEG, kept as a
 * Base64 string in photo, and then creates the account with it. All three sources end in setPhoto,
 * which scales the bitmap down, encodes it and updates the preview. createAccount signs in
 * anonymously with Firebase and writes only on success. It sends name, gender, age and image to
 * the database under the new uid, stores the same values locally, and starts the main activity in
 * a fresh task. Skipping passes the already stored avatar in place of photo.
 */
package com.norritec.meet.call.people.livechat.createaccont;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.activities.MainActivityJava;
import com.norritec.meet.call.people.livechat.databinding.ActivityPhotoScreenV2Binding;
import com.norritec.meet.call.people.livechat.databinding.DialogSelectAvatarBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Last step: an avatar, a gallery picture or a camera shot (kept as Base64 under "Avatar" and
 * Users/&lt;uid&gt;/image, as ImageScreen reads it), or none. Then the account is made: the local
 * user signs in, the profile goes to Users/&lt;uid&gt; and the home hub opens.
 */
public class PhotoScreen extends BaseActivity {
    /**
     * The first three entries are male and the last three female; showAvatars relies on that order
     * when it picks index 3 or 0 as the default.
     */
    private static final int[] AVATARS = {R.drawable.avatar_male1, R.drawable.avatar_male2, R.drawable.avatar_male3,
            R.drawable.avatar_female1, R.drawable.avatar_female2, R.drawable.avatar_female3};
    /**
     * Longest side, in pixels, of any stored picture; built-in avatars are drawn at half of it,
     * 128 by 128.
     */
    private static final int MAX_PX = 256;

    private ActivityPhotoScreenV2Binding binding;
    private UserPrefManager userPrefManager;
    /**
     * Base64 of the last JPEG set; it stays null until one of the three sources succeeds, which
     * the continue button checks.
     */
    private String photo;

    /**
     * Both launchers are registered in field initialisers, before the activity starts, as the
     * activity result API requires.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> gallery =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onPicked);
    private final ActivityResultLauncher<Intent> camera =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                    setPhoto((Bitmap) data.getExtras().get("data"));
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoScreenV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyHeaderStatusBarPadding(binding.photoBackButton);
        userPrefManager = new UserPrefManager(this);

        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera button is hidden when no installed app resolves the capture intent, so launch
        // is only offered when something can receive it.
        binding.btnTakePhoto.setVisibility(capture.resolveActivity(getPackageManager()) != null ? View.VISIBLE : View.GONE);
        binding.btnTakePhoto.setOnClickListener(v -> camera.launch(capture));
        binding.btnChooseGallery.setOnClickListener(v -> gallery.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build()));
        binding.avatarTapArea.setOnClickListener(v -> showAvatars());
        binding.photoBackButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // Skip does not need photo and sends whatever avatar string is stored, which may be empty.
        binding.tvSkipPhoto.setOnClickListener(v -> createAccount(userPrefManager.getAvatar()));
        binding.btnContinuePhoto.setOnClickListener(v -> {
            if (photo == null) {
                Toast.makeText(this, R.string.account_photo_required, Toast.LENGTH_SHORT).show();
                return;
            }
            createAccount(photo);
        });
    }

    /**
     * A null uri means the picker closed without a choice. A stream that cannot be opened, denied
     * access and undecodable data all end in a null bitmap and the same toast.
     */
    private void onPicked(Uri uri) {
        if (uri == null) return;
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException ignored) {
        }
        if (bitmap == null) {
            Toast.makeText(this, R.string.account_photo_unreadable, Toast.LENGTH_SHORT).show();
            return;
        }
        setPhoto(bitmap);
    }

    private void showAvatars() {
        Dialog dialog = new Dialog(this);
        DialogSelectAvatarBinding avatars = DialogSelectAvatarBinding.inflate(getLayoutInflater());
        dialog.setContentView(avatars.getRoot());
        // One-element array so the click lambdas can change the choice; it starts at the first
        // female avatar for a stored "Female" gender, otherwise at the first male one.
        int[] chosen = {"Female".equals(userPrefManager.getGender()) ? AVATARS[3] : AVATARS[0]};
        avatars.avatardailog.setImageResource(chosen[0]);
        // 64 dp in pixels: at density 2.0 each tile is 128 px with 16 px padding on every side.
        int size = Math.round(64 * getResources().getDisplayMetrics().density);
        for (int avatar : AVATARS) {
            ImageView item = new ImageView(this);
            item.setImageResource(avatar);
            item.setPadding(size / 8, size / 8, size / 8, size / 8);
            item.setOnClickListener(v -> {
                chosen[0] = avatar;
                avatars.avatardailog.setImageResource(avatar);
            });
            avatars.avatarGrid.addView(item, size, size);
        }
        avatars.avatarNextButton.setOnClickListener(v -> {
            Drawable drawable = getDrawable(chosen[0]);
            // The drawable is rendered onto a 128 by 128 bitmap so avatars take the same JPEG and
            // Base64 path as photos.
            Bitmap bitmap = Bitmap.createBitmap(MAX_PX / 2, MAX_PX / 2, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
            setPhoto(bitmap);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void setPhoto(Bitmap bitmap) {
        if (bitmap == null) return;
        // scale = min(1, 256 / longest side): a 1024 by 768 picture gets 0.25 and becomes 256 by
        // 192, while a 200 by 100 one keeps scale 1 and its size; Math.max(1, ...) keeps a very
        // thin side from rounding to zero.
        float scale = Math.min(1f, (float) MAX_PX / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 85, out);
        // NO_WRAP keeps the Base64 text on one line, without newline characters.
        photo = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        binding.selectedPhotoPreview.setImageBitmap(small);
        binding.tvTapAdd.setVisibility(View.GONE);
    }

    /** Signs in the local user, writes the profile where the other screens read it, and goes home. */
    private void createAccount(String image) {
        // Both buttons stay disabled during sign-in so a second tap cannot start another; they are
        // enabled again only on failure.
        binding.btnContinuePhoto.setEnabled(false);
        binding.tvSkipPhoto.setEnabled(false);
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(this, task -> {
            // On failure nothing is written, locally or remotely, and the user can try again.
            if (!task.isSuccessful() || task.getResult().getUser() == null) {
                binding.btnContinuePhoto.setEnabled(true);
                binding.tvSkipPhoto.setEnabled(true);
                Toast.makeText(this, R.string.account_create_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Values come from the preferences written by the earlier screens; age is the string
            // stored by the birthday screen.
            String name = userPrefManager.getName();
            String gender = userPrefManager.getGender();
            String age = userPrefManager.getAge();
            Map<String, Object> profile = new HashMap<>();
            profile.put("name", name);
            profile.put("gender", gender);
            profile.put("age", age);
            profile.put("image", image);
            // updateChildren sets only these four children of Users/<uid>, and the code moves on
            // without waiting for the write to complete.
            FirebaseDatabase.getInstance().getReference("Users")
                    .child(task.getResult().getUser().getUid()).updateChildren(profile);
            // The chosen image becomes the stored avatar, so later reads of "Avatar" see it.
            userPrefManager.saveUser(name, gender, age, userPrefManager.getToken(), image);
            // NEW_TASK with CLEAR_TASK starts the main activity on an empty back stack, and
            // finishAffinity closes this screen's task, so back cannot return to sign-up.
            startActivity(new Intent(this, MainActivityJava.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finishAffinity();
        });
    }
}
