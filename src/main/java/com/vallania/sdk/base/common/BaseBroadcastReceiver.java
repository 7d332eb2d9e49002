/*
 * Base for receivers that exchange ad events over LocalBroadcastManager2 between an AdActivity and
 * its listeners. A static sender builds an intent tagged with a broadcast identifier and copies
 * selected extras into it. Subclasses supply the IntentFilter. The register method stores the
 * context that unregister later needs, so register must run first; unregister does nothing while
 * context is null. Each failure is caught and logged, not thrown.
 */
package com.vallania.sdk.base.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import com.vallania.sdk.ads.banner.LogMessageBuilder;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.components.AdActivity;
import com.vallania.sdk.flow.components.AdActivityLifecycleReceiver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    public Context context;
    public final long identifier;

    public BaseBroadcastReceiver(long identifier) {
        this.identifier = identifier;
    }

    /**
     * The intent carries action, so filters from createIntentFilter must list the same action
     * strings. It is sent through the application context of activity, and a null activity ends in
     * the catch block.
     */
    public static void sendAdBroadcast(final AdActivity activity, final long broadcastIdentifier, final String action, ConcurrentHashMap<String, Object> extras) {
        try {
            Intent intent = new Intent(action);
            intent.putExtra("broadcastIdentifier", broadcastIdentifier);
            putIntentData(extras, intent);
            LocalBroadcastManager2 localBroadcastManager = LocalBroadcastManager2.getInstance(activity.getApplicationContext());
            localBroadcastManager.sendBroadcast(intent);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [BaseBroadcastReceiver] broadcastAction Failed: ", e));
        }
    }

    public static void putIntentData(ConcurrentHashMap<String, Object> extras, Intent intent) {
        try {
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Only the ad_activity_configuration entry is copied, renamed to
                    // broadcast_ad_configuration, and other keys are dropped. A non-null value
                    // that is not a Configuration throws ClassCastException; the catch below logs
                    // it, and copying stops there.
                    if (key.equals("ad_activity_configuration")) {
                        intent.putExtra("broadcast_ad_configuration", (Configuration) value);
                    }
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [BaseBroadcastReceiver]  putIntentData Failed: ", e));
        }
    }

    public abstract IntentFilter createIntentFilter();

    /**
     * The receiver passed in is the one registered, not this object. The context is kept for
     * unregister even if registration throws.
     */
    public final void register(AdActivityLifecycleReceiver broadcastReceiver, Context context) {
        this.context = context;
        try {
            LocalBroadcastManager2 manager = LocalBroadcastManager2.getInstance(this.context);
            IntentFilter filter = createIntentFilter();
            manager.registerReceiver(filter, broadcastReceiver);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [BaseBroadcastReceiver]  register Failed: ", e));
        }

    }

    public final void unregister(BroadcastReceiver interstitialAdActivityReceiver) {
        try {
            if (this.context != null && interstitialAdActivityReceiver != null) {
                LocalBroadcastManager2.getInstance(this.context).unregisterReceiver(interstitialAdActivityReceiver);
                // Clearing context makes a second unregister call a no-op.
                this.context = null;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [BaseBroadcastReceiver]  unregister Failed: ", e));
        }
    }
}
