/*
 * Runnable that calls checkUpdate on the unit setting manager, passing the ad type first and the
 * unit id second, the reverse of this constructor's order.
 */
package com.vallania.sdk.base.common.setting;

import com.vallania.sdk.base.common.AdType2;
import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Checks, off the caller's thread, whether the settings need fetching again.
 */
public final class AdUnitSettingCheckTask implements Runnable {
    public final AdUnitSettingManager manager;
    public final String unitId;
    public final AdType2 adType;

    public AdUnitSettingCheckTask(AdUnitSettingManager manager, String unitId, AdType2 adType) {
        this.manager = manager;
        this.unitId = unitId;
        this.adType = adType;
    }

    @Override
    public void run() {
        // Only Exception is caught and logged with its stack trace; an Error still reaches the
        // thread running the task.
        try {
            manager.checkUpdate(adType, unitId);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "settings check failed", e);
        }
    }
}
