/*
 * Resolves the ad flow JSON and caches it in a process-wide singleton. getAdFlowConfig returns the
 * cached config, else the one FlowConfigManager holds, else the built-in DEFAULT_FLOW, and caches
 * whichever it used. getSceneConfig reads one entry of that config's "scenes" object.
 * FlowConfigManager.updateFlowConfig calls reset, so the next read picks up the new delivery.
 */
package com.vallania.sdk.flow.config;

import com.vallania.sdk.base.common.logging.VallaniaLog;

import org.json.JSONObject;

/**
 * The ad flow every load runs: the config the settings delivered, else the SDK's own.
 * The own flow loads ("load_ad_scene", then the ad request of the network API) and shows
 * ("show_scene", which routes to the scene of the component for the ad's kind).
 */
public final class AdFlowConfig {
    /**
     * Built with showScene, so the ten routed scenes share one shape, each keyed by its own scene
     * id.
     */
    public static final String DEFAULT_FLOW = "{\"flowId\":\"reward_video_flow\",\"scenes\":{"
            + "\"loadAd\":{\"sceneId\":\"load_ad_scene\",\"sceneName\":\"load\","
            + "\"onComplete\":[{\"api\":\"@{network.loadAd(adSessionId)}\",\"async\":true}]},"
            + "\"show\":{\"sceneId\":\"show_scene\",\"sceneName\":\"show\",\"onErrorCallback\":\"onShowError\"},"
            + showScene("template_play") + "," + showScene("template_banner") + ","
            + showScene("banner_video") + "," + showScene("banner_view") + ","
            + showScene("native_video") + "," + showScene("native_image") + ","
            + showScene("post_video_router") + "," + showScene("vast_companion") + ","
            + showScene("endcard1_display") + "," + showScene("endcard2_display")
            + "}}";

    /** A scene the show routes to, run by the component of the same id; failures are show errors. */
    public static String showScene(String sceneId) {
        return "\"" + sceneId + "\":{\"sceneId\":\"" + sceneId + "\",\"onErrorCallback\":\"onShowError\"}";
    }

    public static volatile AdFlowConfig instance;

    public volatile JSONObject flowConfig;

    public static AdFlowConfig getInstance() {
        if (instance == null) {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second check stops two threads from each creating an instance.
            synchronized (AdFlowConfig.class) {
                if (instance == null) {
                    instance = new AdFlowConfig();
                }
            }
        }
        return instance;
    }

    public JSONObject getAdFlowConfig() {
        // Read into a local once, so a concurrent reset cannot turn the value null between the
        // check and the return.
        JSONObject config = flowConfig;
        if (config == null) {
            config = FlowConfigManager.getInstance().config;
            if (config == null) {
                try {
                    // Parsed anew on every miss; a parse failure is logged and returns null
                    // without caching, so the next call tries again.
                    config = new JSONObject(DEFAULT_FLOW);
                } catch (Exception e) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "default flow config unreadable", e);
                    return null;
                }
            }
            flowConfig = config;
        }
        return config;
    }

    /** The config of one scene of the flow, or null. */
    public JSONObject getSceneConfig(String sceneKey) {
        JSONObject config = getAdFlowConfig();
        // A null config, one without "scenes", or an unknown key all give null.
        JSONObject scenes = config == null ? null : config.optJSONObject("scenes");
        return scenes == null ? null : scenes.optJSONObject(sceneKey);
    }

    /** Drops the config in use, so the next flow reads the latest one. */
    public void reset() {
        flowConfig = null;
    }
}
