/*
 * Reads the ad library's additional-consent value for the Meta vendor ID and passes matching
 * data-processing options to the Audience Network SDK. A value of 2 sets the single LDU option,
 * while 1 and every other value set an empty list.
 */
package com.norritec.meet.call.people.livechat.ads;

import android.util.Log;

import com.cleversolutions.ads.android.CAS;
import com.facebook.ads.AdSettings;

/**
 * Meta (Audience Network) Limited Data Use theo additional consent của CAS.
 */
public final class MetaAudienceNetworkHelper {

    private static final String TAG = "CASMetaLDU";
    /** Vendor ID của Meta cho additional consent. */
    private static final int META_VENDOR_ID = 89;

    private MetaAudienceNetworkHelper() {}

    /**
     * Reads the current consent on every call, so calling it again after consent changes updates
     * the options.
     */
    public static void applyDataProcessingOptions() {
        // Any exception from either SDK is caught and logged here, so a failed lookup never
        // reaches the caller.
        try {
            int additionalConsent = CAS.settings.getAdditionalConsent(META_VENDOR_ID);
            if (additionalConsent == 1) {
                AdSettings.setDataProcessingOptions(new String[]{});
                Log.d(TAG, "evt=meta_ldu mode=full");
            } else if (additionalConsent == 2) {
                AdSettings.setDataProcessingOptions(new String[]{"LDU"});
                Log.d(TAG, "evt=meta_ldu mode=ldu");
            } else {
                // Chưa xác định — không bật LDU.
                AdSettings.setDataProcessingOptions(new String[]{});
                Log.d(TAG, "evt=meta_ldu mode=default consent=" + additionalConsent);
            }
        } catch (Exception e) {
            Log.e(TAG, "evt=meta_ldu_failed err=" + e.getMessage());
        }
    }
}
