// Stand-in for the init listener of AdMob's Pangle interstitial renderer (AdMob's Pangle mediation adapter, merged here under this name): holds the renderer whose Pangle load it starts; PangleInterstitialLoadListener in mode 0 reports to that renderer.
package pangle.mediation;

import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd;

public class PangleInterstitialLoader {
    public final PangleInterstitialAd interstitialAd;

    public PangleInterstitialLoader(PangleInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
