/*
 * Three levels, ordered NONE, ERROR, DEBUG, with ordinals 0 to 2.
 */
package com.vallania.sdk.base.common.mraid.v2;

/**
 * Log levels of the MRAID ad view's API (the view logs through VallaniaLog).
 */
public enum LogLevel {
    NONE, ERROR, DEBUG
}
