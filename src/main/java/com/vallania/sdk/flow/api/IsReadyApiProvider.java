/*
 * Answers "is this ad ready to show" queries by method name and reports a Boolean or an exception
 * through an ApiResultCallback. execute merges caller and router parameters, then dispatches to
 * one entry point. Each entry point finds an AdResponse from the parameters, the flow context, or
 * AdCacheManager by unit id, and hands it to quickCheck (expiry only) or fullCheck (a chain of
 * expiry, download, render, install, creative and custom field checks). The rules come either from
 * defaultIsReadyConfig or from the "isReady" scene of AdFlowConfig, which getIsReadyConfig caches
 * per instance for an hour. Custom conditions read AdResponse values through getFieldValue and
 * compare them in evaluateCondition.
 */
package com.vallania.sdk.flow.api;

import android.text.TextUtils;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.AdCacheManager;
import com.vallania.sdk.base.common.campaign.db.CampaignQueryCallback;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.AdDownloadUtil;
import com.vallania.sdk.base.common.util.AdUtilCache;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.config.AdFlowConfig;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * IsReady API Provider - 广告就绪检查服务
 * 
 * 支持的方法：
 * 1. check: 基本广告就绪检查
 * 2. checkForShow: 显示前的广告检查
 * 3. checkFromMemory: 从内存中检查
 * 4. checkFromDatabase: 从数据库中检查
 * 5. checkWithConfig: 使用配置检查
 * 6. checkForDeveloper: 开发者模式检查
 * 
 * 配置参数：
 * - checkExpire: 是否检查过期时间
 * - checkDownload: 是否检查下载就绪
 * - checkRender: 是否检查渲染就绪
 * - checkInstall: 是否检查安装就绪
 * - checkCustom: 是否检查自定义条件
 */
public class IsReadyApiProvider implements ApiProvider {

    // 配置缓存
    public JSONObject configCache = null;
    /**
     * Both cache fields are written only by getIsReadyConfig. configCacheTime holds the epoch
     * milliseconds of the last refresh; a null cache forces a reload on first use.
     */
    public long configCacheTime = 0L;

    /**
     * The callback receives either a Boolean or an exception, and a null callback is allowed and
     * just drops the result. Every route except checkForDeveloper's database fallback delivers its
     * result before execute returns.
     */
    @Override
    public final void execute(
            final String methodName,
            final Object params,
            final ApiCallRouter callRouter,
            final FlowContext context,
            final boolean needRenderReady,
            final ApiResultCallback callback
    ) {
        // Exceptions that escape the merge or the switch are only logged here, and the callback is
        // not invoked, so a caller waiting on it gets no result. Each check method catches its own
        // failures.
        try {
            // 合并所有来源的参数
            HashMap<String, Object> mergedParams = new HashMap<>();
            // Params that are not a Map, including null, are ignored rather than rejected, so a
            // check can still run from router parameters or the flow context alone.
            if (params instanceof Map) {
                mergedParams.putAll((Map<? extends String, ?>) params);
            }
            // Router parameters are copied after the caller's, so the router value wins when a key
            // is in both: unitId "a" in params and "b" in the router gives "b".
            if (callRouter != null && callRouter.params != null) {
                mergedParams.putAll(callRouter.params);
            }

            // Only the six names below are handled, and any other name reports an
            // IllegalArgumentException to the callback. A null methodName throws from the switch
            // itself and ends in the outer catch.
            switch (methodName) {
                case "check":
                    // 基本广告就绪检查 - 使用默认配置
                    checkIsReady(mergedParams, context, callback);
                    break;

                case "checkForShow":
                    // 显示前的广告检查
                    checkForShow(mergedParams, context, callback);
                    break;

                case "checkFromMemory":
                    // 从内存中检查
                    checkIsReadyFromMemory(mergedParams, context, callback);
                    break;

                case "checkFromDatabase":
                    // 从数据库中检查
                    checkIsReadyFromDatabase(mergedParams, context, callback);
                    break;

                case "checkWithConfig":
                    // 使用配置检查
                    checkIsReadyWithConfig(mergedParams, context, needRenderReady, callback);
                    break;

                case "checkForDeveloper":
                    // 开发者模式检查
                    checkForDeveloper(mergedParams, context, callback);
                    break;

                default:
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                            "not support method:" + methodName);
                    if (null != callback) {
                        callback.onResult(new IllegalArgumentException(
                                "not support method:" + methodName));
                    }
                    break;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [IsReadyApiProvider] execute failed: ", e));
        }
    }

