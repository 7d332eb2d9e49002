/*
 * Makes one routing decision from the sign-in state, the stored premium flag and the
 * SplashPaywallConfig fields, then replaces the splash with the chosen screen.
 */
package com.norritec.meet.call.people.livechat.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.activities.PurchaseSplashActivity;
import com.norritec.meet.call.people.livechat.languages.LanguageSelectionActivity;

/**
 * Where a user goes after agreeing on the splash: a signed-in or premium user, or any user
 * while Remote Config turns the paywall off, goes on to onboarding; a guest otherwise meets the
 * paywall, the splash paywall when Remote Config asks for it.
 */
public final class SplashPaywallNavigator {
    private SplashPaywallNavigator() {
    }

    public static void routeGuestAfterSplash(Activity activity, SharedPref sharedPref) {
        // Any signed-in account counts here, whatever kind it is.
        boolean loggedIn = FirebaseAuth.getInstance().getCurrentUser() != null;
        Intent intent;
        // Reads the config fields at call time, so it routes on their defaults unless applyFrom
        // has already run.
        if (loggedIn || sharedPref.getPremium() || !SplashPaywallConfig.isPaywall) {
            intent = new Intent(activity, LanguageSelectionActivity.class);
        } else if (SplashPaywallConfig.isShowSplashPaywall) {
            intent = new Intent(activity, PurchaseSplashActivity.class);
            // The plan travels with the intent, so the splash paywall gets "Weekly" or "Monthly"
            // without reading the config itself.
            intent.putExtra("paywall_plan", SplashPaywallConfig.splashPlan);
        } else {
            intent = new Intent(activity, PurchaseActivity.class);
        }
        // Every route gets the same source extras, onboarding included.
        intent.putExtra("fromSplash", true);
        intent.putExtra("from", "Splash");
        activity.startActivity(intent);
        // Finishing the splash keeps back from returning to it.
        activity.finish();
    }
}
