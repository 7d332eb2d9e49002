// Stand-in for com.ysocorp.ysonetwork.enums.YNEnumInitializationStatus (YSO Network SDK): where the SDK's initialization stands.
package com.ysocorp.ysonetwork.enums;

public enum YNEnumInitializationStatus {
    NotInitialized,
    Initializing,
    Initialized
}
