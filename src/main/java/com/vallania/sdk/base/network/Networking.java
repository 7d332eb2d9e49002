/*
 * Each getter builds its queue on the first call and returns the same one afterwards. All three
 * getters synchronize on the class, so concurrent first calls create only one queue each.
 */
package com.vallania.sdk.base.network;

import com.vallania.sdk.base.network.volley.RequestQueue;

/**
 * The SDK's request queues: settings, tracking and ad loads each have their own.
 */
public abstract class Networking {
    public static volatile RequestQueue settingQueue;
    public static volatile RequestQueue trackingQueue;
    public static volatile RequestQueue adQueue;

    public static synchronized RequestQueue getSettingRequestQueue() {
        if (settingQueue == null) settingQueue = new RequestQueue();
        return settingQueue;
    }

    public static synchronized RequestQueue getTrackingRequestQueue() {
        if (trackingQueue == null) trackingQueue = new RequestQueue();
        return trackingQueue;
    }

    public static synchronized RequestQueue getAdRequestQueue() {
        if (adQueue == null) adQueue = new RequestQueue();
        return adQueue;
    }
}
