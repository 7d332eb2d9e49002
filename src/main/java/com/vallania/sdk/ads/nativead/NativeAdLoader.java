package com.vallania.sdk.ads.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.base.common.NativeAdController;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.callbacks.AdEventListener;
import com.vallania.sdk.callbacks.NativeAdEventListener;
import com.vallania.sdk.flow.model.ComponentError;

import java.util.Map;

public class NativeAdLoader {

    private NativeAdListener nativeAdListener;

    private NativeAdOptions nativeAdOptions;
    /**
     * Created once per loader and kept after destroy, which only detaches listeners and options.
     */
    private final NativeAdController controller;

    private NativeAdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
        this.nativeAdOptions = builder.nativeAdOptions;
        this.controller = new NativeAdController(builder.adUnitId);
        
        // 视频选项：是否静音
        if (null != nativeAdOptions && null != nativeAdOptions.videoOptions) {
            // The controller flag is the inverse of startMuted, so a true value here means sound
            // on. Left at the controller default when no video options are given.
            controller.videoMuteFlag = !nativeAdOptions.videoOptions.startMuted;
        }

        // Maps controller events to the public listener. Start, close, plain complete and
        // leave-app events are dropped. Every callback checks for null because destroy clears the
        // listener.
        controller.listener = new NativeAdEventListener() {
            public void onAdStart(@Nullable MaticooIds ids) {

            }

            @Override
            public void onAdClose(@Nullable MaticooIds ids) {

            }

            @Override
            public void onAdError(@Nullable MaticooIds ids, ComponentError error) {
                if (nativeAdListener != null) {
                    nativeAdListener.onAdFailedToLoad(ids, error);
                }
            }

            @Override
            public void onAdComplete(@Nullable MaticooIds ids) {

            }

            @Override
            public void onAdShow(@Nullable MaticooIds ids) {
                if (nativeAdListener != null) {
                    nativeAdListener.onAdDisplayed(ids);
                }
            }

            @Override
            public void onShowError(@Nullable MaticooIds ids, ComponentError error) {
                if (nativeAdListener != null) {
                    nativeAdListener.onAdDisplayFailed(ids, error);
                }
            }

            @Override
            public void onAdClick(@Nullable MaticooIds ids) {
                if (nativeAdListener != null) {
                    nativeAdListener.onAdClicked(ids);
                }
            }

            public void onLeaveApp(@Nullable MaticooIds ids) {

            }

            @Override
            public void onAdComplete(@Nullable MaticooIds ids, NativeAd ad) {
                if (nativeAdListener != null) {
                    nativeAdListener.onAdLoaded(ids, ad);
                }
            }
        };

    }

    /**
     * Load a new ad into this ad loader.
     */
    public void loadAd() {
        // Null options mean null extras are passed on to the controller.
        Map<String, Object> extras = null;
        if (null != nativeAdOptions) {
            extras = nativeAdOptions.extras;
        }
        // Set before the try, so it stays true even if the load below throws.
        controller.loadRequested = true;
        try {
            controller.setExtras(extras);
            // prepareLoad runs only when canLoad reports false. A null bid with false marks a load
            // without a bid token.
            if (!controller.canLoad(null, false)) {
                controller.prepareLoad(null, extras, false);
            }
        } catch (Exception e) {
            // Failures are only logged and never reach the listener's onAdFailedToLoad.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NativeAdController] load Failed: " + e);
        }
    }

    public void loadAd(String bid) {
        Map<String, Object> extras = null;
        if (null != nativeAdOptions) {
            extras = nativeAdOptions.extras;
        }
        controller.loadRequested = true;
        try {
            controller.setExtras(extras);
            // The token is stored on the controller, and on its ids when present, before
            // prepareLoad, so the bid stays attached to this request.
            if (!controller.canLoad(bid, true)) {
                controller.bidToken = bid;
                if (controller.ids != null) {
                    controller.ids.setBidToken(bid);
                }
                controller.prepareLoad(bid, extras, false);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NativeAdController] loadByBid Failed: " + e);
        }
    }

    public void destroy() {
        // Clears the caller-supplied extras map in place, so a map shared with other options
        // objects is emptied too.
        if (nativeAdOptions != null && nativeAdOptions.extras != null) {
            nativeAdOptions.extras.clear();
        }
        nativeAdOptions = null;
        nativeAdListener = null;
        // Detaching the listener stops any later controller callbacks from reaching this loader.
        controller.listener = null;
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAdListener nativeAdListener;
        private NativeAdOptions nativeAdOptions;

        /**
         * Creates a new {@link Builder} for a {@link NativeAdLoader}.
         *
         * @param adUnitId The ad unit ID for the new loader.
         */
        public Builder(@NonNull String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * Sets the {@link NativeAdListener}.
         *
         * @param nativeAdListener an interface for listening to events related to the
         *                         {@link NativeAdLoader} instance being constructed.
         * @return a {@link Builder} for setting additional properties on the eventual
         * {@link NativeAdLoader} instance being constructed.
         */
        public Builder withAdListener(@NonNull NativeAdListener nativeAdListener) {
            this.nativeAdListener = nativeAdListener;
            return this;
        }

        /**
         * Sets the native ad options parameter to the specified {@link NativeAdOptions}.
         *
         * @param nativeAdOptions Native ad formatting options.
         * @return a {@link Builder} for setting additional properties on the eventual
         * {@link NativeAdLoader} instance being constructed.
         */
        public Builder withNativeAdOptions(@Nullable NativeAdOptions nativeAdOptions) {
            this.nativeAdOptions = nativeAdOptions;
            return this;
        }

        /**
         * Constructs a {@link NativeAdLoader} using the parameters given to the {@link Builder}.
         *
         * @return A {@link NativeAdLoader}.
         */
        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
