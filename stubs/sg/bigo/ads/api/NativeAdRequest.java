// Stand-in for sg.bigo.ads.api.NativeAdRequest (BIGO Ads SDK): the slot and bid of a native load; an SDK request (AdRequest2), as IconAdsRequest is.
package sg.bigo.ads.api;

import sg.bigo.ads.request.AdRequest2;

public class NativeAdRequest extends AdRequest2 {
    private final String bid;

    NativeAdRequest(String slotId, String bid) {
        super(slotId, null);
        this.bid = bid;
    }

    public static class Builder {
        private String slotId;
        private String bid;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(slotId, bid);
        }
    }
}
