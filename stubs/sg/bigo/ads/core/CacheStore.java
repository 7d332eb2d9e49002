// Stand-in for the BIGO Ads SDK's slot config store (R8-renamed): the cached-ad descriptor of each slot id.
package sg.bigo.ads.core;

import java.util.HashMap;

import sg.bigo.ads.config.CachedAd;

public class CacheStore {
    public HashMap<String, CachedAd> slots = new HashMap<>();
}
