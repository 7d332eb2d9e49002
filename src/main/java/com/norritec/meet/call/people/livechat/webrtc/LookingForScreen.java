/*
 * Lets the user pick a match filter (everyone, female or male) on three cards and then start a
 * video call. onCreate binds the views, asks for camera and microphone permission and sends card
 * clicks to applySelection, which keeps the field selected and the card visuals in step; the
 * continue button reads selected in startSelectedCall. The everyone filter opens FreeVideoCall
 * directly, while the gender filters open it only for premium users or through a dialog that
 * offers a rewarded ad. A main-looper ticker started in onResume and removed in onPause and
 * onDestroy refreshes the online-count label. Each path that starts a call logs an analytics
 * event, passes the filter as the "male_or_female" extra and finishes this screen.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import helpers.DialogWindowHelper;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.activities.MainActivityJava;
import com.norritec.meet.call.people.livechat.ads.CASRewardedManager;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.utils.AppRatingManager;
import com.norritec.meet.call.people.livechat.utils.IceConfig;
import com.norritec.meet.call.people.livechat.utils.SharedPref;
import com.norritec.meet.call.people.livechat.webrtc.history.CallHistoryActivity;

import java.util.Locale;
import java.util.Random;

public class LookingForScreen extends BaseActivity {

    /**
     * Checked as a set: if either one is missing, a single request asks for both.
     */
    private static final String[] REQUIRED_PERMISSIONS = { Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO };
    /**
     * Matched in onRequestPermissionsResult to pick out this screen's own request.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Text colours for the selected and idle states of the card titles and badges, set in
     * applySelection.
     */
    private static final int COLOR_TITLE_SELECTED = 0xFFFFFFFF;
    private static final int COLOR_BADGE_SELECTED = 0xFFFFFFFF;
    private static final int COLOR_TITLE_IDLE = 0xFFC9C3E0;
    private static final int COLOR_BADGE_IDLE = 0xFFE8D5FF;
    LinearLayout maleLayout;
    LinearLayout femaleLayout;
    LinearLayout femaleVipActions;
    LinearLayout continue_selected;
    LinearLayout bothLayout;
    ImageView bothIconUnselect;
    ImageView bothIconSelect;
    ImageView maleIconUnselect;
    ImageView maleIconSelect;
    ImageView femaleIconUnselect;
    ImageView femaleIconSelect;
    TextView bothTextUnselect;
    TextView bothFreeTextUnselect;
    TextView maleTextUnselect;
    TextView maleFreeTextUnselect;
    TextView femaleTextUnselect;
    TextView femaleFreeTextUnselect;
    ImageView backButton;
    TextView lfSelectionHint;
    TextView lfOnlineNowCount;
    /**
     * Bound to the main looper, so the ticker runnable can write to lfOnlineNowCount directly.
     */
    private final Handler onlineCountHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while a ticker chain exists; stopOnlineCountTicker removes its queued run and
     * clears it.
     */
    private Runnable onlineCountRunnable;
    private final Random random = new Random();
    SharedPref sharedPref;
    MyNativeAdView nativeAdView;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Starts as EVERYONE, and applySelection is its only writer; startSelectedCall reads it when
     * continue is tapped.
     */
    private FilterChoice selected = FilterChoice.EVERYONE;

    private void applySelection(@NonNull FilterChoice choice) {
        selected = choice;
        boolean eveSelected = choice == FilterChoice.EVERYONE;
        boolean femSelected = choice == FilterChoice.FEMALE;
        boolean maleSelected = choice == FilterChoice.MALE;

        // Exactly one of the three cards gets the selected background; the other two always get
        // the unselected one, so no earlier choice stays highlighted.
        bothLayout.setBackgroundResource(eveSelected  ? R.drawable.ic_vctb_lf_card_selected : R.drawable.ic_vctb_lf_card_unselected);
        femaleLayout.setBackgroundResource(femSelected  ? R.drawable.ic_vctb_lf_card_selected : R.drawable.ic_vctb_lf_card_unselected);
        maleLayout.setBackgroundResource(maleSelected ? R.drawable.ic_vctb_lf_card_selected : R.drawable.ic_vctb_lf_card_unselected);

        // INVISIBLE rather than GONE keeps each icon's space, so swapping the select and unselect
        // icons does not change the card's size.
        bothIconSelect.setVisibility(eveSelected  ? View.VISIBLE : View.INVISIBLE);
        bothIconUnselect.setVisibility(eveSelected  ? View.INVISIBLE : View.VISIBLE);
        femaleIconSelect.setVisibility(femSelected  ? View.VISIBLE : View.INVISIBLE);
        femaleIconUnselect.setVisibility(femSelected  ? View.INVISIBLE : View.VISIBLE);
        maleIconSelect.setVisibility(maleSelected ? View.VISIBLE : View.INVISIBLE);
        maleIconUnselect.setVisibility(maleSelected ? View.INVISIBLE : View.VISIBLE);

        // Title color bright when selected, muted when idle
        bothTextUnselect.setTextColor(eveSelected  ? COLOR_TITLE_SELECTED : COLOR_TITLE_IDLE);
        femaleTextUnselect.setTextColor(femSelected  ? COLOR_TITLE_SELECTED : COLOR_TITLE_IDLE);
        maleTextUnselect.setTextColor(maleSelected ? COLOR_TITLE_SELECTED : COLOR_TITLE_IDLE);
        bothFreeTextUnselect.setTextColor(eveSelected  ? COLOR_BADGE_SELECTED : COLOR_BADGE_IDLE);
        femaleFreeTextUnselect.setTextColor(femSelected  ? COLOR_BADGE_SELECTED : COLOR_BADGE_IDLE);
        maleFreeTextUnselect.setTextColor(maleSelected ? COLOR_BADGE_SELECTED : COLOR_BADGE_IDLE);

        // Only the hint is null-checked; the cards, icons and labels above are used directly, so
        // the layout must contain them.
        if (lfSelectionHint != null) {
            if (eveSelected) {
                lfSelectionHint.setText(R.string.lf_selection_hint_everyone);
            } else if (femSelected) {
                lfSelectionHint.setText(R.string.lf_selection_hint_female);
            } else {
                lfSelectionHint.setText(R.string.lf_selection_hint_male);
            }
        }

        // Confirm pulse: scale the newly-selected card from 0.96 back to 1.0
        View target = eveSelected ? bothLayout : (femSelected ? femaleLayout : maleLayout);
        // Cancelling first makes a quick second tap restart the pulse from 0.96 instead of adding
        // to a half-finished one; the card then grows back to 1.0 over 140 ms.
        target.animate().cancel();
        target.setScaleX(0.96f);
        target.setScaleY(0.96f);
        target.animate().scaleX(1f).scaleY(1f).setDuration(140).start();
    }

    /**
     * Asks only when hasPermissions finds a gap; the answer is only logged in
     * onRequestPermissionsResult.
     */
    private void checkAndRequestPermissions() {
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Returns false at the first permission not granted, so both must be granted for true.
     */
    private boolean hasPermissions() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean useLightStatusBarAppearance() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_looking_for_screen);
        applyHeaderStatusBarPadding(findViewById(R.id.lfHeader));
        IceConfig.prefetchAsync(this);
        // Keeps the screen on and sets FLAG_SECURE, which keeps this window out of screenshots and
        // screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        checkAndRequestPermissions();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        maleLayout = findViewById(R.id.maleLayout);
        maleIconUnselect = findViewById(R.id.maleIcon);
        maleTextUnselect = findViewById(R.id.maleText);
        maleFreeTextUnselect = findViewById(R.id.maleFreeText);
        maleIconSelect = findViewById(R.id.maleSelectIcon);
        nativeAdView = findViewById(R.id.NativeAdView);
        femaleLayout = findViewById(R.id.femaleLayout);
        femaleIconUnselect = findViewById(R.id.femaleIcon);
        femaleTextUnselect = findViewById(R.id.femaleText);
        femaleFreeTextUnselect = findViewById(R.id.femaleFreeText);
        femaleIconSelect = findViewById(R.id.femaleSelectIcon);
        femaleVipActions = findViewById(R.id.lfFemaleVipActions);
        bothLayout = findViewById(R.id.bothLayout);
        bothIconUnselect = findViewById(R.id.bothIcon);
        bothTextUnselect = findViewById(R.id.bothText);
        bothFreeTextUnselect = findViewById(R.id.bothFreeText);
        bothIconSelect = findViewById(R.id.bothSelectIcon);
        continue_selected = findViewById(R.id.continueLayout);
        backButton = findViewById(R.id.backButton);
        lfSelectionHint = findViewById(R.id.lfSelectionHint);
        lfOnlineNowCount = findViewById(R.id.lfOnlineNowCount);
        View lfCallHistoryHeader = findViewById(R.id.lfCallHistoryHeader);
        if (lfCallHistoryHeader != null) {
            lfCallHistoryHeader.setOnClickListener(v -> startActivity(new Intent(this, CallHistoryActivity.class)));
        }

        // Must be created before any click can run, because the gender gate reads getPremium from
        // it.
        sharedPref = new SharedPref(this);

        if (femaleVipActions != null) {
            femaleVipActions.setVisibility(View.GONE);
        }

        // Repeats the field's default so the cards match it at start; it must run after every card
        // view above is found.
        applySelection(FilterChoice.EVERYONE);
        // Same route as onBackPressed: open MainActivityJava and finish this screen.
        backButton.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivityJava.class));
            finish();
        });

        maleLayout.setOnClickListener(v -> applySelection(FilterChoice.MALE));
        femaleLayout.setOnClickListener(v -> applySelection(FilterChoice.FEMALE));
        bothLayout.setOnClickListener(v -> applySelection(FilterChoice.EVERYONE));
        continue_selected.setOnClickListener(v -> startSelectedCall());
    }

    /** Starts a call for the current filter; gender filters go through the premium/reward gate. */
    private void startSelectedCall() {
        // The extra carries "male", "female" or "everyone" to FreeVideoCall, together with the
        // analytics event name for the filter.
        if (selected == FilterChoice.MALE) {
            startFilteredCallWithRewardGate("male", "Start_Video_Call_Real");
            return;
        }
        if (selected == FilterChoice.FEMALE) {
            startFilteredCallWithRewardGate("female", "Start_Video_Call_Prerecorded");
            return;
        }
        // The everyone filter has no premium or ad gate.
        Bundle bundle = new Bundle();
        bundle.putString("message", "message button");
        firebaseAnalytics.logEvent("Start_Video_Call_Real", bundle);
        startActivity(new Intent(this, FreeVideoCall.class).putExtra("male_or_female", "everyone"));
        finish();
    }

    private void startFilteredCallWithRewardGate(@NonNull String gender, @NonNull String eventName) {
        // Premium state is read at tap time, so a purchase made earlier in this screen's life
        // opens the call at once.
        if (sharedPref.getPremium()) {
            Bundle bundle = new Bundle();
            bundle.putString("message", "message button");
            firebaseAnalytics.logEvent(eventName, bundle);
            startActivity(new Intent(this, FreeVideoCall.class).putExtra("male_or_female", gender));
            finish();
            return;
        }
        showRewardedFilterDialog(gender, eventName);
    }

    private void showRewardedFilterDialog(@NonNull String gender, @NonNull String eventName) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(2131558776);
        View watchAdButton = (TextView) dialog.findViewById(2131364269);
        View premiumButton = (TextView) dialog.findViewById(2131364224);
        View closeButton = (ImageView) dialog.findViewById(2131362430);
        View cancelButton = (TextView) dialog.findViewById(2131363599);
        watchAdButton.setOnClickListener(v -> {
            // Premium is checked again on this tap; if it is now set, the call opens without an
            // ad.
            if (sharedPref.getPremium()) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("message", "message button");
                firebaseAnalytics.logEvent(eventName, bundle);
                startActivity(new Intent(this, FreeVideoCall.class).putExtra("male_or_female", gender));
                finish();
                return;
            }
            // Any gender other than "female" (case-insensitive) uses the male placement.
            String placement = "female".equalsIgnoreCase(gender) ? "looking_for_female_reward" : "looking_for_male_reward";
            // The first callback dismisses the dialog and opens the call; the second only shows a
            // toast when its flag is false; the third shows a toast on error. When each runs is
            // decided by CASRewardedManager.
            CASRewardedManager.getInstance().show(this, placement,
                    () -> {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("message", "message button");
                        firebaseAnalytics.logEvent(eventName, bundle);
                        startActivity(new Intent(this, FreeVideoCall.class).putExtra("male_or_female", gender));
                        finish();
                    },
                    rewarded -> {
                        if (!rewarded) {
                            Toast.makeText(this, "Watch complete video", Toast.LENGTH_SHORT).show();
                        }
                    },
                    error -> Toast.makeText(this, "Ad unavailable, try again", Toast.LENGTH_SHORT).show());
        });
        // Opens the purchase screen and closes the dialog; this screen stays open, so the user can
        // return and pick again.
        premiumButton.setOnClickListener(v -> {
            startActivity(new Intent(this, PurchaseActivity.class));
            dialog.dismiss();
        });
        closeButton.setOnClickListener(v -> dialog.dismiss());
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        DialogWindowHelper.styleWindow(dialog.getWindow(), 0);
        try {
            dialog.show();
        } catch (Exception e) {
            // Dialog could not be shown; ignore.
        }
    }

    private DataSnapshot getRandomChild(DataSnapshot dataSnapshot) {
        int size = (int) dataSnapshot.getChildrenCount();
        int index = (int) (Math.random() * size);
        int counter = 0;
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            if (counter == index) {
                return child;
            }
            counter++;
        }
        return dataSnapshot.getChildren().iterator().next();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial is logged once, at the first denied entry; the screen goes on either way.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Log.e("MeetoApp", "Camera or Microphone permission denied");
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        // The rating check and the ticker start run before super.onResume.
        AppRatingManager.getInstance().checkAndShowIfNeeded(this);
        startOnlineCountTicker();
        super.onResume();
    }

    /**
     * Fake "online now" count: a random value from 2500 to 6000, refreshed every 3s.
     * It is not a real-time number.
     */
    private void startOnlineCountTicker() {
        // Stopping first means repeated onResume calls never leave two chains posting at once.
        stopOnlineCountTicker();
        if (lfOnlineNowCount == null) {
            return;
        }
        onlineCountRunnable = new Runnable() {
            @Override
            public void run() {
                // If a queued run fires after finish or destroy, it returns without reposting,
                // which ends the chain.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // nextInt(3501) yields 0 to 3500 (bound exclusive), so count runs from 2500 + 0 =
                // 2500 to 2500 + 3500 = 6000 inclusive.
                int count = 2500 + random.nextInt(3501);
                lfOnlineNowCount.setText(String.format(Locale.getDefault(),
                        getString(R.string.lf_online_now_count_format), count));
                // The runnable posts itself again, so the label changes every 3000 ms until
                // stopOnlineCountTicker removes it.
                onlineCountHandler.postDelayed(this, 3000);
            }
        };
        // The first run is synchronous, so the label has a value as soon as the screen resumes
        // instead of 3 s later.
        onlineCountRunnable.run();
    }

    private void stopOnlineCountTicker() {
        if (onlineCountRunnable != null) {
            onlineCountHandler.removeCallbacks(onlineCountRunnable);
            onlineCountRunnable = null;
        }
    }

    public enum FilterChoice {
        EVERYONE,
        FEMALE,
        MALE
    }

    @Override
    public void onPause() {
        // onPause only releases the displayed ad; destroying the ads happens in onDestroy.
        stopOnlineCountTicker();
        if (nativeAdView != null) {
            nativeAdView.releaseDisplayedAd();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        stopOnlineCountTicker();
        if (nativeAdView != null) {
            nativeAdView.destroyAds();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to MainActivityJava and finishes, instead of returning to whatever
        // screen came before.
        Intent intent = new Intent(LookingForScreen.this, MainActivityJava.class);
        startActivity(intent);
        finish();
    }

    // Entry points for the helper classes (LookingForScreenClickListener, DialogClickListener/2).
    static void openCallHistory(LookingForScreen screen, View view) {
        screen.startActivity(new Intent(screen, CallHistoryActivity.class));
    }

    static void openMainActivity(LookingForScreen screen, View view) {
        screen.startActivity(new Intent(screen, MainActivityJava.class));
        screen.finish();
    }

    /**
     * Same effect as the matching card click listeners set in onCreate.
     */
    static void selectMale(LookingForScreen screen, View view) {
        screen.applySelection(FilterChoice.MALE);
    }

    static void onFemaleClick(LookingForScreen screen, View view) {
        screen.applySelection(FilterChoice.FEMALE);
    }

    static void selectEveryone(LookingForScreen screen, View view) {
        screen.applySelection(FilterChoice.EVERYONE);
    }

    /**
     * Goes through the same gate as the continue button.
     */
    static void onStartCallClick(LookingForScreen screen, View view) {
        screen.startSelectedCall();
    }

    static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    static void dismissDialogOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /** The rewarded ad's reward callback of the filter dialog: starts the call it paid for. */
    public static void startCallAfterAd(LookingForScreen screen, Dialog dialog, String eventName, String gender) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("message", "message button");
        screen.firebaseAnalytics.logEvent(eventName, bundle);
        screen.startActivity(new Intent(screen, FreeVideoCall.class).putExtra("male_or_female", gender));
        screen.finish();
    }

    /**
     * Unlike the dialog's own premium listener, this opens the purchase screen before dismissing
     * the dialog.
     */
    static void openPurchase(LookingForScreen screen, Dialog dialog, View view) {
        screen.startActivity(new Intent(screen, PurchaseActivity.class));
        dialog.dismiss();
    }
}
