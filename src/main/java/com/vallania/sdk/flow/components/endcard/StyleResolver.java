/*
 * Picks the end card's style from the shared TemplateStyleHolder. It tries the ad's own style id
 * first, then the holder's default, then a new empty StyleConfig, and returns a copy of any held
 * style.
 */
package com.vallania.sdk.flow.components.endcard;

import android.text.TextUtils;

import com.vallania.sdk.base.common.setting.model.AdTypeSetting;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.video.template.style.TemplateStyleHolder;
import com.vallania.sdk.flow.components.video.template.style.model.StyleConfig;

/**
 * The style an end card is drawn with: a copy of the ad's template style, else of the default
 * style, else an empty style (every view keeps its own look).
 */
public final class StyleResolver {
    private StyleResolver() {
    }

    public static StyleConfig resolve(AdTypeSetting setting, AdResponse adResponse) {
        TemplateStyleHolder styles = TemplateStyleHolder.instance;
        String styleId = adResponse == null ? null : adResponse.getTemplateStyleId();
        // A null or empty id, or one missing from the map, falls through to the default; an ad
        // with no style id gets the default style.
        StyleConfig style = TextUtils.isEmpty(styleId) ? null : styles.styleMap.get(styleId);
        if (style == null) {
            style = styles.defaultStyle.get();
        }
        return style == null ? new StyleConfig() : style.copy();
    }
}
