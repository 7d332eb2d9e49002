/*
 * Implements Runnable to restore a stored banner ad response for one unit and hand the resulting
 * session to a callback. It reads up to the configured recovery count of stored responses and
 * picks the first one that is not registered as an active banner and still passes the validity
 * check. It then asks the manager's sessionRestorer to rebuild a session from that response. Every
 * path, including an empty unit id, no match and a caught exception, ends by posting the callback
 * with the result, which stays null when no restore ran.
 */
package com.vallania.sdk.base.common;

import android.text.TextUtils;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.executor.BackgroundDispatcher;
import com.vallania.sdk.base.common.executor.TaskDispatcher;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.GlobalSettings;
import com.vallania.sdk.base.common.util.AdUtilCache;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.FlowContext;

import java.util.ArrayList;

/**
 * 广告恢复任务，负责恢复 Banner 会话并回调结果。
 */
public final class AdRecoveryTask implements Runnable {
    public final AdQueueRecoveryManager manager;
    public final String unitId;
    public final RecoveryCallback callback;

    public AdRecoveryTask(AdQueueRecoveryManager manager, String unitId, RecoveryCallback callback) {
        this.manager = manager;
        this.unitId = unitId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Remains null on each early exit and when an exception is caught, so the callback still
        // receives null in those cases.
        AdSession2 result = null;
        try {
            if (TextUtils.isEmpty(unitId)) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        "AdQueueRecoveryManager [recoveryBannerSession] >> UnitId is empty, skip recovery");
            } else {
                int limit = GlobalSettings.instance.config.recoveryCount;
                // The limit comes from GlobalSettings; for example, a recoveryCount of 3 passes 3
                // together with the unit id to the DAO query.
                ArrayList responses = AdStorage.instance.getDao().queryResponses(limit, unitId);
                if (!responses.isEmpty()) {
                    // first stored response that is not active and still valid
                    AdResponse recoverable = null;
                    for (Object item : responses) {
                        AdResponse candidate = (AdResponse) item;
                        // Skips responses whose id is registered as an active banner, then checks
                        // validity with a fresh FlowContext; the break keeps the first match in
                        // query order.
                        if (!ActiveAdRegistry.contains(AdType2.BANNER, candidate.getId())
                                && AdUtilCache.isValid(candidate, new FlowContext(), true)) {
                            recoverable = candidate;
                            break;
                        }
                    }
                    if (recoverable == null) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                                "AdQueueRecoveryManager [recoveryBannerSession] >> can not find ad adresponse for recovery");
                    } else {
                        result = manager.sessionRestorer.restore(recoverable, "banner_recovery");
                    }
                } else {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "AdQueueRecoveryManager [recoveryBannerSession] >> no valid response in db, skip recovery");
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("AdQueueRecoveryManager [recoveryBannerSession] >> Exception : ", e));
        }

        // Sits outside the try, so the post happens after success, after a miss and after a caught
        // exception alike.
        TaskDispatcher dispatcher = BackgroundDispatcher.instance;
        dispatcher.post(new com.unity3d.services.ads.gmascar.managers.a_2(8, callback, result));

    }

    /**
     * Forwards the result only when a callback is present; a null callback is silently ignored.
     */
    public static void notifyCallback(ResultCallback callback, AdSession2 result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }


}
