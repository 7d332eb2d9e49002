/*
 * A process-wide singleton that keeps one IntentFilter per receiver in a concurrent map.
 * sendBroadcast picks receivers by action alone and posts each delivery to the main looper.
 * Receivers always get the application context captured at first getInstance, never the caller's
 * context.
 */
package com.vallania.sdk.base.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Broadcasts inside the app's process: a sent intent reaches, on the main thread, every receiver
 * registered with a filter matching its action.
 */
public final class LocalBroadcastManager2 {
    public static volatile LocalBroadcastManager2 instance;

    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One filter per receiver: registering the same receiver again replaces its filter. The
     * concurrent map lets threads register, unregister and send at the same time.
     */
    public final Map<BroadcastReceiver, IntentFilter> receivers = new ConcurrentHashMap<>();

    private LocalBroadcastManager2(Context context) {
        this.context = context;
    }

    public static LocalBroadcastManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalBroadcastManager2.class) {
                if (instance == null) {
                    instance = new LocalBroadcastManager2(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void registerReceiver(IntentFilter filter, BroadcastReceiver receiver) {
        // A null filter or a null receiver is ignored without an error.
        if (filter != null && receiver != null) receivers.put(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (receiver != null) receivers.remove(receiver);
    }

    /** Delivers the intent on the main thread; true when some receiver's filter matched. */
    public boolean sendBroadcast(Intent intent) {
        // Matches are collected before anything is posted, and only the action is compared. The
        // filter's categories, data and type are not checked, and an intent with no action matches
        // nothing and returns false.
        List<BroadcastReceiver> matched = new ArrayList<>();
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
            if (intent.getAction() != null && entry.getValue().hasAction(intent.getAction())) {
                matched.add(entry.getKey());
            }
        }
        for (BroadcastReceiver receiver : matched) {
            // Delivery is always posted, even when called on the main thread, so onReceive runs
            // later. The containsKey check skips a receiver unregistered in between, yet the
            // return value still counted it.
            mainHandler.post(() -> {
                if (receivers.containsKey(receiver)) receiver.onReceive(context, intent);
            });
        }
        return !matched.isEmpty();
    }
}
