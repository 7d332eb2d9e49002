/*
 * Holds cached ad lists in a HashMap and prunes them in place. prune locks the map first and then
 * the list, so other code that takes both locks needs the same order to avoid deadlock.
 */
package sg.bigo.ads.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sg.bigo.ads.api.Ad;

/**
 * Loaded ads kept for later requests, keyed by placement, format and source ("p1_2_5").
 */
public final class AdCacheManager {
    public final HashMap<String, List<Ad>> adCache = new HashMap<>();

    /**
     * Drops the expired ads cached under key; a list left empty is removed.
     */
    public static void prune(String key, Map<String, List<Ad>> cache) {
        synchronized (cache) {
            List<Ad> ads = cache.get(key);
            if (ads == null) {
                return;
            }
            synchronized (ads) {
                for (Iterator<Ad> it = ads.iterator(); it.hasNext(); ) {
                    Ad ad = it.next();
                    if (ad == null || ad.isExpired()) {
                        // Iterator.remove deletes during the loop without a
                        // ConcurrentModificationException; null entries are dropped along with
                        // expired ads.
                        it.remove();
                    }
                }
                if (ads.isEmpty()) {
                    cache.remove(key);
                }
            }
        }
    }
}
