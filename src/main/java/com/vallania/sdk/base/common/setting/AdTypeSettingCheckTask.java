/*
 * Wraps one checkUpdate call for a fixed ad type so that the call can be handed to an executor. An
 * Exception from that call is logged with its stack trace and is not passed on.
 */
package com.vallania.sdk.base.common.setting;

import com.vallania.sdk.base.common.AdType2;
import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Checks, off the caller's thread, whether the settings need fetching again.
 */
public final class AdTypeSettingCheckTask implements Runnable {
    public final AdTypeSettingManager manager;
    public final AdType2 adType;

    public AdTypeSettingCheckTask(AdTypeSettingManager manager, AdType2 adType) {
        this.manager = manager;
        this.adType = adType;
    }

    @Override
    public void run() {
        // Only Exception is caught; an Error from checkUpdate still reaches the thread running the
        // task.
        try {
            manager.checkUpdate(adType);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "settings check failed", e);
        }
    }
}
