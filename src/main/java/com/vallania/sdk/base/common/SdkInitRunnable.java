/*
 * Performs SDK startup on the calling thread. It sets logging, registers flow components and opens
 * tracking and campaign storage when the Context is valid. It then loads settings and templates,
 * marks the SDK initialized, schedules setting tasks and initializes the thread pools from app
 * settings. Success or failure is reported through VallaNiaAds.safeCallbackOnMainThread, alongside
 * INIT_STARTED, INIT_FINISHED or INIT_FAILED tracking events. In every case the finally block
 * clears the initializing flag and records an m_init_sdk event.
 */
package com.vallania.sdk.base.common;

import android.content.Context;

import com.vallania.sdk.base.common.campaign.db.CampaignDatabase;
import com.vallania.sdk.base.common.download.FileCache;
import com.vallania.sdk.base.common.executor.ThreadPoolConfig;
import com.vallania.sdk.base.common.executor.ThreadPools;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.metadata.DeviceInfo2;
import com.vallania.sdk.base.common.metadata.DeviceMetadata;
import com.vallania.sdk.base.common.setting.AdSettings2;
import com.vallania.sdk.base.common.setting.AdTypeSettingInitTask;
import com.vallania.sdk.base.common.setting.AdUnitSettingHolder;
import com.vallania.sdk.base.common.setting.AdUnitSettingInitTask;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.util.ContextUtils;
import com.vallania.sdk.base.manager.ManagerProvider;
import com.vallania.sdk.flow.ComponentRegistry;
import com.vallania.sdk.flow.api.ApiProviderManager;
import com.vallania.sdk.flow.components.video.template.style.TemplateStyleHolder;
import com.vallania.sdk.flow.config.AdFlowConfig;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.registry.ComponentRegistrar;
import com.vallania.sdk.track.EventTracker;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;
import com.vallania.sdk.track.db.TrackDatabase;

public final class SdkInitRunnable implements Runnable {
    public final SDKInitCallback callback;
    public final Context context;
    public final SdkInitConfig config;

    public SdkInitRunnable(Context ctx, SdkInitConfig sdkInitConfig, SDKInitCallback SDK_INIT_CALLBACK) {
        this.config = sdkInitConfig;
        this.context = ctx;
        this.callback = SDK_INIT_CALLBACK;
    }

    @Override
    public final void run() {
        try {
            // Marks the start of the reported duration; for example, a start at 1000 ms and an end
            // at 1350 ms reports 350.
            long currentTimeMillis = System.currentTimeMillis();
            // The log level is applied first so every later log call obeys it. A null config
            // throws here and lands in the catch block.
            VallaniaLog.setLogLevel(config.logLevel);
            ComponentRegistry instance = ComponentRegistry.getInstance();

            // Registration uses the Context from AppContextHolder, not the one passed to this
            // runnable.
            new ComponentRegistrar(AppContextHolder.getInstance().getContext()).register(instance);
            // The return value is discarded, so this call matters only for what getInstance does
            // when it runs.
            AdFlowConfig.getInstance();
            try {
                if (!ContextUtils.isInvalid(this.context)) {
                    GlobalDefaults.defaultInstance.context = this.context;
                    (GlobalDefaults.defaultInstance.database = new TrackDatabase(this.context)).open();
                }
            } catch (Exception ignored) {
                // Tracking storage is optional; initialization continues without it.
            }
            ApiProviderManager.getInstance().init();
            VallaniaLog.log(VallaniaLog.SdkLogEvent.INIT_STARTED);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "SDK initialize has been called with ad unit: ");
            AppSettingHolder.instance.init();
            // Template styles are prepared only when none are held yet.
            if (TemplateStyleHolder.instance.styleRef.get() == null) {
                TemplateStyleHolder.instance.prepare();
            }
            ManagerProvider.instance.metadata = DeviceMetadata.defaults;
            DeviceInfo2.instance.appConfig.appKey = this.config.appKey;
            // Campaign storage is assigned only for a valid Context; with an invalid one,
            // AdCacheManager keeps whatever it held before.
            if (!ContextUtils.isInvalid(this.context)) {
                AdCacheManager.instance.context = this.context;
                AdCacheManager.instance.database = new CampaignDatabase(this.context);
            }
            // The SDK is marked initialized before the remaining steps run; if any of them throws,
            // the catch block sets the flag back to false.
            VallaNiaAds.getInitFlag().set(true);
            EventTracker.setDoNotTrack(VallaNiaAds.isDoNotTrackStatus());
            TrackManager.getInstance().track(new TrackEvent2(null, "INIT_STARTED").put("describe", "SDK initialization started"));
            // This check runs before ThreadPools.init, which takes threadPoolSettings from this
            // holder's ad config.
            AppSettingHolder.instance.checkUpdate("init", true);
            // Both setting tasks are handed to the light pool, so success can be reported before
            // they complete.
            ThreadPools.executeLight(new AdTypeSettingInitTask(AdSettings2.instance), "AdTypeSetting-init");
            ThreadPools.executeLight(new AdUnitSettingInitTask(AdUnitSettingHolder.instance), "AdUnitSetting-init");
            FileCache.init();
            ThreadPools.init(ThreadPoolConfig.fromSetting(AppSettingHolder.instance.getAdConfig().threadPoolSettings), true);

            VallaniaLog.log(VallaniaLog.SdkLogEvent.INIT_FINISHED, "SDK FINISH");
            VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP, "init success");
            // The duration is measured after this call, so it includes the time spent dispatching
            // the callback.
            VallaNiaAds.safeCallbackOnMainThread(this.callback, true, null);

            long duration = System.currentTimeMillis() - currentTimeMillis;
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "SDK init duration:" + duration);
            TrackManager.getInstance().track(new TrackEvent2(null, "INIT_FINISHED").put("describe", "SDK initialized and ready").put("duration", Long.valueOf(duration)));
        } catch (Exception e) {
            Exception e2 = e;
            VallaNiaAds.getInitFlag().set(false);
            TrackManager instance2 = TrackManager.getInstance();
            instance2.track(new TrackEvent2(null, "INIT_FAILED").put("init_failed_reason", "SDK initialized failed" + e2.getMessage()));
            VallaniaLog.log(VallaniaLog.SdkLogEvent.INIT_FAILED, "SDK initialization failed: " + e2.getMessage());
            VallaNiaAds.safeCallbackOnMainThread(this.callback, false, ComponentError.create(10101));
        } finally {
            // Runs on success and failure alike. The null check keeps this last event from
            // throwing when config is missing.
            VallaNiaAds.getInitializing().set(false);
            TrackManager.getInstance().track(new TrackEvent2(null, "m_init_sdk").put("app_key", this.config == null ? "" : this.config.appKey).put("sdk_version", "2.0.6.0"));
        }
    }
}
