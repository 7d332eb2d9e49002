/*
 * Holds the shared state that image loads use: a network client, a foreground and a background
 * executor, one memory cache and one disk cache, a map of Request objects keyed by URI, and a map
 * of ImageRequests waiting under the same key. Each getter first uses what the LoaderConfig
 * supplies. Otherwise it builds a default once and keeps it. The getters read the config stored by
 * the constructor, and the null-option paths fall back to RequestDefaults.getDefault(), which the
 * constructor prepares with RequestDefaults.init.
 */
package com.bytedance.sdk.component.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.DiskCache;
import com.bytedance.sdk.component.image.ExecutorConfig;
import com.bytedance.sdk.component.image.LoaderConfig;
import com.bytedance.sdk.component.image.MemoryCache;
import com.bytedance.sdk.component.image.NetworkClient;
import com.bytedance.sdk.component.image.NetworkSettings;
import com.bytedance.sdk.component.image.Request;
import com.bytedance.sdk.component.image.RequestOptions;
import com.bytedance.sdk.component.image.impl.thread.DefaultExecutors;
import com.bytedance.sdk.component.image.net.DefaultNetworkClient;
import com.bytedance.sdk.component.image.impl.loader.task.LoadTask;
import com.bytedance.sdk.component.image.impl.loader.internal.RequestDefaults;
import com.bytedance.sdk.component.image.impl.loader.internal.cache.DiskCacheConfig;
import com.bytedance.sdk.component.image.impl.loader.internal.cache.DiskCacheImpl;
import com.bytedance.sdk.component.image.impl.loader.internal.cache.MemoryCacheImpl;
import com.bytedance.sdk.component.image.impl.loader.internal.request.RequestImpl;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * 图片加载器，持有缓存、线程池、网络客户端以及排队中的请求
 */
public class ImageLoader {

    /**
     * The result of SettingsFactory.create, which every getter reads instead of the raw
     * constructor argument.
     */
    private final LoaderConfig config;

    /**
     * 排队中的请求
     */
    private Map<String, List<ImageRequest>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Keyed by the string form of the options' URI, so calls with the same URI share one Request;
     * getRequests hands out a live view of its values.
     */
    private Map<String, Request> requestMap = new ConcurrentHashMap<>();

    public ImageLoader(Context context, LoaderConfig config) {
        // Default options below are read from the argument, while all later lookups use this
        // factory result.
        this.config = SettingsFactory.create(config);
        this.context = context;
        //init default
        RequestDefaults.init(context, config.getDefaultOptions());
    }

    /**
     * 当前的网络连接客户端，可以通过配置自定义
     */
    private NetworkClient networkClient;

    /**
     * Fallback pool built by createExecutor on the first getExecutor call that gets nothing from
     * the ExecutorConfig.
     */
    private ExecutorService executor;

    /**
     * Fallback background pool, built with DefaultExecutors the first time no configured
     * background executor exists.
     */
    private ExecutorService backgroundExecutor;

    private Context context;

    /**
     * 创建网络客户端
     */
    private NetworkClient createNetworkClient() {
        // A client from the config is used as is; only when it is null is a DefaultNetworkClient
        // built.
        NetworkClient client = config.getNetworkClient();
        if (client == null) {
            client = new DefaultNetworkClient();
        }
        return client;
    }

    /**
     * 创建线程池，优先使用配置中的线程池
     */
    private ExecutorService createExecutor() {
        // A configured executor service wins; otherwise a DefaultExecutors pool is returned.
        ExecutorService executorService = config.getExecutorService();
        if (executorService != null) {
            return executorService;
        }
        return DefaultExecutors.create();
    }

    /**
     * Built on the first call, then the same client is returned.
     */
    public NetworkClient getNetworkClient() {
        if (networkClient == null) {
            networkClient = createNetworkClient();
        }
        return networkClient;
    }

    public Map<String, List<ImageRequest>> getPendingRequests() {
        return pendingRequests;
    }

    public Collection<Request> getRequests() {
        return requestMap.values();
    }

    public boolean isEnabled() {
        return config.isEnabled();
    }

    /**
     * 直接运行任务的线程池
     */
    public ExecutorService getExecutor() {
        // The order is the ExecutorConfig executor, then the cached fallback. For example, an
        // ExecutorConfig whose getExecutor returns null still ends up creating or reusing the
        // fallback.
        ExecutorConfig executorConfig = config.getExecutorConfig();
        if (executorConfig != null) {
            ExecutorService service = executorConfig.getExecutor();
            if (service != null) {
                return service;
            }
        }
        if (executor == null) {
            executor = createExecutor();
        }
        return executor;
    }

