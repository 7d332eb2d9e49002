/*
 * Shows a two-button screen whose reconnect and keep-swiping taps go to TimeUpRetryClickListener
 * and TimeUpKeepSwipingClickListener. onCreate passes the root view to AdBands.applyPremiumGate,
 * keeps the screen on and marks the window secure against screenshots. The back key opens
 * LookingForScreen and finishes this activity.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.ads.AdBands;
import com.norritec.meet.call.people.livechat.ads.CustomCASBannerView;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

public class TimeUp extends BaseActivity {
    TextView reconnect;
    TextView keepSwiping;

    SharedPref sharedPref;

    private CustomCASBannerView bannerView;

    @Override
    public void onBackPressed() {
        // When back button pressed, go to LookingForScreen
        Intent intent = new Intent(TimeUp.this, LookingForScreen.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_up);
        AdBands.applyPremiumGate(
                findViewById(R.id.timeUpRoot), this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        sharedPref = new SharedPref(TimeUp.this);
        // The banner is kept in a field so that onDestroy can release it.
        bannerView = findViewById(R.id.bannerView);  // For timeup Screen

        reconnect = findViewById(R.id.reconnect);
        keepSwiping = findViewById(R.id.keepSwiping);

        reconnect.setOnClickListener(new TimeUpRetryClickListener(this));

        keepSwiping.setOnClickListener(new TimeUpKeepSwipingClickListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed after super.onDestroy; the null check covers a layout without
        // it.
        if (bannerView != null) bannerView.destroy();
    }
}
