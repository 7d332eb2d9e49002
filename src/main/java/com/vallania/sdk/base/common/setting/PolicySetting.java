/*
 * Looks up a unit's settings in the shared manager. Unlike CctSettingsProvider, it passes null
 * back when the manager has none, so callers must check for it.
 */
package com.vallania.sdk.base.common.setting;

import com.vallania.sdk.base.common.AdType2;
import com.vallania.sdk.base.common.setting.model.AdTypeSetting;

/**
 * Reads the load policy (timeouts, cache window, retries) of an ad unit from its settings.
 */
public final class PolicySetting {
    public static final PolicySetting instance = new PolicySetting();
    /**
     * Same object as instance, for callers using either name.
     */
    public static final PolicySetting INSTANCE = instance;

    public AdTypeSetting getSetting(AdType2 adType, String unitId) {
        return AdSettingsHolder.INSTANCE.getAdUnitSetting(adType, unitId);
    }
}
