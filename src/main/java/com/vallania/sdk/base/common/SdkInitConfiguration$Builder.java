package com.vallania.sdk.base.common;

import androidx.annotation.Keep;

import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.Map;

@Keep
public class SdkInitConfiguration$Builder {
    private String appKey;
    private VallaniaLog.LogLevel logLevel;
    private boolean dynamicRes;
    private Map<String, Object> localExtra;

    public SdkInitConfiguration$Builder() {
    }

    public SdkInitConfiguration$Builder appKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public SdkInitConfiguration$Builder logLevel(VallaniaLog.LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    /**
     * Passing false leaves any level set earlier unchanged; it does not turn logging off. If
     * called after logLevel, true overrides that level with DEVELOP.
     */
    public SdkInitConfiguration$Builder logEnable(boolean logEnable) {
        if (logEnable) {
            this.logLevel = VallaniaLog.LogLevel.DEVELOP;
        }
        return this;
    }

    public SdkInitConfiguration$Builder dynamicRes(boolean dynamicRes) {
        this.dynamicRes = dynamicRes;
        return this;
    }

    public SdkInitConfiguration$Builder localExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
        return this;
    }

    public SdkInitConfig build() {
        return new SdkInitConfig(this);
    }

    /**
     * The static accessors let SdkInitConfig read the builder's private fields while it is built.
     */
    public static String getAppKey(SdkInitConfiguration$Builder builder) {
        return builder.appKey;
    }

    public static VallaniaLog.LogLevel getLogLevel(SdkInitConfiguration$Builder builder) {
        return builder.logLevel;
    }

}
