package com.vallania.sdk.base.common.executor;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;
import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE;

import android.os.Looper;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.download.internal.DownloadTask;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.MemoryUtils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 * The centralized thread pool facade for the SDK.
 *
 * This class manages several thread pools:
 *
 * - Request Pool: bounded LinkedBlockingQueue.
 * - IO Pool: bounded LinkedBlockingQueue.
 * - Work Pool: bounded ArrayBlockingQueue.
 * - Component Pool: bounded LinkedBlockingQueue, shorter keep-alive.
 *
 * Also provides a "light" single-thread executor, a recovery single-thread executor
 * and named scheduled executors.
 *
 * It is initialized once unless forced and provides static methods for executing tasks.
 * </pre>
 */
public abstract class ThreadPools {

    // --- Core Action Thread Pools ---

    /** Executor for core requests. */
    public static volatile ThreadPoolExecutor coreRequestExecutor;
    /** Executor for work tasks. Uses a bounded queue. */
    public static volatile ThreadPoolExecutor workExecutor;
    /** Executor for I/O tasks. */
    public static volatile ThreadPoolExecutor ioExecutor;
    /** Executor for component tasks. */
    public static volatile ThreadPoolExecutor componentExecutor;
    /** 按名称管理的调度执行器 */
    public static final ConcurrentHashMap<String, ScheduledExecutorService> namedExecutors = new ConcurrentHashMap<>();