    /**
     * 检查广告是否就绪（默认配置版本）
     */
    private void checkIsReady(
            final HashMap<String, Object> params,
            final FlowContext context,
            final ApiResultCallback callback
    ) {
        try {
            // 获取广告响应对象
            AdResponse adResponse = extractAdResponse(params, context);
            // A missing ad is reported as an exception here, while checkIsReadyFromMemory reports
            // false for the same case.
            if (adResponse == null) {
                if (null != callback) {
                    callback.onResult(new IllegalArgumentException("AdResponse is null"));
                }
                return;
            }

            // 开发者调用使用默认配置
            JSONObject defaultConfig = defaultIsReadyConfig();
            // Uses defaultIsReadyConfig instead of the cached scene config and passes false for
            // needRenderReady, so the download check never asks for render readiness on this path.
            boolean isReady = fullCheck(adResponse, defaultConfig, context, false);

            if (null != callback) {
                callback.onResult(isReady);
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "checkIsReady failed", e);
            if (null != callback) {
                callback.onResult(e);
            }
        }
    }

    /**
     * 显示前的广告检查
     */
    public final void checkForShow(
            final HashMap<String, Object> params,
            final FlowContext context,
            final ApiResultCallback callback
    ) {
        try {
            // 获取广告单元ID
            final String unitId = extractUnitId(params, context);
            // TextUtils.isEmpty treats null and "" alike, so a failed extraction and an explicit
            // empty id give the same error.
            if (TextUtils.isEmpty(unitId)) {
                if (null != callback) {
                    callback.onResult(new IllegalArgumentException("PlacementId is empty"));
                }
                return;
            }

            // The in-memory lookup comes first. Only when it finds nothing does the check fall
            // back to checkIsReadyFromDatabaseSync, which uses the default config and no flow
            // context, so no fail_stash markers are written on that path.
            AdResponse adResponse = findAdResponseFromActiveSessions(unitId);
            if (adResponse == null) {
                checkIsReadyFromDatabaseSync(unitId, callback);
            } else {
                // This call may refresh the instance config cache as a side effect.
                JSONObject isReadyConfig = getIsReadyConfig();
                boolean isReady = fullCheck(adResponse, isReadyConfig, context, false);
                if (null != callback) {
                    callback.onResult(isReady);
                }
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "checkIsReadyForShow failed", e);
            if (null != callback) {
                callback.onResult(e);
            }
        }
    }