    /**
     * Returns null only when no config is stored.
     */
    public NetworkSettings getSettings() {
        if (config != null) {
            return config.getSettings();
        }
        return null;
    }

    /**
     * 后台运行任务的线程池
     */
    public ExecutorService getBackgroundExecutor() {
        // Same order as getExecutor, but the fallback comes straight from DefaultExecutors and
        // ignores the LoaderConfig executor service.
        ExecutorConfig executorConfig = config.getExecutorConfig();
        if (executorConfig != null) {
            ExecutorService service = executorConfig.getBackgroundExecutor();
            if (service != null) {
                return service;
            }
        }
        if (backgroundExecutor == null) {
            backgroundExecutor = DefaultExecutors.create();
        }
        return backgroundExecutor;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Volatile so the double-checked creation in getOrCreateMemoryCache publishes a fully built
     * cache to other threads.
     */
    private volatile MemoryCache memoryCache;

    private volatile DiskCache diskCache;

    /**
     * 创建请求，优先使用配置中的请求
     */
    private Request createRequest(RequestOptions options) {
        // A request supplied by the config is returned for any options; only without one is a
        // RequestImpl built from the URI and max size.
        Request request = config.getRequest();
        if (request != null) {
            return request;
        }
        return new RequestImpl(options.getUri(), options.getMaxSize());
    }

    /**
     * Returns null until getOrCreateMemoryCache has run once.
     */
    public MemoryCache getMemoryCache() {
        return memoryCache;
    }

    /**
     * 获取或者新建缓存
     */
    public MemoryCache getOrCreateMemoryCache(RequestOptions requestOptions) {
        // Options size the cache only on first creation. If the first call passes max count 100, a
        // later call passing 200 gets the same cache.
        if (requestOptions == null) {
            requestOptions = RequestDefaults.getDefault();
        }
        if (memoryCache == null) {
            // The monitor is the implementation's class object, so it is shared by every loader in
            // the process.
            synchronized (MemoryCacheImpl.class) {
                if (memoryCache == null) {
                    memoryCache = new MemoryCacheImpl(requestOptions.getMaxCount(), requestOptions.getMemoryCacheSize());
                }
            }
        }
        return memoryCache;
    }

    public DiskCache getOrCreateDiskCache(RequestOptions requestOptions) {
        if (requestOptions == null) {
            requestOptions = RequestDefaults.getDefault();
        }
        // Same double-checked creation as the memory cache, sized by the max count and disk cache
        // size of the first options seen.
        if (diskCache == null) {
            synchronized (DiskCacheImpl.class) {
                if (diskCache == null) {
                    diskCache = new DiskCacheImpl
                            (new DiskCacheConfig(requestOptions.getMaxCount(), requestOptions.getDiskCacheSize()));
                }
            }
        }
        return diskCache;
    }

    /**
     * 获取或新建新的图片加载请求
     */
    public Request getOrCreateRequest(RequestOptions options) {
        // With null options, the default options' URI becomes the lookup key.
        if (options == null) {
            options = RequestDefaults.getDefault();
        }
        String uri = options.getUri().toString();
        Request request = requestMap.get(uri);
        // A miss builds a request and stores it under the key; a hit returns the stored one
        // unchanged, even if the new options carry a different max size.
        if (request == null) {
            request = createRequest(options);
            requestMap.put(uri, request);
        } else {
            return request;
        }
        return request;
    }

    /**
     * 加载指定文件
     */
    public Request loadFromFile(String filePath) {
        // Turns the path into options through RequestDefaults, then uses the same URI-keyed lookup
        // as getOrCreateRequest.
        return getOrCreateRequest(RequestDefaults.fromFile(new File(filePath)));
    }

    /**
     * 构造加载图片的任务
     */
    public LoadTask createImageRequest(ImageRequest request) {
        // A null scale type or bitmap config falls back to LoadTask's defaults; the width, height
        // and max dimensions pass through as given.
        ImageView.ScaleType scaleType = request.getScaleType();
        if (scaleType == null) {
            scaleType = LoadTask.DEFAULT_SCALE_TYPE;
        }
        Bitmap.Config config = request.getBitmapConfig();
        if (config == null) {
            config = LoadTask.DEFAULT_CONFIG;
        }
        return new LoadTask(request.getWidth(), request.getHeight(), scaleType, config,
                request.getMaxWidth(), request.getMaxHeight());
    }
}
