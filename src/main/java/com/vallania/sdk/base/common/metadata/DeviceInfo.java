/*
 * A plain holder whose fields are filled once, when an instance is created, from system
 * properties, the default locale and the system display metrics. Later changes to these are not
 * picked up.
 */
package com.vallania.sdk.base.common.metadata;

import android.content.res.Resources;

import java.util.Locale;

/**
 * What a bid request tells about the device: its address (unknown on the device: ""), user agent,
 * language and screen width in pixels.
 */
public class DeviceInfo {
    public String ip = "";
    public String userAgent = System.getProperty("http.agent", "Android");
    /**
     * A BCP 47 language tag such as "en-US".
     */
    public String acceptLanguage = Locale.getDefault().toLanguageTag();
    public Integer screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
