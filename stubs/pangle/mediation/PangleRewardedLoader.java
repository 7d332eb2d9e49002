// Stand-in for the init listener of AdMob's Pangle rewarded renderer (AdMob's Pangle mediation adapter, merged here under this name): holds the renderer whose Pangle load it starts; PangleRewardedLoadListener in mode 0 reports to that renderer.
package pangle.mediation;

import com.google.ads.mediation.pangle.renderer.PangleRewardedAd;

public class PangleRewardedLoader {
    public final PangleRewardedAd rewardedAd;

    public PangleRewardedLoader(PangleRewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }
}
