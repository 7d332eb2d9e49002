/*
 * Shows the random-call entry screen: onCreate sets the layout, keeps the screen on, and marks the
 * window secure so screenshots and screen recording are blocked. It then wires three controls. The
 * back arrow and the system back key both open MainActivityJava and finish this activity. The
 * prime icon opens PurchaseActivity and leaves this screen on the stack, and the start button is
 * handled by a RandomCallStartClickListener that holds this activity. Premium users get the prime
 * icon hidden, and the native ad view is torn down in onDestroy.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.activities.MainActivityJava;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

public class RandomCallScreen extends BaseActivity {
    MyNativeAdView nativeAdView;
    ImageView randomCallBackButton;
    LottieAnimationView primeIcon;
    TextView startDating;

    SharedPref sharedPref;

    @Override
    public boolean shouldListenForCalls() { return false; }

    @Override
    public void onBackPressed() {
        // Just go back to MainActivity
        Intent intent = new Intent(RandomCallScreen.this, MainActivityJava.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_call_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        randomCallBackButton = findViewById(R.id.randomCallBackButton);
        primeIcon = findViewById(R.id.primeIcon);
        startDating = findViewById(R.id.startDating);
        nativeAdView = findViewById(R.id.nativeAdView);
        sharedPref = new SharedPref(RandomCallScreen.this);

        // INVISIBLE rather than GONE keeps the icon's space in the layout, so nearby views do not
        // shift for premium users. An invisible view takes no touches, so its click listener never
        // fires.
        if (sharedPref.getPremium()) {
            primeIcon.setVisibility(View.INVISIBLE);
        }


        randomCallBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RandomCallScreen.this, MainActivityJava.class);
                startActivity(intent);
                finish();
            }
        });
        primeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no finish here, so backing out of the purchase screen returns to this
                // one.
                Intent intent = new Intent(RandomCallScreen.this, PurchaseActivity.class);
                startActivity(intent);
            }
        });

        startDating.setOnClickListener(new RandomCallStartClickListener(this));
    }


    @Override
    public void onDestroy() {
        // Ads are released before super.onDestroy runs; the null check covers a layout without
        // that view.
        if (nativeAdView != null) nativeAdView.destroyAds();
        super.onDestroy();
    }
}
