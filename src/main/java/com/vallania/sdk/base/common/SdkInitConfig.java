/*
 * Immutable settings object: the constructor copies the app key and log level from a
 * SdkInitConfigurationBuilder through its static getters.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.base.common.logging.VallaniaLog;

public final class SdkInitConfig {
    public final String appKey;
    public final VallaniaLog.LogLevel logLevel;

    public SdkInitConfig(SdkInitConfigurationBuilder builder) {
        this.appKey = SdkInitConfigurationBuilder.getAppKey(builder);
        this.logLevel = SdkInitConfigurationBuilder.getLogLevel(builder);
    }
}
