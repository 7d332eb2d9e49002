/*
 * Handles the result of the app-setting request for its AppSetting. On success it clears fetching;
 * code 1 sets the device flag, and any other code clears the flag. It then installs and persists
 * the new settings, runs the flow updater and metrics ratio, and updates the flow config only when
 * the version string changed. On error it clears fetching and tracks an event carrying the error
 * message.
 */
package com.vallania.sdk.base.common.setting;

import android.text.TextUtils;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.AdFlowUpdater;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.prefs.Pref;
import com.vallania.sdk.base.common.prefs.PrefKeys;
import com.vallania.sdk.base.common.prefs.PrefWriter;
import com.vallania.sdk.base.network.AppSettingResponse;
import com.vallania.sdk.base.network.MaticooRequest;
import com.vallania.sdk.base.network.volley.VolleyError;
import com.vallania.sdk.flow.config.FlowConfigManager;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

public final class SettingResponseListener implements MaticooRequest.Listener {
    public final AppSetting owner;
    public final String tag;

    public SettingResponseListener(AppSetting owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    public void onSuccessResponse(Object response) {
        AppSettingResponse settingResponse = (AppSettingResponse) response;
        VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP, this.tag + " : " + response);
        // Cleared before the null check, so a null response does not leave fetching stuck at true.
        this.owner.fetching = false;

        if (response == null) {
            return;
        }

        // Code 1 leaves the settings already in memory and in preferences as they were.
        if (settingResponse.code == 1) {
            // 黑名单设备
            this.owner.setBlackDevice(true);

        } else {
            this.owner.setBlackDevice(false);
            // 正常设备
            AppSettingResponse orignalSettingResponse = this.owner.settings;
            this.owner.settings = settingResponse;
            // 保存设置值
            Pref<String> settingPref = PrefKeys.APP_SETTING;
            // Persisted as JSON so the next init parses these settings back.
            PrefWriter.write(settingPref, AppSettingResponse.toJson(settingResponse));
            // 监测ad_flow_config更新
            if (this.owner.settings.flowUpdateFlag == 1) {
                AdFlowUpdater.getInstance().update();
            }
            // initial send metrics ratio
            TrackManager trackManager = TrackManager.getInstance();
            double metricsRatio = this.owner.settings.metricsRatio;
            trackManager.updateMetricsableEvent(metricsRatio);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " Metrics track should send event=" + trackManager.shouldMetricsEvent() + " ration=" + metricsRatio);

            // TextUtils.equals treats two nulls as equal, so only a real change such as "v3" to
            // "v4" updates the flow config; init, by contrast, applies it every time.
            if (!TextUtils.equals(orignalSettingResponse.adFlowVersion, settingResponse.adFlowVersion)) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, this.tag + " check update settings, ad flow version changed, request new");
                FlowConfigManager.getInstance().updateFlowConfig(settingResponse.adFlowVersion, settingResponse.adFlowConfig);
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, this.tag + " check update settings, ad flow version not changed");
            }
        }

    }

    public void onErrorResponse(VolleyError error) {
        try {
            VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP, error);
            this.owner.fetching = false;

            // A null error still gets a message, so the tracked event always has error_msg set.
            String errorMessage = error != null ? error.getMessage() : "AppSetting request failed!";
            TrackManager.getInstance().track(new TrackEvent2(null, "appsetting_request_failed").put("error_msg", errorMessage));
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [AppSetting] onErrorResponse Failed: ", e));
        }

    }

}
