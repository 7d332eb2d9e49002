// Stand-in for org.chromium.base.TraceEvent (Chromium base library): a trace scope that records nothing; b opens one, close ends it.
package org.chromium.base;

import java.io.Closeable;

public final class TraceEvent implements Closeable {
    private TraceEvent() {
    }

    public static TraceEvent b(String name) {
        return new TraceEvent();
    }

    @Override
    public void close() {
    }
}
