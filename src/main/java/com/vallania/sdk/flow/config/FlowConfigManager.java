/*
 * Process-wide holder of the delivered flow config and its version string, which AdFlowConfig
 * reads when it has nothing cached.
 */
package com.vallania.sdk.flow.config;

import com.vallania.sdk.base.common.logging.VallaniaLog;

import org.json.JSONObject;

/**
 * Holds the ad flow config the app settings delivered, with its version.
 */
public final class FlowConfigManager {
    public static final FlowConfigManager instance = new FlowConfigManager();

    public volatile String version = "";
    public volatile JSONObject config;

    public static FlowConfigManager getInstance() {
        return instance;
    }

    /** Keeps a delivered config; a null config keeps the one held. */
    public void updateFlowConfig(String version, JSONObject config) {
        if (config == null) return;
        this.version = version == null ? "" : version;
        this.config = config;
        // Clears AdFlowConfig's cache after storing, so the next read resolves to this config
        // rather than the one it cached before.
        AdFlowConfig.getInstance().reset();
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ad flow config updated, version " + this.version);
    }
}
