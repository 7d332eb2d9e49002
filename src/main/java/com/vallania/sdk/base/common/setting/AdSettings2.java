/*
 * Three public fields and getInstance all refer to one AdTypeSettingManager, created once when
 * this class initializes.
 */
package com.vallania.sdk.base.common.setting;

/**
 * The process-wide ad type settings.
 */
public abstract class AdSettings2 {
    public static final AdTypeSettingManager instance = new AdTypeSettingManager();
    public static final AdTypeSettingManager INSTANCE = instance;
    public static final AdTypeSettingManager manager = instance;

    public static AdTypeSettingManager getInstance() {
        return instance;
    }
}
