// Stand-in for com.applovin.mediation.MaxMediatedNetworkInfo (AppLovin MAX): a network of the waterfall, by its adapter class.
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getName();

    String getAdapterClassName();
}
