// Stand-in for com.yandex.mobile.ads.common.AdInfo (Yandex Mobile Ads SDK): what a loaded ad is made of, its creatives.
package com.yandex.mobile.ads.common;

import java.util.Collections;
import java.util.List;

public class AdInfo {
    private final List<Creative> creatives;

    public AdInfo(List<Creative> creatives) {
        this.creatives = creatives == null ? Collections.emptyList() : creatives;
    }

    public List<Creative> getCreatives() {
        return creatives;
    }

    /** One creative of the ad and its id. */
    public static class Creative {
        private final String creativeId;

        public Creative(String creativeId) {
            this.creativeId = creativeId;
        }

        public String getCreativeId() {
            return creativeId;
        }
    }
}
