/*
 * Passes the SDK's eight flow component classes, as class literals rather than instances, to a
 * ComponentRegistry. The registry decides how they are keyed and created; the context is only kept
 * from the constructor.
 */
package com.vallania.sdk.flow.registry;

import android.content.Context;

import com.vallania.sdk.flow.ComponentRegistry;
import com.vallania.sdk.flow.components.EndCard1DisplayComponent;
import com.vallania.sdk.flow.components.EndCard2DisplayComponent;
import com.vallania.sdk.flow.components.LoadAdComponent;
import com.vallania.sdk.flow.components.NativeImageComponent;
import com.vallania.sdk.flow.components.NativeVideoComponent;
import com.vallania.sdk.flow.components.PostVideoRouterComponent;
import com.vallania.sdk.flow.components.ShowAdComponent;
import com.vallania.sdk.flow.components.TemplateBannerComponent;

/**
 * Registers the flow components the SDK has, under their scene ids.
 */
public final class ComponentRegistrar {
    public final Context context;

    public ComponentRegistrar(Context context) {
        this.context = context;
    }

    /**
     * Covers loading, showing, post-video routing, both end cards, the template banner, and native
     * video and image, in that fixed order.
     */
    public void register(ComponentRegistry registry) {
        registry.registerComponent(LoadAdComponent.class);
        registry.registerComponent(ShowAdComponent.class);
        registry.registerComponent(PostVideoRouterComponent.class);
        registry.registerComponent(EndCard1DisplayComponent.class);
        registry.registerComponent(EndCard2DisplayComponent.class);
        registry.registerComponent(TemplateBannerComponent.class);
        registry.registerComponent(NativeVideoComponent.class);
        registry.registerComponent(NativeImageComponent.class);
    }
}
