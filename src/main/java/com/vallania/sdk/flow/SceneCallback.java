/*
 * Links one top-level scene's component to the flow manager. Intermediate states go to the manager
 * with the flow's shared context. Completion runs the scene's onComplete APIs, then chooses
 * between its sub-scenes and the next scene.
 */
package com.vallania.sdk.flow;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.flow.model.ComponentError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Result of a top-level scene's component: on completion its onComplete APIs run, then its
 * sub-scenes if it has any, else the flow moves on to its nextScene. An error goes to the
 * listener as the scene's "onErrorCallback" (default "adError").
 */
public final class SceneCallback implements IComponent.ComponentCallback {
    public final AdFlowManager manager;
    public final JSONObject sceneJson;
    public final String sceneKey;
    /**
     * The map of all scenes by key. It is passed on so the following scene can be looked up.
     */
    public final JSONObject scenes;

    public SceneCallback(AdFlowManager manager, JSONObject sceneJson, String sceneKey, JSONObject scenes) {
        this.manager = manager;
        this.sceneJson = sceneJson;
        this.sceneKey = sceneKey;
        this.scenes = scenes;
    }

    @Override
    public void onIntermediateState(ApiCallRouter apiCallRouter) {
        manager.handleIntermediateState(apiCallRouter, manager.flowContext);
    }

    @Override
    public void onError(ComponentError componentError) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[Scene: " + sceneKey + "] error: " + componentError);
        manager.postToListener(sceneJson.optString("onErrorCallback", "adError"), componentError);
    }

    @Override
    public void onComplete() {
        try {
            // The onComplete APIs run first, so their effects on the context are seen by the
            // sub-scenes or the next scene that follow.
            AdFlowManager.runOnComplete(sceneJson, manager.flowContext);
            JSONArray subScenes = sceneJson.optJSONArray("subScenes");
            // An empty subScenes array counts as none, and the scene finishes directly.
            if (subScenes != null && subScenes.length() > 0) {
                manager.runSubScenes(subScenes, sceneJson, scenes);
            } else {
                manager.finishScene(sceneJson, sceneKey, scenes);
            }
        } catch (Exception e) {
            // If runOnComplete throws, neither the sub-scenes nor the next scene start. The
            // failure becomes error 20106, naming the scene key and the exception's message.
            manager.postToListener("adError", ComponentError.createCustomInternalMsg(20106,
                    "Failed to finish scene " + sceneKey + " " + e.getMessage()));
        }
    }
}
