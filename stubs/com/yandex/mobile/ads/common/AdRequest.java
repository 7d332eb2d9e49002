// Stand-in for com.yandex.mobile.ads.common.AdRequest (Yandex Mobile Ads SDK): a load's ad unit, bid data, theme and targeting.
package com.yandex.mobile.ads.common;

import com.yandex.ads.ctv.banner.CoreCtvBannerAdRequestData;

public class AdRequest {
    private final String adUnitId;
    private final String biddingData;
    private final AdTheme preferredTheme;
    private final AdTargeting targeting;

    AdRequest(Builder builder) {
        adUnitId = builder.adUnitId;
        biddingData = builder.biddingData;
        preferredTheme = builder.preferredTheme;
        targeting = builder.targeting;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** The request as the ads core's banner loader takes it. */
    public CoreCtvBannerAdRequestData toCoreRequest() {
        AdTargeting t = targeting != null ? targeting : new AdTargeting.Builder().build();
        return new CoreCtvBannerAdRequestData(adUnitId, null, t.contextTags, t.age, t.gender, t.location, null,
                biddingData, preferredTheme);
    }

    public static class Builder {
        private final String adUnitId;
        private String biddingData;
        private AdTheme preferredTheme;
        private AdTargeting targeting;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setBiddingData(String biddingData) {
            this.biddingData = biddingData;
            return this;
        }

        public Builder setPreferredTheme(AdTheme preferredTheme) {
            this.preferredTheme = preferredTheme;
            return this;
        }

        public Builder setTargeting(AdTargeting targeting) {
            this.targeting = targeting;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
