// Stand-in for sg.bigo.ads.BigoAdSdk (BIGO Ads SDK): starts the SDK for an app id; there is no BIGO ad server here, so it starts with nothing to serve (loads answer no fill).
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {
    /** Told once the SDK has started. */
    public interface InitListener {
        void onInitialized();
    }

    private static volatile boolean initialized;

    private BigoAdSdk() {
    }

    public static String getSDKVersionName() {
        return "5.1.0";
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        // Ignores context and config and just flags startup, unlike the real SDK's setup.
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitialized();
            }
        });
    }
}
