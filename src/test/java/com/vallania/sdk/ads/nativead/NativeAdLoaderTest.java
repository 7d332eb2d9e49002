/*
 * Runs a native ad load end to end after a real SDK init. The builder-made loader sends one ad
 * request to the ad-load URL and, with no canned answer set through RequestQueue.respond, reports
 * no fill to its listener. Each test starts with VallaniaSdkTest.resetSdk, because the SDK keeps
 * its state in static fields that would otherwise carry over between tests.
 */
package com.vallania.sdk.ads.nativead;

import static com.vallania.sdk.base.common.VallaniaSdkTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.base.common.SDKInitCallback;
import com.vallania.sdk.base.common.SdkInitConfig;
import com.vallania.sdk.base.common.SdkInitConfigurationBuilder;
import com.vallania.sdk.base.common.VallaNiaAds;
import com.vallania.sdk.base.common.VallaniaSdkTest;
import com.vallania.sdk.base.network.volley.RequestQueue;
import com.vallania.sdk.flow.model.ComponentError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    Application app;

    @Before
    public void freshSdk() {
        app = RuntimeEnvironment.getApplication();
        VallaniaSdkTest.resetSdk();
    }

    @Test
    public void nativeLoadRunsTheFlowToTheServerAndReportsNoFill() throws Exception {
        // Holds Boolean.TRUE or the init error, so one non-null wait covers both callbacks and the
        // assert below shows which one came.
        AtomicReference<Object> init = new AtomicReference<>();
        SdkInitConfig config = new SdkInitConfigurationBuilder()
                .appKey("0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef").build();
        VallaNiaAds.init(app, config, new SDKInitCallback() {
            @Override
            public void onSuccess() {
                init.set(Boolean.TRUE);
            }

            @Override
            public void onError(ComponentError error) {
                init.set(error);
            }
        });
        // waitFor runs the main looper's pending tasks between polls, so callbacks delivered on
        // the main thread can arrive.
        waitFor(() -> init.get() != null);
        assertEquals(Boolean.TRUE, init.get());

        // Holds either the loaded NativeAd or the error, like init above.
        AtomicReference<Object> outcome = new AtomicReference<>();
        NativeAdLoader loader = new NativeAdLoader.Builder("246").withAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(MaticooIds ids, NativeAd nativeAd) {
                outcome.set(nativeAd);
            }

            @Override
            public void onAdFailedToLoad(MaticooIds ids, ComponentError error) {
                outcome.set(error);
            }
        }).build();
        loader.loadAd();
        waitFor(() -> outcome.get() != null);
        // The error's code, not the object, is compared because the listener receives a
        // ComponentError instance.
        assertEquals(ComponentError.LOAD_FAILED_NO_FILL, ((ComponentError) outcome.get()).getErrorCode());
        // Exactly one request is recorded for the ad-load URL of the current host, so the failed
        // load was not retried.
        assertEquals(1, RequestQueue.sentTo(CommonConstants.getAdLoadUrl(CommonConstants.getHost())).size());
        loader.destroy();
    }
}
