// Stand-in for the init listener of AdMob's Pangle banner renderer (AdMob's Pangle mediation adapter, merged here under this name): holds the renderer whose Pangle load it starts; PangleBannerLoadListener in mode 0 reports to that renderer.
package pangle.mediation;

import com.google.ads.mediation.pangle.renderer.PangleBannerAd;

public class PickerValueChangeListener {
    public final PangleBannerAd bannerAd;

    public PickerValueChangeListener(PangleBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }
}
