/*
 * Checks that the terms and privacy screens load their policy pages into a WebView, reading the
 * URL back from Robolectric's WebView shadow. It also checks that the community guidelines dialog
 * shows its text and closes. The dialog is shown through the terms screen's fragment manager, and
 * the looper is drained so the fragment transaction runs.
 */
package com.norritec.meet.call.people.livechat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.utils.CommunityGuidelinesDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LegalScreensTest {

    @Test
    public void termsAndPrivacyPagesLoadTheirPolicies() {
        TermsAndConditionApp terms = Robolectric.buildActivity(TermsAndConditionApp.class).setup().get();
        WebView termsPage = terms.findViewById(R.id.webView);
        // getLastLoadedUrl returns the last URL passed to loadUrl, so the terms screen must load
        // exactly this address.
        assertEquals("https://policies.example/2023/04/terms-of-use.html", shadowOf(termsPage).getLastLoadedUrl());

        PrivacyPolicyApp privacy = Robolectric.buildActivity(PrivacyPolicyApp.class).setup().get();
        WebView privacyPage = privacy.findViewById(R.id.web_view);
        // For the privacy page only the file name at the end is checked, together with JavaScript
        // being enabled.
        assertTrue(shadowOf(privacyPage).getLastLoadedUrl().endsWith("privacy-policy.html"));
        assertTrue(privacyPage.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void communityGuidelinesShowAndClose() {
        TermsAndConditionApp host = Robolectric.buildActivity(TermsAndConditionApp.class).setup().get();
        CommunityGuidelinesDialog.newInstance().showDialog(host.getSupportFragmentManager());
        // Draining runs the pending fragment transaction, so the dialog exists before
        // getLatestDialog is called.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(host.getString(R.string.profile_guidelines_text),
                ((TextView) dialog.findViewById(R.id.text_guidelines)).getText().toString());
        dialog.findViewById(R.id.close_button).performClick();
        // Idling after the close tap lets the dismissal finish before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
