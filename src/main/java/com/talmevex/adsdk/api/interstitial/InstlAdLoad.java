/*
 * An immutable request naming the placement to load. It is built only through Builder, and the
 * placement stays null if it was never set.
 */
package com.talmevex.adsdk.api.interstitial;

/**
 * What a load asks for: the placement.
 */
public class InstlAdLoad {
    private final String placementId;

    InstlAdLoad(String placementId) {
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

        public InstlAdLoad build() {
            return new InstlAdLoad(placementId);
        }
    }
}
