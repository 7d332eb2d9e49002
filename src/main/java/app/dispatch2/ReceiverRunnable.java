/*
 * Defers a two-object call: the constructor stores a selector, a receiver and an argument as plain
 * Objects, and run() casts both to the types the selected case expects before making that call.
 * Most cases pass them to a static helper; case 15 and the default call an instance method on the
 * receiver instead. Because casts happen only inside run(), a pair built with the wrong selector
 * is accepted and throws ClassCastException when the task runs.
 */
package app.dispatch2;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ironsource.adapters.pangle.interstitial.PangleInterstitialAdapter;
import com.ironsource.adapters.pangle.rewarded.PangleRewardedAdapter;
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import yads.b5;
import yads.j5;
import yads.ja5;
import yads.n8;
import yads.np3;
import yads.og4;
import yads.p25;
import yads.pg4;
import yads.pn3;
import yads.pw3;
import yads.q25;
import yads.r25;
import yads.s25;
import yads.s95;
import yads.sh5;
import yads.u70;
import yads.uh3;
import yads.v15;
import yads.w70;
import yads.wn;
import yads.x4_2;
import yads.xb0;
import yads.y6;
import yads.z96;
import yads.zi3;
import yads.zt;

public final class ReceiverRunnable implements Runnable {

    // Index of the call that run() makes.
    public final int selector;

    /**
     * Its runtime type depends on the selector, for example a String for cases 5, 19 and 20, an
     * Activity for 23 and 26, and a HashMap for 28.
     */
    public final Object argument;

    /**
     * Usually the object the call acts on, but in cases 7, 8, 12 and 27 the argument is the
     * instance of the helper's class and this value comes first as a plain parameter.
     */
    public final Object receiver;

    /**
     * Parameter order is selector, receiver, argument; swapping receiver and argument at a call
     * site still compiles, since both are Object, and fails only in run().
     */
    public ReceiverRunnable(int selector, Object receiver, Object argument) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                // Cases 0 and 1 both call og4.a; only the argument cast, ArrayList or pg4, decides
                // which overload runs.
                og4.a((og4)this.receiver, (ArrayList)this.argument);
                return;
            case 1:
                og4.a((og4)this.receiver, (pg4)this.argument);
                return;
            case 2:
                p25.a((p25)this.receiver, (yads.m4_2)this.argument);
                return;
            case 3:
                p25.a((p25)this.receiver, (np3)this.argument);
                return;
            case 4:
                pn3.b((pn3)this.receiver, (n8)this.argument);
                return;
            case 5:
                pw3.a((pw3)this.receiver, (String)this.argument);
                return;
            case 6:
                // Cases 6, 11 and 17 all expect a j5 argument but send it to q25, s25 and wn
                // respectively.
                q25.a((q25)this.receiver, (j5)this.argument);
                return;
            case 7:
                q25.a((y6)this.receiver, (q25)this.argument);
                return;
            case 8:
                r25.a((yads.m4_2)this.receiver, (r25)this.argument);
                return;
            case 9:
                r25.a((r25)this.receiver, (ja5)this.argument);
                return;
            case 10:
                s25.a((s25)this.receiver, (s95)this.argument);
                return;
            case 11:
                s25.a((s25)this.receiver, (j5)this.argument);
                return;
            case 12:
                s25.a((y6)this.receiver, (s25)this.argument);
                return;
            case 13:
                uh3.a((uh3)this.receiver, (z96)this.argument);
                return;
            case 14:
                uh3.a((uh3)this.receiver, (w70)this.argument);
                return;
            // Case 15 calls b directly on the receiver, so a null receiver throws
            // NullPointerException at this line.
            case 15:
                ((v15)this.receiver).b((sh5)this.argument);
                return;
            case 16:
                wn.a((wn)this.receiver, (yads.m4_2)this.argument);
                return;
            case 17:
                wn.a((wn)this.receiver, (j5)this.argument);
                return;
            case 18:
                x4_2.a((x4_2)this.receiver, (b5)this.argument);
                return;
            case 19:
                xb0.a((xb0)this.receiver, (String)this.argument);
                return;
            case 20:
                zi3.a((zi3)this.receiver, (String)this.argument);
                return;
            case 21:
                zi3.a((zi3)this.receiver, (u70)this.argument);
                return;
            case 22:
                zt.a((zt)this.receiver, (Bitmap)this.argument);
                return;
            case 23:
                PangleInterstitialAdapter.a((PangleInterstitialAdapter)this.receiver, (Activity)this.argument);
                return;
            case 24:
                com.vungle.ads.internal.load.c.a((com.vungle.ads.internal.load.g)this.receiver,
                        (com.vungle.ads.internal.model.b_2)this.argument);
                return;
            case 25:
                com.vungle.ads.internal.load.i.a((com.vungle.ads.internal.load.j)this.receiver, (Throwable)this.argument);
                return;
            case 26:
                PangleRewardedAdapter.b((PangleRewardedAdapter)this.receiver, (Activity)this.argument);
                return;
            case 27:
                VungleBannerAdapter.a((JSONObject)this.receiver, (VungleBannerAdapter)this.argument);
                return;
            case 28:
                FilePreferences.a((FilePreferences)this.receiver, (HashMap)this.argument);
                return;
            // Selector 29 and any unlisted value land here, casting the receiver to d0_2 and
            // calling its b with the argument cast to q_2.
            default:
                ((com.vallania.sdk.video.exo.source.d0_2)this.receiver).b((com.vallania.sdk.video.exo.extractor.q_2)this.argument);
        }
    }
}
