/*
 * Feeds Pangle banner callbacks into PangleBannerListener and records, in order, one string for
 * each call that reaches the mediation listener.
 */
package com.ironsource.adapters.pangle.banner;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PangleBannerListenerTest {
    private final List<String> calls = new ArrayList<>();

    private final BannerAdListener listener = new BannerAdListener() {
        @Override public void onAdLoadSuccess(View adView, FrameLayout.LayoutParams layoutParams) { calls.add("loaded"); }
        @Override public void onAdOpened() { calls.add("opened"); }
        @Override public void onAdClicked() { calls.add("clicked"); }
        @Override public void onAdLoadFailed(AdapterErrorType type, int code, String message) { calls.add(type + " " + code); }
    };

    @Test
    public void onlyPangleCode20001IsNoFillAndDismissalIsNotForwarded() {
        // An empty weak reference and a 320×50 layout are enough here, since none of the callbacks
        // used makes it call onAdLoadSuccess.
        PangleBannerListener banner = new PangleBannerListener(listener, new WeakReference<>(null),
                new FrameLayout.LayoutParams(320, 50));
        banner.onError(20001, "no ad");
        banner.onError(40006, "bad slot");
        banner.onAdShowed();
        banner.onAdDismissed();
        banner.onAdClicked();

        // Code 20001 maps to no fill, and any other code, such as 40006, maps to an internal error
        // with the code kept; onAdShowed arrives as opened, and the dismissal leaves no entry
        // between opened and clicked.
        assertEquals(List.of("ADAPTER_ERROR_TYPE_NO_FILL 20001", "ADAPTER_ERROR_TYPE_INTERNAL 40006", "opened", "clicked"),
                calls);
    }
}
