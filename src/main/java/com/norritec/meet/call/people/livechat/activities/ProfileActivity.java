/*
 * Shows the signed-in user's profile screen: name, an age and gender line, a VIP badge, an avatar
 * (photo or initial letter), a bio, interest chips and three counters. Most values are read from a
 * private preferences file and from UserPrefManager. The likes count is cached locally and re-read
 * from Firebase Realtime Database under Users/<uid>/profileLikesCount only when a 30-minute gate
 * allows it. Bio and name edits are written both locally and to the same Users/<uid> node.
 * onCreate binds views, fills them and wires the buttons; onResume re-reads the counters; the
 * dialogs write their results back and redraw the affected views. The static bridge methods at the
 * end repeat the dialog button logic against an activity passed in.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norritec.meet.call.people.livechat.AppApplication;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.AdBands;
import com.norritec.meet.call.people.livechat.ads.CustomCASBannerView;
import com.norritec.meet.call.people.livechat.createaccont.UserPrefManager;
import com.norritec.meet.call.people.livechat.messages.MessagesActivity;
import com.norritec.meet.call.people.livechat.messages.utils.ActiveUserManager;
import com.norritec.meet.call.people.livechat.utils.SafeImageLoader;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import de.hdodenhof.circleimageview.CircleImageView;

import helpers.DialogWindowHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class ProfileActivity extends BaseActivity {
    /**
     * All keys below live in this one preferences file. The interests and matched-ids values are
     * comma-joined strings, so an entry that itself contains a comma reads back as two entries.
     */
    private static final String PREFS_PROFILE = "profile_ui_prefs";
    private static final String KEY_PROFILE_BIO = "profile_bio_text";
    private static final String KEY_SELECTED_INTERESTS = "selected_interests_csv";
    private static final String KEY_PROFILE_LIKES_COUNT = "profile_likes_count";
    private static final String KEY_PROFILE_LIKES_SYNC_MS = "profile_likes_sync_ms";
    private static final String KEY_TOTAL_CALLS_COUNT = "total_calls_count";
    private static final String KEY_MATCHED_USER_IDS = "matched_user_ids_csv";

    /**
     * Minimum age of the cached likes count before another Firebase read: 30 × 60 × 1000 =
     * 1,800,000 ms.
     */
    private static final long LIKES_SYNC_INTERVAL_MS = 30 * 60 * 1000L; // 30 min

    /**
     * Every choice the interests dialog offers, in display order. The exact label strings are what
     * gets stored and compared, so changing a label means a previously saved selection no longer
     * pre-checks its box.
     */
    private static final String[] ALL_INTERESTS = {
            "🎵 Music",
            "✈️ Travel",
            "🎮 Gaming",
            "📸 Photography",
            "🍕 Food",
            "💪 Fitness",
            "🎬 Movies",
            "📚 Reading",
            "🎨 Art",
            "🧘 Yoga",
            "⚽ Sports",
            "💻 Tech"
    };

    private FirebaseAuth authProfile;
    FirebaseUser firebaseUser;
    CircleImageView userImageEdit;
    TextView nameShow, profileInfoText, vipBadge, tvTotalCalls, tvLikesReceived, tvMatches, tvProfileInitial;
    EditText nameEditText;
    View imageLayout, nameLayout;
    /**
     * Set by showNameEditDialog and saveUserData. The local variables named name in loadUserData
     * and getNameInitial shadow it and do not touch it.
     */
    private String name; // to hold the name showed in the activity ...
    UserPrefManager userPrefManager;
    SharedPref sharedPref;

    /**
     * Looked up in onCreate and only used again to destroy it in onDestroy.
     */
    private CustomCASBannerView bannerView;
    private LinearLayout interestsChipsContainer;
    ImageView profileSettingsButton;

    /**
     * Builds one chip view; active picks the purple text colour and the active background
     * drawable. renderInterestsChips always passes true. The 8dp end margin spaces chips within a
     * row.
     */
    private TextView buildInterestChip(String text, boolean active) {
        TextView chip = new TextView(this);
        chip.setText(text);
        chip.setTextSize(12f);
        chip.setTextColor(Color.parseColor(active ? "#5B3AB5" : "#4A4270"));
        chip.setBackgroundResource(active
                ? R.drawable.interest_chip_bg_active
                : R.drawable.interest_chip_bg_inactive);
        chip.setPadding(dp(10), dp(6), dp(10), dp(6));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lp.setMarginEnd(dp(8));
        chip.setLayoutParams(lp);
        return chip;
    }

    /**
     * Decodes a Base64 image string into a Bitmap, downsampled to about 800x800 to limit memory use.
     */
    private Bitmap base64ToBitmap(String base64) {
        try {
            byte[] bytes = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
            android.graphics.BitmapFactory.Options opts = new android.graphics.BitmapFactory.Options();
            // First pass reads only the dimensions into opts.outWidth and opts.outHeight, without
            // allocating pixel memory.
            opts.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);

            // Example: a 3000×2000 source gives inSampleSize 2, so the second pass decodes about
            // 1500×1000.
            opts.inSampleSize = calculateInSampleSize(opts, 800, 800);
            opts.inJustDecodeBounds = false;
            return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always starts MainActivityJava and finishes this screen, rather than returning to
        // whichever screen opened this one.
        Intent intent = new Intent(ProfileActivity.this, MainActivityJava.class);
        startActivity(intent);
        finish();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        AdBands.applyPremiumGate(findViewById(R.id.rootProfileActivity), this);

        // Keep the screen on and block screenshots/recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        profileSettingsButton = findViewById(R.id.profileSettingsButton);
        userImageEdit = findViewById(R.id.userImage_id);
        nameShow = findViewById(R.id.nameShowId);
        profileInfoText = findViewById(R.id.profildEditText);
        vipBadge = findViewById(R.id.vipBadgeId);
        tvTotalCalls = findViewById(R.id.tvTotalCalls);
        tvLikesReceived = findViewById(R.id.tvLikesReceived);
        tvMatches = findViewById(R.id.tvMatches);
        tvProfileInitial = findViewById(R.id.tvProfileInitial);
        imageLayout = findViewById(R.id.imageLayoutId);
        nameLayout = findViewById(R.id.nameLayoutId);
        TextView btnPurchase = findViewById(R.id.btnPurchase);
        TextView btnChangePhoto = findViewById(R.id.btnChangePhoto);
        TextView btnShareProfile = findViewById(R.id.btnShareProfile);
        TextView btnInterests = findViewById(R.id.btnInterests);
        TextView bioText = findViewById(R.id.bioText);
        interestsChipsContainer = findViewById(R.id.interestsChipsContainer);

        // Bottom navigation buttons
        View navHome = findViewById(R.id.btnNavHome);
        View navChat = findViewById(R.id.btnNavChat);

        // This sharedPref class contains an object to save the premium status of the user ...
        sharedPref = new SharedPref(ProfileActivity.this);

        bannerView = findViewById(R.id.bannerView);

        authProfile = FirebaseAuth.getInstance();
        firebaseUser = authProfile.getCurrentUser();

        // making an object to use the user preferences manager class ...
        userPrefManager = new UserPrefManager(this);

        // With no signed-in user only a toast appears. The name and info views keep their layout
        // text, and the likes sync and bio sync later return early because firebaseUser stays
        // null.
        if (firebaseUser == null) {
            Toast.makeText(this, "Something went wrong! User details not available at this moment", Toast.LENGTH_LONG).show();

        } else {
            loadUserData(firebaseUser);
        }

        // Runs whether or not a user is signed in, since the avatar comes only from
        // UserPrefManager.
        loadAvatarImage();

        // Each optional view is null-checked so a layout without it still loads. imageLayout and
        // nameLayout below are used without a check, so activity_profile must contain them.
        if (profileSettingsButton != null){
            profileSettingsButton.setOnClickListener(this::openSettingsScreen);
        }

        if (btnPurchase != null) {
            btnPurchase.setOnClickListener(this::openPurchaseScreen);
        }
        if (btnChangePhoto != null) {
            btnChangePhoto.setOnClickListener(this::startImageScreen);
        }
        if (btnShareProfile != null) {
            btnShareProfile.setOnClickListener(this::shareProfileText);
        }
        if (btnInterests != null) {
            btnInterests.setOnClickListener(this::openInterestsDialog);
        }

        if (bioText != null) {
            bioText.setText(getSavedBioText());
        }
        // Cached values appear at once; the likes text may then change again when the asynchronous
        // Firebase read returns. onResume repeats this sequence, and because the sync time is
        // stored only in the callback, both calls can query Firebase on first open if the first
        // read has not returned yet.
        refreshTotalCallsUi();
        refreshLikesUiFromCache();
        syncLikesFromFirebaseIfNeeded(false);
        refreshMatchesUi();

        renderInterestsChips(getSelectedInterests());

        if (navHome != null) {
            navHome.setOnClickListener(this::openHomeScreen);
        }
        if (navChat != null) {
            navChat.setOnClickListener(this::openMessagesScreen);
        }

        // Tapping the avatar area does the same as the change-photo button: opens ImageScreen and
        // finishes this activity.
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ImageScreen.class);
                startActivity(intent);

                finish();
            }
        });

        // Tapping the name area opens the bio editor, not the name bottom sheet.
        nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBioEditDialog();
            }
        });
    }

    private void openSettingsScreen(View v) {
        startActivity(new Intent(ProfileActivity.this, SettingScreen.class));
    }

    private void openPurchaseScreen(View v) {
        startActivity(new Intent(ProfileActivity.this, PurchaseActivity.class));
    }

    private void startImageScreen(View v) {
        Intent intent = new Intent(ProfileActivity.this, ImageScreen.class);
        startActivity(intent);
        // finish() removes this screen, so Back from ImageScreen does not return to it.
        finish();
    }

    private void shareProfileText(View v) {
        String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        // Uses the name as currently displayed and a store link built from the package name; the
        // chooser lets the user pick the target app.
        String msg = "My Meeto profile: " + nameShow.getText() + "\n\nDownload app: " + appUrl;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, msg);
        startActivity(Intent.createChooser(share, "Share Profile"));
    }

    private void openInterestsDialog(View v) {
        showInterestsDialog();
    }

    private void openHomeScreen(View v) {
        Intent intent = new Intent(ProfileActivity.this, MainActivityJava.class);
        // Passes the tab name as an extra and finishes, so Back from the target does not return
        // here. openMessagesScreen follows the same pattern with "chat".
        intent.putExtra("selected_tab", "home");
        startActivity(intent);
        finish();
    }

    private void openMessagesScreen(View v) {
        Intent intent = new Intent(ProfileActivity.this, MessagesActivity.class);
        intent.putExtra("selected_tab", "chat");
        startActivity(intent);
        finish();
    }

    private void refreshLikesUiFromCache() {
        if (tvLikesReceived == null) return;
        SharedPreferences prefs = getSharedPreferences(PREFS_PROFILE, MODE_PRIVATE);
        // A missing key shows 0, and Math.max clamps any negative stored value to 0.
        int likes = prefs.getInt(KEY_PROFILE_LIKES_COUNT, 0);
        tvLikesReceived.setText(String.valueOf(Math.max(0, likes)));
    }

    private void refreshTotalCallsUi() {
        if (tvTotalCalls == null) return;
        SharedPreferences prefs = getSharedPreferences(PREFS_PROFILE, MODE_PRIVATE);
        // This class never writes KEY_TOTAL_CALLS_COUNT, so unless something else stores it the
        // counter shows 128.
        int calls = prefs.getInt(KEY_TOTAL_CALLS_COUNT, 128);
        tvTotalCalls.setText(String.valueOf(calls));
    }

    private void refreshMatchesUi() {
        if (tvMatches == null) return;
        SharedPreferences prefs = getSharedPreferences(PREFS_PROFILE, MODE_PRIVATE);
        // A missing or empty value shows 34. Otherwise only non-blank ids are counted, e.g. "a,,b,
        // " splits into "a", "", "b", " " and counts 2. Duplicates count separately, so "a,a"
        // gives 2.
        String raw = prefs.getString(KEY_MATCHED_USER_IDS, "");
        if (TextUtils.isEmpty(raw)) {
            // No stored matches: show the placeholder count.
            tvMatches.setText("34");
            return;
        }
        String[] parts = raw.split(",");
        int count = 0;
        for (String p : parts) {
            if (p != null && !p.trim().isEmpty()) count++;
        }
        tvMatches.setText(String.valueOf(count));
    }

    private void syncLikesFromFirebaseIfNeeded(boolean force) {
        if (firebaseUser == null) return;

        SharedPreferences prefs = getSharedPreferences(PREFS_PROFILE, MODE_PRIVATE);
        long lastSyncMs = prefs.getLong(KEY_PROFILE_LIKES_SYNC_MS, 0L);
        long now = System.currentTimeMillis();
        // Syncs when forced, when never synced (0), or when at least 30 minutes have passed.
        // Example: last 1,000,000 and now 2,700,000 differ by 1,700,000 < 1,800,000, so the read
        // is skipped. If the clock moves backwards the difference is negative and no sync happens
        // until the gap is reached again.
        boolean shouldSync = force || lastSyncMs <= 0L || (now - lastSyncMs) >= LIKES_SYNC_INTERVAL_MS;
        if (!shouldSync) return;

        DatabaseReference db = FirebaseDatabase.getInstance().getReference("Users");
        db.child(firebaseUser.getUid()).child("profileLikesCount")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A missing node yields null and stores 0. intValue truncates values
                        // beyond int range, e.g. 5,000,000,000 becomes 705,032,704, and negative
                        // results are then clamped to 0.
                        Long remote = snapshot.getValue(Long.class);
                        int resolved = (remote != null) ? Math.max(0, remote.intValue()) : 0;
                        // The sync time is written only on success, so a cancelled read keeps the
                        // old time and the next resume tries again.
                        prefs.edit()
                                .putInt(KEY_PROFILE_LIKES_COUNT, resolved)
                                .putLong(KEY_PROFILE_LIKES_SYNC_MS, System.currentTimeMillis())
                                .apply();
                        if (tvLikesReceived != null) {
                            tvLikesReceived.setText(String.valueOf(resolved));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // Errors are ignored; the cached count stays shown.
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the counters so values changed while this screen was paused show on return; the
        // likes read still goes through the 30-minute gate.
        refreshTotalCallsUi();
        refreshLikesUiFromCache();
        syncLikesFromFirebaseIfNeeded(false);
        refreshMatchesUi();
    }

    private List<String> getSelectedInterests() {
        SharedPreferences prefs = getSharedPreferences(PREFS_PROFILE, MODE_PRIVATE);
        String csv = prefs.getString(KEY_SELECTED_INTERESTS, "");
        // A missing or blank value, or one made only of separators, falls back to the same three
        // default labels. Each call returns a new list, so callers may modify it freely.
        if (csv == null || csv.trim().isEmpty()) {
            return new ArrayList<>(Arrays.asList("🎵 Music", "✈️ Travel", "🎮 Gaming"));
        }
        String[] parts = csv.split(",");
        ArrayList<String> selected = new ArrayList<>();
        for (String p : parts) {
            String item = p.trim();
            if (!item.isEmpty()) selected.add(item);
        }
        return selected.isEmpty()
                ? new ArrayList<>(Arrays.asList("🎵 Music", "✈️ Travel", "🎮 Gaming"))
                : selected;
    }

    private void saveSelectedInterests(List<String> selectedInterests) {
        // LinkedHashSet drops duplicates while keeping first-seen order, e.g. Music, Art, Music is
        // stored as Music,Art. Labels are not checked against ALL_INTERESTS.
        String csv = TextUtils.join(",", new LinkedHashSet<>(selectedInterests));
        SharedPreferences prefs = getSharedPreferences(PREFS_PROFILE, MODE_PRIVATE);
        prefs.edit().putString(KEY_SELECTED_INTERESTS, csv).apply();
    }

    private void renderInterestsChips(List<String> selectedInterests) {
        if (interestsChipsContainer == null) return;
        // Clearing first keeps chips from piling up when this is called again after a save.
        interestsChipsContainer.removeAllViews();

        List<String> interests = (selectedInterests == null || selectedInterests.isEmpty())
                ? Arrays.asList("🎵 Music", "✈️ Travel", "🎮 Gaming")
                : selectedInterests;

        LinearLayout currentRow = null;
        // Three chips per horizontal row: seven interests give rows of 3, 3 and 1. Every row after
        // the first gets an 8dp top margin. A row is always created at i = 0, so currentRow is set
        // before the first chip is added.
        for (int i = 0; i < interests.size(); i++) {
            if (i % 3 == 0) {
                currentRow = new LinearLayout(this);
                currentRow.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                if (i > 0) rowLp.topMargin = dp(8);
                currentRow.setLayoutParams(rowLp);
                interestsChipsContainer.addView(currentRow);
            }
            TextView chip = buildInterestChip(interests.get(i), true);
            if (currentRow != null) {
                currentRow.addView(chip);
            }
        }
    }

    private void showInterestsDialog() {
        // Showing a dialog on a finishing or destroyed activity can fail with a bad window token,
        // so the dialog is not built at all then.
        if (isFinishing() || isDestroyed()) return;

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_interests);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            DialogWindowHelper.setBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
        }
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout interestsContainer = dialog.findViewById(R.id.interestsDialogContainer);
        TextView btnDismiss = dialog.findViewById(R.id.btnDismissInterests);
        View btnSaveInterests = dialog.findViewById(R.id.btnSaveInterests);

        // Used only to pre-check boxes. A stored label missing from ALL_INTERESTS has no box, and
        // because saving collects only box texts, it is dropped on the next save.
        List<String> selected = new ArrayList<>(getSelectedInterests());
        ColorStateList activeTint = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.accentPurple));

        interestsContainer.removeAllViews();

        for (String interest : ALL_INTERESTS) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(this);
            checkBox.setText(interest);
            checkBox.setChecked(selected.contains(interest));
            checkBox.setTextSize(15f);
            checkBox.setTextColor(ContextCompat.getColor(this, R.color.textMain));
            int paddingV = dp(6);
            checkBox.setPaddingRelative(dp(8), paddingV, dp(4), paddingV);
            CompoundButtonCompat.setButtonTintList(checkBox, activeTint);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            interestsContainer.addView(checkBox, lp);
        }

        btnDismiss.setOnClickListener(v -> dialog.dismiss());

        // Collects checked labels in dialog order, not in the previous saved order. An empty pick
        // shows a toast and keeps the dialog open; otherwise the selection is saved, the chips are
        // redrawn and the dialog closes.
        btnSaveInterests.setOnClickListener(v -> {
            ArrayList<String> newSelected = new ArrayList<>();
            int count = interestsContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = interestsContainer.getChildAt(i);
                if (child instanceof AppCompatCheckBox) {
                    AppCompatCheckBox cb = (AppCompatCheckBox) child;
                    if (cb.isChecked()) {
                        newSelected.add(cb.getText().toString());
                    }
                }
            }

            if (newSelected.isEmpty()) {
                Toast.makeText(this, R.string.select_at_least_one_interest, Toast.LENGTH_SHORT).show();
                return;
            }

            saveSelectedInterests(newSelected);
            renderInterestsChips(newSelected);
            dialog.dismiss();
        });

        dialog.show();
    }

    private int dp(int value) {
        // Converts dp to pixels with rounding, e.g. density 2.75 makes dp(6) = 16.5, which rounds
        // to 17.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private String getNameInitial() {
        String name = userPrefManager.getName();
        if (name == null || name.trim().isEmpty()) return "?";
        String trimmed = name.trim();
        // Takes a whole code point so an initial outside the Basic Multilingual Plane (a surrogate
        // pair) is not split, e.g. "  élan" gives "É". Upper-casing follows the device locale, so
        // under a Turkish locale "i" becomes "İ". A null or blank name gives "?".
        int firstCp = trimmed.codePointAt(0);
        return new String(Character.toChars(firstCp)).toUpperCase(Locale.getDefault());
    }

    private String getSavedBioText() {
        SharedPreferences prefs = getSharedPreferences(PREFS_PROFILE, MODE_PRIVATE);
        String saved = prefs.getString(KEY_PROFILE_BIO, "");
        // A missing or empty bio shows the default greeting. Saving a blank bio stores the same
        // greeting, so the two cases look the same afterwards.
        return TextUtils.isEmpty(saved) ? "Hey there! I love connecting with people from around the world." : saved;
    }

    private void saveBioText(String value) {
        SharedPreferences prefs = getSharedPreferences(PREFS_PROFILE, MODE_PRIVATE);
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background, so a getSavedBioText call right after already sees the new value.
        prefs.edit().putString(KEY_PROFILE_BIO, value).apply();
    }

    private void syncBioToFirebase(String value) {
        if (firebaseUser == null) return;
        DatabaseReference db = FirebaseDatabase.getInstance().getReference("Users");
        // Writes Users/<uid>/bio with no completion listener, so the result is not reported. Does
        // nothing when no user is signed in.
        db.child(firebaseUser.getUid()).child("bio").setValue(value);
    }

    private void showBioEditDialog() {
        if (isFinishing() || isDestroyed()) return;

        final Dialog bioDialog = new Dialog(this);
        bioDialog.setContentView(R.layout.dialog_bio_edit);

        Window w = bioDialog.getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        bioDialog.setCanceledOnTouchOutside(true);

        final EditText bioEditText = bioDialog.findViewById(R.id.bioEditText);
        final TextView bioCharCount = bioDialog.findViewById(R.id.bioCharCount);
        final TextView bioCancel = bioDialog.findViewById(R.id.bioCancel);
        final View bioSave = bioDialog.findViewById(R.id.bioSave);

        // The length filter also applies to setText below, so a saved bio longer than 160
        // characters is cut to 160 in the editor. Length counts UTF-16 units, so most emoji use
        // two.
        bioEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(160)});
        String currentBio = getSavedBioText();
        bioEditText.setText(currentBio);
        // Places the cursor after the existing text.
        bioEditText.setSelection(bioEditText.getText().length());
        bioCharCount.setText(String.format(Locale.getDefault(), "%d/160", bioEditText.getText().length()));

        bioEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bioCharCount.setText(String.format(Locale.getDefault(), "%d/160", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        bioCancel.setOnClickListener(v -> bioDialog.dismiss());

        bioSave.setOnClickListener(v -> {
            // Trims first, so whitespace-only input counts as blank and becomes the default
            // greeting. Local prefs and the on-screen text update before the Firebase write.
            String updatedBio = bioEditText.getText().toString().trim();
            if (updatedBio.isEmpty()) {
                updatedBio = "Hey there! I love connecting with people from around the world.";
            }
            saveBioText(updatedBio);

            TextView bioTextView = findViewById(R.id.bioText);
            if (bioTextView != null) {
                bioTextView.setText(updatedBio);
            }
            syncBioToFirebase(updatedBio);
            bioDialog.dismiss();
        });

        bioDialog.show();
    }

    private void loadAvatarImage() {
        String avatar = userPrefManager.getAvatar();
        if (avatar == null || avatar.trim().isEmpty()) {
            showAvatarInitial();
            return;
        }

        if (avatar.startsWith("http://") || avatar.startsWith("https://")) {
            SafeImageLoader.loadAvatar(this, userImageEdit, avatar);
            // The photo view becomes visible right away, before the remote load finishes.
            showAvatarPhoto();
        } else {
            Bitmap bmp = SafeImageLoader.decodeBase64(avatar, 512);
            // A null result from decoding falls back to the initial instead of showing an empty
            // photo view.
            if (bmp != null) {
                showAvatarPhoto();
                SafeImageLoader.setBitmapSafe(userImageEdit, bmp);
            } else {
                // Decoding failed — fall back to the initial.
                showAvatarInitial();
            }
        }
    }

    private void showAvatarInitial() {
        // showAvatarInitial and showAvatarPhoto keep the two views exclusive: each shows one and
        // sets the other to GONE.
        if (userImageEdit != null) userImageEdit.setVisibility(View.GONE);
        if (tvProfileInitial != null) {
            tvProfileInitial.setVisibility(View.VISIBLE);
            tvProfileInitial.setText(getNameInitial());
        }
    }

    private void showAvatarPhoto() {
        if (userImageEdit != null) userImageEdit.setVisibility(View.VISIBLE);
        if (tvProfileInitial != null) tvProfileInitial.setVisibility(View.GONE);
    }

    private void loadUserData(FirebaseUser firebaseUser) {

        // Values come from UserPrefManager, not from the Firebase user passed in. The name is
        // applied only when non-empty.
        String name = userPrefManager.getName();
        String age = userPrefManager.getAge();
        String gender = userPrefManager.getGender();

        if (!TextUtils.isEmpty(name)) {
            nameShow.setText(name);
        }

        // Age and gender fall back independently, e.g. a stored age of 30 with no gender shows "30
        // • Male ".
        String finalAge = TextUtils.isEmpty(age) ? "24" : age;
        String finalGender = TextUtils.isEmpty(gender) ? "Male" : gender;

        profileInfoText.setText(finalAge + " • " + finalGender + " ");

        // Badge visibility follows the premium flag in SharedPref, whether or not profile data
        // exists.
        vipBadge.setVisibility(
                sharedPref.getPremium() ? View.VISIBLE : View.GONE
        );

        // Only when all three values are empty are fixed sample name and info texts shown instead.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(age) && TextUtils.isEmpty(gender)) {
            nameShow.setText("Ahmed");
            profileInfoText.setText("24 • Male ");
        }
    }

    //open the dialog to edit name . . .
    private void showNameEditDialog(){

        // Create the bottom sheet dialog with the custom style
        final BottomSheetDialog bottomSheetDialog =
                new BottomSheetDialog(ProfileActivity.this, R.style.CustomBottomSheetDialogTheme);

        // Set the custom view for the bottom sheet dialog
        bottomSheetDialog.setContentView(R.layout.bottom_name_edit);

        // Initialize views in the custom view
        final ImageView closeButton = bottomSheetDialog.findViewById(R.id.nameCloseButton);
        // Kept in a field because saveUserData reads it, so saveUserData must only run after this
        // sheet has set it.
        nameEditText = bottomSheetDialog.findViewById(R.id.nameEditText);
        final TextView charCount = bottomSheetDialog.findViewById(R.id.charCount);
        final View clearButton = bottomSheetDialog.findViewById(R.id.clearButton);
        final TextView saveUnselect = bottomSheetDialog.findViewById(R.id.saveUnselect);
        final TextView saveSelect = bottomSheetDialog.findViewById(R.id.saveSelect);

        name = userPrefManager.getName();

        // Set the initial text in the EditText field to the saved name.
        nameEditText.setText(name);

        // Set a maximum character limit for the EditText (limit of 25 characters).
        InputFilter[] filters = new InputFilter[1];
        // The filter is set after setText, so a saved name longer than 25 stays whole until edited
        // and the counter shows, e.g., 30/25.
        filters[0] = new InputFilter.LengthFilter(25);
        nameEditText.setFilters(filters);
        // String.format without a Locale uses the device default locale for the digits.
        charCount.setText(String.format("%d/25", nameEditText.getText().length()));


        // Initialize the UI state (visibility of save buttons) based on the initial text length
        if (nameEditText.getText().length() == 0) {
            saveUnselect.setVisibility(View.VISIBLE);
            saveSelect.setVisibility(View.INVISIBLE);
        } else {
            saveUnselect.setVisibility(View.INVISIBLE);
            saveSelect.setVisibility(View.VISIBLE);
        }

        // Update the character count and UI state as the user types.
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Update the character count and UI state.
                charCount.setText(String.format("%d/25", s.length()));

                if (s.length() == 0) {
                    saveUnselect.setVisibility(View.VISIBLE);
                    saveSelect.setVisibility(View.INVISIBLE);
                } else {
                    saveUnselect.setVisibility(View.INVISIBLE);
                    saveSelect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not used.
            }
        });

        // Handle clicks on the clear button to clear the EditText content.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nameEditText.setText("");
            }
        });

        // Handle clicks on the close button (save the name if one was entered).
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only text passes this length check, but saveUserData trims it and
                // rejects it with a field error.
                if (nameEditText.getText().length() > 0) {
                    saveUserData(firebaseUser, nameShow, bottomSheetDialog);

                } else {
                    Toast.makeText(bottomSheetDialog.getContext(), "Please Enter your Name!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        saveSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveUserData(firebaseUser, nameShow, bottomSheetDialog);
            }
        });

        Window window = bottomSheetDialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        DialogWindowHelper.setBackgroundColor(bottomSheetDialog.getWindow(), 0);


        // Show the bottom sheet dialog.
        try {
            // Exceptions from show() are only logged, so the screen stays open without the sheet.
            bottomSheetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // this method is to save the user data in firebase and sharedPreference ...
    private void saveUserData(FirebaseUser firebaseUser, TextView nameShow, Dialog bottomSheetDialog) {
        // An empty trimmed name sets a field error and returns with the sheet still open.
        String fullName = nameEditText.getText().toString().trim();

        if (TextUtils.isEmpty(fullName)) {
            Toast.makeText(ProfileActivity.this, "Please enter full name", Toast.LENGTH_SHORT).show();
            nameEditText.setError("Full Name is Required");
            nameEditText.requestFocus();
            return; // Return without dismissing the dialog if validation fails
        } else {
            name = fullName;
            // Rewrites the whole stored user record, carrying over gender, age, token and avatar
            // so only the name changes.
            userPrefManager.saveUser(fullName, userPrefManager.getGender(), userPrefManager.getAge(), userPrefManager.getToken(), userPrefManager.getAvatar());

            // Refresh the CAS targeting options.
            ((AppApplication) getApplication()).applyCasTargetingOptions();

            nameShow.setText(name);

            // Dismiss the dialog only if the activity is in a valid state
            if (!isFinishing() && !isDestroyed()) {
                // Dismissing is skipped when the activity is finishing or destroyed, yet the saves
                // below still run.
                bottomSheetDialog.dismiss();
            }

            Toast.makeText(ProfileActivity.this, "Name updated successfully", Toast.LENGTH_SHORT).show();

            // Also save to Firebase ...
            String uid = firebaseUser.getUid();
            DatabaseReference db = FirebaseDatabase.getInstance().getReference("Users");

            // Local storage and the screen are already updated; this remote write has no
            // completion listener, so a failure here leaves Firebase holding the old name.
            db.child(uid).child("name").setValue(name);

            // update last Active
            ActiveUserManager.getInstance().forceUpdateLastActive(ProfileActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroyed after super.onDestroy(); the null check covers layouts without a banner view.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Returns the largest power of two for which both halved dimensions stay at or above the
        // request. Example: 4000×3000 with 800×800: 2000 and 1500 pass, so 2; then 1000 and 750
        // fail, so 2 is returned. 1000×900 returns 1, since 500 is already below 800.
        int height = options.outHeight, width = options.outWidth, inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            while ((height / (inSampleSize * 2)) >= reqHeight &&
                    (width  / (inSampleSize * 2)) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    // Static bridges for this package's shared listeners (MultiClickListener kinds 2 and 3,
    // ActionClickListener): the same work as the dialog buttons above.

    /** Save button of the interests dialog: stores the checked labels, or refuses an empty pick. */
    public static void onLayoutDialogClick(ProfileActivity activity, LinearLayout interestsContainer, Dialog dialog, View view) {
        // Same loop as the save lambda in showInterestsDialog, so it depends on the container
        // holding only the checkboxes that method added.
        ArrayList<String> newSelected = new ArrayList<>();
        for (int i = 0; i < interestsContainer.getChildCount(); i++) {
            View child = interestsContainer.getChildAt(i);
            if (child instanceof AppCompatCheckBox && ((AppCompatCheckBox) child).isChecked()) {
                newSelected.add(((AppCompatCheckBox) child).getText().toString());
            }
        }
        if (newSelected.isEmpty()) {
            // An empty pick leaves the dialog open and stored interests unchanged.
            Toast.makeText(activity, R.string.select_at_least_one_interest, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.saveSelectedInterests(newSelected);
        activity.renderInterestsChips(newSelected);
        dialog.dismiss();
    }

    /** Save button of the bio dialog: a blank bio becomes the default greeting. */
    public static void onEditTextDialogClick(ProfileActivity activity, EditText bioEditText, Dialog bioDialog, View view) {
        // Same steps as the save lambda in showBioEditDialog: trim, fall back to the default
        // greeting, save locally, update the screen, then write to Firebase.
        String updatedBio = bioEditText.getText().toString().trim();
        if (updatedBio.isEmpty()) {
            updatedBio = "Hey there! I love connecting with people from around the world.";
        }
        activity.saveBioText(updatedBio);
        // Looks up the bio view in the activity's own layout, not in the dialog.
        TextView bioTextView = activity.findViewById(R.id.bioText);
        if (bioTextView != null) {
            bioTextView.setText(updatedBio);
        }
        activity.syncBioToFirebase(updatedBio);
        bioDialog.dismiss();
    }

    public static void dismissInterestsDialog(Dialog dialog, View view) {
        // The view argument is not read; the call only closes the dialog.
        dialog.dismiss();
    }

    public static void dismissBioDialog(Dialog dialog, View view) {
        // Mirrors dismissInterestsDialog for the bio dialog.
        dialog.dismiss();
    }
}
