// Stand-in for sg.bigo.ads.api.AdConfig (BIGO Ads SDK): the app id and debug flag the SDK starts with.
package sg.bigo.ads.api;

public class AdConfig {
    private final String appId;

    private AdConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            // The debug flag is dropped here; BIGO's AdConfig keeps it.
            return this;
        }

        public AdConfig build() {
            return new AdConfig(appId);
        }
    }
}
