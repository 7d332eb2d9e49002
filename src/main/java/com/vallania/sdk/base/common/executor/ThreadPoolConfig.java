/*
 * Holds the thread and queue sizes for the request, work, I/O and component pools as final ints,
 * built either directly or through fromSetting. In dynamic mode, fromSetting scales the request
 * and I/O pools from a base of processor count plus a device-memory bonus, and caches the memory
 * reading in the shared DeviceMemory.totalMemory. The other sizes are copied from the setting
 * unchanged. ThreadPools.init applies the same formula for its defaults.
 */
package com.vallania.sdk.base.common.executor;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.setting.model.config.ExecutorConfig;
import com.vallania.sdk.base.common.util.MemoryUtils;

public final class ThreadPoolConfig {

    /** 请求池大小 */
    public final int requestPoolSize;
    /** 任务池大小 */
    public final int workPoolSize;
    /** IO 池大小 */
    public final int ioPoolSize;

    /** 请求池等待队列 */
    public final int requestQueueSize;
    /** 任务池等待队列 */
    public final int workQueueSize;
    /** IO池等待队列 */
    public final int ioQueueSize;
    /** 组件池大小 */
    public final int componentPoolSize;
    /** 组件池等待队列 */
    public final int componentQueueSize;

    public ThreadPoolConfig(int requestPoolSize, int workPoolSize, int ioPoolSize, int requestQueueSize, int workQueueSize, int ioQueueSize, int componentPoolSize, int componentQueueSize) {
        this.requestPoolSize = requestPoolSize;
        this.workPoolSize = workPoolSize;
        this.ioPoolSize = ioPoolSize;
        this.requestQueueSize = requestQueueSize;
        this.workQueueSize = workQueueSize;
        this.ioQueueSize = ioQueueSize;
        this.componentPoolSize = componentPoolSize;
        this.componentQueueSize = componentQueueSize;
    }

    public static ThreadPoolConfig fromSetting(ExecutorConfig setting) {
        if (setting.dynamicSize) {
            // The memory is read only while the cached value is zero or negative. If the reading
            // itself returns zero or less, the bonus stays 0 and the next call tries again.
            if (DeviceMemory.totalMemory <= 0) {
                DeviceMemory.totalMemory = MemoryUtils.getTotalMemory(AppContextHolder.getInstance().getContext());
            }

            final int requestm = setting.requestMultiplier;
            final int important = setting.workPoolSize;
            final int iom = setting.ioMultiplier;

            // 基数 = 处理器数（至少 4）+ 按设备内存追加的线程数
            final int p = Math.max(4, Runtime.getRuntime().availableProcessors());
            // Each bound is inclusive. For example, 4096 gives 4 and 4097 gives 6; anything above
            // 12288 gives 12.
            final int bonus =
                    (DeviceMemory.totalMemory <= 0 || DeviceMemory.totalMemory <= 1800) ? 0 :
                            (DeviceMemory.totalMemory <= 3072) ? 2 :
                                    (DeviceMemory.totalMemory <= 4096) ? 4 :
                                            (DeviceMemory.totalMemory <= 6144) ? 6 :
                                                    (DeviceMemory.totalMemory <= 8192) ? 8 :
                                                            (DeviceMemory.totalMemory <= 12288) ? 10 : 12;
            // Example: 8 processors and a memory value of 4000 give base 8 + 4 = 12. A request
            // multiplier of 2 then yields 24 request threads.
            final int base = p + bonus;

            // Only the request and I/O pools scale with base. The work pool takes
            // setting.workPoolSize as it stands.
            return new ThreadPoolConfig(base * requestm, important, base * iom,
                    setting.requestQueueSize, setting.workQueueSize, setting.ioQueueSize, setting.componentPoolSize, setting.componentQueueSize);
        } else {
            // Fixed mode copies all eight sizes from the setting without any scaling.
            return new ThreadPoolConfig(setting.requestPoolSize,
                    setting.workPoolSize,
                    setting.ioPoolSize,
                    setting.requestQueueSize,
                    setting.workQueueSize,
                    setting.ioQueueSize,
                    setting.componentPoolSize,
                    setting.componentQueueSize
            );
        }
    }


}
