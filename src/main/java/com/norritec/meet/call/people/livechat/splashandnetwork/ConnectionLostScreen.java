/*
 * Blocks the app behind a retry button until the device reports an internet-capable network again,
 * and also offers a way to open the purchase screen from here.
 */
package com.norritec.meet.call.people.livechat.splashandnetwork;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.widget.Toast;

import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.databinding.ActivityConnectionLostScreenBinding;

/**
 * Shown when the splash finds no network: retry starts the app over from the splash once the
 * network is back.
 */
public class ConnectionLostScreen extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConnectionLostScreenBinding binding = ActivityConnectionLostScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.retryButton.setOnClickListener(v -> {
            if (isNetworkAvailable()) {
                // The splash is started fresh and this screen is finished, so pressing back from
                // the splash cannot return here.
                startActivity(new Intent(this, SplashScreen.class));
                finish();
            } else {
                // With still no network the user stays on this screen and only gets a toast.
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });
        // This screen is not finished here, so backing out of the purchase screen lands here
        // again.
        binding.becomeviptext.setOnClickListener(v -> startActivity(new Intent(this, PurchaseActivity.class)));
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // With no active network the capabilities come back null, which the next line treats as
        // offline.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // The INTERNET capability only says the network claims internet access; it is not a check
        // that the internet can actually be reached.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
