package app.transition;

import java.util.concurrent.CountDownLatch;

/**
 * Where a call run on another thread leaves its result; the latch, when set, is counted down once
 * the call has ended.
 */
public final class ResultHolder {
    public Object result;
    public CountDownLatch latch;
}
