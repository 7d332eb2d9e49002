/*
 * Shows the terms of use in a WebView inside a window kept awake and protected by FLAG_SECURE, so
 * it cannot be screenshotted. JavaScript and zoom are turned on for the loaded page.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norritec.meet.call.people.livechat.R;

public class TermsAndConditionApp extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        WebView webview = findViewById(R.id.webView);
        // With a plain WebViewClient set, links inside the page open in this WebView and not in an
        // outside browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl("https://policies.example/2023/04/terms-of-use.html");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(true);
    }
}
