// Stand-in for the BIGO Ads SDK's cached-ad descriptor (R8-renamed): which cached ad a slot can take.
package sg.bigo.ads.config;

public interface CachedAd {
}
