// Stand-in for com.inmobi.media.core.config.models.AdConfig (InMobi SDK): the ad config, with its web asset cache settings.
package com.inmobi.media.core.config.models;

public class AdConfig {
    // Stand-in for AdConfig.WebAssetCacheConfig: the web asset cache settings.
    public static class WebAssetCacheConfig {
    }
}
