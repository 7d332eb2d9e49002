/*
 * Static pass-throughs to VallaNiaAds, with no state or checks of their own. init hands the
 * caller's callback straight to the SDK, and the privacy setters forward their values unchanged.
 */
package com.maticoo.sdk.core;

import android.content.Context;

import com.vallania.sdk.base.common.SdkInitConfig;
import com.vallania.sdk.base.common.VallaNiaAds;

/** The Maticoo SDK's entry points: start and privacy settings, handed to the SDK (VallaNiaAds). */
public final class MaticooAds {
    private MaticooAds() {
    }

    public static void init(Context context, SdkInitConfig config, InitCallback callback) {
        VallaNiaAds.init(context, config, callback);
    }

    public static void setGDPRConsent(boolean consent) {
        VallaNiaAds.setGDPRConsent(consent);
    }

    public static void setDoNotSell(boolean doNotSell) {
        VallaNiaAds.setDoNotSell(doNotSell);
    }

    public static void setCoppa(Context context, int value) {
        VallaNiaAds.setCoppa(context, value);
    }
}
