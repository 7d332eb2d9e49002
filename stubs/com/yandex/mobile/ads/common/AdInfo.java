// Stand-in for com.yandex.mobile.ads.common.AdInfo (Yandex Mobile Ads SDK): what a loaded ad is: its creatives.
package com.yandex.mobile.ads.common;

import java.util.Collections;
import java.util.List;

public class AdInfo {
    /** One creative of the ad. */
    public static class Creative {
        private final String creativeId;

        public Creative(String creativeId) {
            this.creativeId = creativeId;
        }

        public String getCreativeId() {
            return creativeId;
        }
    }

    private final List<Creative> creatives;

    public AdInfo(List<Creative> creatives) {
        this.creatives = creatives;
    }

    public List<Creative> getCreatives() {
        return creatives == null ? Collections.emptyList() : creatives;
    }
}
