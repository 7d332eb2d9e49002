// Stand-in for com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters (AppLovin MAX): what MAX hands an adapter for a load: unit, placement and extras.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;
import java.util.Map;

public interface MaxAdapterResponseParameters {
    String getAdUnitId();

    String getThirdPartyAdPlacementId();

    Bundle getCustomParameters();

    Map<String, Object> getLocalExtraParameters();
}
