// Stand-in for sg.bigo.ads.api.NativeAdLoader (BIGO Ads SDK): loads native ads of a slot; the network answers no fill, on the main looper.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public class NativeAdLoader {
    private final AdLoadListener listener;

    NativeAdLoader(AdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(new AdError(AdError.ERROR_CODE_NO_FILL, "No fill"));
            }
        });
    }

    public static class Builder {
        private AdLoadListener listener;
        private String ext;

        public Builder withAdLoadListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withExt(String ext) {
            this.ext = ext;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}
