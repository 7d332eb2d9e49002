// Stand-in for the init listener of AdMob's Pangle app-open renderer (AdMob's Pangle mediation adapter, merged here under this name): holds the renderer whose Pangle load it starts; PangleAppOpenLoadListener in mode 0 reports to that renderer.
package pangle.mediation;

import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd;

public class ClickRouterListener {
    public final PangleAppOpenAd appOpenAd;

    public ClickRouterListener(PangleAppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }
}
