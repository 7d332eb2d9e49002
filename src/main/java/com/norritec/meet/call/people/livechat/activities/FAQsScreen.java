/*
 * Help-center FAQ page with eight question/answer panel pairs, numbered 1 to 5 and 7 to 9. Each
 * pair toggles on its own: tapping a question hides it and shows its answer, and tapping the
 * answer brings the question back. Every listener reads the qus and ans fields through
 * FAQsScreen.this when clicked, so onCreate must assign all of them before the first click. Both
 * the system back and the on-screen back button go to HelpCenterScreen and finish this page.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.AdBands;
import com.norritec.meet.call.people.livechat.ads.CustomCASBannerView;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

public class FAQsScreen extends BaseActivity {
    private CustomCASBannerView bannerView;
    ImageView faqsBackButton;
    /**
     * There is no pair 6, so the numbering jumps from 5 to 7 in both the fields and the view ids.
     */
    RelativeLayout qus1;
    RelativeLayout qus2;
    RelativeLayout qus3;
    RelativeLayout qus4;
    RelativeLayout qus5;
    RelativeLayout qus7;
    RelativeLayout qus8;
    RelativeLayout qus9;
    /**
     * The answer panels start null and are assigned in onCreate before any listener can fire.
     */
    RelativeLayout ans1 = null;
    RelativeLayout ans2 = null;
    RelativeLayout ans3 = null;
    RelativeLayout ans4 = null;
    RelativeLayout ans5 = null;
    RelativeLayout ans7 = null;
    RelativeLayout ans8 = null;
    RelativeLayout ans9 = null;
    SharedPref sharedPref = null;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HelpCenterScreen.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_f_a_qs_screen);
        // This runs right after setContentView, because findViewById needs the inflated layout to
        // find faqsAdFrame.
        AdBands.applyPremiumGate(findViewById(R.id.faqsAdFrame), this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setFlags with FLAG_SECURE as both value and mask changes only that bit, leaving the
        // keep-screen-on flag added above in place.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        this.sharedPref = new SharedPref(this);
        this.qus1 = (RelativeLayout) findViewById(R.id.qus1);
        this.ans1 = (RelativeLayout) findViewById(R.id.ans1);
        this.qus2 = (RelativeLayout) findViewById(R.id.qus2);
        this.ans2 = (RelativeLayout) findViewById(R.id.ans2);
        this.qus3 = (RelativeLayout) findViewById(R.id.qus3);
        this.ans3 = (RelativeLayout) findViewById(R.id.ans3);
        this.qus4 = (RelativeLayout) findViewById(R.id.qus4);
        this.ans4 = (RelativeLayout) findViewById(R.id.ans4);
        this.qus5 = (RelativeLayout) findViewById(R.id.qus5);
        this.ans5 = (RelativeLayout) findViewById(R.id.ans5);
        this.qus7 = (RelativeLayout) findViewById(R.id.qus7);
        this.ans7 = (RelativeLayout) findViewById(R.id.ans7);
        this.qus8 = (RelativeLayout) findViewById(R.id.qus8);
        this.ans8 = (RelativeLayout) findViewById(R.id.ans8);
        this.qus9 = (RelativeLayout) findViewById(R.id.qus9);
        this.ans9 = (RelativeLayout) findViewById(R.id.ans9);
        this.faqsBackButton = (ImageView) findViewById(R.id.faqsBackButton);
        this.bannerView = (CustomCASBannerView) findViewById(R.id.bannerView);
        // The question turns INVISIBLE and keeps its layout space while the answer appears.
        // Opening one pair never closes another, so several answers can be open at the same time.
        this.qus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus1.setVisibility(View.INVISIBLE);
                FAQsScreen.this.ans1.setVisibility(View.VISIBLE);
            }
        });
        // Closing hides the answer with GONE, so the answer leaves the layout while the question
        // keeps its place.
        this.ans1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus1.setVisibility(View.VISIBLE);
                FAQsScreen.this.ans1.setVisibility(View.GONE);
            }
        });
        // Pairs 2 to 9 repeat this two-listener pattern, sixteen listeners in all, so any change
        // to the toggle must be made in each of them.
        this.qus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus2.setVisibility(View.INVISIBLE);
                FAQsScreen.this.ans2.setVisibility(View.VISIBLE);
            }
        });
        this.ans2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus2.setVisibility(View.VISIBLE);
                FAQsScreen.this.ans2.setVisibility(View.GONE);
            }
        });
        this.qus3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus3.setVisibility(View.INVISIBLE);
                FAQsScreen.this.ans3.setVisibility(View.VISIBLE);
            }
        });
        this.ans3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus3.setVisibility(View.VISIBLE);
                FAQsScreen.this.ans3.setVisibility(View.GONE);
            }
        });
        this.qus4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus4.setVisibility(View.INVISIBLE);
                FAQsScreen.this.ans4.setVisibility(View.VISIBLE);
            }
        });
        this.ans4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus4.setVisibility(View.VISIBLE);
                FAQsScreen.this.ans4.setVisibility(View.GONE);
            }
        });
        this.qus5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus5.setVisibility(View.INVISIBLE);
                FAQsScreen.this.ans5.setVisibility(View.VISIBLE);
            }
        });
        this.ans5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus5.setVisibility(View.VISIBLE);
                FAQsScreen.this.ans5.setVisibility(View.GONE);
            }
        });
        // Each block names both its qus and ans fields. A block copied without renaming both would
        // make a question open another pair's answer.
        this.qus7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus7.setVisibility(View.INVISIBLE);
                FAQsScreen.this.ans7.setVisibility(View.VISIBLE);
            }
        });
        this.ans7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus7.setVisibility(View.VISIBLE);
                FAQsScreen.this.ans7.setVisibility(View.GONE);
            }
        });
        this.qus8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus8.setVisibility(View.INVISIBLE);
                FAQsScreen.this.ans8.setVisibility(View.VISIBLE);
            }
        });
        this.ans8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus8.setVisibility(View.VISIBLE);
                FAQsScreen.this.ans8.setVisibility(View.GONE);
            }
        });
        this.qus9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus9.setVisibility(View.INVISIBLE);
                FAQsScreen.this.ans9.setVisibility(View.VISIBLE);
            }
        });
        this.ans9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQsScreen.this.qus9.setVisibility(View.VISIBLE);
                FAQsScreen.this.ans9.setVisibility(View.GONE);
            }
        });
        // This goes to the same screen as onBackPressed, so the on-screen and system back behave
        // the same way.
        this.faqsBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FAQsScreen.this, HelpCenterScreen.class);
                FAQsScreen.this.startActivity(intent);
                FAQsScreen.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unlike DiscoveryScreen and ExitActivity, super.onDestroy runs before the ad is released.
        // The null check covers findViewById finding no bannerView.
        super.onDestroy();
        CustomCASBannerView customCASBannerView = this.bannerView;
        if (customCASBannerView != null) {
            customCASBannerView.destroy();
        }
    }
}
