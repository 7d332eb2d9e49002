// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads): the type and amount of a reward.
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

public interface RewardItem {
    int getAmount();

    @NonNull
    String getType();
}
