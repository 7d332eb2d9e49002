/*
 * A mutable holder with public fields; both start null and nothing checks them.
 */
package com.velvovik.internal.services;

/**
 * The credentials of the SDK's own service: its API key and secret.
 */
public class ServiceConfig {
    public String apiKey;
    public String apiSecret;
}
