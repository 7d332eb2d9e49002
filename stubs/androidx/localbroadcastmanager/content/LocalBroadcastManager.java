// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager (AndroidX): one per process; keeps the receivers registered with it.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    private Context appContext;

    private LocalBroadcastManager() {
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager();
        }
        if (instance.appContext == null && context != null) {
            instance.appContext = context.getApplicationContext();
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Registering the same receiver again replaces its filter here, while the library keeps
        // every filter.
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Hands the intent to each receiver whose filter matches its action; false when none does. */
    public boolean sendBroadcast(android.content.Intent intent) {
        java.util.List<BroadcastReceiver> matching = new java.util.ArrayList<>();
        synchronized (this) {
            for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
                if (entry.getValue().hasAction(intent.getAction())) {
                    matching.add(entry.getKey());
                }
            }
        }
        for (BroadcastReceiver receiver : matching) {
            // This stub runs onReceive now, on the calling thread, after matching only the action,
            // while the library matches the full filter and delivers later on the main thread.
            receiver.onReceive(appContext, intent);
        }
        return !matching.isEmpty();
    }
}
