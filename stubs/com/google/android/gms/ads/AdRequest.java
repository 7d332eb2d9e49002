// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads): the targeting, ad string and per-network extras of a load; its error codes.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final String adString;
    private final String requestAgent;
    private final String contentUrl;
    private final List<String> keywords;
    private final Map<Class<?>, Bundle> networkExtras;
    private final int httpTimeoutMillis;

    /**
     * Unlike the real AdRequest, no getter reads these fields back, so targeting and extras set on
     * the builder reach nothing in this stub.
     */
    protected AdRequest(Builder builder) {
        adString = builder.adString;
        requestAgent = builder.requestAgent;
        contentUrl = builder.contentUrl;
        keywords = new ArrayList<>(builder.keywords);
        networkExtras = new HashMap<>(builder.networkExtras);
        httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public static class Builder {
        private String adString;
        private String requestAgent;
        private String contentUrl;
        private final List<String> keywords = new ArrayList<>();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private int httpTimeoutMillis = 60000;

        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder setHttpTimeoutMillis(int httpTimeoutMillis) {
            this.httpTimeoutMillis = httpTimeoutMillis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
