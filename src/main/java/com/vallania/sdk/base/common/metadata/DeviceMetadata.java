/*
 * Holds device fields read once at construction, plus a live network-type query. The static
 * defaults instance is built when the class loads, so its values are those of that moment.
 */
package com.vallania.sdk.base.common.metadata;

import android.content.Context;
import android.os.Build;

import com.vallania.sdk.base.common.AppContextHolder;

/**
 * What requests say about the device: the user agent, model and OS version.
 */
public class DeviceMetadata {
    public static final DeviceMetadata defaults = new DeviceMetadata();

    public String userAgent = System.getProperty("http.agent", "Android");
    public String model = Build.MODEL;
    public String osVersion = Build.VERSION.RELEASE;
    /**
     * Captured at construction; a later change in AppContextHolder does not update this field.
     */
    public Context context = AppContextHolder.getInstance().getContext();

    /** The active network's type, -1 with none. */
    public int getNetworkType() {
        // Delegates to the shared NetworkInfo, so each call asks the system anew instead of
        // returning a stored value.
        return DeviceInfo2.instance.getNetworkType();
    }
}
