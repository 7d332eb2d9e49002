/*
 * Immutable carrier of four landing-page settings fixed at construction. Nothing here checks or
 * interprets them; their meaning rests entirely with the code that reads the fields.
 */
package com.talmevex.adsdk.controller.landing;

/**
 * How the landing page opens over an interstitial: the view class it shows in, the ad state it
 * opens from, the height it may take, and its style.
 */
public class LandingPageStyleConfig {
    public final Class<?> viewClass;
    public final int state;
    public final int height;
    public final int style;

    public LandingPageStyleConfig(Class<?> viewClass, int state, int height, int style) {
        this.viewClass = viewClass;
        this.state = state;
        this.height = height;
        this.style = style;
    }
}
