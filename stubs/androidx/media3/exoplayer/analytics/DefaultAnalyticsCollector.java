// Stand-in for androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector (AndroidX Media3): only the members the glue classes call; they do nothing and return empty values.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.PlaybackParameters;

public class DefaultAnalyticsCollector {
    public static void h(AnalyticsListener.EventTime eventTime, int i, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, AnalyticsListener analyticsListener) {
    }

    public static void U(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters, AnalyticsListener analyticsListener) {
    }

    public static void A(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int i, AnalyticsListener analyticsListener) {
    }
}
