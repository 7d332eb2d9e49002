/*
 * Drives RequestLimiter's static state through one scenario on Robolectric's fake clock, where
 * advance moves time by idling the paused main looper.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Instrumented so that its System.currentTimeMillis() reads the clock the test moves.
@Config(instrumentedPackages = "com.bytedance.sdk.openadsdk.core.frequency")
@RunWith(RobolectricTestRunner.class)
public class RequestLimiterTest {

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // One method: the limiter keeps one process-wide window (here 10 requests a minute).
    @Test
    public void slidingWindowLimitsTheEleventhRequestUntilTheOldestLeavesIt() {
        // Ten calls at time 0, six banner and four native, are all accepted and fill the window.
        for (int i = 0; i < 10; i++) {
            assertFalse(RequestLimiter.checkAndRecord(i < 6 ? "banner" : "native"));
        }
        assertEquals("banner", RequestLimiter.mostFrequentKey());

        // The clock is now at 400 ms.
        advance(400);
        // Rejected calls are not recorded, so they do not change the counts.
        assertTrue(RequestLimiter.checkAndRecord("native"));
        assertTrue(RequestLimiter.checkAndRecord("native"));
        assertTrue(RequestLimiter.isLimited());
        // The counts are still six banner to four native; had the two rejected calls counted, it
        // would be a tie.
        assertEquals("banner", RequestLimiter.mostFrequentKey());

        // The flag clears when the oldest record is a window old, measured from the rejection.
        advance(59_599);
        // The clock is at 59,999 ms here and the flag is still set; the next millisecond brings it
        // to 60,000, a full minute after the first records and 59,600 after the rejections.
        assertTrue(RequestLimiter.isLimited());
        advance(1);
        assertFalse(RequestLimiter.isLimited());

        // Exactly a window old still counts; one millisecond later it gives way to the new call.
        assertTrue(RequestLimiter.checkAndRecord("native"));
        // At 60,000 ms the call above was still rejected, even though isLimited had just cleared;
        // at 60,001 the records from time 0 leave the window and this call is accepted.
        advance(1);
        assertFalse(RequestLimiter.checkAndRecord("native"));
        assertFalse(RequestLimiter.isLimited());
    }
}
