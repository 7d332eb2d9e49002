/*
 * One shared instance holds SDK-wide config; recoveryCount is volatile, so a value set on one
 * thread is seen by readers on others.
 */
package com.vallania.sdk.base.common.setting;

/**
 * SDK-wide limits: how many stored ads a banner recovery looks at.
 */
public final class GlobalSettings {
    public static final GlobalSettings instance = new GlobalSettings();

    public final Config config = new Config();

    public static final class Config {
        public volatile int recoveryCount = 5;
    }
}
