/*
 * Tracks one sub-scene within its parent scene's run. subScenes is the whole sibling list: it is
 * searched by sceneId for the next step and by priority for a fallback. progress ends the run by
 * finishing the parent scene. Intermediate states use this sub-scene's own flow context, not the
 * manager's.
 */
package com.vallania.sdk.flow;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.flow.model.ComponentError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Result of one sub-scene. On completion its onComplete APIs run and the sub-scene named by its
 * "nextScene" follows; on error the sub-scene with the next priority is tried. When no sub-scene
 * follows, the parent scene is finished (after an error, "onShowError" is posted first).
 */
public final class SubSceneCallback implements IComponent.ComponentCallback {
    public final AdFlowManager manager;
    public final JSONObject subScene;
    public final JSONArray subScenes;
    public final SubScenesCallback progress;
    public final FlowContext flowContext;
    public final String parentSceneKey;
    public final String sceneId;
    public final String sceneName;

    public SubSceneCallback(AdFlowManager manager, JSONObject subScene, JSONArray subScenes, SubScenesCallback progress,
                            FlowContext flowContext, String parentSceneKey, String sceneId, String sceneName) {
        this.manager = manager;
        this.subScene = subScene;
        this.subScenes = subScenes;
        this.progress = progress;
        this.flowContext = flowContext;
        this.parentSceneKey = parentSceneKey;
        this.sceneId = sceneId;
        this.sceneName = sceneName;
    }

    @Override
    public void onIntermediateState(ApiCallRouter apiCallRouter) {
        manager.handleIntermediateState(apiCallRouter, flowContext);
    }

    @Override
    public void onComplete() {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "---- [SubScene: " + sceneName + "] END ----");
        try {
            // A failing onComplete API is only logged, and the run still moves on. A top-level
            // scene instead reports such a failure as an error.
            AdFlowManager.runOnComplete(subScene, flowContext);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "sub-scene onComplete failed", e);
        }
        // A missing nextScene, or an id that matches no sibling, ends the run.
        JSONObject next = findById(subScene.optString("nextScene", null));
        if (next != null) {
            manager.runSubScene(next, subScenes, progress);
        } else if (progress != null) {
            progress.finish();
        }
    }

    @Override
    public void onError(ComponentError componentError) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "---- [SubScene: " + sceneName + "] error: " + componentError);
        // The fallback is the sibling whose priority is one higher, and it is used only when this
        // sub-scene's own priority is above 0. For example, if priority 1 fails and a sibling has
        // priority 2, that sibling runs. At priority 0, or with no sibling at 2, onShowError is
        // posted and the run ends.
        JSONObject fallback = findByPriority(subScene.optInt("priority", 0) + 1);
        if (fallback != null && subScene.optInt("priority", 0) > 0) {
            manager.runSubScene(fallback, subScenes, progress);
            return;
        }
        manager.postToListener("onShowError", componentError);
        if (progress != null) {
            progress.finish();
        }
    }

    /**
     * Returns the first sibling with this sceneId. A null id, a null list or no match gives null,
     * and entries that are not objects are skipped.
     */
    public JSONObject findById(String id) {
        if (id == null || subScenes == null) return null;
        for (int i = 0; i < subScenes.length(); i++) {
            JSONObject candidate = subScenes.optJSONObject(i);
            if (candidate != null && id.equals(candidate.optString("sceneId"))) return candidate;
        }
        return null;
    }

    /**
     * Returns the first sibling with exactly this priority. A sibling without the key counts as
     * priority 0, so priority 0 can match it.
     */
    public JSONObject findByPriority(int priority) {
        if (subScenes == null) return null;
        for (int i = 0; i < subScenes.length(); i++) {
            JSONObject candidate = subScenes.optJSONObject(i);
            if (candidate != null && candidate.optInt("priority", 0) == priority) return candidate;
        }
        return null;
    }
}
