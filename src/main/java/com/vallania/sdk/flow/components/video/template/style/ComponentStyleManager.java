/*
 * For a root view, looks up each component id by resource name and hands the matching view to
 * ComponentStyleApplier. It searches the root view first and the exclusive layout second. Excluded
 * ids are force-hidden and recorded with visibility and clickable set to 0. The other ids get
 * their style for the given orientation, or an empty default style. The results map is refilled on
 * every call and a copy is returned; clearStyles cancels pending tasks and animations and empties
 * it.
 */
package com.vallania.sdk.flow.components.video.template.style;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.vallania.sdk.flow.components.video.template.style.model.ComponentIds;
import com.vallania.sdk.flow.components.video.template.style.model.ComponentStyle;
import com.vallania.sdk.flow.components.video.template.style.model.Orientation;
import com.vallania.sdk.flow.components.video.template.style.model.StyleConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Config-driven style engine.
 *
 * <p>This class is a pure "drive layer":
 * - It looks up the component Views by resource name via Context.
 * - It picks the component styles of the StyleConfig for the passed orientation.
 * - It dispatches Visibility / Time / Animation instructions to the applier.
 */
public final class ComponentStyleManager {
    // ---- Core dependencies -------------------------------------------------------

    public final ComponentStyleApplier applier;

    /**
     * Maps component id to the ComponentStyle applied. It is reused across calls and cleared at
     * the start of each applyStyles.
     */
    public final HashMap styleResults;

    public ComponentStyleManager() {

        // Delayed show and hide tasks run on the main thread's looper.
        Handler handler = new Handler(Looper.getMainLooper());
        this.styleResults = new HashMap();
        this.applier = new ComponentStyleApplier(handler, new ComponentAnimator());
    }

    public final HashMap applyStyles(View root, FrameLayout exclusiveLayout, StyleConfig config,
                                     Orientation orientation, Set excludeComponents) {
        styleResults.clear();
        // The early returns hand back the live, now-empty map itself, not a copy as the end of the
        // method does.
        if (root == null || config == null) return styleResults;

        Context context = root.getContext();
        if (context == null) return styleResults;

        Set<String> disabled = excludeComponents != null ? excludeComponents
                : Collections.emptySet();
        String pkg = context.getPackageName();

        String[] ids = ComponentIds.ids;
        // The bound is fixed at 8, so only the first eight entries of ids are read.
        for (int i = 0; i < 8; i++) {
            String id = ids[i];
            int resId = context.getResources().getIdentifier(id, "id", pkg);
            // getIdentifier gives 0 when the app package has no id resource by that name, so that
            // component is skipped.
            if (resId == 0) continue;

            View v = root.findViewById(resId);
            if (v == null && exclusiveLayout != null) {
                v = exclusiveLayout.findViewById(resId);
            }
            if (v == null) continue;

            if (disabled.contains(id)) {
                // Hide + disable touch absolutely
                applier.forceHide(v, id);

                // Records the component as hidden and not clickable for callers; this style is not
                // passed to apply.
                ComponentStyle fakeCfg = new ComponentStyle();
                fakeCfg.componentId = id;
                fakeCfg.visibility = 0;
                fakeCfg.clickable = 0;
                styleResults.put(id, fakeCfg);
                continue;
            }

            ComponentStyle cfg = null;
            Map<String, ComponentStyle> fromConfig =
                    (Map<String, ComponentStyle>) config.stylesByOrientation.get(orientation);
            // With no styles for this orientation, every component gets a default style carrying
            // only its id. The applier still runs on it, using its fallback timing.
            if (fromConfig == null) {
                cfg = new ComponentStyle();
                cfg.componentId = id;
            } else {
                cfg = fromConfig.get(id);
                if (cfg == null) {
                    cfg = new ComponentStyle();
                    cfg.componentId = id;
                }
            }

            styleResults.put(id, cfg);
            applier.apply(v, cfg);
        }

        // A copy is returned, so later clears of styleResults do not change what the caller holds.
        return new HashMap(this.styleResults);
    }

    /**
     * Clear all style configurations and stop all animations.
     */
    public final void clearStyles() {
        applier.clear();
        styleResults.clear();
    }
}
