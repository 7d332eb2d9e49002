// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX): an ad MAX loaded, with its unit, network, placement, creative and revenue.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    String getCreativeId();

    /** Revenue of the impression in USD. */
    double getRevenue();

    /** "exact", "publisher_defined", "estimated" or "undefined". */
    String getRevenuePrecision();
}
