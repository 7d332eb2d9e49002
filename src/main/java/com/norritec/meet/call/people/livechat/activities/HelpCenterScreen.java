/*
 * Wires four taps. Back finishes, and FAQs replaces this screen. The support and feedback rows
 * both open a mail chooser addressed to SUPPORT_EMAIL, each with its own subject. The banner view
 * is looked up once and destroyed with the screen.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.AdBands;
import com.norritec.meet.call.people.livechat.ads.CustomCASBannerView;

/**
 * Help centre, opened from Settings: FAQs, mail to support and feedback. FAQsScreen comes back
 * here by starting this screen again, so leaving for the FAQs finishes it.
 */
public class HelpCenterScreen extends BaseActivity {
    private static final String SUPPORT_EMAIL = "support@norritec.example";

    /**
     * Held only so that onDestroy can release it.
     */
    private CustomCASBannerView bannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center_screen);
        AdBands.applyPremiumGate(findViewById(R.id.maxbanner_layout), this);

        bannerView = findViewById(R.id.banner_container);
        findViewById(R.id.support_back_button).setOnClickListener(v -> finish());
        findViewById(R.id.faqs_layout).setOnClickListener(this::openFaqs);
        findViewById(R.id.contact_with_support).setOnClickListener(v -> mailSupport(getString(R.string.profile_help_email_subject)));
        findViewById(R.id.feed_back_layout).setOnClickListener(v -> mailSupport(getString(R.string.profile_help_feedback)));
    }

    private void openFaqs(View v) {
        startActivity(new Intent(this, FAQsScreen.class));
        finish();
    }

    private void mailSupport(String subject) {
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle mail. The subject
        // also serves as the chooser's title.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL));
        mail.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            startActivity(Intent.createChooser(mail, subject));
        } catch (Exception ignored) {
            // No mail app: nothing to open.
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // findViewById gives null when the layout lacks the view, so destroy is guarded.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
