/*
 * Relays the ad activity's lifecycle broadcasts to one Listener. The intent filter admits the
 * seven actions. onReceive drops any intent whose "broadcastIdentifier" extra differs from the id
 * given at construction, so several shows can use the same actions without hearing each other.
 * Each action maps to one Listener call, and destroy also unregisters the receiver so nothing more
 * arrives after it. The configuration action hands over the Configuration parcelable carried in
 * the intent.
 */
package com.vallania.sdk.flow.components;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import com.vallania.sdk.base.common.BaseBroadcastReceiver;

/**
 * Receives the lifecycle broadcasts of the ad activity with one broadcast id and tells the
 * component showing in it.
 */
public final class AdActivityLifecycleReceiver extends BaseBroadcastReceiver {
    /**
     * The sender must use these exact action strings and attach the matching broadcast id, or
     * onReceive ignores the intent.
     */
    public static final String ACTION_CREATE = "com.vallania.sdk.ad_activity.create";
    public static final String ACTION_START = "com.vallania.sdk.ad_activity.start";
    public static final String ACTION_RESUME = "com.vallania.sdk.ad_activity.resume";
    public static final String ACTION_PAUSE = "com.vallania.sdk.ad_activity.pause";
    public static final String ACTION_STOP = "com.vallania.sdk.ad_activity.stop";
    public static final String ACTION_DESTROY = "com.vallania.sdk.ad_activity.destroy";
    public static final String ACTION_CONFIGURATION = "com.vallania.sdk.ad_activity.configuration";

    /** What the component showing in the activity is told. */
    public interface Listener {
        /**
         * Every call defaults to doing nothing, so a listener overrides only the stages it needs.
         */
        default void onCreate() {
        }

        default void onStart() {
        }

        default void onResume() {
        }

        default void onPause() {
        }

        default void onStop() {
        }

        default void onDestroy() {
        }

        default void onConfigurationChanged(Configuration configuration) {
        }

        /** True when the component took the back press. */
        default boolean onBackPressed() {
            // No broadcast action leads here; onReceive never calls this method.
            return false;
        }
    }

    /**
     * May be null, and then onReceive ignores every broadcast.
     */
    public final Listener listener;

    /**
     * identifier is the show's broadcast id, kept by the base class; only intents carrying the
     * same value are passed on.
     */
    public AdActivityLifecycleReceiver(long identifier, Listener listener) {
        super(identifier);
        this.listener = listener;
    }

    @Override
    public IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CREATE);
        filter.addAction(ACTION_START);
        filter.addAction(ACTION_RESUME);
        filter.addAction(ACTION_PAUSE);
        filter.addAction(ACTION_STOP);
        filter.addAction(ACTION_DESTROY);
        filter.addAction(ACTION_CONFIGURATION);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1, so an intent without an id is dropped unless identifier is
        // itself -1. For example, a receiver built with id 7 ignores an intent whose
        // broadcastIdentifier is 8.
        if (listener == null || intent.getLongExtra("broadcastIdentifier", -1L) != identifier) return;
        String action = intent.getAction();
        if (ACTION_CREATE.equals(action)) {
            listener.onCreate();
        } else if (ACTION_START.equals(action)) {
            listener.onStart();
        } else if (ACTION_RESUME.equals(action)) {
            listener.onResume();
        } else if (ACTION_PAUSE.equals(action)) {
            listener.onPause();
        } else if (ACTION_STOP.equals(action)) {
            listener.onStop();
        } else if (ACTION_DESTROY.equals(action)) {
            listener.onDestroy();
            // Unregistering comes after onDestroy so the listener still sees the destroy; later
            // broadcasts for this id no longer arrive.
            unregister(this);
        } else if (ACTION_CONFIGURATION.equals(action)) {
            // If the intent lacks the extra, the listener receives null.
            listener.onConfigurationChanged((Configuration) intent.getParcelableExtra("broadcast_ad_configuration"));
        }
    }
}
