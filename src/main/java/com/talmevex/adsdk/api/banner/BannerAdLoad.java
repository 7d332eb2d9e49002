/*
 * An immutable request naming the placement to load. The constructor is package-private, so
 * instances come only from Builder.
 */
package com.talmevex.adsdk.api.banner;

/**
 * What a load asks for: the placement.
 */
public class BannerAdLoad {
    private final String placementId;

    BannerAdLoad(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public static class Builder {
        private String placementId;

        public Builder withPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public BannerAdLoad build() {
            // A builder that was never given a placement produces a request with a null placement
            // id.
            return new BannerAdLoad(placementId);
        }
    }
}
