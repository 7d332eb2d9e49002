/*
 * Carries an analytics event, a window index and a position, and replays them into a listener
 * through a_9. a_9 casts the listener to b_2 and calls one of two d.a overloads. Which overload
 * runs depends on the constructor that was used, not on any argument.
 */
package app.storage;

import com.vallania.sdk.video.exo.analytics.a_2;
import com.vallania.sdk.video.exo.util.m_2;

public final class PositionEventForwarder implements m_2 {
    // Set by the chosen constructor; selects which analytics callback the listener receives.
    public final int eventType;
    public final a_2 analytics;
    public final int windowIndex;
    public final long positionMs;

    /**
     * The (int, long) parameter order selects eventType 0; the (long, int) constructor below
     * selects 1.
     */
    public PositionEventForwarder(a_2 analyticsEvent, int windowIndex, long positionMs) {
        this.eventType = 0;
        this.analytics = analyticsEvent;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    public PositionEventForwarder(a_2 analyticsEvent, long positionMs,
                                  int windowIndex) {
        this.eventType = 1;
        this.analytics = analyticsEvent;
        this.positionMs = positionMs;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void a_9(Object obj) {
        switch (eventType) {
            case 0:
                long j = this.positionMs;
                com.vallania.sdk.video.exo.analytics.d.a(analytics, windowIndex, j, (com.vallania.sdk.video.exo.analytics.b_2) obj);
                return;
            default:
                int i = this.windowIndex;
                // Here the long comes before the int, which matches the other d.a overload, so
                // swapping these arguments would reach the other callback.
                com.vallania.sdk.video.exo.analytics.d.a(analytics, positionMs, i, (com.vallania.sdk.video.exo.analytics.b_2) obj);
                return;
        }
    }
}
