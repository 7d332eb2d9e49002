/*
 * A plain record filled in while a click is handled. Fields left unset keep the Java defaults of
 * 0, false and null.
 */
package com.talmevex.adsdk.api.core;

/**
 * How a click was handled: where it led, from which source, and whether it opened.
 */
public class ClickResult {
    public int resultType;
    public String url;
    public int source;
    public int urlType;
    public boolean success;
    /**
     * System.currentTimeMillis when the click began.
     */
    public long startTime;
}
