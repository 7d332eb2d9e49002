/*
 * Shows the privacy policy page in a web view that fills the screen, loading it from the network
 * each time the screen opens; the screen has no other behaviour.
 */
package com.norritec.meet.call.people.livechat.createaccont;

import android.os.Bundle;

import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.databinding.ActivityPrivacyPolicyUserBinding;

/** The privacy policy, from the create-account screen. */
public class PrivacyPolicyUser extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPrivacyPolicyUserBinding binding = ActivityPrivacyPolicyUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webView.loadUrl("https://legal.example/2019/12/privacy-policy.html");
    }
}
