// Stand-in for the BIGO Ads SDK's cached-ad descriptor (R8-renamed): the placement, format and source a cached ad is filed under.
package sg.bigo.ads.core;

import sg.bigo.ads.config.CachedAd;

public class CachedAdImpl implements CachedAd {
    public final String placement;
    public final int format;
    public final int source;

    public CachedAdImpl(String placement, int format, int source) {
        this.placement = placement;
        this.format = format;
        this.source = source;
    }
}
