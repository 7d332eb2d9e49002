/*
 * Another static handle on AdSettingsHolder.INSTANCE, fixed at class initialization.
 */
package com.vallania.sdk.base.common.setting;

public abstract class AdUnitSettings {
    public static final AdUnitSettingManager manager = AdSettingsHolder.INSTANCE;
}
