// Stand-in for sg.bigo.ads.api.AdInteractionListener (BIGO Ads SDK): the events of a shown ad.
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
