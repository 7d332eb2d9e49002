/*
 * Process-wide gate for report events. sink and listener are public fields set from outside.
 * Nothing passes until enabled is set to true, because it starts false.
 */
package com.talmevex.adsdk.inner.report;

import com.talmevex.adsdk.base.report.MapUtils;
import com.talmevex.adsdk.base.common.network.NetworkState;
import com.talmevex.adsdk.base.common.utils.StringUtils;
import com.talmevex.adsdk.inner.report.event.EventListener2;
import com.talmevex.adsdk.inner.report.event.EventRecord;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public MapUtils sink;
    public EventListener2 listener;

    public final AtomicBoolean enabled = new AtomicBoolean(false);

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    private EventDispatcher() {
    }


    public final void dispatch(EventRecord event) {
        String eventType = event.name;
        Map<String, String> params = event.params;
        MapUtils mapUtils2 = this.sink;
        // An event is dropped silently when there is no sink, the device is offline, reporting is
        // disabled, the name is empty, params is null, or the sink does not accept the name. Only
        // the listener ever receives the event; the sink only filters.
        if (mapUtils2 == null || NetworkState.isOffline() || !this.enabled.get()) {
            return;
        }
        if (StringUtils.isEmpty((CharSequence) eventType) || params == null) {
            return;
        }
        if (!mapUtils2.accepts(eventType)) {
            this.sink.toString();
            return;
        }
        EventListener2 eventListener2 = this.listener;
        if (eventListener2 != null) {
            eventListener2.onEvent(event);
        }
    }
}
