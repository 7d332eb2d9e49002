/*
 * Singleton that turns TrackEvent2 builders into TrackEvent rows and queues them on the
 * EventDispatcher thread, which calls back into store to save each row through the TrackDao.
 * getInstance creates the dispatcher together with the instance, and dispatcher() replaces it
 * whenever its thread has ended.
 */
package com.vallania.sdk.track;

import com.vallania.sdk.base.common.GlobalDefaults;
import com.vallania.sdk.base.common.SdkComponents;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.track.db.TrackDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.UUID;

/**
 * Keeps the SDK's track events: each tracked event becomes a row of the track table (written on
 * the event dispatcher's thread, in order) until it is reported. Nothing is kept while the user asked
 * not to be tracked, or before the SDK has a context.
 * Metrics events ("m_" names) are kept only on the share of devices the settings' ratio picks.
 */
public final class TrackManager {
    public static volatile TrackManager instance;

    public static volatile EventDispatcher eventDispatcher;
    /**
     * True until updateMetricsableEvent is first called, so until then m_ events are kept.
     */
    public volatile boolean metricsEnabled = true;
    /**
     * Drawn once per instance in [0, 1); a ratio of 0.3 keeps metrics when the draw is 0.25 but
     * not when it is 0.5, so a ratio of 1 or more always keeps them and a ratio of 0 or less never
     * does.
     */
    public final double deviceDraw = new Random().nextDouble();

    public static TrackManager getInstance() {
        if (instance == null) {
            synchronized (TrackManager.class) {
                if (instance == null) {
                    instance = new TrackManager();
                    eventDispatcher = new EventDispatcher(instance);
                }
            }
        }
        return instance;
    }

    public void updateMetricsableEvent(double ratio) {
        metricsEnabled = deviceDraw < ratio;
    }

    public boolean shouldMetricsEvent() {
        return metricsEnabled;
    }

    public void track(TrackEvent2 event) {
        if (event == null || EventTracker.doNotTrack) return;
        if (event.eventName != null && event.eventName.startsWith("m_") && !metricsEnabled) return;
        // The row gets a random UUID as its id; because toTrackEvent copies the data, the caller
        // may keep changing the builder afterwards.
        final TrackEvent row = event.toTrackEvent(UUID.randomUUID().toString());
        dispatcher().handler.obtainMessage(EventDispatcher.MSG_STORE, row).sendToTarget();
    }

    /** The event thread, started again if it has ended. */
    public synchronized EventDispatcher dispatcher() {
        EventDispatcher current = eventDispatcher;
        // A handler on an ended thread can't deliver messages, so a fresh dispatcher replaces it.
        if (current == null || !current.thread.isAlive()) {
            current = new EventDispatcher(this);
            eventDispatcher = current;
        }
        return current;
    }

    public void store(TrackEvent row) {
        // Exceptions are logged and swallowed so that a failed write does not end the dispatcher
        // thread; with no DAO, the row is dropped.
        try {
            TrackDao dao = getDao();
            if (dao != null) {
                dao.saveEvents(new ArrayList<>(Collections.singletonList(row)));
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "track store failed", e);
        }
    }

    public TrackDao getDao() {
        SdkComponents components = GlobalDefaults.defaultInstance;
        // The DAO is made lazily once a context exists; before that, getDao returns null and store
        // keeps nothing.
        if (components.trackDao == null && components.context != null) {
            components.trackDao = new TrackDao(components.context);
        }
        return components.trackDao;
    }
}
