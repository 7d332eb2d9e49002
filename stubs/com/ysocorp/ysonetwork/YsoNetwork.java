// Stand-in for com.ysocorp.ysonetwork.YsoNetwork (YSO Network SDK): the SDK's initialization state; it is never initialized here.
package com.ysocorp.ysonetwork;

import com.ysocorp.ysonetwork.enums.YNEnumInitializationStatus;

public final class YsoNetwork {
    public interface ActionLoad {
    }

    private YsoNetwork() {
    }

    public static YNEnumInitializationStatus initializationStatus() {
        return YNEnumInitializationStatus.NotInitialized;
    }
}
