/*
 * Shows the post-call screen with the call length and the partner's name or photo, then sends the
 * user on. onCreate reads the call_duration, partner_name and partner_image extras, starts a ring
 * pulse and a short entry scale animation, and sets the interstitial threshold from remote config
 * and premium status. Each button gets a ReconnectClickListener with its own mode number.
 * onFreeCallClick and onAdGatedSearchClick each wrap a ReconnectActivityRunnable and pass it
 * through navigateWithAdGate. That method counts clicks in a static counter shared by every
 * instance and, on every Nth click, hands the navigation to an interstitial instead of running it.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.utils.AppRatingManager;
import com.norritec.meet.call.people.livechat.utils.SharedPref;
import com.norritec.meet.call.people.livechat.webrtc.history.CallHistoryActivity;

import java.util.Random;

public class ReconnectActivity extends BaseActivity {
    LinearLayout reconnect;
    AppCompatButton homeButtonReconnect;
    AppCompatButton proButton;

    MyNativeAdView nativeAdView;
    SharedPref sharedPref;
    TextView tvCallDuration;
    TextView rcPartnerName;
    TextView rcPartnerInitial;
    ImageView rcPartnerPhoto;
    View rcPhotoRing;
    /**
     * Main-looper handler for the online-count ticker; stopOnlineCountTicker removes any pending
     * runnable from it on pause and destroy.
     */
    private final Handler onlineCountHandler = new Handler(Looper.getMainLooper());
    private Runnable onlineCountRunnable;
    private final Random random = new Random();
    /**
     * Remote config key for how many gated clicks pass between interstitials;
     * DEFAULT_INTERSTITIAL_CLICKS is used when the fetched value is zero or less.
     */
    private static final String RC_INTERSTITIAL_CLICK_COUNT = "reconnect_interstitial_click_count";
    private static final int DEFAULT_INTERSTITIAL_CLICKS = 3;
    /**
     * Static, so the count carries across instances of this activity for the life of the process
     * and is not reset by onCreate.
     */
    private static int reconnectClickCount = 0;
    /**
     * Zero turns the gate off: premium users get 0, and navigateWithAdGate then runs the
     * navigation at once.
     */
    private int interstitialClickThreshold;

    /**
     * Fills the header from the partner extras. The trimmed name is shown only when it is
     * non-empty. The photo branch is taken only when an image string is present and the activity
     * is still alive; otherwise a letter badge is shown. Example: name " anna " with no image
     * shows the name "anna", hides the photo and sets the badge to "A". A null name with no image
     * hides the name and sets the badge to "?".
     */
    private void bindPartnerIdentity(String partnerName, String partnerImage) {
        String cleanName = partnerName != null ? partnerName.trim() : "";
        if (rcPartnerName != null) {
            if (!cleanName.isEmpty()) {
                rcPartnerName.setVisibility(View.VISIBLE);
                rcPartnerName.setText(cleanName);
            } else {
                rcPartnerName.setVisibility(View.GONE);
            }
        }

        // The finishing and destroyed checks keep the image load from starting against an activity
        // that is being torn down.
        if (partnerImage != null && !partnerImage.trim().isEmpty() && rcPartnerPhoto != null && !isFinishing() && !isDestroyed()) {
            if (rcPartnerInitial != null) {
                rcPartnerInitial.setVisibility(View.GONE);
            }
            rcPartnerPhoto.setVisibility(View.VISIBLE);
            // Any exception from the image load is swallowed, so the photo view stays visible and
            // the initial stays hidden.
            try {
                com.bumptech.glide.b_2.b(this)
                        .c(this)
                        .k(partnerImage)
                        .k(R.drawable.default_profile)
                        .g()
                        .b()
                        .B(rcPartnerPhoto);
            } catch (Exception ignored) {
            }
        } else {
            if (rcPartnerPhoto != null) {
                // INVISIBLE keeps the photo's layout space while the badge is shown.
                rcPartnerPhoto.setVisibility(View.INVISIBLE);
            }
            if (rcPartnerInitial != null) {
                rcPartnerInitial.setVisibility(View.VISIBLE);
                if (!cleanName.isEmpty()) {
                    rcPartnerInitial.setText(String.valueOf(Character.toUpperCase(cleanName.charAt(0))));
                } else {
                    rcPartnerInitial.setText("?");
                }
            }
        }
    }

    @Override
    public boolean useLightStatusBarAppearance() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Just go back to LookingForScreen
        Intent intent = new Intent(ReconnectActivity.this, LookingForScreen.class);
        startActivity(intent);
        finish();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reconnect);
        applyHeaderStatusBarPadding(findViewById(R.id.headerReconnect));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        reconnect = findViewById(R.id.reconnect);
        homeButtonReconnect = findViewById(R.id.homeButtonReconnect);
        proButton = findViewById(R.id.proButton);
        tvCallDuration = findViewById(R.id.tvCallDuration);
        rcPartnerName = findViewById(R.id.rcPartnerName);
        rcPartnerInitial = findViewById(R.id.rcPartnerInitial);
        rcPartnerPhoto = findViewById(R.id.rcPartnerPhoto);
        rcPhotoRing = findViewById(R.id.rcPhotoRing);
        sharedPref = new SharedPref(ReconnectActivity.this);
        nativeAdView = (MyNativeAdView) findViewById(R.id.nativeAdView);

        View btnFilter = findViewById(R.id.btnHistory);
        if (btnFilter != null) {
            btnFilter.setOnClickListener(new ReconnectClickListener(this, 0));
        }

        String callDuration = getIntent().getStringExtra("call_duration");
        // A missing or blank extra falls back to a fixed placeholder text, so the label is never
        // empty.
        if (callDuration == null || callDuration.trim().isEmpty()) {
            callDuration = "0:25";
        }
        if (tvCallDuration != null) {
            tvCallDuration.setText(callDuration.trim());
        }

        String partnerName = getIntent().getStringExtra("partner_name");
        String partnerImage = getIntent().getStringExtra("partner_image");
        bindPartnerIdentity(partnerName, partnerImage);

        if (rcPhotoRing != null) {
            // If the animation fails to load, the error is ignored and the ring stays still.
            try {
                Animation ring = AnimationUtils.loadAnimation(ReconnectActivity.this, R.anim.rc_ring_pulse);
                rcPhotoRing.startAnimation(ring);
            } catch (Exception ignored) {
            }
        }

        if (reconnect != null) {
            // The card starts at 96% scale and animates to full size over 180 ms.
            reconnect.setScaleX(0.96f);
            reconnect.setScaleY(0.96f);
            reconnect.animate().scaleX(1f).scaleY(1f).setDuration(180).start();
        }

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        long rcClicks = remoteConfig.getLong(RC_INTERSTITIAL_CLICK_COUNT);
        // Example: a remote value of 5 gives an interstitial on every 5th gated click, and a
        // remote value of 0 or below gives every 3rd. Premium users always get 0.
        interstitialClickThreshold = sharedPref.getPremium() ? 0
                : (rcClicks > 0 ? (int) rcClicks : DEFAULT_INTERSTITIAL_CLICKS);

        // These three views are used without null checks, unlike the others above, so the layout
        // must define them.
        reconnect.setOnClickListener(new ReconnectClickListener(this, 1));

        homeButtonReconnect.setOnClickListener(new ReconnectClickListener(this, 2));

        proButton.setOnClickListener(new ReconnectClickListener(this, 3));

    }

    // Entry points for the click listener and runnable helpers.
    public static void dispatchPurchaseClick(ReconnectActivity activity, View view) {
        activity.onPurchaseClick(view);
    }

    public static void dispatchAdGatedSearchClick(ReconnectActivity activity, View view) {
        activity.onAdGatedSearchClick(view);
    }

    public static void dispatchFreeCallClick(ReconnectActivity activity, View view) {
        activity.onFreeCallClick(view);
    }

    public static void dispatchHistoryClick(ReconnectActivity activity, View view) {
        activity.onHistoryClick(view);
    }

    public static void dispatchStartFreeVideoCall(ReconnectActivity activity) {
        activity.startFreeVideoCall();
    }

    public static void dispatchStartLookingForScreen(ReconnectActivity activity) {
        activity.startLookingForScreen();
    }

    private void onHistoryClick(View view) {
        startActivity(new Intent(ReconnectActivity.this, CallHistoryActivity.class));
    }

    private void onPurchaseClick(View view) {
        startActivity(new Intent(ReconnectActivity.this, PurchaseActivity.class));
    }

    private void onFreeCallClick(View view) {
        navigateWithAdGate(new ReconnectActivityRunnable(this, 1));
    }

    private void onAdGatedSearchClick(View view) {
        navigateWithAdGate(new ReconnectActivityRunnable(this, 0));
    }

    /**
     * Example with a threshold of 3 and the counter at 0: the first two calls raise it to 1 and 2
     * and navigate at once. The third reaches 3, resets the counter to 0 and passes the navigation
     * to the interstitial manager wrapped in an AdDismissedDispatcher, instead of running it here.
     */
    private void navigateWithAdGate(Runnable navigation) {
        if (interstitialClickThreshold <= 0) {
            navigation.run();
            return;
        }
        reconnectClickCount++;
        // Using >= rather than == also covers a static counter left above a lower threshold by an
        // earlier instance.
        if (reconnectClickCount >= interstitialClickThreshold) {
            reconnectClickCount = 0;
            CASInterstitialManager.getInstance().show(
                    ReconnectActivity.this, "reconnect_call",
                    new AdDismissedDispatcher(navigation, 3));
        } else {
            navigation.run();
        }
    }

    private void startLookingForScreen() {
        Intent intent = new Intent(ReconnectActivity.this, LookingForScreen.class);
        startActivity(intent);
        finish();
    }

    /**
     * Forwards the gender filter from the incoming intent, defaulting to "everyone" when it is
     * missing or blank, so the next call keeps the earlier choice. It then finishes this screen.
     */
    private void startFreeVideoCall() {
        Intent intent = new Intent(ReconnectActivity.this, FreeVideoCall.class);
        String previous = getIntent().getStringExtra("male_or_female");
        if (previous == null || previous.trim().isEmpty()) {
            previous = "everyone";
        }
        intent.putExtra("male_or_female", previous);
        startActivity(intent);
        finish();
    }

    private void stopOnlineCountTicker() {
        // The runnable is removed and then nulled, so the second of the onPause and onDestroy
        // calls does nothing.
        if (onlineCountRunnable != null) {
            onlineCountHandler.removeCallbacks(onlineCountRunnable);
            onlineCountRunnable = null;
        }
    }

    @Override
    public void onResume() {
        AppRatingManager.getInstance().checkAndShowIfNeeded(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        stopOnlineCountTicker();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        stopOnlineCountTicker();
        if (rcPhotoRing != null) {
            // Stops the pulsing ring animation before the view is released.
            rcPhotoRing.clearAnimation();
        }
        if (nativeAdView != null) nativeAdView.destroyAds();
        super.onDestroy();
    }
}
