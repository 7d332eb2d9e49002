package app.loaders;

import com.ironsource.zb;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

/**
 * Runs one of three loader entry points on the given loader; type picks which: 0 is banner, 1
 * interstitial.
 */
public final class AdLoaderTask implements Runnable {
    // Selects the banner, interstitial or rewarded loader.
    public final int type;
    public final zb loader;

    public AdLoaderTask(zb loader, int i) {
        this.type = i;
        this.loader = loader;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BannerAdLoader.b(this.loader);
                return;
            case 1:
                InterstitialAdLoader.b(this.loader);
                return;
            // Any type other than 0 or 1, negatives included, goes to the rewarded loader.
            default:
                RewardedAdLoader.b(this.loader);
                return;
        }
    }
}
