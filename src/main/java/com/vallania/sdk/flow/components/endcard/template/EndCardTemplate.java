/*
 * Base class for end-card layers. It styles their content view through a ComponentStyleManager and
 * keeps the resulting styles keyed by tag, so subclasses can call isStyleEnabled before showing a
 * component. applyTemplateStyle should run before those checks, and reset clears both the engine
 * and the stored results.
 */
package com.vallania.sdk.flow.components.endcard.template;

import android.view.View;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.components.video.template.style.ComponentStyleManager;
import com.vallania.sdk.flow.components.video.template.style.model.ComponentStyle;
import com.vallania.sdk.flow.components.video.template.style.model.Orientation;
import com.vallania.sdk.flow.components.video.template.style.model.StyleConfig;

import java.util.Collections;
import java.util.HashMap;

public abstract class EndCardTemplate implements EndCardLayer {

    /** 样式引擎实例 */
    public final ComponentStyleManager styleEngine = new ComponentStyleManager();
    /** 当前生效的样式结果 */
    public final HashMap<String, ComponentStyle> styleResults = new HashMap<>();

    /**
     * 应用模板样式
     */
    public final void applyTemplateStyle(StyleConfig config, Orientation orientation) {
        try {
            View contentView = getContentView();
            if (config == null || contentView == null) return;

            HashMap<String, ComponentStyle> results = styleEngine.applyStyles(
                    contentView,
                    null,
                    config,
                    orientation,
                    Collections.emptySet());

            // Results are replaced rather than merged, so tags from an earlier config do not
            // linger.
            styleResults.clear();
            styleResults.putAll(results);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [" + getClass().getSimpleName() + "] applyTemplateStyle Failed: " + e);
        }
    }

    /**
     * 重置
     */
    public final void reset() {
        try {
            styleEngine.clearStyles();
            styleResults.clear();
        } catch (Exception ignore) { }
    }

    /**
     * 判断是否配置关闭
     */
    public final boolean isStyleEnabled(String tagName) {
        ComponentStyle style = styleResults.get(tagName);
        // Only an explicit visibility of 0 disables a tag. A tag missing from styleResults, or one
        // with no visibility set, returns true.
        return style == null || style.visibility == null || style.visibility != 0;
    }
}
