/*
 * Holds the single shared AppSetting, created when this class loads.
 */
package com.vallania.sdk.base.common.setting;

public abstract class AppSettingHolder {
    public static final AppSetting instance = new AppSetting();

}
