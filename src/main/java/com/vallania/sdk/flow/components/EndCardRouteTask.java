/*
 * Routes the flow to an end-card scene. run picks "endcard1_display" when either the template flag
 * or the dynamic-template flag is set, and "endcard2_display" otherwise. It logs the choice and
 * posts the route to BackgroundDispatcher.
 */
package com.vallania.sdk.flow.components;

import com.vallania.sdk.base.common.executor.BackgroundDispatcher;
import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Picks the native end card after the video: end card 1 when the companion has a template
 * image or the ad a supported dynamic template, else end card 2 (the ad's image); the route is
 * taken on the main thread.
 */
public final class EndCardRouteTask implements Runnable {
    public final PostVideoRouterComponent component;
    public final boolean hasTemplateEndCard;
    public final String templateEndCardUrl;
    public final boolean enableDynamicEndCardTemplate;
    public final boolean hasImageEndCard;
    public final String endcard2ImageUrl;

    public EndCardRouteTask(PostVideoRouterComponent component, boolean hasTemplateEndCard, String templateEndCardUrl,
                            boolean enableDynamicEndCardTemplate, boolean hasImageEndCard, String endcard2ImageUrl) {
        this.component = component;
        this.hasTemplateEndCard = hasTemplateEndCard;
        this.templateEndCardUrl = templateEndCardUrl;
        this.enableDynamicEndCardTemplate = enableDynamicEndCardTemplate;
        this.hasImageEndCard = hasImageEndCard;
        this.endcard2ImageUrl = endcard2ImageUrl;
    }

    @Override
    public void run() {
        // For example, hasTemplateEndCard false with enableDynamicEndCardTemplate true still gives
        // endcard1_display. Both false gives endcard2_display, whatever hasImageEndCard holds.
        final String scene = hasTemplateEndCard || enableDynamicEndCardTemplate ? "endcard1_display" : "endcard2_display";
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [PostVideoRouterComponent] route to " + scene);
        // The component's context is read when the posted task runs, not when it is posted; if it
        // is null by then, no route happens.
        BackgroundDispatcher.instance.post(() -> {
            if (component.context != null) {
                component.context.routeTo(scene);
            }
        });
    }
}
