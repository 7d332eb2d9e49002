// Stand-in for sg.bigo.ads.api.NativeAdLoader (BIGO Ads SDK): loads native ads of a slot through the SDK's cache fetch (CacheFetchTask); with no ad server only a cached ad answers, else no fill, on the main looper.
package sg.bigo.ads.api;

import sg.bigo.ads.listener.AdListenerWrapper;
import sg.bigo.ads.loader.AdLoadSession;
import sg.bigo.ads.loader.LoadController;
import sg.bigo.ads.prefetch.CacheFetchTask;
import sg.bigo.ads.prefetch.PendingRequest;
import sg.bigo.ads.prefetch.PrefetchManager;
import sg.bigo.ads.thread.TaskExecutor;

public class NativeAdLoader {
    private static final PrefetchManager PREFETCH = new PrefetchManager();

    private final AdLoadListener listener;

    NativeAdLoader(AdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        AdLoadSession session = new AdLoadSession(new LoadController(), request.getSlotId());
        PendingRequest pending = new PendingRequest(request, new AdListenerWrapper(session));
        TaskExecutor.schedule(() -> {
            new CacheFetchTask(PREFETCH, pending).run();
            // After the cached-ad delivery that the fetch posts, if any.
            TaskExecutor.schedule(() -> {
                PREFETCH.pendingQueue.remove(pending);
                if (listener == null) {
                    return;
                }
                if (session.ad != null) {
                    listener.onAdLoaded(session.ad);
                } else {
                    listener.onError(new AdError(AdError.ERROR_CODE_NO_FILL, "No fill"));
                }
            });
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
