/*
 * Bundles one analytics event and one target object so a listener callback can be replayed later:
 * a_9 receives each listener as a plain Object, casts it to b_2, and passes the stored pair to one
 * of two static methods on d, chosen by the eventType fixed at construction.
 */
package app.storage;

import com.vallania.sdk.video.exo.analytics.a_2;
import com.vallania.sdk.video.exo.u1;
import com.vallania.sdk.video.exo.util.m_2;

public final class AnalyticsEventForwarder implements m_2 {
    // Selects which analytics callback the listener receives.
    public final int eventType;
    public final a_2 analytics;
    public final u1 target;

    public AnalyticsEventForwarder(a_2 analyticsEvent, u1 target, int eventType) {
        this.eventType = eventType;
        this.analytics = analyticsEvent;
        this.target = target;
    }

    @Override // com.vallania.sdk.video.exo.util.m_2
    public final void a_9(Object listener) {
        // Only 0 routes to d.b; every other value, including negative ones, falls through to d.a.
        switch (eventType) {
            case 0:
                com.vallania.sdk.video.exo.analytics.d.b(analytics, target, (com.vallania.sdk.video.exo.analytics.b_2) listener);
                return;
            default:
                com.vallania.sdk.video.exo.analytics.d.a(analytics, target, (com.vallania.sdk.video.exo.analytics.b_2) listener);
                return;
        }
    }
}
