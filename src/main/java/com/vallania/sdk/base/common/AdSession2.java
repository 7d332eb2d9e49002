/*
 * Binds an ad unit id to a new AdFlowManager, setting the manager's index from the constructor and
 * making the controller its listener.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.flow.AdFlowManager;

public final class AdSession2 {
    public final AdFlowManager flowManager;
    public final String unitId;

    public AdSession2(String id, int index, AdController adController) {
        this.unitId = id;
        this.flowManager = new AdFlowManager();
        this.flowManager.index = index;
        this.flowManager.listener = adController;
    }
}
