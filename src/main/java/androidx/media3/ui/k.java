/*
 * Runs one deferred ad callback. The constructor stores kind, target and argument, and run() casts
 * them to the types that kind needs and makes a single call. The caller must pair each kind with
 * matching objects, because a mismatch only shows up as a ClassCastException when run() executes.
 */
package androidx.media3.ui;

import com.cleversolutions.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.velvovik.internal.content.ContentAd;
import com.velvovik.internal.content.ManagedAdContent;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.mediation.WaterfallController;

/**
 * R8-merged lambdas of the ad SDK's content classes, run on the main thread; the kind says which:
 * 20 starts the waterfall of a controller once its bidding has ended (as the stand-in in stubs/
 * does, which goes when this one is built); 22 tells the native loader's callback that its
 * content failed to show; 28 tells a managed content (a banner) that its ad's events are ready;
 * 18 reports an impression to Google's callback of a mediation wrapper; 19 tells a Google
 * callback that its ad failed to show.
 */
public final class k implements Runnable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public k(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                ((WaterfallController) target).startWaterfall();
                break;
            case 22: {
                // The native content's own callback field gets the content itself as the failed ad
                // and the argument as the error.
                NativeAdContent content = (NativeAdContent) target;
                content.callback.onNativeAdFailedToShow(content, (AdError) argument);
                break;
            }
            // Kind 18 casts argument rather than target, so its target is never read.
            case 18:
                ((MediationAdCallback) argument).reportAdImpression();
                break;
            // Here argument must be the Google Mobile Ads AdError, not the mediation AdError that
            // kind 22 expects.
            case 19:
                ((MediationAdCallback) target).onAdFailedToShow((com.google.android.gms.ads.AdError) argument);
                break;
            case 28:
                ((ManagedAdContent) target).onEventsReady((ContentAd) argument);
                break;
            // Other kinds do nothing at all, whereas ActionCallable throws on a kind it does not
            // know.
            default:
                break;
        }
    }
}
