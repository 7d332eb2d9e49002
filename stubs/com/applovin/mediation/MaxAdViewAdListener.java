// Stand-in for com.applovin.mediation.MaxAdViewAdListener (AppLovin MAX): the events of a banner view.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
