package com.vallania.sdk.base.network;

import com.vallania.sdk.base.common.setting.model.config.AdConfig;

import org.json.JSONObject;

/**
 * The app settings the server answers (code 1 marks a black-listed device); kept as JSON in the prefs.
 */
public class AppSettingResponse {
    public int code = 0;
    public String appKey = "";
    public int validSeconds = 24;
    public String adFlowVersion = "";
    public JSONObject adFlowConfig = null;
    public int flowUpdateFlag = 0;
    public double metricsRatio = 1.0;
    public double eventRatio = 1.0;
    public int blackDeviceFreezeHours = 24;
    public int noFillMaxCount = 0;
    public int noFillDurationHours = 1;
    public int componentExecutorMode = 1;
    public String appSettingTestIds = "";
    public String flowVersion = "";
    public int inlineEnabled = 0;
    public int immersiveSwitch = 1;
    public int webViewRedirect = 1;
    public int redirectWithUrlConnection = 0;
    public long clickTimeout = 10000L;
    /** How long an ad web view may take to load its page, in ms. */
    public int timeout = 10000;
    /** 1: main-frame load errors of ad web views are reported as component errors. */
    public int webErrorReport = 0;
    /** 1: full-screen video ads show the "why this ad" disclaimer menu. */
    public int disclaimerSwitch = 0;
    public AdConfig adConfig = null;

    /** Reads the fields from a JSON object; absent keys keep their defaults. */
    public static AppSettingResponse fromJson(JSONObject json) {
        AppSettingResponse value = new AppSettingResponse();
        if (json == null) return value;
        value.code = json.optInt("code", value.code);
        value.appKey = json.optString("app_key", value.appKey);
        value.validSeconds = json.optInt("valid_hours", value.validSeconds);
        value.adFlowVersion = json.optString("ad_flow_version", value.adFlowVersion);
        value.adFlowConfig = json.optJSONObject("ad_flow_config");
        value.flowUpdateFlag = json.optInt("flow_update_flag", value.flowUpdateFlag);
        value.metricsRatio = json.optDouble("metrics_ratio", value.metricsRatio);
        value.eventRatio = json.optDouble("event_ratio", value.eventRatio);
        value.blackDeviceFreezeHours = json.optInt("black_device_freeze_hours", value.blackDeviceFreezeHours);
        value.noFillMaxCount = json.optInt("no_fill_max_count", value.noFillMaxCount);
        value.noFillDurationHours = json.optInt("no_fill_duration_hours", value.noFillDurationHours);
        value.componentExecutorMode = json.optInt("component_executor_mode", value.componentExecutorMode);
        value.appSettingTestIds = json.optString("appsetting_test_ids", value.appSettingTestIds);
        value.flowVersion = json.optString("flow_version", value.flowVersion);
        value.inlineEnabled = json.optInt("inline_enabled", value.inlineEnabled);
        value.immersiveSwitch = json.optInt("immersive_switch", value.immersiveSwitch);
        value.webViewRedirect = json.optInt("webview_redirect", value.webViewRedirect);
        value.redirectWithUrlConnection = json.optInt("redirect_with_url_connection", value.redirectWithUrlConnection);
        value.clickTimeout = json.optLong("click_timeout", value.clickTimeout);
        value.timeout = json.optInt("webview_timeout", value.timeout);
        value.webErrorReport = json.optInt("web_error_report", value.webErrorReport);
        value.disclaimerSwitch = json.optInt("disclaimer_switch", value.disclaimerSwitch);
        value.adConfig = AdConfig.fromJson(json.optJSONObject("ad_config"));
        return value;
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("app_key", appKey);
            json.put("valid_hours", validSeconds);
            json.put("ad_flow_version", adFlowVersion);
            json.put("ad_flow_config", adFlowConfig);
            json.put("flow_update_flag", flowUpdateFlag);
            json.put("metrics_ratio", metricsRatio);
            json.put("event_ratio", eventRatio);
            json.put("black_device_freeze_hours", blackDeviceFreezeHours);
            json.put("no_fill_max_count", noFillMaxCount);
            json.put("no_fill_duration_hours", noFillDurationHours);
            json.put("component_executor_mode", componentExecutorMode);
            json.put("appsetting_test_ids", appSettingTestIds);
            json.put("flow_version", flowVersion);
            json.put("inline_enabled", inlineEnabled);
            json.put("immersive_switch", immersiveSwitch);
            json.put("webview_redirect", webViewRedirect);
            json.put("redirect_with_url_connection", redirectWithUrlConnection);
            json.put("click_timeout", clickTimeout);
            json.put("webview_timeout", timeout);
            json.put("web_error_report", webErrorReport);
            json.put("disclaimer_switch", disclaimerSwitch);
            if (adConfig != null) json.put("ad_config", adConfig.toJsonObject());
        } catch (Exception ignored) {
            // NaN numbers are left out
        }
        return json;
    }

    /** The stored settings text as settings; empty or malformed text gives the defaults. */
    public static AppSettingResponse parse(String text) {
        try {
            return text == null || text.isEmpty() ? new AppSettingResponse() : fromJson(new JSONObject(text));
        } catch (Exception e) {
            return new AppSettingResponse();
        }
    }

    public static String toJson(AppSettingResponse response) {
        return response == null ? "" : response.toJsonObject().toString();
    }
}
