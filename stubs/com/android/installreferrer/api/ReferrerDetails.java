// Stand-in for com.android.installreferrer.api.ReferrerDetails (Play Install Referrer Library): the referrer the Play Store reports for the install.
package com.android.installreferrer.api;

import androidx.annotation.Nullable;

/**
 * Holds only the referrer string; the library's details also carry click and install timestamps.
 */
public class ReferrerDetails {
    @Nullable
    private final String installReferrer;

    public ReferrerDetails(@Nullable String installReferrer) {
        this.installReferrer = installReferrer;
    }

    @Nullable
    public String getInstallReferrer() {
        return installReferrer;
    }
}
