/*
 * Exposes a primary creative and a fallback creative for an ad.
 */
package com.talmevex.adsdk.api.creative;

import com.talmevex.adsdk.inner.data.model.ad.AdGroup.AdCreative;

/**
 * An ad served with its own creative and a fallback one.
 */
public interface CreativeAd {
    AdCreative getCreative();

    AdCreative getFallbackCreative();
}
