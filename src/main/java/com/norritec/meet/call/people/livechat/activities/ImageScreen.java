/*
 * Edits the signed-in user's profile. It fills the name, gender, age, bio and interest views from
 * UserPrefManager and a separate SharedPreferences file. A picked gallery image is downsampled,
 * compressed to a small JPEG and uploaded to Firebase Storage, and its download URL is then
 * written to local prefs, the Users/<uid>/image node and the profile cache. The selectedInterests
 * set is shared by the chip click handler, the chip styling and the saved CSV. The photo frame
 * shows either userImage or the name initial, never both. Saving writes locally first, then to
 * Users/<uid> when signed in, and returns to ProfileActivity.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.createaccont.UserPrefManager;
import com.norritec.meet.call.people.livechat.messages.utils.ActiveUserManager;
import com.norritec.meet.call.people.livechat.messages.utils.UserProfileCacheHelper;
import com.norritec.meet.call.people.livechat.utils.SafeImageLoader;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ImageScreen extends BaseActivity {

    ImageView photoBackButton, userImage, uploadImage, deletePhoto, changePhoto;
    LinearLayout btnLayouts;
    SharedPref sharedPref;
    UserPrefManager userPrefManager;
    private EditText etName, etBio;
    private TextView btnSaveProfile, btnDiscard, tvNameCounter, tvBioCounter, tvGenderValue, tvAgeValue, tvPhotoInitial;
    /**
     * Filled by setupInterestChips with the chips that exist in the layout; each chip's trimmed
     * text is the key looked up in selectedInterests.
     */
    private final List<TextView> interestChipViews = new ArrayList<>();
    /**
     * Insertion order is kept, so the saved CSV lists interests in the order they were picked or
     * loaded, and duplicates collapse into one entry.
     */
    private final LinkedHashSet<String> selectedInterests = new LinkedHashSet<>();

    private ActivityResultLauncher<PickVisualMediaRequest> galleryPickerLauncher;
    /**
     * Checked only when adding through a chip tap; interests loaded from the stored CSV are not
     * limited by it.
     */
    private static final int MAX_INTERESTS = 6;
    /**
     * Bio and interests live only in this preferences file and in the database, not in
     * UserPrefManager.
     */
    private static final String PREFS_PROFILE_UI = "profile_ui_prefs";
    private static final String KEY_PROFILE_BIO = "profile_bio_text";
    private static final String KEY_SELECTED_INTERESTS = "selected_interests_csv";


    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE stops screenshots and blanks this screen in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        photoBackButton = findViewById(R.id.photoBackButton);
        userImage = findViewById(R.id.userImage);
        uploadImage = findViewById(R.id.uploadImage);
        btnLayouts = findViewById(R.id.btnLayouts);
        deletePhoto = findViewById(R.id.deletePhoto);
        changePhoto = findViewById(R.id.changePhoto);
        etName = findViewById(R.id.etName);
        etBio = findViewById(R.id.etBio);
        btnSaveProfile = findViewById(R.id.btnSaveProfile);
        btnDiscard = findViewById(R.id.btnDiscard);
        tvNameCounter = findViewById(R.id.tvNameCounter);
        tvBioCounter = findViewById(R.id.tvBioCounter);
        tvGenderValue = findViewById(R.id.tvGenderValue);
        tvAgeValue = findViewById(R.id.tvAgeValue);
        tvPhotoInitial = findViewById(R.id.tvPhotoInitial);
        sharedPref = new SharedPref(this);
        userPrefManager = new UserPrefManager(this);

        // The picker contract must be registered here, before the activity is started; a cancelled
        // pick delivers a null Uri, which handlePickedImage ignores.
        galleryPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                this::handlePickedImage
        );

        loadAvatarImage();
        loadProfileFields();
        // Must run after loadProfileFields, because the chip styling reads selectedInterests,
        // which loadProfileFields fills.
        setupInterestChips();
        // The counters are set by hand because the text watchers are attached after
        // loadProfileFields has already set the text, so that setText did not reach them.
        updateNameCounter();
        updateBioCounter();

        photoBackButton.setOnClickListener(v -> returnToProfile(v));
        if (btnDiscard != null) {
            btnDiscard.setOnClickListener(v -> returnToProfileFromDiscard(v));
        }
        uploadImage.setOnClickListener(v -> showImageUploadWarning(v));
        changePhoto.setOnClickListener(v -> pickImageFromGallery(v));
        deletePhoto.setOnClickListener(v -> deletePhotoFromView(v));
        if (btnSaveProfile != null) {
            btnSaveProfile.setOnClickListener(v -> saveProfileFromView(v));
        }

        if (etName != null) {
            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateNameCounter();
                    // The initial changes only while no photo is shown, and only if no name is
                    // saved yet, since getNameInitialForPhoto prefers the saved name.
                    refreshNameInitialIfNoPhoto();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        if (etBio != null) {
            etBio.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateBioCounter();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * 🔹 Decode Base-64 image ➜ Bitmap (downsampled safely)
     */
    private Bitmap base64ToBitmap(String b64) {
        // Decodes in two passes: the first reads only the bounds, the second decodes with a
        // power-of-two sample size toward 800x800. Any failure, including bad Base64 input,
        // returns null.
        try {
            byte[] bytes = android.util.Base64.decode(b64, android.util.Base64.DEFAULT);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);

            opts.inSampleSize = calculateInSampleSize(opts, 800, 800);
            opts.inJustDecodeBounds = false;

            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the largest power of two that keeps both sides at or above the requested size. For a
     * 4000x3000 image and 1080x1080, size 2 gives 2000x1500, while size 4 would give 750 for the
     * height, which is too small, so the result is 2. Images already within bounds, or unreadable
     * ones whose bounds are -1, get 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options opts, int reqW, int reqH) {
        final int h = opts.outHeight, w = opts.outWidth;
        int size = 1;

        if (h > reqH || w > reqW) {
            while ((h / (size * 2)) >= reqH && (w / (size * 2)) >= reqW) {
                size *= 2;
            }
        }
        return size;
    }

    /**
     * Compress bitmap for profile photo (~50KB max)
     * @param bitmap Source bitmap
     * @return Compressed JPEG byte array
     */
    private byte[] compressForProfile(Bitmap bitmap) {
        // Scales the image so the longer side is 300 while keeping the aspect ratio; 2000x1500
        // gives ratio min(0.15, 0.2) = 0.15, so the result is 300x225.
        final int MAX_SIZE = 300; // Max 300x300 for profile photos
        final int TARGET_KB = 50; // Target 50KB

        // Scale down if too large
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > MAX_SIZE || height > MAX_SIZE) {
            float ratio = Math.min(
                    (float) MAX_SIZE / width,
                    (float) MAX_SIZE / height
            );
            int newWidth = (int) (width * ratio);
            int newHeight = (int) (height * ratio);
            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        }

        // Compress progressively until under target size
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality steps 70, 60, ... down to 10 while the output is over 50,000 bytes; at
        // quality 10 the loop stops even if the output is still above the target.
        int quality = 70;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        
        while (baos.toByteArray().length > TARGET_KB * 1000 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        
        return baos.toByteArray();
    }

    private void openImagePicker() {
        // The system photo picker is limited to images, and its result is delivered to
        // handlePickedImage.
        galleryPickerLauncher.launch(
                new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build()
        );
    }

    private void showImageUploadWarning(View view) {
        imageUploadWarningDialog();
    }

    private void imageUploadWarningDialog() {
        Dialog dialog_dele = new Dialog(this);
        dialog_dele.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_dele.setContentView(R.layout.delete_layout);
        dialog_dele.setCancelable(true);
        TextView textView = dialog_dele.findViewById(R.id.textView);
        ImageView cancleBtn = dialog_dele.findViewById(R.id.cancleBtn);
        // The dialog is dismissed before the picker opens, so it does not stay behind the picker.
        textView.setOnClickListener(v1 -> {
            dialog_dele.dismiss();
            openImagePicker();
        });
        cancleBtn.setOnClickListener(v -> dialog_dele.dismiss());
        // A transparent window background lets the shape of delete_layout itself show instead of
        // the default dialog frame.
        dialog_dele.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_dele.show();
    }

    /**
     * The preview is set from the Uri at once, before decoding or the sign-in check, so it stays
     * visible even if a later step stops. The upload runs in two asynchronous steps, putBytes and
     * then getDownloadUrl, and only a successful URL reaches saveProfileImageUrl. The catch block
     * sees only synchronous errors; upload failures arrive through the listeners.
     */
    private void handlePickedImage(Uri uri) {
        if (uri == null) return;
        try {
            showPhotoInFrame();
            Glide.with(this).load(uri).into(userImage);
            btnLayouts.setVisibility(View.VISIBLE);
            uploadImage.setVisibility(View.GONE);

            // Load and compress image
            Bitmap bitmap = decodeSampledBitmapFromUri(uri, 1080, 1080);
            if (bitmap == null) {
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                return;
            }

            // Compress to ~50KB
            byte[] imageData = compressForProfile(bitmap);
            // Integer division, so a 40,000-byte result logs as 39 KB.
            Log.d("ImageScreen", "Profile image compressed: " + (imageData.length / 1024) + " KB");

            String uid = FirebaseAuth.getInstance().getUid();
            if (uid == null) {
                Toast.makeText(this, "Not signed in", Toast.LENGTH_SHORT).show();
                return;
            }

            // Show uploading indicator
            Toast.makeText(this, "Uploading photo...", Toast.LENGTH_SHORT).show();

            // The fixed file name means each new upload overwrites the user's previous photo.
            StorageReference ref = FirebaseStorage.getInstance()
                    .getReference("profile_images/" + uid + "/profile.jpg");

            // Upload compressed bytes
            ref.putBytes(imageData)
                    .addOnSuccessListener(taskSnapshot -> {
                        ref.getDownloadUrl().addOnSuccessListener(currentUrl -> {
                            saveProfileImageUrl(uid, currentUrl.toString());
                        }).addOnFailureListener(e -> {
                            Log.e("ImageScreen", "getDownloadUrl failed: " + e.getMessage());
                            Toast.makeText(ImageScreen.this,
                                    "Could not get image URL: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        });
                    })
                    .addOnFailureListener(e -> {
                        Log.e("ImageScreen", "Storage upload failed [" + e.getClass().getSimpleName() + "]: " + e.getMessage());
                        Toast.makeText(ImageScreen.this,
                                "Upload failed: " + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    });

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
            Log.e("ImageScreen", "Error loading image: " + e.getMessage());
        }
    }

    /**
     * The stream is opened twice because the bounds pass consumes the first one. A null result
     * means the image could not be opened or decoded.
     */
    private Bitmap decodeSampledBitmapFromUri(Uri imageUri, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            try (InputStream input = getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(input, null, options);
            }

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;

            try (InputStream input = getContentResolver().openInputStream(imageUri)) {
                return BitmapFactory.decodeStream(input, null, options);
            }
        } catch (Exception e) {
            Log.e("ImageScreen", "decodeSampledBitmapFromUri: " + e.getMessage());
            return null;
        }
    }

    private void deletePhotoFromView(View view) {
        deleteUserPhoto();
    }

    /**
     * The avatar is cleared in local prefs even when no user is signed in. The storage delete and
     * the database removal are not awaited, and a storage failure, such as a missing file, is only
     * logged. The UI is reset either way.
     */
    private void deleteUserPhoto() {
        String uid = FirebaseAuth.getInstance().getUid();

        // Clear local storage
        userPrefManager.saveUser(
                userPrefManager.getName(),
                userPrefManager.getGender(),
                userPrefManager.getAge(),
                userPrefManager.getToken(),
                "" // Empty image
        );

        // Delete from Firebase
        if (uid != null) {
            StorageReference storageRef = FirebaseStorage.getInstance()
                    .getReference("profile_images/" + uid + "/profile.jpg");
            storageRef.delete()
                    .addOnFailureListener(e -> logSkippedStorageDelete(e));
            FirebaseDatabase.getInstance()
                    .getReference("Users")
                    .child(uid)
                    .child("image")
                    .removeValue();
        }

        showDefaultImage();
        Toast.makeText(this, "Photo deleted", Toast.LENGTH_SHORT).show();
    }

    private static void logSkippedStorageDelete(Exception e) {
        Log.e("ImageScreen", "Storage delete skipped: " + e.getMessage());
    }

    private void pickImageFromGallery(View view) {
        openImagePicker();
    }

    /**
     * An avatar falls into one of three cases: blank shows the initial, an http or https string
     * loads as a URL at 512, and anything else is treated as Base64. A Base64 string that yields
     * no bitmap also falls back to the initial.
     */
    private void loadAvatarImage() {
        String avatar = userPrefManager.getAvatar();

        if (avatar == null || avatar.trim().isEmpty()) {
            showDefaultImage();
            return;
        }

        if (avatar.startsWith("http://") || avatar.startsWith("https://")) {
            // URL
            showPhotoInFrame();
            SafeImageLoader.loadUrl(this, userImage, avatar, 512);
            btnLayouts.setVisibility(View.VISIBLE);
            uploadImage.setVisibility(View.GONE);
            return;
        }

        // Base64
        Bitmap bitmap = SafeImageLoader.decodeBase64(avatar, 512);
        if (bitmap != null) {
            showPhotoInFrame();
            SafeImageLoader.setBitmapSafe(userImage, bitmap);
            btnLayouts.setVisibility(View.VISIBLE);
            uploadImage.setVisibility(View.GONE);
        } else {
            showDefaultImage();
        }
    }
    /**
     * With no photo, the delete/change buttons are hidden and the upload button is shown instead.
     */
    private void showDefaultImage() {
        showInitialOnlyInFrame();
        btnLayouts.setVisibility(View.GONE);
        uploadImage.setVisibility(View.VISIBLE);
    }

    /**
     * Runs from the Storage callback, possibly after the screen has closed. The prefs, database
     * and cache updates still happen, but the Glide load and toast are skipped, because Glide
     * rejects a destroyed activity.
     */
    private void saveProfileImageUrl(String uid, String downloadUrl) {
        // Update local storage
        userPrefManager.saveUser(
                userPrefManager.getName(),
                userPrefManager.getGender(),
                userPrefManager.getAge(),
                userPrefManager.getToken(),
                downloadUrl
        );

        // Update Firebase Database
        DatabaseReference userRef = FirebaseDatabase.getInstance()
                .getReference("Users")
                .child(uid);
        userRef.child("image").setValue(downloadUrl);

        // Update the locally cached profile image
        UserProfileCacheHelper.upsertLocalImage(
                this, uid, userPrefManager.getName(), downloadUrl);

        // Show the uploaded photo while the screen is still alive
        if (!isDestroyed() && !isFinishing()) {
            showPhotoInFrame();
            Glide.with(this)
                    .load(downloadUrl)
                    .into(userImage);
            Toast.makeText(this, "Photo uploaded successfully", Toast.LENGTH_SHORT).show();
        }

        Log.d("ImageScreen", "Profile image URL saved: " + downloadUrl);
    }

    private void setupInterestChips() {
        interestChipViews.clear();
        // A chip id missing from the layout is skipped; the click handler captures each chip, so a
        // tap toggles that chip's own text.
        int[] ids = new int[]{
                R.id.tvInterestMusic,
                R.id.tvInterestTravel,
                R.id.tvInterestSports,
                R.id.tvInterestFashion,
                R.id.tvInterestTech,
                R.id.tvInterestFood,
                R.id.tvInterestMovies,
                R.id.tvInterestFitness,
                R.id.tvInterestBooks
        };
        for (int id : ids) {
            TextView chip = findViewById(id);
            if (chip != null) {
                interestChipViews.add(chip);
                chip.setOnClickListener(v -> toggleInterestChipFromView(chip, v));
            }
        }
        refreshInterestChipsUi();
    }

    /**
     * A blank stored bio is replaced by the default text, which is shown as real text and saved as
     * such. The interest CSV is split on commas, trimmed and stripped of empty items, so " a, ,b"
     * gives two entries. When nothing remains, three defaults are selected.
     */
    private void loadProfileFields() {
        if (etName != null) {
            etName.setText(userPrefManager.getName());
        }
        if (tvGenderValue != null) {
            String gender = userPrefManager.getGender();
            // "Unknown" is only for display here; saveProfileDetails applies its own fallback.
            tvGenderValue.setText(TextUtils.isEmpty(gender) ? "Unknown" : gender);
        }
        if (tvAgeValue != null) {
            tvAgeValue.setText(formatAgeYearsOld(userPrefManager.getAge()));
        }

        SharedPreferences prefs = getSharedPreferences(PREFS_PROFILE_UI, MODE_PRIVATE);
        String bio = prefs.getString(KEY_PROFILE_BIO, "");
        String interests = prefs.getString(KEY_SELECTED_INTERESTS, "");
        if (etBio != null) {
            if (TextUtils.isEmpty(bio)) {
                bio = "Hey there! I love connecting with people from around the world.";
            }
            etBio.setText(bio);
        }

        selectedInterests.clear();
        if (!TextUtils.isEmpty(interests)) {
            String[] items = interests.split(",");
            for (String item : items) {
                String value = item.trim();
                if (!value.isEmpty()) selectedInterests.add(value);
            }
        }
        if (selectedInterests.isEmpty()) {
            selectedInterests.add("🎵 Music");
            selectedInterests.add("✈️ Travel");
            selectedInterests.add("🎮 Gaming");
        }
    }

    private void saveProfileFromView(View view) {
        saveProfileDetails();
    }

    private void toggleInterestChipFromView(TextView chip, View view) {
        toggleInterestChip(chip);
    }

    private void returnToProfile(View view) {
        Intent intent = new Intent(this, ProfileActivity.class);
        startActivity(intent);
        finish();
    }

    private void returnToProfileFromDiscard(View view) {
        Intent intent = new Intent(this, ProfileActivity.class);
        startActivity(intent);
        finish();
    }

    private void toggleInterestChip(TextView chip) {
        // Removing is always allowed. Adding is refused with a toast once six interests are
        // selected, so a seventh tap leaves the set unchanged.
        String value = chip.getText().toString().trim();
        if (selectedInterests.contains(value)) {
            selectedInterests.remove(value);
            refreshInterestChipsUi();
            return;
        }
        if (selectedInterests.size() >= MAX_INTERESTS) {
            Toast.makeText(this, "You can select up to " + MAX_INTERESTS + " interests", Toast.LENGTH_SHORT).show();
            return;
        }
        selectedInterests.add(value);
        refreshInterestChipsUi();
    }

    private void refreshInterestChipsUi() {
        // Restyles every chip from the set, so this must be called after each change to
        // selectedInterests.
        for (TextView chip : interestChipViews) {
            String value = chip.getText().toString().trim();
            boolean selected = selectedInterests.contains(value);
            chip.setBackgroundResource(selected ? R.drawable.selected : R.drawable.border_chip);
            chip.setTextColor(selected ? android.graphics.Color.WHITE : Color.parseColor("#73738C"));
        }
    }

    private void updateNameCounter() {
        if (tvNameCounter != null && etName != null) {
            // The limits of 20 and 150 are shown but not enforced by this code.
            tvNameCounter.setText(etName.getText().length() + "/20");
        }
    }

    private void updateBioCounter() {
        if (tvBioCounter != null && etBio != null) {
            tvBioCounter.setText(etBio.getText().length() + "/150");
        }
    }

    /** So empty/placeholder photo keeps face = first letter of current name. */
    private void refreshNameInitialIfNoPhoto() {
        if (userImage == null || tvPhotoInitial == null) {
            return;
        }
        // A visible userImage means a photo occupies the frame, and then the initial is not
        // updated.
        if (userImage.getVisibility() == View.VISIBLE) {
            return;
        }
        refreshNameInitialOverlay();
    }

    /** No image: only the name initial is visible. */
    private void showInitialOnlyInFrame() {
        if (userImage != null) {
            // Clearing the drawable drops the reference to the old image as well as hiding it.
            userImage.setImageDrawable(null);
            userImage.setVisibility(View.GONE);
        }
        if (tvPhotoInitial != null) {
            tvPhotoInitial.setVisibility(View.VISIBLE);
            refreshNameInitialOverlay();
        }
    }

    /** After user picks or URL load — show photo only (initial hidden). */
    private void showPhotoInFrame() {
        if (tvPhotoInitial != null) {
            tvPhotoInitial.setVisibility(View.GONE);
        }
        if (userImage != null) {
            userImage.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the first character of the name (Unicode-safe). */
    private void refreshNameInitialOverlay() {
        if (tvPhotoInitial == null) {
            return;
        }
        tvPhotoInitial.setText(getNameInitialForPhoto());
    }

    /**
     * Uses the saved name first and falls back to the text field only when no name is saved.
     * Taking a code point keeps a surrogate pair such as an emoji whole. For example, "  alice"
     * gives "A", and a blank name gives "?".
     */
    private String getNameInitialForPhoto() {
        String name = userPrefManager.getName();
        if (TextUtils.isEmpty(name) && etName != null) {
            name = etName.getText().toString();
        }
        if (name == null) {
            name = "";
        }
        name = name.trim();
        if (name.isEmpty()) {
            return "?";
        }
        int codePoint = name.codePointAt(0);
        return new String(Character.toChars(codePoint)).toUpperCase(Locale.getDefault());
    }

    /**
     * An empty name stops the save with a toast. Other blank fields get the same defaults that
     * loadProfileFields shows. Gender and age are not editable here, so they are written back as
     * read or as placeholders. The avatar is re-saved unchanged, so the photo is unaffected. Local
     * storage is written first, the database only when signed in, and the screen closes without
     * waiting for the remote write.
     */
    private void saveProfileDetails() {
        String name = etName != null ? etName.getText().toString().trim() : "";
        String gender = userPrefManager.getGender();
        String age = userPrefManager.getAge();
        String bio = etBio != null ? etBio.getText().toString().trim() : "";
        // Joined in set order, so loadProfileFields restores the same order after splitting.
        String interestsCsv = TextUtils.join(",", selectedInterests);

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "Please enter your name", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(gender)) gender = "Unknown";
        if (TextUtils.isEmpty(age)) age = "--";
        if (TextUtils.isEmpty(bio)) bio = "Hey there! I love connecting with people from around the world.";
        if (TextUtils.isEmpty(interestsCsv)) interestsCsv = "🎵 Music,✈️ Travel,🎮 Gaming";

        userPrefManager.saveUser(
                name,
                gender,
                age,
                userPrefManager.getToken(),
                userPrefManager.getAvatar()
        );

        SharedPreferences prefs = getSharedPreferences(PREFS_PROFILE_UI, MODE_PRIVATE);
        prefs.edit()
                .putString(KEY_PROFILE_BIO, bio)
                .putString(KEY_SELECTED_INTERESTS, interestsCsv)
                .apply();

        String uid = FirebaseAuth.getInstance().getUid();
        if (uid != null) {
            com.google.firebase.database.DatabaseReference userRef = FirebaseDatabase.getInstance()
                    .getReference("Users")
                    .child(uid);
            Map<String, Object> updates = new HashMap<>();
            updates.put("name", name);
            updates.put("gender", gender);
            updates.put("age", age);
            updates.put("bio", bio);
            updates.put("interests", interestsCsv);
            // updateChildren changes only these five keys, leaving fields such as image untouched.
            // The call is not awaited.
            userRef.updateChildren(updates);
            ActiveUserManager.getInstance().forceUpdateLastActive(this);
        }

        Toast.makeText(this, "Profile updated", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, ProfileActivity.class));
        finish();
    }

    /**
     * Empty input gives "—". Text already containing "year" and "old" is returned as is. Digits
     * like "25" become "25 years old". A parseable birth date is converted to an age. Anything
     * else gets " years old" appended unchanged.
     */
    private String formatAgeYearsOld(String ageRaw) {
        if (TextUtils.isEmpty(ageRaw)) {
            return "—";
        }
        String a = ageRaw.trim();
        String lower = a.toLowerCase(Locale.US);
        if (lower.contains("year") && lower.contains("old")) {
            return a;
        }
        if (a.matches("\\d+")) {
            return a + " years old";
        }
        Date birth = tryParseBirthDate(a);
        if (birth != null) {
            int years = computeAgeFromBirthDate(birth);
            return years + " years old";
        }
        return a + " years old";
    }

    /**
     * Subtracts the years, then takes one off if this year's day-of-year has not yet reached the
     * birth day-of-year. For someone born late in a year and checked early in the current year, a
     * difference of 24 becomes 23. A future date is clamped to 0.
     */
    private static int computeAgeFromBirthDate(Date dob) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(dob);
        Calendar now = Calendar.getInstance();
        int ageYears = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            ageYears--;
        }
        return Math.max(0, ageYears);
    }

    /**
     * Patterns are tried in order with strict parsing and English month names, and the first
     * success is returned. When every pattern fails, the result is null and the caller falls back
     * to plain text.
     */
    private Date tryParseBirthDate(String raw) {
        String[] patterns = {
                "MMM dd, yyyy",
                "MMM d, yyyy",
                "yyyy-MM-dd"
        };
        for (String p : patterns) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(p, Locale.US);
                sdf.setLenient(false);
                return sdf.parse(raw);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Returns to ProfileActivity explicitly instead of calling super, so the default back
        // behaviour does not run.
        Intent intent =new Intent(ImageScreen.this, ProfileActivity.class);
        startActivity(intent);
        finish();
    }

    // Static bridges for this package's shared listeners (ActivityCallbackListener,
    // SuccessHandler kind 0, ImageScreenClickListener, ImageScreenFailureListener,
    // ActionClickListener): the same work as the buttons and callbacks above.

    public static void onImagePicked(ImageScreen screen, Uri uri) {
        // Same path as the picker callback, so a null Uri is ignored there as well.
        screen.handlePickedImage(uri);
    }

    public static void onDownloadUrlReady(ImageScreen screen, String uid, Uri downloadUrl) {
        // Converts the Uri to a string so it follows the same save path as the inline
        // getDownloadUrl listener.
        screen.saveProfileImageUrl(uid, downloadUrl.toString());
    }

    public static void onWarningDialogDismissed(Dialog dialog, View view) {
        // Closes only the dialog; unlike the text tap in imageUploadWarningDialog, it does not
        // open the picker.
        dialog.dismiss();
    }

    public static void onBackClick(ImageScreen screen, View view) {
        screen.returnToProfile(view);
    }

    /** The photo comes from the picker only, so the camera button opens it as well. */
    public static void onCameraClick(ImageScreen screen, View view) {
        screen.pickImageFromGallery(view);
    }

    public static void onGalleryClick(ImageScreen screen, View view) {
        screen.pickImageFromGallery(view);
    }

    public static void onUploadClick(ImageScreen screen, View view) {
        screen.showImageUploadWarning(view);
    }

    public static void onDeleteClick(ImageScreen screen, View view) {
        screen.deletePhotoFromView(view);
    }

    public static void onNextClick(ImageScreen screen, View view) {
        screen.saveProfileFromView(view);
    }

    public static void onUploadFailure(ImageScreen screen, Exception e) {
        // Logs and reports the same way as the inline putBytes failure listener in
        // handlePickedImage.
        Log.e("ImageScreen", "Storage upload failed [" + e.getClass().getSimpleName() + "]: " + e.getMessage());
        Toast.makeText(screen, "Upload failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    public static void onDownloadUrlFailure(ImageScreen screen, Exception e) {
        // Matches the inline getDownloadUrl failure listener; the photo stays uploaded but its URL
        // is not saved anywhere.
        Log.e("ImageScreen", "getDownloadUrl failed: " + e.getMessage());
        Toast.makeText(screen, "Could not get image URL: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
