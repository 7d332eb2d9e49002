/*
 * A single shared object whose update() resets the AdFlowConfig singleton. It is built eagerly at
 * class load and is also reachable through getInstance().
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.flow.config.AdFlowConfig;

/**
 * Applies a flow update the settings ask for: flows started afterwards read the latest config.
 */
public final class AdFlowUpdater {
    public static final AdFlowUpdater instance = new AdFlowUpdater();

    public static AdFlowUpdater getInstance() {
        return instance;
    }

    public void update() {
        AdFlowConfig.getInstance().reset();
    }
}
