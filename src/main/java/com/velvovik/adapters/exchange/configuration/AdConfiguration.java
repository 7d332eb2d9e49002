package com.velvovik.adapters.exchange.configuration;

/**
 * How an exchange ad is loaded: the seconds its creative may take to load.
 */
public class AdConfiguration {
    public int timeout;
}
