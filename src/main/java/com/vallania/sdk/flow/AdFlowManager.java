/*
 * Runs a JSON-configured ad flow and relays its events to an AdController listener. startFlow
 * reads the flow config from the AdFlowConfig singleton and accepts only the reward video flow id.
 * It stores the ad model in the shared FlowContext, posts adStart, runs the "loadAd" scene and
 * schedules a load timeout. Each scene or sub-scene looks up a component class by sceneId in
 * ComponentRegistry, creates an instance and dispatches it through ComponentExecutor with a
 * callback object; finishScene then chains to the scene's nextScene. Every listener event passes
 * through postToListener onto the main looper, where triggerCallback2 uses flags in FlowContext so
 * that load-finish, show and reward callbacks fire at most once.
 */
package com.vallania.sdk.flow;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vallania.sdk.base.common.AdController;
import com.vallania.sdk.base.common.AdType2;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent;
import com.vallania.sdk.base.common.setting.PolicySetting;
import com.vallania.sdk.base.common.util.AdDownloadUtil;
import com.vallania.sdk.flow.api.ApiCallConfig;
import com.vallania.sdk.flow.api.ApiRegistry;
import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.components.SceneComponent;
import com.vallania.sdk.flow.config.AdFlowConfig;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.ComponentExecutor;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.mobileads.adflow.AdUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdFlowManager {
    public final ComponentExecutor componentExecutor;
    public final Handler mainHandler;
    public final AdFlowConfig flowConfig;
    /**
     * Stored into the context under "default_ad_model" by startFlow, which later reads it back as
     * an AdUnit to find the policy load timeout.
     */
    public Object adModel;
    /**
     * Set by runScene and handed to each SubSceneCallback, so it holds the key of the scene most
     * recently started through runScene.
     */
    public String currentSceneKey;
    /**
     * May be null; postToListener then drops every event instead of queueing it.
     */
    public AdController listener;
    /**
     * Never created here and must be assigned before startFlow. If it is null, startFlow throws a
     * NullPointerException that its catch turns into adError, and triggerCallback2 then reports
     * that error with a null context.
     */
    public FlowContext flowContext;
    public int index;
    /**
     * The Runnable posted with the load timeout; the first delivered adError or adComplete removes
     * it and sets this field to null.
     */
    public ClickRouterListener timeoutTask;

    public AdFlowManager() {
        this.index = 0;
        // Bound to the main looper, so listener callbacks and the load timeout run on the main
        // thread whichever thread the components finish on.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.flowConfig = AdFlowConfig.getInstance();
        this.componentExecutor = new ComponentExecutor();
    }

    /**
     * Validates the config before anything runs. It then seeds the context, posts adStart ahead of
     * any scene event and dispatches loadAd. Only after that does it compute and arm the load
     * timeout. Any failure along the way, such as a missing "scenes" object, ends in one adError
     * with code 20106.
     */
    public final void startFlow() {
        try {
            // Get ad flow config
            JSONObject adFlowConfig = this.flowConfig.getAdFlowConfig();
            if (adFlowConfig == null) {
                ComponentError error = ComponentError.createCustomInternalMsg(20106, "flow config is null");
                this.postToListener("adError", error);
                return;
            }

            String flowId = adFlowConfig.optString("flowId");
            // Only "reward_video_flow" is accepted; any other value, including a missing flowId
            // (which optString turns into an empty string), stops the flow here.
            if (!"reward_video_flow".equals(flowId)) {
                ComponentError error = ComponentError.createCustomInternalMsg(20106, "flowId is error");
                this.postToListener("adError", error);
                return;
            }

            // Get scenes
            JSONObject scenes = adFlowConfig.getJSONObject("scenes");

            // Initialize FlowContext
            this.flowContext.put("default_ad_model", this.adModel);

            // Posted before runScene, so the main-thread queue holds adStart ahead of anything the
            // first scene posts.
            this.postToListener("adStart", (ComponentError) null);

            // Run first scene: loadAd is always the first scene
            this.runScene("loadAd", scenes);

            // The default is 50000 ms. A positive policy loadTimeout is in seconds, so 30 gives
            // 30000 ms, while 0 or a negative value keeps the default. A model that is not an
            // AdUnit fails the cast, is logged, and the default is kept.
            long timeOut_ms = 50000L;
            if (flowContext != null) {
                try {
                    AdUnit adUnit = (AdUnit) flowContext.get("default_ad_model");
                    if (adUnit != null) {
                        String sessionKey = adUnit.getAdUnitId();
                        int adType = adUnit.adType;
                        int loadTimeout = PolicySetting.instance.getSetting(AdType2.convert(adType), sessionKey).loadTimeout;
                        if (loadTimeout > 0) {
                            timeOut_ms = loadTimeout * 1000L;
                        }
                    }
                } catch (Exception e) {
                    VallaniaLog.log(AdLogEvent.CUSTOM, (Object) ("obtainLoadAdTimeOut, e = " + e));
                }
            }

            //移除加载广告超时回调
            if (mainHandler != null) {
                // Cancels a timeout left from an earlier startFlow, so at most one load timeout
                // stays pending.
                mainHandler.removeCallbacks(timeoutTask);
            }

            // Schedule the load timeout
            timeoutTask = new ClickRouterListener(this);
            assert mainHandler != null;
            // Armed after loadAd has been dispatched, so the time runs from dispatch rather than
            // from when the flow began parsing its config.
            mainHandler.postDelayed(timeoutTask, timeOut_ms);

        } catch (Exception err) {
            // Catches JSONException from missing keys as well as runtime errors, and turns each
            // into a single adError.
            ComponentError error = ComponentError.createCustomInternalMsg(20106, "Failed to execute flow config  " + err.getMessage());
            this.postToListener("adError", error);
        }
    }

    /**
     * Whether the listener is null is checked when the event is posted, not when it runs. The
     * actual delivery always happens later, inside the main-thread lambda.
     */
    public final void postToListener(String type, ComponentError error) {
        if (this.listener == null) return;
        // Dispatch callbacks via mainHandler
        mainHandler.post(() -> this.triggerCallback2(type, error));
    }

    /**
     * Runs on the main thread. Unknown callback names match no case and do nothing. An exception,
     * for example a null flowContext in any case other than adError, is logged and swallowed, so
     * the listener sees nothing.
     */
    public final void triggerCallback2(String callbackName, ComponentError error) {
        try {
            switch(callbackName){
                case "adStart":
                    VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "触发回调: adStart ");
                    this.listener.getClass();
                    return;
                case "adError":{
                    // This branch covers a failure before a context existed. The error goes out
                    // with a null context, and the executor is left running.
                    if(flowContext == null && listener !=null){
                        listener.onLoadError(null,error);
                        return;
                    }
                    //执行异常，销毁组件执行器（20111错误除外）
                    if (error != null && error.getErrorCode() != 20111) {
                        shutdownExecutor();
                    }

                    if(listener != null){
                        // hasLoadFinishCallback is shared with adComplete, so only the first of
                        // adError and adComplete reaches the listener. Later ones of either kind
                        // return here.
                        Boolean hasLoadFinishCallback = (Boolean) flowContext.get("hasLoadFinishCallback");
                        if (hasLoadFinishCallback != null && hasLoadFinishCallback) {
                            return;
                        }
                        VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "触发回调: adError 但是hasMoreAds为false");
                        flowContext.put("hasLoadFinishCallback", true);

                        // Removing the timeout before notifying the listener keeps the scheduled
                        // task from firing after a result has been delivered.
                        if(timeoutTask !=null){
                            mainHandler.removeCallbacks(timeoutTask);
                            timeoutTask = null;
                        }
                        listener.onLoadError(flowContext, error);
                        return;
                    }
                    break;
                }
                case "adComplete": {
                    // Sets the same one-shot flag that adError checks. An adComplete that arrives
                    // after an error, or a second adComplete, is dropped.
                    Boolean hasLoadFinishCallback = (Boolean) flowContext.get("hasLoadFinishCallback");
                    if (hasLoadFinishCallback == null || !hasLoadFinishCallback) {
                        flowContext.put("hasLoadFinishCallback", true);
                    }else{
                        return;
                    }

                    if(timeoutTask !=null){
                        mainHandler.removeCallbacks(timeoutTask);
                        timeoutTask = null;
                    }

                    VallaniaLog.log(AdLogEvent.CUSTOM, "触发回调: adComplete ");

                    listener.onLoadComplete(flowContext);
                    return;
                }
                // adClick, adSkip, onVideoComplete, onAdClose and onLeaveApp have no guard flag,
                // so each post reaches the listener.
                case "adClick":
                    VallaniaLog.log(AdLogEvent.CUSTOM, "触发回调: adClick");
                    listener.onAdClick();
                    return;
                case "adSkip":
                    VallaniaLog.log(AdLogEvent.CUSTOM, "触发回调: adSkip");
                    listener.onAdSkip();
                    return;
                case "onAdShow": {
                    // Shares hasShowCallback with onShowError, so only the first of the two is
                    // delivered. Clearing hasShowErrorCallback lets a later onEndCardShow through.
                    Boolean hasShowCallback = (Boolean) flowContext.get("hasShowCallback");
                    if (hasShowCallback == null || !hasShowCallback) {
                        flowContext.put("hasShowCallback", true);
                    }else{
                        return;
                    }

                    flowContext.put("hasShowErrorCallback", false);

                    VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "触发回调: onAdShow");
                    this.listener.onAdShow(flowContext);
                    return;
                }
                case "onShowError": {
                    Boolean hasShowCallback = (Boolean) flowContext.get("hasShowCallback");
                    // If onAdShow has already been delivered, the error is dropped. Otherwise
                    // hasShowErrorCallback is set, which suppresses every later onEndCardShow.
                    if (hasShowCallback == null || !hasShowCallback) {
                        flowContext.put("hasShowCallback", true);
                        flowContext.put("hasShowErrorCallback", true);
                    }else{
                        return;
                    }

                    VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "触发回调: onShowError");
                    this.listener.onShowError(flowContext,error);
                    return;
                }
                case "onEndCardShow": {
                    // Suppressed only after a delivered onShowError. With the flag absent or
                    // false, each post is delivered.
                    if (flowContext.get("hasShowErrorCallback") != null && (Boolean) flowContext.get("hasShowErrorCallback")) {
                        return;
                    }

                    VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "触发回调: onEndCardShow");
                    this.listener.onEndCardShow(flowContext);
                    return;
                }
                case "onVideoComplete":
                    VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "触发回调: onVideoComplete");
                    this.listener.onVideoComplete();
                    return;
                case "onAdClose":
                    VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "触发回调: onAdClose");
                    this.listener.onAdClose(flowContext);
                    return;
                case "adReward": {
                    // One-shot: the first adReward sets the flag and reaches onReward, and every
                    // later one returns without notifying.
                    Boolean hasRewardCallback = (Boolean) flowContext.get("hasRewardCallback");
                    if (hasRewardCallback == null || !hasRewardCallback) {
                        flowContext.put("hasRewardCallback", true);
                    }else{
                        return;
                    }

                    VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "触发回调: adReward");
                    this.listener.onReward(flowContext);
                    return;
                }
                case "onLeaveApp":
                    VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "触发回调: onLeaveApp");
                    this.listener.onLeaveApp(flowContext);
                    return;
            }
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, (String) ("Failed to trigger callback: " + callbackName), e);
        }
    }

    /**
     * Entry point for components. The name and error pass unchanged to postToListener, so delivery
     * is asynchronous on the main thread.
     */
    public final void notifyEvent(String callbackName, ComponentError error) {
        if (error != null) {
            postToListener(callbackName, error);
        } else {
            postToListener(callbackName, null);
        }
    }

    /**
     * Called from adError handling. Failures during shutdown are logged and not rethrown, so error
     * delivery to the listener still goes ahead.
     */
    public final void shutdownExecutor() {
        try {
            VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "Shutting down component executor after load flow completion");
            if (componentExecutor != null) {
                componentExecutor.shutdown();
            }

        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, (Object) "Error shutting down component executor", e);
        }
    }

    /**
     * Records the scene key and sets it as the context's current scene before dispatch, so
     * components see it. A missing scene or sceneId throws JSONException to the caller. A
     * component class that is not registered, or one that fails to create or dispatch, is reported
     * as adError instead.
     */
    public final void runScene(String sceneKey, JSONObject scenes) throws JSONException {
        this.currentSceneKey = sceneKey;
        // Get current scene
        JSONObject sceneJson = scenes.getJSONObject(sceneKey);
        // Set current scene in FlowContext for logging
        flowContext.currentScene = sceneJson;

        // Get component ID
        final String sceneId = sceneJson.getString("sceneId");

        // Create callback
        SceneCallback callback = new SceneCallback(this, sceneJson, sceneKey, scenes);

        Class<?> componentClass = ComponentRegistry.getInstance().getComponent(sceneId);
        if (componentClass == null) {
            ComponentError error = ComponentError.createCustomInternalMsg(20106, "Component not found for ID: " + sceneId);
            this.postToListener("adError", error);
            return;
        }

        try {
            // newInstance needs an accessible no-argument constructor. Its failures, together with
            // errors from dispatch, land in the Throwable catch below.
            IComponent component = (IComponent) componentClass.newInstance();

            // Get component annotation for thread mode
            SceneComponent annotation = componentClass.getAnnotation(SceneComponent.class);
            // No @SceneComponent annotation means the main thread. An annotated class runs on the
            // main thread only when threadMode is MAIN; any other mode leaves the thread choice to
            // ComponentExecutor.
            boolean executeOnMainThread = (annotation == null ||
                    annotation.threadMode() == SceneComponent.ThreadMode.MAIN);

            // Execute component
            componentExecutor.dispatch(component, flowContext, callback, executeOnMainThread, sceneJson);
        } catch (Throwable e) {
            ComponentError error = ComponentError.createCustomInternalMsg(20106, "Failed to execute component: " + sceneId + " " + e.getMessage());
            this.postToListener("adError", error);
        }
    }

    /**
     * Ends a scene. It posts the scene's onSuccessCallback name, if any, through the normal
     * listener path, then starts nextScene with runScene. Scenes therefore chain recursively until
     * one has no nextScene.
     */
    public final void finishScene(JSONObject sceneJson, String sceneKey, JSONObject scenes) {
        // scene end
        VallaniaLog.log(AdLogEvent.CUSTOM, (Object) ("==================== [Scene: " + sceneKey + "] END ===================="));

        // 处理onSuccessCallback回调
        String onSuccessCallback = sceneJson.optString("onSuccessCallback", null);
        String sceneId = sceneJson.optString("sceneId", "unknown");
        VallaniaLog.log(AdLogEvent.CUSTOM, (Object) ("handleSuccessCallbackIfNeeded: 场景[" + sceneId + "] 结束，onSuccessCallback=" + onSuccessCallback));
        if (!TextUtils.isEmpty(onSuccessCallback)) {
            postToListener(onSuccessCallback, (ComponentError) null); // 处理onSuccessCallback回调
        }

        // Check for next scene
        if (!sceneJson.has("nextScene")) {
            // Without nextScene the chain stops here, with no further event posted by this method.
            return;
        }

        try {
            // Only JSONException is caught here, from a missing nextScene or scene definition.
            // Component failures inside runScene post their own adError.
            String nextSceneKey = sceneJson.getString("nextScene");

            runScene(nextSceneKey, scenes);
        } catch (JSONException e) {
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to get next scene", e);
            ComponentError error = ComponentError.createCustomInternalMsg(20106, "Failed to get next scene " + e.getMessage());
            this.postToListener("adError", error);
            return;
        }
    }


    /**
     * Picks the first sub-scene whose priority is exactly 1; a missing priority counts as 0. With
     * priorities [2, 1, 1], index 1 runs. Only that one is started here, and the SubScenesCallback
     * built for the parent scene carries progress onward.
     */
    public final void runSubScenes(final JSONArray subScenes, final JSONObject sceneJson, final JSONObject scenes) throws JSONException {
        // Get first sub-scene to execute (priority = 1)
        JSONObject firstSubScene = null;
        for (int i = 0; i < subScenes.length(); i++) {
            // A non-object entry throws JSONException to the caller before any sub-scene starts.
            JSONObject subScene = subScenes.getJSONObject(i);
            int priority = subScene.optInt("priority", 0);
            if (priority == 1) {
                firstSubScene = subScene;
                break;
            }
        }
        // With no priority-1 entry, onShowError (code 30102) is posted. Then finish is called on
        // the parent callback without running any component.
        if(firstSubScene == null){
            ComponentError error = ComponentError.createCustomInternalMsg(30102, "firstSubScene is null");
            this.postToListener("onShowError", error);
        }

        // Create callback for sub-scene execution - when it completes, continue to parent's nextScene
        SubScenesCallback subSceneCallback = new SubScenesCallback(this, sceneJson, scenes);

        if (firstSubScene != null) {
            VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "Starting sub-scenes execution");
            runSubScene(firstSubScene, subScenes, subSceneCallback);
        } else {
            subSceneCallback.finish();
        }
    }

    /**
     * Runs one sub-scene, with a timeout when the sub-scene has a "timeout" field. Component
     * lookup, creation and dispatch failures go to the SubSceneCallback's onError instead of
     * adError.
     */
    public final void runSubScene(JSONObject subScene, JSONArray subScenes, SubScenesCallback subSceneProgressCallback) {
        try {
            String sceneId = subScene.getString("sceneId");
            String sceneName = subScene.optString("sceneName", sceneId);

            VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "====================");
            VallaniaLog.log(AdLogEvent.CUSTOM, (Object) ("---- [SubScene: " + sceneName + "] START ----"));

            this.flowContext.currentScene = subScene;

            // Check if this sub-scene has timeout configuration

            final Object timeoutObj = subScene.opt("timeout");


            // Captures currentSceneKey at construction, so the callback keeps the parent scene key
            // even if another scene starts later.
            SubSceneCallback subSceneCallback = new SubSceneCallback(this, subScene, subScenes, subSceneProgressCallback, flowContext, currentSceneKey, sceneId, sceneName);

            // If timeout is configured, use timeout mechanism
            if (timeoutObj != null) {
                // Parse timeout value
                Object resolvedTimeout = AdDownloadUtil.resolveValue(timeoutObj, flowContext);
                // The value is resolved against the context first. A Number is truncated with
                // intValue, so 1500.9 becomes 1500. Anything else falls back to 50000 ms.
                int timeoutMs = resolvedTimeout instanceof Number ? ((Number) resolvedTimeout).intValue() : 50000;

                runComponentWithTimeout(sceneId, flowContext, subSceneCallback, timeoutMs, subScene);
                return;
            }

            // No timeout, execute normally
            Class<?> componentClass = ComponentRegistry.getInstance().getComponent(sceneId);
            if (componentClass == null) {
                subSceneCallback.onError(ComponentError.createCustomInternalMsg(20106, "Component not found: " + sceneId));
                return;
            }


            IComponent component;
            SceneComponent annotation;
            boolean executeOnMainThread;
            try {
                component = (IComponent) componentClass.newInstance();
                // Get component annotation for thread mode
                annotation = componentClass.getAnnotation(SceneComponent.class);
                executeOnMainThread = (annotation == null ||
                        annotation.threadMode() == SceneComponent.ThreadMode.MAIN);
            } catch (Exception e) {
                subSceneCallback.onError(ComponentError.createCustomInternalMsg(20106, "Failed to create component"));
                return;
            }

            try {
                componentExecutor.dispatch(component, flowContext, subSceneCallback, executeOnMainThread, subScene);
            } catch (Exception e) {
                subSceneCallback.onError(ComponentError.createCustomInternalMsg(20106, "Failed to create component"));
            }
        } catch (Throwable e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, (Object) ("    >> [AdFlowManager]  executeSubScene Failed: " + e));
        }
    }

    /**
     * Each call makes its own main-looper handler and AtomicBoolean, so separate sub-scenes never
     * share timeout state. The flag, handler and timeout Runnable are all handed to
     * TimeoutCallback, which wraps the original callback.
     */
    public final void runComponentWithTimeout(final String componentId, FlowContext context,
                                         final SubSceneCallback callback, int timeoutMs, JSONObject subScene) {
        Class<?> componentClass = ComponentRegistry.getInstance().getComponent(componentId);
        if (componentClass == null) {
            callback.onError(ComponentError.createCustomInternalMsg(20106, "Component not found: " + componentId));
            return;
        }

        try {
            IComponent component = (IComponent) componentClass.newInstance();

            final Handler timeoutHandler = new Handler(Looper.getMainLooper());
            final AtomicBoolean completed = new AtomicBoolean(false);

            // Create timeout runnable
            Runnable timeoutRunnable = () -> onComponentTimeout(completed, callback, componentId, timeoutMs);

            // Create wrapped callback that cancels timeout when completed
            TimeoutCallback wrappedCallback = new TimeoutCallback(completed, timeoutHandler, timeoutRunnable, callback);

            // Start timeout timer
            timeoutHandler.postDelayed(timeoutRunnable, timeoutMs);

            // Get component annotation for thread mode
            SceneComponent annotation = componentClass.getAnnotation(SceneComponent.class);
            boolean executeOnMainThread = (annotation == null ||
                    annotation.threadMode() == SceneComponent.ThreadMode.MAIN);

            // Execute component
            componentExecutor.dispatch(component, context, wrappedCallback, executeOnMainThread, subScene);
        } catch (Throwable e) {
            // Covers a class that cannot be created as well as failures thrown by dispatch.
            callback.onError(ComponentError.createCustomInternalMsg(20106, "Component exception: " + componentId));
        }
    }

    /**
     * compareAndSet flips the flag only if it is still false, so the timeout error is raised at
     * most once and never once the flag is set. With componentId "X" and 3000 ms the message reads
     * "Component timeout: X, timeoutMs=3000".
     */
    public static void onComponentTimeout(AtomicBoolean completed, IComponent.ComponentCallback callback, String componentId, int timeoutMs) {
        if (completed.compareAndSet(false, true)) {
            callback.onError(ComponentError.createCustomInternalMsg(
                    20106, "Component timeout: " + componentId + ", timeoutMs=" + timeoutMs));
        }
    }

    /**
     * A string form runs only when wrapped as "@{...}", for example "@{foo()}", and always
     * asynchronously; other strings are ignored. In the array form, each item needs "api", and a
     * missing one throws and skips the remaining items. async defaults to true. Each call is made
     * with a null callback, so its result is not observed here.
     */
    public static void runOnComplete(JSONObject sceneJson, FlowContext context) throws JSONException {
        // 处理onComplete字段
        if (!sceneJson.has("onComplete")) {
            return;
        }

        Object onComplete = sceneJson.get("onComplete");
        if (onComplete instanceof String) {
            String onCompleteStr = (String) onComplete;
            if (onCompleteStr.startsWith("@{") && onCompleteStr.endsWith("}")) {
                ApiCallConfig apiCall = new ApiCallConfig(onCompleteStr, true);
                ApiRegistry.instance.executeCall(apiCall, context, null);
            }
        } else if (onComplete instanceof JSONArray) {
            JSONArray onCompleteArray = (JSONArray) onComplete;
            for (int i = 0; i < onCompleteArray.length(); i++) {
                JSONObject onCompleteItem = onCompleteArray.getJSONObject(i);
                String api = onCompleteItem.getString("api");
                boolean async = onCompleteItem.optBoolean("async", true);

                // 解析parameters
                ApiCallConfig apiCall = new ApiCallConfig(api, async);
                JSONObject parametersObj = onCompleteItem.optJSONObject("parameters");
                if (parametersObj != null) {
                    // Parameters are copied one key at a time, so a key whose value cannot be read
                    // is skipped while the rest still reach the call.
                    Map<String, Object> wrappedParams = new HashMap<>();
                    try {
                        java.util.Iterator<String> keys = parametersObj.keys();
                        while (keys.hasNext()) {
                            try {
                                String key = keys.next();
                                Object value = parametersObj.get(key);
                                wrappedParams.put(key, value);
                            } catch (Exception e) {
                                // 忽略有问题的key
                            }
                        }
                    } catch (Exception e) {
                    }
                    apiCall.parameters = wrappedParams;
                }

                ApiRegistry.instance.executeCall(apiCall, context, null);
            }
        }
    }

    /**
     * A top-level key runs as a normal scene. Otherwise the first sub-scene whose sceneId matches,
     * in scenes.keys() order, runs alone with the parent's SubScenesCallback. If nothing matches,
     * the method returns without posting any event.
     */
    public final void runSceneById(String sceneId) {
        try {
            JSONObject jsonObject = this.flowConfig.getAdFlowConfig();
            if (jsonObject == null) {
                // A null config becomes adError with the message "Failed to execute scene by id Ad
                // flow config not found".
                throw new Exception("Ad flow config not found");
            }
            JSONObject scenes = jsonObject.getJSONObject("scenes");

            if (scenes.has(sceneId)) {
                // Normal scene, execute it directly
                this.runScene(sceneId, scenes);
                return;
            }

            // 遍历所有场景，查找sceneId在subScenes中的场景
            // 在 subScenes 中找到目标场景，使用特殊回调处理 nextScene
            Iterator keys = scenes.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                JSONObject sceneJsonchild = scenes.getJSONObject(key);

                // 检查是否有 subScenes 并查找目标子场景
                if (sceneJsonchild.has("subScenes")) {
                    JSONArray subScenes = sceneJsonchild.getJSONArray("subScenes");
                    for (int j = 0; j < subScenes.length(); j++) {
                        JSONObject subScene = subScenes.getJSONObject(j);
                        String subSceneId = subScene.optString("sceneId");

                        if (sceneId.equals(subSceneId)) {
                            // Found the target sub-scene, execute it with special callback
                            // that will continue to the parent scene's nextScene instead of the sub-scene's next
                            this.flowContext.currentScene = subScene; // Set current scene

                            // Create custom callback for executing the target sub-scene
                            SubScenesCallback specialCallback =
                                    new SubScenesCallback(this, sceneJsonchild, scenes);

                            this.runSubScene(subScene, subScenes, specialCallback);
                            return;
                        }
                    }
                }
            }

        } catch (Exception e) {
            ComponentError error = ComponentError.createCustomInternalMsg(20106, "Failed to execute scene by id " + e.getMessage());
            this.postToListener("adError", error);
        }
    }

    // region Callback Handlers
    /**
     * 处理中间态逻辑：查找IntermediateState配置并执行对应的API
     *
     * @param callerParams 调用者参数
     * @param flowContext  流程上下文
     */
    public final void handleIntermediateState(ApiCallRouter callerParams, FlowContext flowContext) {
        try {
            VallaniaLog.log(AdLogEvent.CUSTOM, (Object) ("    >> [AdFlowManager] Handling intermediate state: " + callerParams.apiKey));

            // 获取最新的config配置（包含IntermediateState）
            JSONObject currentConfig = (JSONObject) callerParams.params.get("config");
            if (currentConfig == null) {
                return;
            }

            JSONArray intermediateStates = currentConfig.optJSONArray("IntermediateState");
            if (intermediateStates == null) {
                VallaniaLog.log(AdLogEvent.CUSTOM, (Object) "    >> [AdFlowManager] No intermediate state config found");
                return;
            }

            // 收集所有需要执行的API
            List<IntermediateApiCall> callList = new ArrayList<>();

            // 收集所有匹配的IntermediateState配置
            for (int i = 0; i < intermediateStates.length(); i++) {
                JSONObject intermediateStateObj = intermediateStates.getJSONObject(i);
                String apikey = intermediateStateObj.optString("apikey");

                if (!TextUtils.isEmpty(apikey) && callerParams.apiKey.equals(apikey)) {
                    // 检查是否有单个api字段
                    if (intermediateStateObj.has("api")) {
                        String api = intermediateStateObj.optString("api");
                        // The single "api" value is not checked for emptiness here, but the "@{"
                        // check below skips an empty string anyway.
                        boolean async = intermediateStateObj.optBoolean("async", false);
                        callList.add(new IntermediateApiCall(api, async));
                    }
                    // 检查是否有apis数组
                    else if (intermediateStateObj.has("apis")) {
                        JSONArray apis = intermediateStateObj.optJSONArray("apis");
                        if (apis != null) {
                            for (int j = 0; j < apis.length(); j++) {
                                JSONObject apiObj = apis.getJSONObject(j);
                                String api = apiObj.optString("api");
                                boolean async = apiObj.optBoolean("async", false);
                                if (!TextUtils.isEmpty(api)) {
                                    callList.add(new IntermediateApiCall(api, async));
                                }
                            }
                        }
                    }
                }
            }

            for (IntermediateApiCall entry : callList) {
                // Strings not starting with "@{" are counted in the log total but never executed.
                if (entry.api.startsWith("@{")) {

                    // Any "@{this." form becomes a direct listener callback instead of an
                    // ApiRegistry call.
                    if (entry.api.contains("@{this.")) {
                        // 处理@{this.xxx}不执行api
                        executeThisCall(entry.api, callerParams);
                    } else {
                        executeApiCallForIntermediateState(entry.api, entry.async, callerParams, flowContext);
                    }
                }
            }

            VallaniaLog.log(AdLogEvent.CUSTOM, (Object) ("    >> [AdFlowManager] Executed " + callList.size() + " APIs for key: " + callerParams.apiKey));

        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, (Object) "Failed to handle intermediate state", e);
        }
    }

    /**
     * 执行中间态的API调用
     *
     * @param apiCall      API调用字符串，格式如：@{apiName(param1, param2)}
     * @param asyncOfUpper async字段
     * @param callerParams 调用者参数
     * @param flowContext  流程上下文
     */
    private void executeApiCallForIntermediateState(String apiCall, boolean asyncOfUpper, ApiCallRouter callerParams, FlowContext flowContext) {
        try {
            ApiCallConfig apiCallConfig = new ApiCallConfig(apiCall, asyncOfUpper, callerParams);
            ApiRegistry.instance.executeCall(apiCallConfig, flowContext, new IntermediateStateCallback(callerParams));

        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, (Object) "Failed to execute API", e);
        }
    }

    /**
     * Turns "@{this.adClick()}" into content "this.adClick()", which splits into "this.adClick"
     * and ")", and then posts "adClick". A string without "(" or with a second "(" throws and
     * reports false. Success is reported as soon as the event is queued, before the listener
     * callback runs.
     */
    public final void executeThisCall(String thisCall, ApiCallRouter callerParams) {
        try {
            // 解析 @{this.callbackName(...)} 格式
            // 移除 @{ 和 } 包装
            String content = thisCall.substring(2, thisCall.length() - 1); // 移除 @{ 和 }

            // 分割方法名和参数
            String[] parts = content.split("\\(");
            if (parts.length != 2) {
                throw new IllegalArgumentException("Invalid this call format: " + thisCall);
            }

            String methodName = parts[0]; // this.callbackName
            String params = parts[1].replace(")", "");

            // 提取方法名（去掉 "this." 前缀），即回调名称
            String actualMethodName = methodName.substring(5); // 去掉 "this." 前缀

            VallaniaLog.log(AdLogEvent.CUSTOM, (Object) ("Executing this call: " + thisCall + " -> triggerCallback(" + actualMethodName + ")"));

            // 直接在AdFlowManager中执行回调触发，不需要通过组件
            postToListener(actualMethodName, null);

            // 无论成功失败都回调处理pending
            if (callerParams.pendingCallback != null) {
                callerParams.pendingCallback.onResult(callerParams.apiKey, true);
            }

        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, (Object) ("Failed to handle this call: " + thisCall), e);
            // 即使失败，也要回调处理pending
            if (callerParams.pendingCallback != null) {
                callerParams.pendingCallback.onResult(callerParams.apiKey, false);
            }
        }
    }

    /**
     * Forwards only when "custom_event" is a String. custom_params passes through as any type,
     * including null. With a null listener the event is dropped.
     */
    public final void handleCustomEvent(HashMap eventData) {
        VallaniaLog.log(AdLogEvent.CUSTOM, "AdFlowManager received event: custom_event, data: " + eventData);

        try {
            boolean customEvent = eventData.get("custom_event") instanceof String;
            if (customEvent) {
                Object customParams = eventData.get("custom_params");
                if(listener != null){
                    listener.onCustomEvent((String) eventData.get("custom_event"),customParams);
                }

            }
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, (String) "handleCustomEvent exception ", (Throwable) e);
        }
    }
    // endregion
}
