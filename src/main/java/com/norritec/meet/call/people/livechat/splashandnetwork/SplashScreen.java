/*
 * Runs the launch screen. It shows animated branding and starts background warm-up work: a country
 * profile backfill, an ICE prefetch, a deferred CAS start and a paywall Remote Config fetch. It
 * then asks AgeVerificationHelper whether the user may continue. Once allowed, and after a fixed
 * 3-second pause, it routes by the premium flag in SharedPref and the Firebase sign-in state.
 * Premium signed-in users go to the main screen, premium signed-out users to language onboarding,
 * signed-out free users see an agree section, and signed-in free users get a loading state, an
 * interstitial and then the purchase screen. While the debug age picker is open, the
 * pauseNavigationForDebugPicker flag holds back age-gate routing.
 */
package com.norritec.meet.call.people.livechat.splashandnetwork;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.norritec.meet.call.people.livechat.AppApplication;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.activities.MainActivityJava;
import com.norritec.meet.call.people.livechat.activities.PurchaseSplashActivity;
import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;
import com.norritec.meet.call.people.livechat.age.AgeBlockActivity;
import com.norritec.meet.call.people.livechat.age.AgeUnknownActivity;
import com.norritec.meet.call.people.livechat.age.AgeVerificationHelper;
import com.norritec.meet.call.people.livechat.languages.LanguageSelectionActivity;
import com.norritec.meet.call.people.livechat.utils.CountryProfileWriter;
import com.norritec.meet.call.people.livechat.utils.CountryResolver;
import com.norritec.meet.call.people.livechat.utils.IceConfig;
import com.norritec.meet.call.people.livechat.utils.SharedPref;
import com.norritec.meet.call.people.livechat.utils.SplashPaywallConfig;
import com.norritec.meet.call.people.livechat.utils.SplashPaywallNavigator;
import com.norritec.meet.call.people.livechat.utils.SubscriptionRevenueTraceConfig;

public class SplashScreen extends BaseActivity {
    private static final String TAG = "SplashScreen";

    private static final String PREF_DEBUG = "age_debug";

    /**
     * How long navigateNewUserAfterAgree waits when SplashPaywallConfig is not yet remote-ready.
     * After this wait the route runs whether or not the config has arrived.
     */
    private static final long SPLASH_PAYWALL_RC_WAIT_MS = 2000L;
    /** Delay before starting CAS initialization. */
    private static final long SPLASH_CAS_INIT_DEFER_MS = 350L;


    LinearLayout agreeLayout;
    TextView textView, continueButton, agree;
    CheckBox checkTwo;


    LottieAnimationView lotie;
    SharedPref sharedPref;
    LinearLayout featurePillsRow, loadingSection;
    TextView versionText;

    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    private ObjectAnimator loadingProgressAnimator;
    TextView loadingPrimaryText;
    /**
     * Guards startLoggedInFlow so the logged-in interstitial is scheduled at most once for each
     * activity instance.
     */
    private boolean loggedInFlowStarted = false;
    private boolean ageCheckPassed = false;

    ProgressBar splashLoadingProgress;

    @Override
    public boolean useLightStatusBarAppearance() {
        return false;
    }

    @Override
    public boolean useLightNavigationBarAppearance() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back shows a short toast and closes the splash instead of routing anywhere.
        Toast.makeText(SplashScreen.this, "Wait", Toast.LENGTH_SHORT).show();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        applyHeaderStatusBarPadding(findViewById(R.id.mainLayoutContainer));

        // Apply to system content
        View fullScreenContent = findViewById(android.R.id.content);
        if (fullScreenContent != null) {
            fullScreenContent.setBackgroundResource(R.drawable.background_splash);
        }


