package com.vallania.sdk.base.common.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import support.DialogWindowHelper;

/**
 * A thread factory that creates named daemon threads.
 */
public final class NamedThreadFactory implements ThreadFactory {
    /** Global counter for naming different thread factories uniquely. */
    public static final AtomicInteger poolCounter = new AtomicInteger(1);
    /** Counter for naming threads created by this specific factory. */
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    /** The prefix for the name of each created thread. */
    public final String namePrefix;

    /**
     * Constructs a factory with a specific name for threads it creates.
     *
     * @param name The prefix for the thread name.
     */
    public NamedThreadFactory(String name) {
        // Each factory takes the next global pool number, so two factories given the same name
        // still produce distinct thread names, e.g. "maticoo-io:pool-3-thread-".
        this.namePrefix =  DialogWindowHelper.newBuilder(name, ":pool-").append(poolCounter.getAndIncrement()).append("-thread-").toString();
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Thread numbers start at 1 per factory and only increase; a thread's full name looks like
        // "maticoo-io:pool-3-thread-1".
        String threadName = namePrefix +  threadCounter.getAndIncrement() ;
        Thread thread = new Thread(r,threadName);
        // Daemon threads never keep the JVM alive, so tasks still queued or running can be cut off
        // when the process exits.
        thread.setDaemon(true);
        // Install the handler for uncaught exceptions in the thread.
        thread.setUncaughtExceptionHandler(new UncaughtExceptionLogger());
        return thread;
    }
}
