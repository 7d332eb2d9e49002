/*
 * Runs a config-driven ad load for one unit as a ComponentTask. run forwards the unit id,
 * parameters and flag to AdController.loadAdByConfig, and onTimeout reports ComponentError 20113
 * through the controller's notifyError with a null first argument.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.base.common.executor.ComponentTask;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.model.ComponentError;

import java.util.Map;

public final class LoadAdRunnable implements ComponentTask {
    public final AdController controller;
    public final String unitId;
    public final Map params;
    public final boolean flag;

    public LoadAdRunnable(AdController adController, String id, Map map, boolean loadFlag) {
        this.controller = adController;
        this.unitId = id;
        this.params = map;
        this.flag = loadFlag;
    }

    @Override
    public final void onTimeout() {
        this.controller.notifyError(null, ComponentError.create(20113));
    }

    @Override
    public final void run() {
        // Exceptions from the load are only logged, so no error reaches notifyError or the caller
        // from this path.
        try {
            this.controller.loadAdByConfig(this.unitId, this.params, this.flag);
        } catch (Throwable e) {
            Object[] args = new Object[1];
            args[0] = ExceptionMessages.format("    >> [loadAdByConfigThread] run cause exception: ", e);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, args);
        }
    }
}