    // --- Light & Recovery Executors ---
    /**
     * A lightweight single-thread executor for asynchronous tasks.
     */
    public static final ExecutorService lightExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("maticoo-light"));

    /**
     * A single-threaded executor for recovery tasks.
     */
    public static final ExecutorService recoveryExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("maticoo-recovery"));

    // --- Initialization State ---
    public static final Object initLock = new Object();
    public static volatile boolean initialized = false;

    /**
     * Initializes all thread pools based on the provided configuration.
     * This method is thread-safe and performs the initialization only once
     * unless forced.
     *
     * @param config The thread pool configuration, or null for default values.
     * @param force  If true, forces a re-initialization.
     */
    public static void init(ThreadPoolConfig config, boolean force) {
        // Unlocked fast path; it relies on initialized being volatile so a true value is seen
        // together with the pools written before it.
        if (initialized && !force) return;

        synchronized (initLock) {
            // Re-checked under the lock so concurrent first callers build the pools only once.
            if (initialized && !force) return;

            if (config == null) {
                // Provide fallback default values if no configuration is given.

                // force 时，若尚未获取设备内存则先获取
                if (force && DeviceMemory.totalMemory <= 0) {
                    // Only the forced path fetches memory here; an unforced first call with no
                    // memory reading gets no bonus.
                    DeviceMemory.totalMemory = MemoryUtils.getTotalMemory(AppContextHolder.getInstance().getContext());
                }

                // At least 4 so small devices still get a usable pool size.
                final int p = Math.max(4, Runtime.getRuntime().availableProcessors());
                // Memory in the units MemoryUtils returns, mapped to extra threads: unknown or up
                // to 1800 adds 0, up to 3072 adds 2, and so on to 12 above 12288.
                final int bonus =
                        (DeviceMemory.totalMemory <= 0 || DeviceMemory.totalMemory <= 1800) ? 0 :
                                (DeviceMemory.totalMemory <= 3072) ? 2 :
                                        (DeviceMemory.totalMemory <= 4096) ? 4 :
                                                (DeviceMemory.totalMemory <= 6144) ? 6 :
                                                        (DeviceMemory.totalMemory <= 8192) ? 8 :
                                                                (DeviceMemory.totalMemory <= 12288) ? 10 : 12;
                // Example: 8 processors and 4000 memory give base 8 + 4 = 12, so request 24, work
                // 8, io 12.
                final int base = p + bonus;
                config = new ThreadPoolConfig(
                        base * 2, 8,   // request / work pool
                        base, 256,     // io pool / request queue
                        128, 512,      // work queue / io queue
                        8, 256);       // component pool / component queue
            }


            // The component pool is created when missing, and initComponentExecutor skips
            // it if one already exists, so a forced call never replaces it.
            if (force || componentExecutor == null) {
                initComponentExecutor(config.componentPoolSize, config.componentPoolSize, config.componentQueueSize);
            }

            // 1. Initialize Request Executor with a bounded LinkedBlockingQueue.
            initCoreRequestExecutor(config.requestPoolSize, config.requestPoolSize, config.requestQueueSize);

            // 2. Initialize Work Executor with a bounded ArrayBlockingQueue.
            int cpuCores = config.workPoolSize;
            // Work tasks beyond the pool size and 128 queued slots go to WorkRejectionHandler.
            BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(config.workQueueSize);
            workExecutor = new ThreadPoolExecutor(
                    cpuCores, cpuCores,
                    60, TimeUnit.SECONDS,
                    workQueue,
                    new NamedThreadFactory("maticoo-work"),
                    new WorkRejectionHandler()
            );
            // Core threads may also time out after 60 seconds, so idle pools shrink to zero
            // threads.
            workExecutor.allowCoreThreadTimeOut(true);

            // 3. Initialize I/O Executor with a bounded LinkedBlockingQueue.
            initIoExecutor(config.ioPoolSize, config.ioPoolSize, config.ioQueueSize);

            // Set last so the fast path only sees true after every pool field is assigned.
            initialized = true;
        }
    }

    /**
     * Replaces any earlier executor without shutting it down; its tasks keep running on the old
     * pool.
     */
    public static void initCoreRequestExecutor(int corePoolSize, int maxPoolSize, int queueSize) {
        coreRequestExecutor = new ThreadPoolExecutor(
                corePoolSize, maxPoolSize,
                60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(queueSize),
                new NamedThreadFactory("maticoo-core-req")
        );
        coreRequestExecutor.allowCoreThreadTimeOut(true);
        // The handler is set after construction, so the default handler is in place until this
        // line runs.
        coreRequestExecutor.setRejectedExecutionHandler(new RequestRejectionHandler());
    }

    public static void initIoExecutor(int corePoolSize, int maxPoolSize, int queueSize) {
        BlockingQueue<Runnable> ioQueue = new LinkedBlockingQueue<>(queueSize);
        ioExecutor = new ThreadPoolExecutor(
                corePoolSize, maxPoolSize,
                60, TimeUnit.SECONDS,
                ioQueue,
                new NamedThreadFactory("maticoo-io")
        );
        ioExecutor.allowCoreThreadTimeOut(true);
        // Set after construction, like the request executor.
        ioExecutor.setRejectedExecutionHandler(new IoRejectionHandler());
    }

    /**
     * Executes a recovery task asynchronously on the single-thread recovery executor.
     *
     * @param runnable The recovery task to execute.
     */
    public static void executeRecovery(Runnable runnable, String name) {
        try {
            // SafeRunnable wraps the task; a submit failure is only logged and the task is
            // dropped.
            recoveryExecutor.execute(new SafeRunnable(runnable));
        } catch (Throwable t) {
            VallaniaLog.log(CUSTOM_WITH_THROWABLE, "mRecoveryExecutor error", t);
        }
    }

    public static void initComponentExecutor(int corePoolSize, int maxPoolSize, int queueSize) {
        // Never replaces an existing executor, so sizes passed on later calls are ignored.
        if (componentExecutor == null) {
            componentExecutor = new ThreadPoolExecutor(
                    corePoolSize, maxPoolSize,
                    10, TimeUnit.SECONDS, // Shorter keep-alive
                    new LinkedBlockingQueue<>(queueSize),
                    new NamedThreadFactory("maticoo-component")
            );
            componentExecutor.allowCoreThreadTimeOut(true);
            componentExecutor.setRejectedExecutionHandler(new ComponentRejectionHandler());
        }
    }

    /**
     * Executes an I/O task asynchronously.
     *
     * @param runnable The I/O task to execute.
     * @return true if successfully submitted.
     */
    public static boolean executeIo(Runnable runnable) {
        if (ioExecutor == null) {
            VallaniaLog.log(CUSTOM_WITH_THROWABLE, "mIOExecutor is null");
            // Lazy first init with default sizes; does nothing when already initialized.
            init(null, false);
        }
        // Still null if init threw or was skipped, so the task is refused.
        if (ioExecutor == null) {
            VallaniaLog.log(CUSTOM_WITH_THROWABLE, "executeIO no init");
            return false;
        }
        try {
            // A full queue goes to IoRejectionHandler; whatever that throws is logged and reported
            // as false.
            ioExecutor.execute(runnable);
        } catch (Throwable t) {
            VallaniaLog.log(CUSTOM_WITH_THROWABLE, "mIOExecutor error", t);
            return false;
        }
        // Reached only after execute returned, which may include a handler that accepted the task.
        VallaniaLog.log(CUSTOM, "executeIO");
        return true;
    }

    public static void submitIo(DownloadTask task) {
        if (ioExecutor == null) {
            VallaniaLog.log(CUSTOM_WITH_THROWABLE, "mIOExecutor is null");
            init(null, false);
        }
        if (ioExecutor == null) {
            VallaniaLog.log(CUSTOM_WITH_THROWABLE, "submitIO-Runnable no init");
            return;
        }

        VallaniaLog.log(CUSTOM, "submitIO-Runnable");

        try {
            // The returned Future is discarded, so failures inside the task are not reported here.
            ioExecutor.submit(task);
        } catch (Throwable t) {
            VallaniaLog.log(CUSTOM_WITH_THROWABLE, "mIOExecutor error", t);
        }
    }

    /**
     * Executes a component task: asynchronously on the component executor when called
     * on the main thread, otherwise synchronously on the calling thread.
     *
     * @param runnable The component task to execute.
     */
    public static void executeComponent(ComponentTask runnable, String name) {
        try {
            if (componentExecutor == null) {
                VallaniaLog.log(CUSTOM_WITH_THROWABLE, "mComponentExecutor is null");
                // Lazy first init; it creates the component pool with default sizes when missing.
                init(null, false);
            }
            if (componentExecutor == null) {
                VallaniaLog.log(CUSTOM_WITH_THROWABLE, "executeComponent no init");
                return;
            }

            // Only main-thread callers go async; background callers run the task inline and block.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 如果当前线程是主线程，则异步执行
                componentExecutor.execute(new SafeRunnable(runnable));
            } else {
                try {
                    new SafeRunnable(runnable).run();
                } catch (Throwable t) {
                    VallaniaLog.log(CUSTOM_WITH_THROWABLE, "mComponentExecutor error", t);
                }
            }
        } catch (Throwable t) {
            // Any failure, including a rejected submit, falls back to running the task on the
            // calling thread, even on the main thread.
            new SafeRunnable(runnable).run();
            VallaniaLog.log(CUSTOM_WITH_THROWABLE, "mComponentExecutor error", t);
        }
    }

    /**
     * Executes a task on the lightweight executor.
     *
     * @param runnable The task to execute.
     * @return true if successfully submitted.
     */
    public static boolean executeLight(Runnable runnable, String name) {
        try {
            // Background callers run inline, so the return value shows only that the task ran or
            // was queued.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 如果当前线程是主线程，则异步执行
                lightExecutor.execute(new SafeRunnable(runnable));
            } else {
                // 如果当前线程不是主线程，则同步执行
                new SafeRunnable(runnable).run();
            }
        } catch (Throwable t) {
            // A rejection or shutdown of the light executor reports false; the task is not run.
            VallaniaLog.log(CUSTOM_WITH_THROWABLE, "mLightExecutor error", t);
            return false;
        }
        return true;
    }

    /**
     * 获取或创建名为 "Track-Retry" 的单线程调度线程池。
     * <ul>
     *     <li>同一进程中复用同一个调度器，已关闭时重新创建。</li>
     *     <li>采用懒加载方式创建。</li>
     * </ul>
     */
    public static ScheduledExecutorService getTrackRetryExecutor() {
        final String name = "Track-Retry";
        ScheduledExecutorService executor = namedExecutors.get(name);
        // Unlocked check first; a shut-down executor is treated like a missing one.
        if (executor == null || executor.isShutdown()) {
            synchronized (namedExecutors) {
                executor = namedExecutors.get(name);
                // Rechecked under the lock so two callers never both create and store an executor.
                if (executor == null || executor.isShutdown()) {
                    executor = Executors.newSingleThreadScheduledExecutor(
                            new NamedThreadFactory("vallania-sch-" + name));
                    namedExecutors.put(name, executor);
                }
            }
        }
        return executor;
    }
}
