/*
 * A thread-safe key-value store for one flow run, with links to the running flow manager and the
 * current scene. get, put and remove treat a null key as a no-op, where ConcurrentHashMap itself
 * would throw an exception. getValue, putValue and putParam just call get and put.
 */
package com.vallania.sdk.flow.context;

import com.vallania.sdk.flow.AdFlowManager;
import com.vallania.sdk.flow.api.ApiProvider;
import com.vallania.sdk.flow.api.ApiRegistry;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The values one ad's flow shares between its scenes and components (session, ad unit, the ad
 * response, state flags), the flow manager running it and the scene being run.
 * Null values are not kept: putting null removes the key.
 */
public class FlowContext {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
    public volatile AdFlowManager flowManager;
    public volatile JSONObject currentScene;

    public Object get(String key) {
        return key == null ? null : values.get(key);
    }

    public void put(String key, Object value) {
        if (key == null) return;
        // ConcurrentHashMap rejects null values, so null means removal here, and a later get
        // returns null as for a key never set.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public Object remove(String key) {
        return key == null ? null : values.remove(key);
    }

    public Object getValue(String key) {
        return get(key);
    }

    public void putValue(String key, Object value) {
        put(key, value);
    }

    public void putParam(String key, Object value) {
        put(key, value);
    }

    /** Runs the scene (or sub-scene) of this flow with the given id next. */
    public void routeTo(String sceneId) {
        // Read once into a local; before a manager is set, or after it is cleared, routing does
        // nothing.
        AdFlowManager manager = flowManager;
        if (manager != null) {
            manager.runSceneById(sceneId);
        }
    }

    /** The API provider registered under a module name, e.g. "om_sdk". */
    public ApiProvider getApi(String module) {
        return ApiRegistry.instance.getApiProvider(module);
    }
}
