/*
 * The public entry point of the SDK. init records the application context, then answers at once if
 * the SDK is already initialized or if the config has no app key; otherwise it starts one
 * background thread that runs SdkInitRunnable. The initializing AtomicBoolean ensures only one
 * such thread is ever started, and initFlag decides whether later calls return success straight
 * away. Every result reaches the caller through safeCallbackOnMainThread. The volatile privacy
 * fields are plain settings that any thread may write or read.
 */
package com.vallania.sdk.base.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.model.ComponentError;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's entry: initialization (run once, on its own thread) and the privacy flags the app
 * sets.
 */
public final class VallaNiaAds {
    public static final String SDK_VERSION = "2.0.6.0";

    /**
     * init and isSdkInitialized read this flag, but nothing in this class sets it to true.
     */
    public static final AtomicBoolean initFlag = new AtomicBoolean(false);
    public static final AtomicBoolean initializing = new AtomicBoolean(false);
    public static volatile boolean doNotTrack;
    /**
     * Stays null until setGDPRConsent is called, which lets a reader tell "never set" apart from
     * false.
     */
    public static volatile Boolean gdprConsent;
    public static volatile Boolean doNotSell;
    public static volatile int coppa = CommonConstants.COPPA_OFF_VALUE;

    private VallaNiaAds() {
    }

    /**
     * Initializes the SDK with the app key of the config. An SDK already initialized answers
     * success at once; a second call while initializing is ignored (its callback is not told).
     */
    public static void init(Context context, SdkInitConfig config, SDKInitCallback callback) {
        // Only the first non-null context is kept. It is stored even when this call then returns
        // early or fails.
        if (context != null && AppContextHolder.getInstance().context == null) {
            AppContextHolder.getInstance().context = context.getApplicationContext();
        }
        // This check runs before the config is validated, so once the SDK is initialized even a
        // call with a bad config reports success.
        if (initFlag.get()) {
            safeCallbackOnMainThread(callback, true, null);
            return;
        }
        // An invalid config fails without touching initializing, so a later call with a corrected
        // config can still start.
        if (config == null || config.appKey == null || config.appKey.isEmpty()) {
            safeCallbackOnMainThread(callback, false, ComponentError.create(ComponentError.INIT_FAILED_INVALID_CONFIGURATION));
            return;
        }
        // compareAndSet lets exactly one concurrent caller through. Every other caller returns
        // here, and its callback is never invoked.
        if (!initializing.compareAndSet(false, true)) {
            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, "SDK is initializing");
            return;
        }
        // The thread gets the application context rather than the caller's, so it never holds an
        // activity.
        new Thread(new SdkInitRunnable(context == null ? null : context.getApplicationContext(), config, callback),
                "vallania-init").start();
    }

    public static AtomicBoolean getInitFlag() {
        return initFlag;
    }

    public static AtomicBoolean getInitializing() {
        return initializing;
    }

    public static boolean isSdkInitialized() {
        return initFlag.get();
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * A bidding token for the unit, for a mediation's bid request; null before init, without a
     * unit id, or while the settings carry no app key.
     */
    public static String getBiddingToken(String unitId, long timeoutMillis) {
        // Returns null until initFlag is set; otherwise the token is built from the unit id and
        // the current time.
        if (!isSdkInitialized()) return null;
        return com.vallania.sdk.base.common.bid.BidTokenGenerator.generateBidToken(unitId, System.currentTimeMillis());
    }

    public static boolean isDoNotTrackStatus() {
        return doNotTrack;
    }

    public static void setDoNotTrack(boolean value) {
        doNotTrack = value;
    }

    public static void setGDPRConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setDoNotSell(boolean value) {
        doNotSell = value;
    }

    public static void setCoppa(Context context, int value) {
        coppa = value;
    }

    /** Tells the callback on the main thread; what the callback throws is logged. */
    public static void safeCallbackOnMainThread(SDKInitCallback callback, boolean success, ComponentError error) {
        if (callback == null) return;
        // The callback is always posted, even when init runs on the main thread, so it is
        // delivered only after init has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onError(error);
                }
            } catch (Throwable t) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "init callback failed", t);
            }
        });
    }
}
