package com.vallania.sdk.base.common.logging.log;

/**
 * Log 预制实例集合。
 */
public abstract class LogConstants {

    /**
     * 默认的基础 Log 实例。
     */
    public static final AdLog defaultLog = new AdLog(0);

}
