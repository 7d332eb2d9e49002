package com.vallania.sdk.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vallania.sdk.base.common.AdCacheManager;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.DatabaseHelper;
import com.vallania.sdk.base.common.GlobalDefaults;
import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.base.common.SDKInitCallback;
import com.vallania.sdk.base.common.SdkInitConfig;
import com.vallania.sdk.base.common.SdkInitConfiguration$Builder;
import com.vallania.sdk.base.common.VallaNiaAds;
import com.vallania.sdk.base.network.volley.RequestQueue;
import com.vallania.sdk.flow.model.ComponentError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    Application app;

    @Before
    public void freshSdk() {
        app = RuntimeEnvironment.getApplication();
        if (DatabaseHelper.instance != null) DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;
        GlobalDefaults.defaultInstance.trackDao = null;
        AppContextHolder.getInstance().context = null;
        AdCacheManager.instance.database = null;
        VallaNiaAds.initFlag.set(false);
        VallaNiaAds.initializing.set(false);
        RequestQueue.reset();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void nativeLoadRunsTheFlowToTheServerAndReportsNoFill() throws Exception {
        AtomicReference<Object> init = new AtomicReference<>();
        SdkInitConfig config = new SdkInitConfiguration$Builder()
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
        waitFor(() -> init.get() != null);
        assertEquals(Boolean.TRUE, init.get());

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
        assertEquals(ComponentError.LOAD_FAILED_NO_FILL, ((ComponentError) outcome.get()).getErrorCode());
        assertEquals(1, RequestQueue.sentTo(CommonConstants.getAdLoadUrl(CommonConstants.getHost())).size());
        loader.destroy();
    }
}
