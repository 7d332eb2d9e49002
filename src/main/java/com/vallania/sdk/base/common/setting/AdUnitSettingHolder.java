/*
 * Gives code a static handle on AdSettingsHolder.INSTANCE, read once when this class initializes.
 */
package com.vallania.sdk.base.common.setting;

public abstract class AdUnitSettingHolder {
    public static final AdUnitSettingManager instance = AdSettingsHolder.INSTANCE;
}
