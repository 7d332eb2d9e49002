// Stand-in for com.inmobi.sdk.SdkInitializationListener (InMobi SDK): told when the SDK finished initializing (null error on success).
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
