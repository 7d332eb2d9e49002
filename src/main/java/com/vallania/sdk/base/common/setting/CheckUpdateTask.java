/*
 * Runnable that calls fetchSettings on its AppSetting from a pool thread, logging any exception
 * instead of letting it escape to the pool.
 */
package com.vallania.sdk.base.common.setting;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

public final class CheckUpdateTask implements Runnable {
    public final AppSetting owner;
    public final String tag;


    public CheckUpdateTask(AppSetting owner, boolean fetchAdUnit, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    public void run() {
        try {
            this.owner.fetchSettings(this.tag);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, ErrorMessageFormatter.format("AppSetting init failed, e", e));
        }

    }

}
