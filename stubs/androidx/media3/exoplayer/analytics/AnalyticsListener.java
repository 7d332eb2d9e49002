// Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener (AndroidX Media3): a type the glue classes only cast to or pass along.
package androidx.media3.exoplayer.analytics;

/**
 * This AnalyticsListener is a class, though Media3's AnalyticsListener is an interface.
 */
public class AnalyticsListener {
    public static class EventTime {
    }
}
