// Stand-in for the BIGO Ads SDK's config fetcher (R8-renamed): there is no config server here, so a fetch reports an error.
package sg.bigo.ads.prefetch;

public class ConfigFetcher {
    public void fetch(PrefetchListener listener, int attempt) {
        listener.onError(1, -1, "no config server");
    }
}
