/*
 * Holds the app-wide settings response, which init loads from preferences and network fetches
 * refresh. checkUpdate does nothing until init has run. Unless fetchAdUnit is true, it also
 * returns while the validity window since lastFetchTime is open; otherwise it hands off to
 * CheckUpdateTask on a pool thread. fetchSettings refuses while the device flag is set or a fetch
 * is in flight, then records the fetch time and queues a request whose SettingResponseListener
 * swaps in the new settings and clears fetching. Two persisted gates use these settings: the
 * device flag, which lapses after blackDeviceFreezeHours, and a no-fill counter that blocks ads
 * for noFillDurationHours once it reaches noFillMaxCount.
 */
package com.vallania.sdk.base.common.setting;

import android.content.Context;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.AdFlowUpdater;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.executor.ThreadPools;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.common.prefs.PrefKeys;
import com.vallania.sdk.base.common.prefs.PrefWriter;
import com.vallania.sdk.base.common.setting.model.config.AdConfig;
import com.vallania.sdk.base.network.AppSettingRequest;
import com.vallania.sdk.base.network.AppSettingResponse;
import com.vallania.sdk.base.network.Networking;
import com.vallania.sdk.base.common.metadata.DeviceInfo2;
import com.vallania.sdk.flow.config.FlowConfigManager;
import com.vallania.sdk.track.TrackManager;

public final class AppSetting {
    public volatile boolean inited = false;
    /**
     * Milliseconds of the last fetch start. init loads it from preferences and fetchSettings sets
     * it, so a request that fails still counts as a fetch.
     */
    public volatile long lastFetchTime = 0L;
    /**
     * Replaced whole by SettingResponseListener on success; getAdConfig may fill in its adConfig.
     */
    public AppSettingResponse settings = new AppSettingResponse();
    /**
     * Set to true in fetchSettings and back to false by the listener on both success and error.
     */
    public volatile boolean fetching;

