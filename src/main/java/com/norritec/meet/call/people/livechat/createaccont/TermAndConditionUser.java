/*
 * Shows the terms of use page in a web view that fills the screen, loading it from the network
 * each time the screen opens; the screen has no other behaviour.
 */
package com.norritec.meet.call.people.livechat.createaccont;

import android.os.Bundle;

import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.databinding.ActivityTermAndConditionUserBinding;

/** The terms of use, from the create-account screen. */
public class TermAndConditionUser extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTermAndConditionUserBinding binding = ActivityTermAndConditionUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webView.loadUrl("https://legal.example/2023/04/terms-of-use.html");
    }
}
