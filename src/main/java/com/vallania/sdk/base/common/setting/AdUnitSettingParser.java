/*
 * Static handle on PolicySetting.instance, the same object as PolicySetting.INSTANCE.
 */
package com.vallania.sdk.base.common.setting;

public abstract class AdUnitSettingParser {
    public static final PolicySetting INSTANCE = PolicySetting.instance;
}
