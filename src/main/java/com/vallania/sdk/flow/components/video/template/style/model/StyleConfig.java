/*
 * Parses a style JSON into one map of component styles per orientation, and deep-copies such
 * configs. fromJson walks both orientations, skips entries that are not objects or have no id, and
 * fills only the parts an entry has, using defaults for missing animation numbers. copy clones
 * every map and every ComponentStyle, so a caller can edit a style without touching the shared
 * one.
 */
package com.vallania.sdk.flow.components.video.template.style.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A template style: the component styles for each orientation, by component id.
 * As JSON: {"portrait": [components], "landscape": [components]}, each component
 * {"id", "visibility", "clickable", "timing": {"delay", "duration"},
 * "enter_animation": {"type", "duration", "delay"}, "loop_animation": {"type", "delay", "duration", "repeat"}}.
 */
public class StyleConfig {
    public final HashMap<Orientation, Map<String, ComponentStyle>> stylesByOrientation = new HashMap<>();

    public StyleConfig copy() {
        StyleConfig copy = new StyleConfig();
        for (Map.Entry<Orientation, Map<String, ComponentStyle>> entry : stylesByOrientation.entrySet()) {
            HashMap<String, ComponentStyle> styles = new HashMap<>();
            for (Map.Entry<String, ComponentStyle> style : entry.getValue().entrySet()) {
                styles.put(style.getKey(), style.getValue().copy());
            }
            copy.stylesByOrientation.put(entry.getKey(), styles);
        }
        return copy;
    }

    public static StyleConfig fromJson(JSONObject json) {
        StyleConfig config = new StyleConfig();
        // Null JSON gives an empty config rather than null.
        if (json == null) return config;
        for (Orientation orientation : Orientation.values()) {
            JSONArray components = json.optJSONArray(orientation.name().toLowerCase(Locale.ROOT));
            // An orientation missing from the JSON gets no map at all, while one given as an empty
            // array gets an empty map.
            if (components == null) continue;
            HashMap<String, ComponentStyle> styles = new HashMap<>();
            for (int i = 0; i < components.length(); i++) {
                JSONObject item = components.optJSONObject(i);
                // Entries with no id, or an empty one, are dropped, because the id is the map key.
                if (item == null || item.optString("id").isEmpty()) continue;
                ComponentStyle style = new ComponentStyle();
                style.componentId = item.optString("id");
                // has() keeps an absent key as null (unset) rather than 0; a value present but not
                // a number becomes 0 through optInt.
                if (item.has("visibility")) style.visibility = item.optInt("visibility");
                if (item.has("clickable")) style.clickable = item.optInt("clickable");
                JSONObject timing = item.optJSONObject("timing");
                if (timing != null) {
                    style.timing = new TimingConfig();
                    style.timing.delaySeconds = timing.optInt("delay");
                    // Whole seconds: optInt truncates 2.7 to 2, and a missing key gives 0.
                    style.timing.durationSeconds = timing.optInt("duration");
                }
                JSONObject enter = item.optJSONObject("enter_animation");
                if (enter != null) {
                    style.enterAnimation = new EnterAnimation();
                    style.enterAnimation.type = enter.optString("type");
                    // A missing or non-numeric duration falls back to 0.3 seconds; the double is
                    // narrowed to float.
                    style.enterAnimation.durationSeconds = (float) enter.optDouble("duration", 0.3);
                    style.enterAnimation.delaySeconds = enter.optInt("delay");
                }
                JSONObject loop = item.optJSONObject("loop_animation");
                if (loop != null) {
                    style.loopAnimation = new LoopAnimation();
                    style.loopAnimation.type = loop.optString("type");
                    style.loopAnimation.delaySeconds = loop.optInt("delay");
                    style.loopAnimation.durationSeconds = (float) loop.optDouble("duration", 1.0);
                    // A missing repeat gives -1, which loops forever.
                    style.loopAnimation.repeatCount = loop.optInt("repeat", -1);
                }
                // A later entry with the same id replaces an earlier one within this orientation.
                styles.put(style.componentId, style);
            }
            config.stylesByOrientation.put(orientation, styles);
        }
        return config;
    }
}
