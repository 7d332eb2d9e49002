package com.vallania.sdk.base.common.metadata;

import android.os.Build;

/**
 * What requests say about the device: the user agent, model and OS version.
 */
public class DeviceMetadata {
    public static final DeviceMetadata defaults = new DeviceMetadata();

    public String userAgent = System.getProperty("http.agent", "Android");
    public String model = Build.MODEL;
    public String osVersion = Build.VERSION.RELEASE;
}
