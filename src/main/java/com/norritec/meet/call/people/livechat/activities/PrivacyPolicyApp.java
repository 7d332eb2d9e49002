/*
 * Shows the privacy policy web page inside the app. A plain WebViewClient keeps link loads in this
 * WebView instead of an external browser, JavaScript and zoom are on, the screen stays awake, and
 * FLAG_SECURE keeps the window out of screenshots and screen recordings.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norritec.meet.call.people.livechat.R;

/** The app's privacy policy page in a WebView, opened from Settings; like TermsAndConditionApp. */
public class PrivacyPolicyApp extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_app);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        WebView webview = findViewById(R.id.web_view);
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(true);
        webview.loadUrl("https://policies.example/2023/04/privacy-policy.html");
    }
}
