// Stand-in for sg.bigo.ads.api.AdLoadListener (BIGO Ads SDK): the result of a load.
package sg.bigo.ads.api;

public interface AdLoadListener {
    void onAdLoaded(Ad ad);

    void onError(AdError error);
}
