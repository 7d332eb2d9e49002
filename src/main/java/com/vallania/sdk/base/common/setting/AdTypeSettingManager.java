/*
 * Holds one settings model and one config, created with the object, and hands the same instances
 * to every caller. init marks the manager initialized and logs. checkUpdate logs the requested ad
 * type.
 */
package com.vallania.sdk.base.common.setting;

import com.vallania.sdk.base.common.AdType2;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.model.AdSettingsModel;
import com.vallania.sdk.base.common.setting.model.AdTypeConfig;

/**
 * The settings of each ad format: how long unit settings stay valid and the display settings.
 * The server has no ad type settings to give here, so the defaults stay in force.
 */
public final class AdTypeSettingManager {
    public final AdSettingsModel settingsModel = new AdSettingsModel();
    public final AdTypeConfig config = new AdTypeConfig();
    /**
     * Volatile, so a true value set by init on a worker thread is seen by other threads.
     */
    public volatile boolean inited;

    /**
     * The adType argument is not used: every format gets this one model.
     */
    public AdSettingsModel getSettingsModel(AdType2 adType) {
        return settingsModel;
    }

    public AdTypeConfig getConfig() {
        return config;
    }

    public void init() {
        inited = true;
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "AdTypeSetting init");
    }

    public void checkUpdate(AdType2 adType) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "AdTypeSetting check update " + adType);
    }
}
