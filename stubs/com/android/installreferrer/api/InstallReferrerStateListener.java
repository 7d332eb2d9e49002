// Stand-in for com.android.installreferrer.api.InstallReferrerStateListener (Play Install Referrer Library): told when the referrer service connects or drops.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
