// Stand-in for the init listener of AdMob's Pangle native renderer (AdMob's Pangle mediation adapter, merged here under this name): holds the renderer whose Pangle load it starts; PangleNativeLoadListener in mode 0 reports to that renderer.
package pangle.mediation;

import com.google.ads.mediation.pangle.renderer.PangleNativeAd;

public class PangleNativeLoader {
    public final PangleNativeAd nativeAd;

    public PangleNativeLoader(PangleNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
