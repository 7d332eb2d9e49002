/*
 * Reads the AppLovinSdk's coreSdk field directly; the private constructor keeps the class
 * static-only.
 */
package sdkaccess;

import com.applovin.impl.sdk.CoreSdk;
import com.applovin.sdk.AppLovinSdk;

/**
 * Reaches the AppLovin SDK's internal core behind its public instance.
 */
public final class AppLovinInternals {
    private AppLovinInternals() {
    }

    public static CoreSdk coreOf(AppLovinSdk sdk) {
        return sdk.coreSdk;
    }
}
