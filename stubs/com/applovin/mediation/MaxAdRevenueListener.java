// Stand-in for com.applovin.mediation.MaxAdRevenueListener (AppLovin MAX): told of an ad's paid revenue.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
