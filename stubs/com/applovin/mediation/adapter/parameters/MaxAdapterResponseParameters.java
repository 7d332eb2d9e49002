// Stand-in for com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters (AppLovin MAX): what MAX hands an adapter for a load: the ad unit, the network's placement, and the custom and local parameters.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

import java.util.Map;

public interface MaxAdapterResponseParameters {
    String getAdUnitId();

    String getThirdPartyAdPlacementId();

    Bundle getCustomParameters();

    Map<String, Object> getLocalExtraParameters();

    String getBidResponse();
}
