/*
 * A Runnable posted as a flow's load timeout. When run, it posts a time-out ComponentError to the
 * listener as adError.
 */
package com.vallania.sdk.flow;

import com.vallania.sdk.flow.model.ComponentError;

/**
 * The load timeout of a flow: when it fires before the load finished, the flow reports a load
 * time-out error (20104).
 */
public final class ClickRouterListener implements Runnable {
    public final AdFlowManager manager;

    public ClickRouterListener(AdFlowManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // It checks no state itself, so it must be removed from its Handler once loading ends, or
        // the error is still posted.
        manager.postToListener("adError", ComponentError.create(ComponentError.LOAD_FAILED_TIME_OUT));
    }
}
