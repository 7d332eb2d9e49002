/*
 * Shows a dead-end screen: the close button and the system back action both call finishAffinity,
 * ending every activity in this task, so the user cannot go back to an earlier screen.
 */
package com.norritec.meet.call.people.livechat.age;

import android.os.Bundle;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.norritec.meet.call.people.livechat.R;

public class AgeBlockActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_block);

        Button closeButton = findViewById(R.id.age_block_close_button);
        closeButton.setOnClickListener(view -> finishAffinity());

        // An enabled callback tied to this activity's lifecycle replaces the default back
        // handling, which would finish only this activity and reveal the one beneath it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAffinity();
            }
        });
    }
}
