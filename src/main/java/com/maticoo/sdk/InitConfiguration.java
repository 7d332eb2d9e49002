/*
 * Non-instantiable holder whose Builder inherits all behavior from the SDK's
 * SdkInitConfigurationBuilder and adds nothing of its own.
 */
package com.maticoo.sdk;

import com.vallania.sdk.base.common.SdkInitConfigurationBuilder;

/** How the Maticoo SDK starts: its builder is the SDK's own init configuration builder. */
public final class InitConfiguration {
    private InitConfiguration() {
    }

    /** Builds the SDK's init config (app key, logging, local extras). */
    public static class Builder extends SdkInitConfigurationBuilder {
    }
}
