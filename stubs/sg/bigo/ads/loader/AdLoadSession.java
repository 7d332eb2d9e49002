// Stand-in for the BIGO Ads SDK's load session (R8-renamed): one request's load, which a cached ad may answer.
package sg.bigo.ads.loader;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.listener.AdDispatchTarget;
import sg.bigo.ads.listener.AdListener2;

public class AdLoadSession implements AdListener2, AdDispatchTarget {
    public final LoadController loader;
    public final String requestId;
    /** The ad this session was answered with, if any. */
    public volatile Ad ad;

    public AdLoadSession(LoadController loader, String requestId) {
        this.loader = loader;
        this.requestId = requestId;
    }
}
