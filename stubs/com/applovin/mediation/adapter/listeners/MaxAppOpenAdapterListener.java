// Stand-in for com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener (AppLovin MAX): how an app open adapter reports its load and show.
package com.applovin.mediation.adapter.listeners;

import android.os.Bundle;
import android.view.View;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxAppOpenAdapterListener extends MaxAdapterListener {
    void onAppOpenAdLoaded(Bundle extraInfo);

    void onAppOpenAdLoadFailed(MaxAdapterError error);

    void onAppOpenAdDisplayed(Bundle extraInfo);

    void onAppOpenAdDisplayFailed(MaxAdapterError error, Bundle extraInfo);

    void onAppOpenAdClicked();

    void onAppOpenAdHidden();
}
