/*
 * Shows a screen with one button that opens the Play Store account page through a generic view
 * intent; back handling is left at the default.
 */
package com.norritec.meet.call.people.livechat.age;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.norritec.meet.call.people.livechat.R;

public class AgeUnknownActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_unknown);

        Button openPlayStoreButton = findViewById(R.id.age_unknown_open_play_store_button);
        openPlayStoreButton.setOnClickListener(view -> openPlayStoreAccountPage());
    }

    private void openPlayStoreAccountPage() {
        // ACTION_VIEW with an https URI lets the system pick any handler that accepts it, such as
        // a browser or the store app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account"));
        // When nothing resolves the intent the exception is swallowed, so the tap does nothing and
        // the user stays on this screen.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app available to handle this intent.
        }
    }
}
