/*
 * The single AdUnitSettingManager, created when this class first loads.
 */
package com.vallania.sdk.base.common.setting;

/**
 * The process-wide ad unit settings.
 */
public abstract class AdSettingsHolder {
    public static final AdUnitSettingManager INSTANCE = new AdUnitSettingManager();
}
