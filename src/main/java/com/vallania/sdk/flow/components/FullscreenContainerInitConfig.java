/*
 * Plain mutable holder filled by its user; nothing here checks the template fields or gives them
 * defaults.
 */
package com.vallania.sdk.flow.components;

import com.vallania.sdk.flow.components.video.template.BaseTemplateLayer;
import com.vallania.sdk.flow.components.video.template.style.model.StyleConfig;

/**
 * How a full-screen video ad's container is set up: its template (id, layer, style) and
 * orientation, and what the call-to-action shows.
 */
public class FullscreenContainerInitConfig {
    public int templateId;
    public StyleConfig templateConfig;
    public int orientation;
    public BaseTemplateLayer customTemplate;
    public CtaConfig ctaConfig;

    /** The app the ad is for, as the call-to-action shows it. */
    public static class CtaConfig {
        /**
         * The text fields start as empty strings rather than null, so any a caller leaves unset
         * stay empty; the numeric fields start at zero.
         */
        public String iconUrl = "";
        public String title = "";
        public String description = "";
        public String ctaText = "";
        public float rating;
        public long downloadCount;
        public long reviewCount;
    }
}
