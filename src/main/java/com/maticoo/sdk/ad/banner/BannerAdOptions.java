/*
 * Immutable ad-unit options built by the Builder. The Builder's constructor requires the unit ID,
 * and the close option defaults to true. build copies the builder's current values, so later
 * changes to the builder do not alter options already built.
 */
package com.maticoo.sdk.ad.banner;

/** How a Maticoo banner is set up: its ad unit and whether the user may close it. */
public final class BannerAdOptions {
    private final String unitId;
    private final boolean canCloseAd;

    private BannerAdOptions(Builder builder) {
        unitId = builder.unitId;
        canCloseAd = builder.canCloseAd;
    }

    public String getUnitId() {
        return unitId;
    }

    public boolean isCanCloseAd() {
        return canCloseAd;
    }

    public static final class Builder {
        private final String unitId;
        private boolean canCloseAd = true;

        public Builder(String unitId) {
            this.unitId = unitId;
        }

        public Builder setCanCloseAd(boolean canCloseAd) {
            this.canCloseAd = canCloseAd;
            return this;
        }

        public BannerAdOptions build() {
            return new BannerAdOptions(this);
        }
    }
}
