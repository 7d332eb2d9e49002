/*
 * Process-wide holders: one provider instance carrying the device metadata, and a privacy manager
 * that reads the consent flags set on VallaNiaAds.
 */
package com.vallania.sdk.base.manager;

import com.vallania.sdk.base.common.VallaNiaAds;
import com.vallania.sdk.base.common.metadata.DeviceMetadata;

/**
 * Shared managers: the device metadata in use and the privacy answers the app gave.
 */
public final class ManagerProvider {
    public static final ManagerProvider instance = new ManagerProvider();
    public static final PrivacyManager privacyManager = new PrivacyManager();

    /**
     * Starts at DeviceMetadata.defaults; volatile so that a swap on one thread is seen by readers
     * on other threads.
     */
    public volatile DeviceMetadata metadata = DeviceMetadata.defaults;

    public static final class PrivacyManager {
        /** Consent counts as given unless the app said no (GDPR). */
        public boolean hasUserConsent() {
            Boolean consent = VallaNiaAds.gdprConsent;
            // Null (never answered) and true both count as consent; only an explicit false refuses
            // it.
            return consent == null || consent;
        }

        public boolean isAgeRestricted() {
            // Only the value 1 means age-restricted.
            return VallaNiaAds.coppa == 1;
        }
    }
}
