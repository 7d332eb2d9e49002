/*
 * Computes milliseconds only. There is no retry limit here; attempt just picks the step.
 */
package com.vallania.sdk.base.network;

import java.util.Map;
import java.util.Random;

/**
 * Retry delays for failed requests: the server's Retry-After (seconds) when it sent one, else
 * exponential backoff (1 s, 2 s, 4 s ... up to 10 s) with up to 20% jitter.
 */
public abstract class BackoffUtils {
    public static final Random random = new Random();

    public static long computeDelay(int attempt, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // The header name is matched case-insensitively. A value that is not a number of
                // seconds falls through to the backoff.
                if ("Retry-After".equalsIgnoreCase(header.getKey())) {
                    try {
                        // Seconds are converted to ms: "30" gives 30000, and a negative value
                        // clamps to 0.
                        return Math.max(0L, Long.parseLong(header.getValue().trim()) * 1000L);
                    } catch (Exception ignored) {
                        // not a number of seconds: backoff below
                    }
                }
            }
        }
        // Attempts 0 and 1 both give 1000 ms, attempt 3 gives 4000, and attempt 5 gives 16000,
        // capped to 10000. Jitter is added after the cap, so the delay can reach 11999 ms.
        long base = Math.min((long) (Math.pow(2.0, Math.max(0, attempt - 1)) * 1000.0), 10000L);
        return base + (long) (random.nextDouble() * (base * 0.2));
    }
}
