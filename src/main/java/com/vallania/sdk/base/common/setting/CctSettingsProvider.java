/*
 * Never returns null: it gives the manager's setting for the unit, or a new default setting when
 * there is none.
 */
package com.vallania.sdk.base.common.setting;

import com.vallania.sdk.base.common.AdType2;
import com.vallania.sdk.base.common.setting.model.AdTypeSetting;

/**
 * How clicks of an ad unit open (its setting's openType): the unit's settings, or the defaults of
 * its ad type when there are none.
 */
public final class CctSettingsProvider {
    public static final CctSettingsProvider INSTANCE = new CctSettingsProvider();

    public AdTypeSetting getSettings(AdType2 adType, String unitId) {
        AdTypeSetting setting = AdSettingsHolder.INSTANCE.getAdUnitSetting(adType, unitId);
        // A null ad type falls back to the interstitial type. The default object is not stored, so
        // each call without settings builds a fresh one with openType 0.
        if (setting == null) {
            setting = new AdTypeSetting(adType == null ? AdType2.INTERSTITIAL.getType() : adType.getType());
        }
        return setting;
    }
}
