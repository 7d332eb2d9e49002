/*
 * A fluent builder for SDK init options. Each setter overwrites its field and returns this.
 * build() passes the builder itself to SdkInitConfig, which reads it through the static accessors.
 * Unset values keep Java defaults: null for appKey, logLevel and localExtra, and false for
 * dynamicRes. Order matters only for logging: logLevel(x) called after logEnable(true) keeps x.
 */
package com.vallania.sdk.base.common;

import androidx.annotation.Keep;

import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.Map;

@Keep
public class SdkInitConfigurationBuilder {
    private String appKey;
    private VallaniaLog.LogLevel logLevel;
    private boolean dynamicRes;
    private Map<String, Object> localExtra;

    public SdkInitConfigurationBuilder() {
    }

    public SdkInitConfigurationBuilder appKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public SdkInitConfigurationBuilder logLevel(VallaniaLog.LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    /**
     * Passing false leaves any level set earlier unchanged; it does not turn logging off. If
     * called after logLevel, true overrides that level with DEVELOP.
     */
    public SdkInitConfigurationBuilder logEnable(boolean logEnable) {
        if (logEnable) {
            this.logLevel = VallaniaLog.LogLevel.DEVELOP;
        }
        return this;
    }

    public SdkInitConfigurationBuilder dynamicRes(boolean dynamicRes) {
        this.dynamicRes = dynamicRes;
        return this;
    }

    /**
     * The map is stored as given, not copied, so changes the caller makes later show through.
     */
    public SdkInitConfigurationBuilder localExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
        return this;
    }

    public SdkInitConfig build() {
        return new SdkInitConfig(this);
    }

    /**
     * The static accessors let SdkInitConfig read the builder's private fields while it is built.
     */
    public static String getAppKey(SdkInitConfigurationBuilder builder) {
        return builder.appKey;
    }

    public static VallaniaLog.LogLevel getLogLevel(SdkInitConfigurationBuilder builder) {
        return builder.logLevel;
    }

}
