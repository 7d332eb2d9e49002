/*
 * Merges visibility changes of followed components into one call of onRefresh on the main thread.
 * follow registers an id, and each change for a registered id removes any pending refresh and
 * posts a new one. A burst of changes before the main looper runs therefore gives one refresh;
 * reset cancels it and forgets the ids and the callback.
 */
package com.vallania.sdk.flow.components.video.template;

import android.os.Handler;
import android.os.Looper;

import com.vallania.sdk.flow.components.video.template.style.StyleListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Follows which template components are showing; a visibility change of a followed component
 * schedules one refresh of the template's state on the main thread.
 */
public final class TemplateStateManager implements StyleListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ConcurrentHashMap<String, Boolean> componentStates = new ConcurrentHashMap<>();
    public volatile Runnable onRefresh;
    public final Runnable refreshTask = () -> {
        // Reads the volatile field once, so a reset between the check and the call cannot make
        // this run a null.
        Runnable refresh = onRefresh;
        if (refresh != null) refresh.run();
    };

    public void follow(String componentId) {
        componentStates.put(componentId, Boolean.TRUE);
    }

    @Override
    public void onComponentVisibilityChanged(String componentId) {
        if (componentStates.containsKey(componentId)) {
            handler.removeCallbacks(refreshTask);
            handler.post(refreshTask);
        }
    }

    public void reset() {
        handler.removeCallbacks(refreshTask);
        componentStates.clear();
        onRefresh = null;
    }
}