        // SharedPref
        sharedPref = new SharedPref(this);
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        // Posted to the main looper so the country backfill and ICE prefetch run after onCreate
        // returns, not inside it. Each call has its own try block, so a failure in the backfill
        // does not skip the prefetch, and neither failure stops the splash.
        new Handler(getMainLooper()).post(() -> {
            try {
                CountryProfileWriter.backfillIfMissing(this, CountryResolver.resolve(this));
            } catch (Exception ignored) {}
            try {
                IceConfig.prefetchAsync(this); // warm ICE cache
            } catch (Exception ignored) {}
        });

        // Init views
        textView = findViewById(R.id.text_view);
        loadingPrimaryText = findViewById(R.id.loadingPrimaryText);
        lotie = findViewById(R.id.lotie);
        continueButton = findViewById(R.id.continue_button);
        agree = findViewById(R.id.agree);
        checkTwo = findViewById(R.id.checkTwo);
        agreeLayout = findViewById(R.id.agree_layout);
        featurePillsRow = findViewById(R.id.featurePillsRow);
        loadingSection = findViewById(R.id.loadingSection);
        versionText = findViewById(R.id.versionText);
        splashLoadingProgress = findViewById(R.id.splashLoadingProgress);
        View glowBottomLeft = findViewById(R.id.glowBottomLeft);
        View glowTopRight = findViewById(R.id.glowTopRight);
        ImageView splashLogo = findViewById(R.id.splashLogo);
        versionText.setText("Version 1.7.3");
        glowBottomLeft.startAnimation(AnimationUtils.loadAnimation(this, R.anim.splash_glow_orb_one));
        glowTopRight.startAnimation(AnimationUtils.loadAnimation(this, R.anim.splash_glow_orb_two));
        splashLogo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.splash_shell_float));
        // The checkbox label gets clickable Terms and Privacy spans. LinkMovementMethod is what
        // lets those spans receive taps, and the transparent highlight hides the press flash.
        checkTwo.setText(getClickableSpanString(getString(R.string.agree_checkbox_text)));
        checkTwo.setMovementMethod(LinkMovementMethod.getInstance());
        checkTwo.setHighlightColor(Color.TRANSPARENT);
        // Styles the agree button from the checkbox's current state before the listener is
        // attached, so the styling is right even if the box starts out checked.
        updateAgreeButtonState(checkTwo.isChecked());
        checkTwo.setOnCheckedChangeListener((buttonView, isChecked) -> updateAgreeButtonState(isChecked));

        // Visibility logic
        lotie.setVisibility(View.VISIBLE);
        agreeLayout.setVisibility(View.INVISIBLE);
        loadingSection.setVisibility(View.INVISIBLE);
        featurePillsRow.setVisibility(View.GONE);
        textView.setVisibility(View.INVISIBLE);
        continueButton.setVisibility(View.INVISIBLE);
        versionText.setVisibility(View.VISIBLE);
        setupDebugAgeOverrideGesture();

        // Initialize CAS shortly after the first frame.
        final Handler casInitHandler = new Handler(getMainLooper());
        // CAS initialization is pushed 350 ms past onCreate so it starts after the first frame.
        casInitHandler.postDelayed(() -> {
            ((AppApplication) getApplication()).ensureCasInitializationStarted(true);
        }, SPLASH_CAS_INIT_DEFER_MS);

        // The paywall config fetch starts before the age check, so its values have the whole age
        // check plus the 3-second pause to arrive before the user can tap agree.
        fetchSplashPaywallRemoteConfig();

        // All automatic navigation waits on this age check; nothing routes until its callback
        // reports the user as allowed.
        checkAgeGateAndContinue();

        // Splash buttons
        continueButton.setOnClickListener(v ->
        {
           // The user is re-read at tap time. Premium signed-in users go straight to the main
           // screen, or to the connection-lost screen when offline. Everyone else sees an
           // interstitial first, and the purchase screen is reached from its completion callback,
           // where network state is checked at that moment.
           FirebaseUser user = mAuth.getCurrentUser();
           if(sharedPref.getPremium() && user != null)
           {
               if (isNetworkAvailable()) {
                   goTo(MainActivityJava.class);
               } else {
                   goTo(ConnectionLostScreen.class);
               }
           }else
               CASInterstitialManager.getInstance().show(this,"splash_continue", () -> {
                   if (isNetworkAvailable()) {
                       goTo(PurchaseActivity.class);
                   } else {
                       goTo(ConnectionLostScreen.class);
                   }
               });
        });

        agree.setOnClickListener(v -> {

            // With the box unchecked, the bottom sheet opens instead. Its own button counts as
            // consent and routes the same way without ticking the box.
            if (!checkTwo.isChecked()) {
                showBottomSheet();
                return;
            }
            navigateNewUserAfterAgree();
        });


    }

    private void checkAgeGateAndContinue() {
        // The result callback is passed through runAgeGateOnUiThread because the views and
        // navigation it touches need the UI thread.
        AgeVerificationHelper.checkAge(this, (allowed, ageStatus) -> runAgeGateOnUiThread(allowed, ageStatus));
    }

    private void runAgeGateOnUiThread(boolean allowed, String ageStatus) {
        runOnUiThread(() -> {
            // The result can arrive after the activity has started closing, for example after back
            // or a debug recreate, so it is dropped then.
            if (isFinishing() || isDestroyed()) return;
            // While the debug picker is open the result is thrown away. The picker's dismiss
            // listener runs the check again unless a selection has already recreated the activity.
            if (pauseNavigationForDebugPicker) {
                return;
            }
            if (allowed) {
                proceedWithSplashFlow();
                return;
            }
            // Only "age_unknown" goes to AgeUnknownActivity; any other disallowed status,
            // including null, goes to the block screen. finishAffinity clears the task so back
            // cannot return to the splash.
            if ("age_unknown".equals(ageStatus)) {
                startActivity(new Intent(this, AgeUnknownActivity.class));
            } else {
                startActivity(new Intent(this, AgeBlockActivity.class));
            }
            finishAffinity();
        });
    }

    private void proceedWithSplashFlow() {
        // The no-argument Handler binds to the calling thread's looper, which is the main one here
        // because this runs from runOnUiThread. The 3000 ms pause is fixed, and the lifecycle is
        // checked again because back may have finished the activity in the meantime.
        new Handler().postDelayed(() -> {
            if (isFinishing() || isDestroyed()) return;
            // Being offline wins over every account state and goes straight to the connection-lost
            // screen.
            if (!isNetworkAvailable()) {
                goTo(ConnectionLostScreen.class);
                return;
            }

            // Read again because sign-in may have finished after onCreate captured currentUser.
            currentUser = mAuth.getCurrentUser();

            // Routing: premium and signed in goes to main; premium and signed out goes to
            // onboarding; not premium and signed out shows the agree section; not premium and
            // signed in shows loading and then the logged-in flow.
            if (sharedPref.getPremium() && currentUser != null) {
                // Premium, logged in: main app
                goTo(MainActivityJava.class);

            } else if (sharedPref.getPremium()) {
                // Premium, not logged in: onboarding
                goToOnboarding();

            } else {
                // Not premium
                if (currentUser == null) {
                    // Guest: show the agree section
                    lotie.setVisibility(View.INVISIBLE);
                    agreeLayout.setVisibility(View.VISIBLE);
                    loadingSection.setVisibility(View.INVISIBLE);
                    featurePillsRow.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.INVISIBLE);
                    continueButton.setVisibility(View.INVISIBLE);
                    versionText.setVisibility(View.INVISIBLE);
                    // Stops any loading animation so a running bar does not stay behind the agree
                    // section.
                    stopLoadingProgressAnimation();
                } else {
                    // Logged in but not premium: loading state, then logged-in flow
                    lotie.setVisibility(View.INVISIBLE);
                    agreeLayout.setVisibility(View.INVISIBLE);
                    loadingSection.setVisibility(View.VISIBLE);
                    featurePillsRow.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    continueButton.setVisibility(View.INVISIBLE);
                    versionText.setVisibility(View.INVISIBLE);
                    // The progress animation runs while startLoggedInFlow waits 1200 ms before the
                    // interstitial.
                    startLoadingProgressAnimation();
                    startLoggedInFlow();
                }
            }
        }, 3000);
    }
    private void goTo(Class<?> target)
    {
        // Both extras mark the launch as coming from the splash. finish() removes the splash, so
        // back from the target screen does not come back here.
        Intent intent = new Intent(SplashScreen.this,target);
        intent.putExtra("fromSplash", true); // Tells the next screen we came from Splash
        intent.putExtra("from", "Splash");
        startActivity(intent);
        finish();

    }
    private void goToOnboarding() {
        Intent intent = new Intent(this, LanguageSelectionActivity.class);
        intent.putExtra("fromSplash", true);
        intent.putExtra("from", "Splash");
        startActivity(intent);
        finish();
    }

    private void goToPurchaseSplash() {
        Intent intent = new Intent(this, PurchaseSplashActivity.class);
        intent.putExtra("fromSplash", true);
        intent.putExtra("from", "Splash");
        // Same pattern as goTo, but also forwards SplashPaywallConfig.splashPlan as it stands at
        // call time under "paywall_plan".
        intent.putExtra("paywall_plan", SplashPaywallConfig.splashPlan);
        startActivity(intent);
        finish();
    }

    /** New users: if Remote Config is not ready yet, wait briefly before routing. */
    private void navigateNewUserAfterAgree() {
        // The route can run 2 seconds later, so it checks the lifecycle again before logging and
        // handing off to SplashPaywallNavigator.
        Runnable route = () -> {
            if (isFinishing() || isDestroyed()) return;
            logPaywallRoute(mAuth.getCurrentUser() != null);
            SplashPaywallNavigator.routeGuestAfterSplash(this, sharedPref);
        };
        // Pulls the activated Remote Config values into SplashPaywallConfig first, so
        // isRemoteReady reflects any fetch that finished before the tap.
        SplashPaywallConfig.applyFrom(FirebaseRemoteConfig.getInstance());
        if (SplashPaywallConfig.isRemoteReady) {
            route.run();
            return;
        }
        // Example: agree is tapped at 0 ms while the config is not ready. At 2000 ms the config is
        // applied again and the route runs with whatever values are active then, including
        // defaults if the fetch has still not finished.
        new Handler().postDelayed(() -> applyPaywallConfigAndRun(route), SPLASH_PAYWALL_RC_WAIT_MS);
    }

    private void showLoggedInInterstitial() {
        if (isFinishing() || isDestroyed()) return;
        // The completion callback checks the network after the ad closes, so losing connection
        // during the ad sends the user to the connection-lost screen instead of purchase.
        CASInterstitialManager.getInstance().show(this, "splash_logged_in", () -> {
            if (!isNetworkAvailable()) {
                goTo(ConnectionLostScreen.class);
                return;
            }
            goTo(PurchaseActivity.class);
        });
    }
    private void startLoggedInFlow() {
        if (loggedInFlowStarted) return;
        loggedInFlowStarted = true;

        // The 1200 ms delay leaves the loading state on screen before the interstitial appears.
        new Handler().postDelayed(this::showLoggedInInterstitial, 1200);
    }

    private boolean isNetworkAvailable() {
        // getNetworkCapabilities returns null when there is no active network, which makes the
        // result false. Otherwise the result depends only on the INTERNET capability.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        android.net.Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);

        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private SpannableString getClickableSpanString(String value) {
        SpannableString spannableString = new SpannableString(value);

        ClickableSpan termsClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openWebPage("https://app-legal.example/terms-of-use.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // After the default link styling, both spans are redrawn with a fixed colour and
                // an underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#7A4DFF"));
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openWebPage("https://app-legal.example/privacy-policy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#7A4DFF"));
                ds.setUnderlineText(true);
            }
        };

        int termsStart = value.indexOf("Terms of use");
        int termsEnd = termsStart + "Terms of use".length();

        int privacyStart = value.indexOf("Privacy policy");
        int privacyEnd = privacyStart + "Privacy policy".length();

        if (termsStart >= 0 && termsEnd <= value.length()) {
            spannableString.setSpan(termsClick, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (privacyStart >= 0 && privacyEnd <= value.length()) {
            spannableString.setSpan(privacyClick, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
 private void showBottomSheet() {
        BottomSheetDialog dialog =
                new BottomSheetDialog(this, R.style.TransparentRoundedBottomSheet);
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet, null);
        dialog.setContentView(view);

        // The default sheet container's background is cleared so only the inflated layout's own
        // background shows under the transparent style.
        View bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            bottomSheetInternal.setBackground(null);
        }

        TextView desc = view.findViewById(R.id.desc);
        AppCompatButton action = view.findViewById(R.id.agree_button);
        ImageView close = view.findViewById(R.id.cross);

        desc.setText(getClickableSpanStringBlack(getString(R.string.agree_terms_sheet_text)));
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        desc.setHighlightColor(Color.TRANSPARENT);

        close.setOnClickListener(v -> dialog.dismiss());
        // Dismisses the sheet before routing so it does not stay attached while the next screen
        // starts.
        action.setOnClickListener(v -> {
            dialog.dismiss();
            navigateNewUserAfterAgree();
        });
        dialog.show();
    }
    private void openWebPage(String url) {
        try {
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

            // Starts the viewer only when some app can handle the intent, and shows a toast
            // instead. Any other failure while parsing or starting is caught and also ends in a
            // toast.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(this, "No browser app found to open the link", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to open link", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same phrase search and span rules as getClickableSpanString; only the span colour differs,
     * using the platform black colour.
     */
    private SpannableString getClickableSpanStringBlack(String value) {
        SpannableString spannableString = new SpannableString(value);

        ClickableSpan termsClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openWebPage("https://app-legal.example/terms-of-use.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(SplashScreen.this, android.R.color.black));
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openWebPage("https://app-legal.example/privacy-policy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(SplashScreen.this, android.R.color.black));
                ds.setUnderlineText(true);
            }
        };

        int termsStart = value.indexOf("Terms of use");
        int termsEnd = termsStart + "Terms of use".length();

        int privacyStart = value.indexOf("Privacy policy");
        int privacyEnd = privacyStart + "Privacy policy".length();

        if (termsStart >= 0 && termsEnd <= value.length()) {
            spannableString.setSpan(termsClick, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (privacyStart >= 0 && privacyEnd <= value.length()) {
            spannableString.setSpan(privacyClick, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }


    /**
     * Applies the fetch result (or falls back to the XML defaults) and logs the resulting paywall config.
     */
    private void onFetchAndActivateComplete(FirebaseRemoteConfig config, Task<Boolean> task) {
        // On success the fetched values go to SubscriptionRevenueTraceConfig. On failure it calls
        // markRemoteReadyWithDefaults and logs a warning, and the splash carries on either way.
        if (task.isSuccessful()) {
            SubscriptionRevenueTraceConfig.applyFrom(this, config);
        } else {
            SubscriptionRevenueTraceConfig.markRemoteReadyWithDefaults(this);
            Log.w(TAG, "Splash paywall RC fetch failed; using XML defaults");
        }
        FirebaseAuth auth = mAuth;
        // mAuth is null-checked here because this runs from an async callback; the log shows the
        // static paywall values after the update above.
        FirebaseUser u = auth != null ? auth.getCurrentUser() : null;
        Log.d(TAG, "Splash paywall RC: IsPaywall=" + SplashPaywallConfig.isPaywall
                + " plan=" + SplashPaywallConfig.splashPlan
                + " auth=" + (u != null)
                + " experiment=" + SubscriptionRevenueTraceConfig.experimentName);
    }

    /**
     * Once the defaults are set, applies the paywall config, then fetches and activates in the background.
     */
    private void fetchSplashPaywallRemoteConfig() {
        // With a 3600 s minimum interval, fetchAndActivate reuses values fetched within the last
        // hour instead of going to the network.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        config.setConfigSettingsAsync(settings);
        // Defaults are applied first so SplashPaywallConfig holds at least the XML values before
        // the network fetch completes.
        config.setDefaultsAsync(R.xml.remote_config_defaults).addOnCompleteListener(defaultsTask -> {
            SplashPaywallConfig.applyFrom(config);
            // Registered with the activity, so the Tasks library drops this listener when the
            // activity stops and the result is not delivered to a stopped screen.
            config.fetchAndActivate().addOnCompleteListener(this, t ->
                    onFetchAndActivateComplete(config, t));
        });
    }

    /**
     * Reloads the latest paywall config before running the given action.
     */
    private static void applyPaywallConfigAndRun(Runnable runnable) {
        // Static so it captures no activity. It re-reads the activated values right before the
        // action runs.
        SplashPaywallConfig.applyFrom(FirebaseRemoteConfig.getInstance());
        runnable.run();
    }

    private void logPaywallRoute(boolean isLoggedIn) {
        // Only logs. The real guest route is chosen by SplashPaywallNavigator, and the checks go
        // in this order: signed in, then premium, then the paywall flag.
        SplashPaywallConfig.applyFrom(FirebaseRemoteConfig.getInstance());
        String route;
        if (isLoggedIn) {
            route = "onboarding_logged_in";
        } else if (sharedPref.getPremium()) {
            route = "onboarding_premium";
        } else if (SplashPaywallConfig.isPaywall) {
            route = "purchase_splash";
        } else if (!SplashPaywallConfig.isPaywall) {
            route = "onboarding_rc_disabled";
        } else {
            route = "onboarding_unknown";
        }
        Log.d(TAG, "Splash route=" + route
                + " IsPaywall=" + SplashPaywallConfig.isPaywall
                + " plan=" + SplashPaywallConfig.splashPlan
                + " auth=" + isLoggedIn
                + " premium=" + sharedPref.getPremium());
    }

    private void startLoadingProgressAnimation() {
        if (splashLoadingProgress == null) return;
        // Stops any earlier animator first, so repeated calls never leave two running on the same
        // bar.
        stopLoadingProgressAnimation();
        // Progress swings between 15 and 90 over 1200 ms, reversing forever until
        // stopLoadingProgressAnimation cancels it.
        loadingProgressAnimator = ObjectAnimator.ofInt(splashLoadingProgress, "progress", 15, 90);
        loadingProgressAnimator.setDuration(1200);
        loadingProgressAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loadingProgressAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        loadingProgressAnimator.start();
    }

    private void stopLoadingProgressAnimation() {
        if (loadingProgressAnimator != null) {
            // Cleared after cancel, so calling this again, including from onDestroy, does nothing.
            loadingProgressAnimator.cancel();
            loadingProgressAnimator = null;
        }
    }

    private void updateAgreeButtonState(boolean isChecked) {
        // Styling only; the agree click handler reads the checkbox itself, so an inactive look
        // does not block taps.
        if (agree == null) return;
        if (isChecked) {
            agree.setBackgroundResource(R.drawable.splash_agree_button_active);
            agree.setTextColor(Color.WHITE);
            agree.setAlpha(1f);
        } else {
            agree.setBackgroundResource(R.drawable.splash_agree_button_inactive);
            agree.setTextColor(Color.parseColor("#A3A8B5"));
            agree.setAlpha(0.95f);
        }
    }

    /**
     * Debug tap state; the count resets 1200 ms after the most recent tap.
     */
    private int debugTapCount = 0;
    private boolean pauseNavigationForDebugPicker = false;
    private boolean debugSelectionApplied = false;
    private final android.os.Handler debugHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable resetDebugTaps = () -> debugTapCount = 0;
    private static final String KEY_AGE_MODE = "age_test_mode";

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void setupDebugAgeOverrideGesture() {
        // The debug age-mode override gesture is not registered.
    }

    /** Three taps within 1.2 s open the debug age picker. */
    private void onDebugAgeTap(View view) {
        debugTapCount++;
        // Each tap restarts the reset timer. Example: taps at 0, 500 and 1000 ms open the picker.
        // Taps at 0 and 1500 ms do not, because the count is reset to zero at 1200 ms.
        debugHandler.removeCallbacks(resetDebugTaps);
        debugHandler.postDelayed(resetDebugTaps, 1200);
        if (debugTapCount >= 3) {
            debugTapCount = 0;
            showDebugAgePicker();
        }
    }

    private void showDebugAgePicker() {
        if (isFinishing() || isDestroyed()) return;
        // Set before the dialog opens, so an age result that arrives meanwhile is ignored instead
        // of navigating away.
        pauseNavigationForDebugPicker = true;
        debugSelectionApplied = false;

        String[] options = {
                "Use real API (clear override)",
                "Force adult_verified \u2705",
                "Force minor_supervised \ud83d\udeab",
                "Force minor_declared \ud83d\udeab",
                "Force age_unknown \u2753"
        };
        // Matched to options by index; null stands for clearing the override.
        String[] values = {
                null,
                "adult_verified",
                "minor_supervised",
                "minor_declared",
                "age_unknown"
        };

        new AlertDialog.Builder(this)
                .setTitle("Age Gate Test Mode (Debug Only)")
                .setItems(options, (dialog, which) -> {
                    android.content.SharedPreferences prefs =
                            getSharedPreferences(PREF_DEBUG, MODE_PRIVATE);
                    if (values[which] == null) {
                        // The override lives in the separate "age_debug" preferences file under
                        // "age_test_mode".
                        prefs.edit().remove(KEY_AGE_MODE).apply();
                        Toast.makeText(this, "Age mode: real API", Toast.LENGTH_SHORT).show();
                    } else {
                        prefs.edit().putString(KEY_AGE_MODE, values[which]).apply();
                        Toast.makeText(this, "Age mode forced: " + values[which], Toast.LENGTH_SHORT).show();
                    }
                    // Marked before recreate so the dismiss listener does not start a second age
                    // check; recreate reruns onCreate, which starts a fresh one.
                    debugSelectionApplied = true;
                    recreate();
                })
                .setNegativeButton("Cancel", null)
                .setOnDismissListener(dialog -> {
                    // Cancelling or dismissing without a choice resumes the age check that the
                    // pause flag discarded.
                    pauseNavigationForDebugPicker = false;
                    if (!debugSelectionApplied) {
                        checkAgeGateAndContinue();
                    }
                })
                .show();
    }


    // Entry points for the helper classes (CheckChangeForwarder, DismissDispatcher, ClickHandler3).
    public static void onBottomSheetAgree(SplashScreen screen, BottomSheetDialog dialog, View view) { dialog.dismiss(); screen.navigateNewUserAfterAgree(); }

    /**
     * Static forwarder to the same styling update as the checkbox listener in onCreate.
     */
    public static void handleCheckedChange(SplashScreen screen, CompoundButton button, boolean isChecked) {
        screen.updateAgreeButtonState(isChecked);
    }

    /** The debug picker's dismiss listener, as a static. */
    public static void onDebugPickerDismissed(SplashScreen screen, DialogInterface dialog) {
        // Same rule as the picker's inline dismiss listener: clear the pause and rerun the age
        // check unless a selection was applied.
        screen.pauseNavigationForDebugPicker = false;
        if (!screen.debugSelectionApplied) {
            screen.checkAgeGateAndContinue();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the endlessly repeating progress animator so it stops driving the bar after the
        // screen is gone.
        stopLoadingProgressAnimation();
        super.onDestroy();
    }

}
