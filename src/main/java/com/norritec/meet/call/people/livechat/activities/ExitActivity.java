/*
 * Exit-confirmation screen. Yes calls finishAffinity, which finishes this activity and those below
 * it in the task that share its affinity. No and the system back both open MainActivityJava and
 * finish this screen. The pro button opens PurchaseActivity, and its surrounding layout is hidden
 * for premium users. The native ad view is released on destroy.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

public class ExitActivity extends BaseActivity {
    MyNativeAdView nativeAdView;
    AppCompatButton no;
    ImageView proButton;
    LinearLayout proLayout;
    SharedPref sharedPref;
    AppCompatButton yes;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivityJava.class));
        finish();
    }

    @Override
    @SuppressLint({"MissingInflatedId"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit);
        this.yes = (AppCompatButton) findViewById(R.id.yes);
        this.no = (AppCompatButton) findViewById(R.id.no);
        // The ids here are prButton and prLayout, and for premium users it is the whole layout
        // that gets hidden, not only the button.
        this.proButton = (ImageView) findViewById(R.id.prButton);
        this.proLayout = (LinearLayout) findViewById(R.id.prLayout);
        this.nativeAdView = (MyNativeAdView) findViewById(R.id.myNativeAdView);
        this.sharedPref = new SharedPref(this);
        if (this.sharedPref.getPremium()) {
            // INVISIBLE keeps the layout's space, so the yes and no buttons don't move for premium
            // users.
            this.proLayout.setVisibility(View.INVISIBLE);
        }
        this.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExitActivity.this.finishAffinity();
            }
        });
        this.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExitActivity exitActivity = ExitActivity.this;
                // MainActivityJava is started before this screen finishes, so the user lands on it
                // rather than on whatever was below.
                exitActivity.startActivity(new Intent(exitActivity, MainActivityJava.class));
                ExitActivity.this.finish();
            }
        });
        this.proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExitActivity exitActivity = ExitActivity.this;
                // This screen is not finished here, so coming back from the purchase screen
                // returns to the exit prompt.
                exitActivity.startActivity(new Intent(exitActivity, PurchaseActivity.class));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check skips destroyAds when findViewById found no myNativeAdView.
        MyNativeAdView myNativeAdView = this.nativeAdView;
        if (myNativeAdView != null) {
            myNativeAdView.destroyAds();
        }
        super.onDestroy();
    }
}
