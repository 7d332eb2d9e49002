// Stand-in for com.facebook.ads.ExtraHints (Meta Audience Network SDK): hints sent with a load (the mediation data).
package com.facebook.ads;

public class ExtraHints {
    private final String mediationData;

    ExtraHints(String mediationData) {
        this.mediationData = mediationData;
    }

    public String getMediationData() {
        return mediationData;
    }

    public static class Builder {
        private String mediationData;

        public Builder mediationData(String mediationData) {
            this.mediationData = mediationData;
            return this;
        }

        public ExtraHints build() {
            return new ExtraHints(mediationData);
        }
    }
}
