/*
 * Checks which presenter NativeAdWrapper picks and when it reports a load. Each wrapper is built
 * from a served ad whose own creative may be valid, empty or absent, a proxied request giving the
 * format, and an optional AdResponse2. The callback counts loads in loaded, so tests read both the
 * chosen delegate and that count.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talmevex.adsdk.ad.interstitial.nativead.render.NativeAdPresenter;
import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.render.CreativeNativeAdPresenter;
import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.core.Ad2;
import com.talmevex.adsdk.api.creative.CreativeAd;
import com.talmevex.adsdk.inner.data.model.ad.AdGroup.AdCreative;
import com.talmevex.adsdk.inner.server.response.model.AdGroup;
import com.talmevex.adsdk.inner.server.response.model.AdResponse2;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdWrapperTest {
    /**
     * Incremented by the load callback handed to every wrapper; each test runs on a fresh
     * instance, so it starts at 0.
     */
    private int loaded;

    /**
     * Proxy that answers getFormat with the given value and every other method with null.
     */
    private static Ad2 request(int format) {
        return (Ad2) Proxy.newProxyInstance(Ad2.class.getClassLoader(), new Class<?>[]{Ad2.class},
                (proxy, method, args) -> method.getName().equals("getFormat") ? format : null);
    }

    private static AdCreative image(String url) {
        return new AdCreative(AdCreative.TYPE_IMAGE, url, 320, 480, null);
    }

    /**
     * Served ad that exposes one creative and never a fallback one.
     */
    private static final class ServedAd implements Ad, CreativeAd {
        final AdCreative creative;

        ServedAd(AdCreative creative) {
            this.creative = creative;
        }

        @Override public AdCreative getCreative() { return creative; }
        @Override public AdCreative getFallbackCreative() { return null; }
    }

    /**
     * The first argument is always false and the fifth always null in these tests.
     */
    private NativeAdWrapper wrap(Ad ad, int format, AdResponse2 response) {
        return new NativeAdWrapper(false, ad, () -> loaded++, request(format), null, response);
    }

    @Test
    public void theAdsOwnValidCreativeGetsTheCreativePresenter() {
        NativeAdWrapper wrapper = wrap(new ServedAd(image("https://cdn.example/a.png")), 1, null);
        // Format 1 with the ad's own https image enables the wrapper, picks
        // CreativeNativeAdPresenter and reports one load.
        assertTrue(wrapper.enabled);
        assertTrue(wrapper.delegate instanceof CreativeNativeAdPresenter);
        assertEquals(1, loaded);
    }

    @Test
    public void aGroupsFallbackImageGetsTheNativePresenter() {
        AdResponse2 response = new AdResponse2(List.of(new AdGroup("wrapper-test-g1", List.of(image("https://cdn.example/b.png")))));
        // With no creative of its own, format 2 falls back to the group's image and uses
        // NativeAdPresenter.
        NativeAdWrapper wrapper = wrap(new ServedAd(null), 2, response);
        assertTrue(wrapper.delegate instanceof NativeAdPresenter);
    }

    @Test
    public void withoutAValidCreativeItIsDisabledButStillLoaded() {
        // An empty URL makes the creative invalid, so the wrapper is disabled and has no view, yet
        // the load is still reported once.
        NativeAdWrapper wrapper = wrap(new ServedAd(image("")), 1, null);
        assertFalse(wrapper.enabled);
        assertNull(wrapper.getView());
        assertEquals(1, loaded);

        // Other formats are not rendered here and report nothing.
        wrap(new ServedAd(image("https://cdn.example/a.png")), 3, null);
        assertEquals(1, loaded);
    }
}