    public void checkUpdate(String tag, boolean fetchAdUnit) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings");
        if (!this.inited) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings, but AppSettings not inited, return");
        } else {
            long now = System.currentTimeMillis();
            // With fetchAdUnit true the validity window is skipped and a fetch is always
            // scheduled.
            if (!fetchAdUnit) {
                if (this.lastFetchTime < 0L) {
                    this.lastFetchTime = (Long) PrefKeys.APP_SETTING_TIME.getValue();
                }

                // validSeconds is scaled as hours here: 12 with lastFetchTime T gives T +
                // 43,200,000 ms. A value of 0 makes any later call fetch.
                long validTime = this.lastFetchTime + this.settings.validSeconds * 3600 * 1000L;
                // 如果没过期，直接使用缓存数据
                if (now < validTime) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings, current time less than validTime, not expired");
                    return;
                }
            }
            // The fetch runs on a light pool thread, not on the caller's thread.
            ThreadPools.executeLight(new CheckUpdateTask(this, fetchAdUnit, tag), "AppSetting_checkUpdate");
        }
    }

    public void init() {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "AppSetting init");
            // Set before parsing, so checkUpdate works even if a later step here throws and
            // settings keep their defaults.
            this.inited = true;
            String settingsStr = (String) PrefKeys.APP_SETTING.getValue();
            this.settings = AppSettingResponse.parse(settingsStr);

            // 更新flowConfig
            FlowConfigManager.getInstance().updateFlowConfig(this.settings.adFlowVersion, this.settings.adFlowConfig);

            // 监测ad_flow_config更新
            if (this.settings.flowUpdateFlag == 1) {
                // A flowUpdateFlag of 1 asks AdFlowUpdater to refresh, as the listener also does
                // after a fetch.
                AdFlowUpdater.getInstance().update();
            }
            // initial send metrics ratio
            TrackManager trackManager = TrackManager.getInstance();
            double metricsRatio = this.settings.metricsRatio;
            trackManager.updateMetricsableEvent(metricsRatio);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " Metrics track should send event=" + trackManager.shouldMetricsEvent() + " ration=" + metricsRatio);

            // Loaded last, so if an earlier step throws it stays 0 and the first checkUpdate finds
            // the window expired.
            this.lastFetchTime = (Long) PrefKeys.APP_SETTING_TIME.getValue();

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, ErrorMessageFormatter.format("AppSetting init failed, e", e));
        }

    }

    public void fetchSettings(String tag) {
        if (this.isBlackDevice()) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings, is black device, return");
        } else if (this.fetching) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings, is fetching, return");
        } else {
            this.fetching = true;
            Context applicationContext = AppContextHolder.getInstance().getContext();
            // Stored before the request is sent, which starts the validity window even if the
            // request fails.
            this.lastFetchTime = System.currentTimeMillis();
            PrefWriter.write(PrefKeys.APP_SETTING_TIME, this.lastFetchTime);
            RequestParams params = new RequestParams(CommonConstants.getAppSetting());
            params.addQuery("k", DeviceInfo2.getInstance().getAppKey());
            // Sends the flow version from the settings currently in memory.
            params.addBody("ad_flow_version", this.settings.adFlowVersion);

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, tag + " check update settings, start fetching");
            AppSettingRequest request = new AppSettingRequest(applicationContext, params, new SettingResponseListener(this, tag));
            Networking.getSettingRequestQueue().add(request);
        }
    }

    /**
     * Returns true only while the flag is set and fewer than blackDeviceFreezeHours have passed
     * since BLACK_DEVICE_TIME. With 24 hours and a flag set at T, it returns true at T+23h; at
     * T+24h it clears the flag and returns false. Math.abs means a clock moved backwards also
     * counts as elapsed. Any exception returns false.
     */
    public boolean isBlackDevice() {
        try {
            boolean blackDevice = (Boolean) PrefKeys.BLACK_DEVICE.getValue();
            if (blackDevice) {
                Long blackDeviceTime = (Long) PrefKeys.BLACK_DEVICE_TIME.getValue();
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " checkBlackDevice, blackDeviceTime =" + blackDeviceTime + " blackDeviceFreezeDurationConfig=" + this.settings.blackDeviceFreezeHours);
                long now = System.currentTimeMillis();
                boolean overTime = Math.abs(now - blackDeviceTime) >= this.settings.blackDeviceFreezeHours * 3600 * 1000L;
                if (overTime) {
                    setBlackDevice(false);
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Setting the flag stores the current time as the freeze start; clearing it resets the time to
     * 0.
     */
    public static void setBlackDevice(boolean isBlack) {
        if (isBlack) {
            PrefWriter.write(PrefKeys.BLACK_DEVICE, Boolean.TRUE);
            PrefWriter.write(PrefKeys.BLACK_DEVICE_TIME, System.currentTimeMillis());
        } else {
            PrefWriter.write(PrefKeys.BLACK_DEVICE, Boolean.FALSE);
            PrefWriter.write(PrefKeys.BLACK_DEVICE_TIME, 0L);
        }

    }

    /**
     * Ad blocking is off when noFillMaxCount is 0 or less. With a maximum of 3, a count of 3, a
     * fail time T and 2 duration hours, this returns true until T+2h. After that it resets the
     * counter and time and returns false. Exceptions return false.
     */
    public boolean isAdBlocked() {
        try {
            int noFillMaxCount = this.settings.noFillMaxCount;
            if (noFillMaxCount <= 0) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " checkRequestFailTimes, ad blocking not enabled");
                return false;
            } else {
                int currentRequestAdFailTimes = (int) ((Integer) PrefKeys.REQUEST_FAIL_TIMES.getValue());
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " checkRequestFailTimes, noFillMaxCount=" + noFillMaxCount + " currentRequestAdFailTimes=" + currentRequestAdFailTimes);
                if (currentRequestAdFailTimes < noFillMaxCount) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " checkRequestFailTimes, not reached");
                    return false;
                } else {
                    long requestAdFailTime = (long) ((Long) PrefKeys.REQUEST_FAIL_TIME.getValue());
                    boolean overTime = Math.abs(System.currentTimeMillis() - requestAdFailTime) >= this.settings.noFillDurationHours * 3600 * 1000L;
                    if (overTime) {
                        PrefWriter.write(PrefKeys.REQUEST_FAIL_TIMES, 0);
                        PrefWriter.write(PrefKeys.REQUEST_FAIL_TIME, 0L);
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Counts only while blocking is enabled. Each increment at or above the limit moves
     * REQUEST_FAIL_TIME to now, which restarts the block window used by isAdBlocked.
     */
    public void increaseRequestFailTimes() {
        try {
            int noFillMaxCount = this.settings.noFillMaxCount;
            if (noFillMaxCount > 0) {
                int newRequestAdFailTimes = (int) ((Integer) PrefKeys.REQUEST_FAIL_TIMES.getValue()) + 1;
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " checkRequestFailTimes, increase newRequestAdFailTimes = " + newRequestAdFailTimes);
                PrefWriter.write(PrefKeys.REQUEST_FAIL_TIMES, newRequestAdFailTimes);
                if (newRequestAdFailTimes >= noFillMaxCount) {
                    PrefWriter.write(PrefKeys.REQUEST_FAIL_TIME, System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, " checkRequestFailTimes failed", e);
        }

    }

    public AdConfig getAdConfig() {
        // The local copy makes the check and the assignment use the same object even if the
        // listener swaps settings in between.
        AppSettingResponse settings = this.settings;
        if (settings.adConfig == null) {
            settings.adConfig = new AdConfig();
        }

        return settings.adConfig;
    }
}
