package androidx.media3.ui;

import com.cleversolutions.ads.AdError;
import com.velvovik.internal.content.nativead.NativeAdContent;

/**
 * R8-merged lambdas of the ad SDK's content classes, run on the main thread; the kind says which:
 * 22 tells the native loader's callback that its content failed to show.
 */
public final class k implements Runnable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public k(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22: {
                NativeAdContent content = (NativeAdContent) target;
                content.callback.onNativeAdFailedToShow(content, (AdError) argument);
                break;
            }
            default:
                break;
        }
    }
}
