/*
 * Defers a single call that takes one int argument so it can be posted as a Runnable. The
 * constructor stores a target object, the int value and a kind code; run switches on kind, casts
 * target to the type that kind expects and passes value to it. Kinds 0 through 13 each map to a
 * fixed receiver type, and any other kind reaches the Pa branch, so a target of the wrong type for
 * its kind fails with a ClassCastException when run executes, not at construction.
 */
package adapters;

import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.velvovik.internal.content.screen.BaseAdContent;
import com.cleversolutions.ads.AdError;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.Ha;
import com.inmobi.media.i2;
import com.norritec.meet.call.people.livechat.activities.NotificationActivity;
import com.norritec.meet.call.people.livechat.messages.utils.ChatsInboxSync;

import io.appmetrica.analytics.impl.Pa;

import java.lang.ref.WeakReference;

import yads.hm;
import yads.s85;

public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final int value;

    /**
     * Arguments arrive as target, value, kind; both trailing parameters are ints, so swapping them
     * still compiles but selects a different branch.
     */
    public CallbackRunnable(Object target, int value, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.kind) {
            case 0: {
                ((com.vallania.sdk.video.exo.e)this.target).a(this.value);
                return;
            }
            case 1: {
                ((hm)this.target).a(this.value);
                return;
            }
            case 2: {
                ((s85)this.target).a(this.value);
                return;
            }
            case 3: {
                ResourcesCompat.FontCallback.b(((ResourcesCompat.FontCallback)this.target), this.value);
                return;
            }
            case 4: {
                com.applovin.impl.adview.a_2.q(((com.applovin.impl.adview.a_2)this.target), this.value);
                return;
            }
            case 5: {
                com.applovin.impl.sdk.j.b(((com.applovin.impl.sdk.j.a_2)this.target), this.value);
                return;
            }
            case 6: {
                MaxAdPlacer.a(((MaxAdPlacer)this.target), this.value);
                return;
            }
            case 7: {
                // Reads the f field of MraidResize directly; when it is null nothing changes and
                // only an error is logged, so the resource id in value is dropped.
                ImageView closeButton = ((com.velvovik.adapters.exchange.rendering.mraid.methods.MraidResize)this.target).f;
                if(closeButton != null) {
                    closeButton.setImageResource(this.value);
                    return;
                }
                Log.e("Resize", "Close button isn\'t ImageView");
                return;
            }
            case 8: {
                // The target is a WeakReference, so the content may already be collected; in that
                // case, or when it is no longer the instance held in BaseAdContent.visible, the
                // call is skipped and no failure is reported.
                BaseAdContent content = ((BaseAdContent)((WeakReference)this.target).get());
                if(content == null) {
                    return;
                }
                if(content != BaseAdContent.visible) {
                    return;
                }
                com.velvovik.mediation.core.MediationAd ad = content.getShowingAd();
                if(ad == null) {
                    return;
                }
                // Here value is a reason code: 1 reports error code 13 for a launcher restart, 2
                // and 3 report code 0 with different messages, and any other value reports
                // nothing. For example, value 2 sends AdError(0, ...) about the missing dismiss
                // callback.
                switch(this.value) {
                    case 1: {
                        content.onAdFailedToShow(ad, new AdError(13, "Ad Activity destroyed due to launcher activity restart"));
                        return;
                    }
                    case 2: {
                        content.onAdFailedToShow(ad, new AdError(0, "Ad Activity was destroyed, but the dismiss callback was not triggered"));
                        return;
                    }
                    case 3: {
                        content.onAdFailedToShow(ad, new AdError(0, "An unhandled error occurred, please check the logs for details"));
                    }
                }
                return;
            }
            case 9: {
                SideSheetBehavior.b(((SideSheetBehavior)this.target), this.value);
                return;
            }
            case 10: {
                Ha.a(((Ha)this.target), this.value);
                return;
            }
            case 11: {
                i2.a(((i2)this.target), this.value);
                return;
            }
            case 12: {
                NotificationActivity.onUnreadCountLoaded(((NotificationActivity)this.target), this.value);
                return;
            }
            case 13: {
                ChatsInboxSync.notifyUnreadCount(((ChatsInboxSync.OnUnreadCountListener)this.target), this.value);
                return;
            }
            // Any kind outside 0 to 13, including negative ones, lands here and expects a Pa
            // target.
            default: {
                Pa.a(((Pa)this.target), this.value);
            }
        }
    }
}
