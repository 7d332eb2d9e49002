/*
 * Carries one position-change event (event time, window index, old and new position) and delivers
 * it to a listener. a_9 casts the fields to a_2 and b2 and calls d.a. invoke, used as a
 * ListenerSet.Event, routes either to cj0.a or to DefaultAnalyticsCollector.h, depending on
 * eventType. The fields are typed Object so one class can carry either set of types, and the
 * caller must supply values that match the path that will run, or the casts fail.
 */
package app.storage;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.vallania.sdk.video.exo.analytics.a_2;
import com.vallania.sdk.video.exo.b2;
import com.vallania.sdk.video.exo.util.m_2;

import yads.cj0;
import yads.jw4;
import yads.ne;
import yads.pe;
import yads.tt3;

public final class PlayerEventForwarder implements m_2, tt3, ListenerSet.Event {
    // Selects which target invoke() forwards to.
    public final int eventType;
    public final Object eventTime;
    public final int windowIndex;
    public final Object oldPosition;
    public final Object newPosition;

    public PlayerEventForwarder(Object listenerEventTime, int windowIndex,
                                Object oldPosition, Object newPosition, int eventType) {
        this.eventType = eventType;
        this.eventTime = listenerEventTime;
        this.windowIndex = windowIndex;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override // com.vallania.sdk.video.exo.util.m_2
    public void a_9(Object obj) {
        // a_9 ignores eventType and always takes this path.
        b2 b2Var = (b2) newPosition;
        com.vallania.sdk.video.exo.analytics.d.a((a_2) eventTime, windowIndex, (b2) oldPosition, b2Var, (com.vallania.sdk.video.exo.analytics.b_2) obj);
    }

    @Override
    public void invoke(Object p1) {
        // Only 1 takes the cj0 path; every other value casts the fields to media3 types for
        // DefaultAnalyticsCollector.h.
        switch (eventType) {
            case 1:
                cj0.a((ne) eventTime, windowIndex, (jw4) oldPosition, (jw4) newPosition, (pe) p1);
                return;
            default:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) eventTime, windowIndex, (Player.PositionInfo) oldPosition, (Player.PositionInfo) newPosition, (AnalyticsListener) p1);
                return;
        }
    }
}
