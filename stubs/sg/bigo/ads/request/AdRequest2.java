// Stand-in for the BIGO Ads SDK's internal ad request (R8-renamed): the slot it asks for and any cached ad it already names.
package sg.bigo.ads.request;

import sg.bigo.ads.config.CachedAd;

public class AdRequest2 {
    private final String slotId;
    private final CachedAd cachedAd;

    public AdRequest2(String slotId, CachedAd cachedAd) {
        this.slotId = slotId;
        this.cachedAd = cachedAd;
    }

    public String getSlotId() {
        return slotId;
    }

    public CachedAd getCachedAd() {
        return cachedAd;
    }
}
