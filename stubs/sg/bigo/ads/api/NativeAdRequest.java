// Stand-in for sg.bigo.ads.api.NativeAdRequest (BIGO Ads SDK): the slot and bid of a native load.
package sg.bigo.ads.api;

public class NativeAdRequest {
    private final String slotId;
    private final String bid;

    NativeAdRequest(String slotId, String bid) {
        this.slotId = slotId;
        this.bid = bid;
    }

    public String getSlotId() {
        return slotId;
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
