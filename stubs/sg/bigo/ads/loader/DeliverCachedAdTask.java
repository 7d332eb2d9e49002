// Stand-in for the BIGO Ads SDK's cached-ad delivery (R8-renamed): answers a load session with an ad taken from the cache.
package sg.bigo.ads.loader;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.config.CachedAd;

public class DeliverCachedAdTask implements Runnable {
    private final AdLoadSession session;
    private final Ad ad;

    public DeliverCachedAdTask(LoadController controller, AdLoadSession session, CachedAd cached, Ad ad, String requestId) {
        this.session = session;
        this.ad = ad;
    }

    @Override
    public void run() {
        session.ad = ad;
    }
}
