/*
 * Model of one served group: a list of creatives, each tagged image or HTML by an int type, with a
 * test for whether it can be loaded. The fields are final, but the list is stored as given rather
 * than copied.
 */
package com.talmevex.adsdk.inner.data.model.ad;

import java.util.List;

/**
 * One group of a served response: its creatives, in serving order.
 */
public class AdGroup {
    public final List<AdCreative> creatives;

    public AdGroup(List<AdCreative> creatives) {
        this.creatives = creatives;
    }

    /**
     * One creative: an image or an HTML page at url, its size in dp, and where a click leads.
     */
    public static class AdCreative {
        /**
         * Any other type value makes both isImage and isHtml false, and therefore isValid false.
         */
        public static final int TYPE_IMAGE = 1;
        public static final int TYPE_HTML = 2;

        public final int type;
        public final String url;
        public final int widthDp;
        public final int heightDp;
        public final String clickUrl;

        public AdCreative(int type, String url, int widthDp, int heightDp, String clickUrl) {
            this.type = type;
            this.url = url;
            this.widthDp = widthDp;
            this.heightDp = heightDp;
            this.clickUrl = clickUrl;
        }

        public boolean isImage() {
            return type == TYPE_IMAGE;
        }

        public boolean isHtml() {
            return type == TYPE_HTML;
        }

        /**
         * A creative of a known type with somewhere to load it from.
         */
        public boolean isValid() {
            // For example, type 2 with url "" is invalid, while type 1 with any non-empty url is
            // valid. clickUrl and the size are not checked.
            return (isImage() || isHtml()) && url != null && !url.isEmpty();
        }
    }
}
