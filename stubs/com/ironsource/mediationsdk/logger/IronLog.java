// Stand-in for com.ironsource.mediationsdk.logger.IronLog (ironSource SDK): the SDK's log channels, written to logcat.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    ADAPTER_CALLBACK;

    public void verbose() {
        Log.v("IronSource", name());
    }

    public void error(String message) {
        Log.e("IronSource", name() + ": " + message);
    }
}
