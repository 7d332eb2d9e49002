/*
 * Holds an analytics event and an exception, and when a_9 is called with a listener it casts that
 * listener to b_2 and hands all three to one of three static methods on d. The method is picked by
 * eventType, which is set once in the constructor, so one class serves three exception callbacks.
 */
package app.storage;

import com.vallania.sdk.video.exo.analytics.a_2;
import com.vallania.sdk.video.exo.util.m_2;

public final class ExceptionEventForwarder implements m_2 {
    // Selects which analytics callback the listener receives.
    public final int eventType;
    public final a_2 analytics;
    public final Exception exception;

    public ExceptionEventForwarder(a_2 analyticsEvent, Exception exception, int eventType) {
        this.eventType = eventType;
        this.analytics = analyticsEvent;
        this.exception = exception;
    }

    @Override
    public final void a_9(Object obj) {
        // Values 0 and 1 pick d.a and d.b; any other value, such as 2, goes to d.c.
        switch (eventType) {
            case 0:
                Exception exception = this.exception;
                // A listener that is not a b_2 makes this cast throw ClassCastException before d
                // is reached; the same holds in the other two branches.
                com.vallania.sdk.video.exo.analytics.d.a(analytics, exception, (com.vallania.sdk.video.exo.analytics.b_2) obj);
                return;
            case 1:
                Exception exception2 = this.exception;
                com.vallania.sdk.video.exo.analytics.d.b(analytics, exception2, (com.vallania.sdk.video.exo.analytics.b_2) obj);
                return;
            default:
                Exception exception3 = this.exception;
                com.vallania.sdk.video.exo.analytics.d.c(analytics, exception3, (com.vallania.sdk.video.exo.analytics.b_2) obj);
                return;
        }
    }
}
