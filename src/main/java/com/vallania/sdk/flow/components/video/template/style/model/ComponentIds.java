/*
 * Eight fixed component ids: the video view, the CTA banner, card, pop and button, the accessory,
 * and the end card's CTA view and button.
 */
package com.vallania.sdk.flow.components.video.template.style.model;

/**
 * The view ids a template style can set (ComponentStyleRules lists what each accepts).
 */
public abstract class ComponentIds {
    public static final String[] ids = {
            "container_video_view", "cta_banner", "cta_card", "cta_pop",
            "cta_button", "accessory", "endcard_cta_view", "endcard_cta_button"
    };
}
