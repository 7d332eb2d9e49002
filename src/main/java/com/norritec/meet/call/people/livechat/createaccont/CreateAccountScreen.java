/*
 * Serves as the entry screen for account creation and first redirects a user already signed in
 * with Firebase. Premium users go to MainActivityJava and this screen closes. Others are sent to
 * PurchaseActivity while this screen stays beneath it. Otherwise it offers the terms and privacy
 * screens and a button that starts NameScreen. Back closes the whole task.
 */
package com.norritec.meet.call.people.livechat.createaccont;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.activities.MainActivityJava;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

public class CreateAccountScreen extends BaseActivity {
    SharedPref sharedPref;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    AppCompatButton createAccount;
    TextView termAndCondition, privacyPolicy;

    @Override
    public void onBackPressed() {
        this.finishAffinity();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_createaccount);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Block screenshots and screen recording.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        sharedPref = new SharedPref(this);

        termAndCondition = findViewById(R.id.txt_tandc);
        privacyPolicy = findViewById(R.id.txt_policy);
        createAccount = findViewById(R.id.create_btn);

        mAuth = FirebaseAuth.getInstance();

        // for goto another Screen.
        currentUser = mAuth.getCurrentUser();
        // The redirect runs after the views are found but before the listeners are set. In the
        // non-premium branch this activity is not finished, so backing out of PurchaseActivity
        // returns here with working buttons. Example: signed in and getPremium false leaves
        // PurchaseActivity on top of this screen.
        if (currentUser != null) {
            if (sharedPref.getPremium()) {
                Intent intent = new Intent(CreateAccountScreen.this, MainActivityJava.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(CreateAccountScreen.this, PurchaseActivity.class);
                startActivity(intent);
            }

        }

        termAndCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateAccountScreen.this, TermAndConditionUser.class);
                startActivity(intent);
            }
        });
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateAccountScreen.this, PrivacyPolicyUser.class);
                startActivity(intent);
            }
        });
        createAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateAccountScreen.this, NameScreen.class);
                startActivity(intent);
                // Finishing here takes this screen off the back stack, so back from NameScreen
                // does not return to it.
                finish();
            }
        });
    }
}
