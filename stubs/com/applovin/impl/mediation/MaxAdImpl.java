// Stand-in for the AppLovin SDK's own MAX ad (AppLovin SDK): the ad behind a MaxAd the SDK loaded; no AppLovin ad loads here.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;

public interface MaxAdImpl extends MaxAd {
}