    /**
     * 从数据库中检查广告是否就绪
     */
    private void checkIsReadyFromDatabase(
            final HashMap<String, Object> params,
            final FlowContext context,
            final ApiResultCallback callback
    ) {
        try {
            String unitId = extractUnitId(params, context);
            if (TextUtils.isEmpty(unitId)) {
                if (null != callback) {
                    callback.onResult(new IllegalArgumentException("PlacementId is empty"));
                }
                return;
            }

            // Runs synchronously, so the callback fires before this method returns.
            checkIsReadyFromDatabaseSync(unitId, callback);

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "checkIsReadyFromDatabase failed", e);
            if (null != callback) {
                callback.onResult(e);
            }
        }
    }

    /**
     * 从内存中检查广告是否就绪
     */
    private void checkIsReadyFromMemory(
            final HashMap<String, Object> params,
            final FlowContext context,
            final ApiResultCallback callback
    ) {
        try {
            // 获取广告响应对象
            AdResponse adResponse = extractAdResponse(params, context);
            if (adResponse == null) {
                if (null != callback) {
                    callback.onResult(false);
                }
                return;
            }

            // 从内存中快速检查
            boolean isReady = quickCheck(adResponse);

            if (null != callback) {
                callback.onResult(isReady);
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "checkIsReadyFromMemory failed", e);
            if (null != callback) {
                // Failures here are reported as false rather than as the exception, unlike the
                // other check methods.
                callback.onResult(false);
            }
        }
    }

    /**
     * 使用配置检查广告是否就绪
     */
    private void checkIsReadyWithConfig(
            final HashMap<String, Object> params,
            final FlowContext context,
            final boolean needRenderReady,
            final ApiResultCallback callback
    ) {
        try {
            // 获取广告响应对象
            AdResponse adResponse = extractAdResponse(params, context);
            if (adResponse == null) {
                if (null != callback) {
                    callback.onResult(new IllegalArgumentException("AdResponse is null"));
                }
                return;
            }

            // 根据配置检查广告是否就绪
            boolean isReady = fullCheck(adResponse, getIsReadyConfig(), context, needRenderReady);

            if (null != callback) {
                callback.onResult(isReady);
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "checkIsReadyWithConfig failed", e);
            if (null != callback) {
                callback.onResult(e);
            }
        }
    }

    /**
     * 开发者模式检查广告是否就绪
     */
    public final void checkForDeveloper(
            final HashMap<String, Object> params,
            final FlowContext context,
            final ApiResultCallback callback
    ) {
        try {
            // 获取广告单元ID
            String unitId = extractUnitId(params, context);
            if (TextUtils.isEmpty(unitId)) {
                if (null != callback) {
                    callback.onResult(new IllegalArgumentException("PlacementId is empty"));
                }
                return;
            }

            // 优先从内存缓存中查找有效广告
            AdResponse activeAdResponse = findAdResponseFromActiveSessions(unitId);
            if (activeAdResponse == null) {
                // 开发者模式：从数据库异步查询
                AdCacheManager.Companion.getInstance().getValidCampaignsByPositionAsync(unitId,
                        new CampaignQueryCallback() {
                            @Override
                            public void onComplete(Serializable result) {
                                List<AdResponse> campaigns = (List<AdResponse>) result;
                                try {
                                    if (!campaigns.isEmpty()) {
                                        // Only the first campaign in the list is checked, and with
                                        // quickCheck, so its expiry is the only condition applied.
                                        AdResponse adResponse = campaigns.get(0);
                                        
                                        // 执行快速检查
                                        boolean isReady = quickCheck(adResponse);
                                        if (null != callback) {
                                            callback.onResult(isReady);
                                        }
                                    } else {
                                        if (null != callback) {
                                            callback.onResult(false);
                                        }
                                    }
                                } catch (Exception e) {
                                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                                            ErrorMessageFormatter.format("    >> [IsReadyApiProvider] getValidCampaignsByPositionAsync onComplete call back failed: ", e));
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Query errors are reported as not ready rather than as the
                                // throwable.
                                if (null != callback) {
                                    callback.onResult(false);
                                }
                            }
                        });
            } else {
                // 找到活跃session，使用快速检查
                boolean isReady = quickCheck(activeAdResponse);
                
                if (null != callback) {
                    callback.onResult(isReady);
                }
            }
            
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "checkIsReadyForDeveloper failed", e);
            if (null != callback) {
                callback.onResult(e);
            }
        }
    }

    /**
     * 从内存缓存中查找有效广告
     */
    public static AdResponse findAdResponseFromActiveSessions(final String unitId) {
        try {
            // 使用AdCacheManager的getAdByPriority方法获取广告
            List<AdResponse> campaigns = AdCacheManager.Companion.getInstance().getAdByPriority(1, unitId);
            if (!campaigns.isEmpty()) {
                return campaigns.get(0);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "findAdResponseFromActiveSessions failed", e);
        }
        return null;
    }

    /**
     * 从数据库查询广告并检查就绪状态
     */
    public static void checkIsReadyFromDatabaseSync(final String unitId, final ApiResultCallback callback) {
        try {
            // 使用AdCacheManager的getAdByPriority方法获取广告
            List<AdResponse> campaigns = AdCacheManager.Companion.getInstance().getAdByPriority(10, unitId);
            if (!campaigns.isEmpty()) {
                // 使用默认配置进行完整检查
                JSONObject defaultConfig = defaultIsReadyConfig();
                boolean isReady = fullCheck(campaigns.get(0), defaultConfig, null, false);
                if (null != callback) {
                    callback.onResult(isReady);
                }
            } else {
                if (null != callback) {
                    callback.onResult(false);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "checkIsReadyFromDatabaseSync failed", e);
            // Errors become false, not an exception, so callers cannot tell a failed lookup from
            // an unready ad.
            if (null != callback) {
                callback.onResult(false);
            }
        }
    }

    /**
     * 快速检查广告响应是否就绪
     * 用于缓存中的广告对象快速检查，只检查核心条件
     */
    public static boolean quickCheck(AdResponse adResponse) {
        // Reads no config or context and sends no tracking event. An ad that is not expired passes
        // whatever its download or render state.
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Quick check for adResponse = " + adResponse.getId());
        
        // 1. 检查过期时间（缓存广告的快速路径）
        if (adResponse.isExpire()) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Campaign is expired");
            return false;
        }
        
        // 2. 快速完成，不进行详细检查
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Quick check passed, isReady = true");
        return true;
    }

    /**
     * 获取isReady配置
     */
    public final JSONObject getIsReadyConfig() {
        long now = System.currentTimeMillis();
        // Refreshes when the cache is empty or when more than 3,600,000 ms (one hour) have passed.
        // If cached at t = 10,000, a call at 3,610,000 reuses it because the difference equals the
        // limit and is not greater, while a call at 3,610,001 reloads.
        if (configCache == null || now - configCacheTime > 3600000L) { // 1小时过期
            try {
                // 从AdFlowConfig获取isReady场景配置
                AdFlowConfig adFlowConfig = AdFlowConfig.getInstance();
                // The stored object is the scene's "isReadyConfig" child, so its keys
                // (checkExpire, customConditions and the rest) are read directly by fullCheck and
                // checkCustomConditions.
                JSONObject isReadyScene = adFlowConfig.getSceneConfig("isReady");
                
                configCache = isReadyScene != null ? isReadyScene.optJSONObject("isReadyConfig") : null;
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to read isReady config", e);
                configCache = null;
            }
            
            // A missing scene, a missing child or a read failure all fall back to
            // defaultIsReadyConfig, so the cache is never left null after a refresh.
            if (configCache == null) {
                configCache = defaultIsReadyConfig();
            }

            // The timestamp moves even when the fallback is used, so a failing scene config is
            // retried at most once per hour per instance.
            configCacheTime = now;

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Refreshed isReady config cache");
        }

        return configCache;
    }

    /**
     * 默认广告就绪检查配置，解析失败时返回空配置
     */
    public static JSONObject defaultIsReadyConfig() {
        // If parsing throws, an empty JSONObject is returned, so callers always get a non-null
        // config. With an empty config, fullCheck's optBoolean defaults run only the expiry,
        // download and creative checks.
        try {
            // 解析JSON字符串
            String jsonConfig = "\"isReady\": {\n" +
                    "        \"sceneId\": \"is_ready_scene\",\n" +
                    "        \"sceneName\": \"广告就绪检查\",\n" +
                    "        \"priority\": 1,\n" +
                    "        \"isReadyConfig\": {\n" +
                    "          \"checkExpire\": true,\n" +
                    "          \"checkDownload\": true,\n" +
                    "          \"checkRender\": false,\n" +
                    "          \"checkInstall\": true,\n" +
                    "          \"checkCustom\": true,\n" +
                    "          \"customConditions\": [\n" +
                    "            {\n" +
                    "              \"type\": \"field_check\",\n" +
                    "              \"field\": \"mAdType\",\n" +
                    "              \"operator\": \"equals\",\n" +
                    "              \"expectedValue\": \"rewarded_video\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        }\n" +
                    "      },\n";
            return new JSONObject(jsonConfig);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * 核心检查方法 - 根据配置检查广告是否已经就绪
     *
     * @param adResponse 广告响应对象
     * @param config 检查配置
     * @param context 流程上下文（用于写入失败标记）
     * @param needRenderReady 是否需要渲染就绪检查
     * @return 是否就绪
     */
    public static boolean fullCheck(
            AdResponse adResponse,
            JSONObject config,
            FlowContext context,
            boolean needRenderReady
    ) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Full check for adResponse = " + adResponse.getId());
        
        // Checks run in a fixed order and stop at the first failure, and any exception gives
        // false. Only expiry, download and render failures write "fail_stash" (the stage name) and
        // "fail_stash_cache_time" (the ad's expire value) into the context and send a TrackEvent2.
        // Install, creative and custom failures just return false. Absent flags default to
        // checkExpire and checkDownload on, and checkRender, checkInstall and checkCustom off.
        try {
            // 1. 检查过期时间
            if (config.optBoolean("checkExpire", true)) {
                if (adResponse.isExpire()) {
                    // 标记为expire失败
                    if (context != null) {
                        // The context is optional. When it is null, the failure is still tracked
                        // and logged, but no stash is written.
                        context.put("fail_stash", "expire");
                        context.put("fail_stash_cache_time", adResponse.getExpire());
                    }
                    // 缓存过期上报：当广告缓存处于过期状态时
                    TrackEvent2 attr1 = new TrackEvent2(adResponse, context, "ad_expire");
                    TrackManager.getInstance().track(attr1);
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Campaign is expired");
                    return false;
                }
            }
            
            // 2. 检查下载就绪 - 使用AdDownloadUtil的验证方法
            if (config.optBoolean("checkDownload", true)) {
                // needRenderReady is passed through to AdDownloadUtil.isDownloadReady, which
                // decides its effect.
                if (!AdDownloadUtil.isDownloadReady(adResponse, needRenderReady)) {
                    // 标记为download失败
                    if (context != null) {
                        context.put("fail_stash", "download");
                        context.put("fail_stash_cache_time", adResponse.getExpire());
                    }
                    // 缓存下载失败上报：当广告缓存下载失败时
                    TrackEvent2 attr1 = new TrackEvent2(adResponse, context, "ad_download_fail");
                    TrackManager.getInstance().track(attr1);
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Download not ready");
                    return false;
                }
            }
            
            // 3. 检查渲染就绪
            if (config.optBoolean("checkRender", false)) {
                // checkRenderReady returns false only when reading the template URL throws.
                if (!checkRenderReady(adResponse)) {
                    // 标记为render失败
                    if (context != null) {
                        context.put("fail_stash", "render");
                        context.put("fail_stash_cache_time", adResponse.getExpire());
                    }
                    // 缓存渲染失败上报：当广告缓存渲染失败时
                    TrackEvent2 attr1 = new TrackEvent2(adResponse, context, "ad_render_fail");
                    TrackManager.getInstance().track(attr1);
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Render not ready");
                    return false;
                }
            }
            
            // 4. 检查安装就绪（预留）
            if (config.optBoolean("checkInstall", false)) {
                if (!checkInstallReady(adResponse)) {
                    return false;
                }
            }
            
            // 5. 检查创意就绪
            if (!checkCreativeReady(adResponse)) {
                return false;
            }
            
            // 6. 检查自定义条件
            if (config.optBoolean("checkCustom", false)) {
                // Conditions are read from the same config object, under "customConditions".
                if (!checkCustomConditions(adResponse, config)) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Custom check failed");
                    return false;
                }
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [IsReadyApiProvider] performIsReadyCheck failed: ", e));
            return false;
        }

        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] All checks passed, isReady = true");
        return true;
    }

    /**
     * 检查渲染就绪状态，仅在读取模板URL出错时视为未就绪
     */
    private static boolean checkRenderReady(AdResponse adResponse) {
        try {
            String templateUrl = adResponse.getTemplateUrl();
            if (!TextUtils.isEmpty(templateUrl)) {
                // 这里可以添加更复杂的渲染就绪检查逻辑
                // 例如：检查模板是否已缓存、渲染资源是否准备就绪等
                return true;
            }
            return true;
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "checkRenderReady failed", e);
            return false;
        }
    }
    
    /**
     * 安装就绪检查（预留，当前总是通过）
     */
    private static boolean checkInstallReady(AdResponse adResponse) {
        return true;
    }
    
    /**
     * 创意就绪检查（当前总是通过）
     */
    private static boolean checkCreativeReady(AdResponse adResponse) {
        ConcurrentHashMap creativeCache = AdUtilCache.cache;
        return true;
    }
    
    /**
     * 检查自定义条件
     */
    public static boolean checkCustomConditions(AdResponse adResponse, JSONObject config) {
        try {
            JSONArray customConditions = config.optJSONArray("customConditions");
            if (customConditions == null) {
                return true; // 没有自定义条件，默认通过
            }
            
            // Conditions are combined with AND: the first one that evaluates false stops the loop
            // and fails the check. Entries without a "field" are skipped, and a missing "operator"
            // means equals. A non-object entry makes getJSONObject throw, which is caught below
            // and gives false.
            for (int i = 0; i < customConditions.length(); i++) {
                JSONObject condition = customConditions.getJSONObject(i);
                String conditionType = condition.optString("type");
                String fieldName = condition.optString("field");
                String operator = condition.optString("operator", "equals");
                Object expectedValue = condition.opt("expectedValue");
                
                if (TextUtils.isEmpty(fieldName)) {
                    continue;
                }
                
                // 获取实际值
                Object actualValue = getFieldValue(adResponse, fieldName);
                
                // 比较值
                boolean result = evaluateCondition(actualValue, operator, expectedValue);
                // For example,
                // {"field":"mAdType","operator":"equals","expectedValue":"rewarded_video"} passes
                // only if getAdType() returns an object equal to that string.
                if (!result) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Custom condition failed: " + fieldName + " " + operator + " " + expectedValue);
                    return false;
                }
            }
            
            return true;
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "checkCustomConditions failed", e);
            return false;
        }
    }
    
    /**
     * 评估条件
     */
    public static boolean evaluateCondition(Object actualValue, String operator, Object expectedValue) {
        // A null actual value matches only a null expected value, whatever the operator. A
        // condition with no "expectedValue" key gets null from opt, so "empty" on a null field
        // passes only when expectedValue is absent.
        if (actualValue == null) {
            return expectedValue == null;
        }
        
        try {
            switch (operator) {
                case "equals":
                    // equals depends on type: an Integer 5 does not equal a Long 5 or the String
                    // "5", so expected values from JSON must match the getter's return type.
                    return actualValue.equals(expectedValue);
                case "not_equals":
                    return !actualValue.equals(expectedValue);
                case "contains":
                    // The string operators compare toString() forms: actual "rewarded_video"
                    // contains "video" is true. A null expected value throws here and is caught,
                    // giving false.
                    return actualValue.toString().contains(expectedValue.toString());
                case "not_contains":
                    return !actualValue.toString().contains(expectedValue.toString());
                case "starts_with":
                    return actualValue.toString().startsWith(expectedValue.toString());
                case "ends_with":
                    return actualValue.toString().endsWith(expectedValue.toString());
                case "greater_than":
                    // doubleValue lets numbers of different types compare: Integer 5 greater_than
                    // Double 3.5 gives 5.0 > 3.5, so true. If either side is not a Number the
                    // result is false, including numeric text such as "5".
                    if (actualValue instanceof Number && expectedValue instanceof Number) {
                        return ((Number) actualValue).doubleValue() > ((Number) expectedValue).doubleValue();
                    }
                    return false;
                case "less_than":
                    if (actualValue instanceof Number && expectedValue instanceof Number) {
                        return ((Number) actualValue).doubleValue() < ((Number) expectedValue).doubleValue();
                    }
                    return false;
                case "not_empty":
                    // Both emptiness operators ignore expectedValue and test only the string form
                    // of the actual value.
                    return !TextUtils.isEmpty(actualValue.toString());
                case "empty":
                    return TextUtils.isEmpty(actualValue.toString());
                default:
                    // An unrecognised operator falls back to equals rather than failing.
                    return actualValue.equals(expectedValue);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [IsReadyApiProvider] evaluateCondition failed: ", e));
            return false;
        }
    }
    
    /**
     * 获取字段值
     * 
     * @param adResponse 广告响应对象
     * @param fieldName 字段名（支持已知字段和反射两种方式）
     * @return 字段值
     */
    public static Object getFieldValue(AdResponse adResponse, String fieldName) {
        if (adResponse == null) {
            return null;
        }
        
        // 首先匹配已知字段
        switch (fieldName) {
            case "mId":
                return adResponse.getId();
            case "mExtendType":
                return adResponse.getExtendType();
            case "mExpire":
                return adResponse.getExpire();
            case "mCountdown":
                return adResponse.getCountdown();
            case "mVideoDuration":
                return adResponse.getVideoDuration();
            case "mCreateTime":
                return adResponse.getCreateTime();
            case "mBundle":
                return adResponse.getBundle();
            case "mTemplateUrl":
                return adResponse.getTemplateUrl();
            case "mMediaFile":
                return adResponse.getMediaFile();
            case "mStatus":
                return adResponse.getStatus();
            case "mAdType":
                return adResponse.getAdType();
            case "mAdUnitId":
                return adResponse.getAdUnitId();
            case "mAdGroupId":
                return adResponse.getAdGroupId();
            case "mPrice":
                return adResponse.getPrice();
            case "mImpurl":
                return adResponse.getImpurls();
            case "mEndCardUrl":
                return adResponse.getTemplateUrl();
            default:
                // 未知字段使用反射作为备用方案
                try {
                    // 尝试通过getter方法获取
                    String getterName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
                    // 如果字段名以"m"开头，去掉前缀
                    if (fieldName.startsWith("m") && fieldName.length() > 1) {
                        // Any name starting with a lowercase "m" loses that first character before
                        // the getter name is built: "mCampaignId" becomes "getCampaignId", while
                        // "title" becomes "getTitle".
                        String cleanFieldName = fieldName.substring(1);
                        getterName = "get" + cleanFieldName.substring(0, 1).toUpperCase() + cleanFieldName.substring(1);
                    }
                    
                    // getMethod finds only public no-argument methods, inherited ones included. A
                    // missing method or a throwing getter is logged and gives null, which
                    // evaluateCondition then matches only against a null expected value.
                    java.lang.reflect.Method getter = adResponse.getClass().getMethod(getterName);
                    return getter.invoke(adResponse);
                } catch (Exception e2) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "IsReadyApiProvider >> [IsReadyApiProvider] Failed to get field value: " + fieldName);
                    return null;
                }
        }
    }

    /**
     * 从参数或上下文中提取AdResponse对象
     */
    public static AdResponse extractAdResponse(HashMap<String, Object> params, FlowContext context) {
        try {
            // 首先尝试从参数中获取
            Object adResponseObj = params.get("adResponse");
            // The params value is used only if it really is an AdResponse; otherwise the lookup
            // moves on to the context.
            if (adResponseObj instanceof AdResponse) {
                return (AdResponse) adResponseObj;
            }
            
            // 然后尝试从上下文中获取
            adResponseObj = context.get("adResponse");
            // A context value of another type throws ClassCastException, and a null context throws
            // NullPointerException. Both are caught and give null, which callers report as a
            // missing ad.
            return (AdResponse) adResponseObj;
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [IsReadyApiProvider] extractAdResponse failed: ", e));
            return null;
        }
    }

    /**
     * 从参数或上下文中提取单元ID
     */
    public static String extractUnitId(HashMap<String, Object> params, FlowContext context) {
        try {
            // 首先尝试从参数中获取
            Object unitIdObj = params.get("unitId");
            // A non-String unitId in params, such as a Long, is ignored and the lookup moves on to
            // the context.
            if (unitIdObj instanceof String) {
                return (String) unitIdObj;
            }

            // 然后尝试从上下文中获取默认配置的广告信息
            Object adModelObj = context.get("default_ad_model");
            // getDeclaredField sees only fields declared on the model's own class, not inherited
            // ones, and setAccessible lets a private field be read. A missing field, a non-String
            // value or a null context is caught and gives null, which callers report as an empty
            // placement id.
            if (adModelObj != null) {
                // 使用反射获取 unitId 字段
                Field unitIdField = adModelObj.getClass().getDeclaredField("unitId");
                unitIdField.setAccessible(true);
                return (String) unitIdField.get(adModelObj);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [IsReadyApiProvider] extractUnitId failed: ", e));
        }
        return null;
    }
}
