/*
 * Builds the view, gates the ad band on premium, then wires three exits. The two in-app exits
 * finish this screen, so going back from the next screen does not return here. The upgrade offer
 * leaves this screen open underneath.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.ads.AdBands;
import com.norritec.meet.call.people.livechat.databinding.ActivityFakeCallHangsUpScreenBinding;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

/**
 * Shown when a match call ends: back to swiping, on to discovery, or the upgrade offer (hidden for
 * premium users). Back goes home.
 */
public class FakeCallHangsUpScreen extends BaseActivity {
    ActivityFakeCallHangsUpScreenBinding binding;
    SharedPref sharedPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFakeCallHangsUpScreenBinding.inflate(getLayoutInflater());
        // BaseActivity's override attaches the navigation bar insets listener at this point.
        setContentView(binding.getRoot());
        AdBands.applyPremiumGate(binding.maxbannerLayout, this);
        sharedPref = new SharedPref(this);

        if (sharedPref.getPremium()) {
            binding.proButton.setVisibility(View.GONE);
        }
        binding.keepSwipping.setOnClickListener(v -> {
            startActivity(new Intent(this, KeepSwippingScreen.class));
            finish();
        });
        binding.exploreMore.setOnClickListener(v -> {
            startActivity(new Intent(this, DiscoveryScreen.class));
            finish();
        });
        binding.proButton.setOnClickListener(v -> startActivity(new Intent(this, PurchaseActivity.class)));
    }

    @Override
    public void onBackPressed() {
        // Back always starts a new home screen and ends this one, rather than returning to
        // whichever screen opened it.
        startActivity(new Intent(this, MainActivityJava.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // The native ad's resources are released while the activity still exists.
        if (binding != null) binding.nativeAd.destroyAds();
        super.onDestroy();
    }
}
