// Stand-in for sg.bigo.ads.api.IconAdsRequest (BIGO Ads SDK): a request for icon ads.
package sg.bigo.ads.api;

import sg.bigo.ads.request.AdRequest2;

public class IconAdsRequest extends AdRequest2 {
    public IconAdsRequest(String slotId) {
        super(slotId, null);
    }
}
