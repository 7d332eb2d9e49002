// Stand-in for com.applovin.impl.mediation.MediationServiceImpl (AppLovin SDK): the R8-renamed load of a mediated ad; AppLovin answers no fill here, so it does nothing.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.g3;

import java.util.Map;

public class MediationServiceImpl {
    public static void c(MediationServiceImpl service, g3 adapter, Map<?, ?> parameters, Map<?, ?> extras, Activity activity) {
    }
}
