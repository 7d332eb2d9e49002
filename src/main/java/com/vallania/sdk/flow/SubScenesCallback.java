/*
 * Called once a run of sub-scenes ends, to hand control back to the top-level flow.
 */
package com.vallania.sdk.flow;

import org.json.JSONObject;

/**
 * Ends a scene's run of sub-scenes: the parent scene is finished, so the flow continues at its
 * nextScene.
 */
public final class SubScenesCallback {
    public final AdFlowManager manager;
    public final JSONObject parentScene;
    public final JSONObject scenes;

    public SubScenesCallback(AdFlowManager manager, JSONObject parentScene, JSONObject scenes) {
        this.manager = manager;
        this.parentScene = parentScene;
        this.scenes = scenes;
    }

    public void finish() {
        // The manager's current scene key wins. The parent's sceneId is used only when no key is
        // set; for example, a null currentSceneKey and sceneId "s2" finish the parent under "s2".
        String key = manager.currentSceneKey != null ? manager.currentSceneKey : parentScene.optString("sceneId");
        manager.finishScene(parentScene, key, scenes);
    }
}
