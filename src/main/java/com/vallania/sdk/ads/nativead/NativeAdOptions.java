package com.vallania.sdk.ads.nativead;

import androidx.annotation.IntDef;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class NativeAdOptions {

    /**
     * Place the AdChoices icon in the top-left corner. Default value.
     */
    public static final int ADCHOICES_TOP_LEFT = 0;

    /**
     * Place the AdChoices icon in the top-right corner.
     */
    public static final int ADCHOICES_TOP_RIGHT = 1;

    /**
     * Place the AdChoices icon in the bottom-right corner.
     */
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;

    /**
     * Place the AdChoices icon in the bottom-left corner.
     */
    public static final int ADCHOICES_BOTTOM_LEFT = 3;


    /**
     * The available AdChoices placement tags.
     */
    @IntDef({
            ADCHOICES_TOP_LEFT,
            ADCHOICES_TOP_RIGHT,
            ADCHOICES_BOTTOM_RIGHT,
            ADCHOICES_BOTTOM_LEFT
    })
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface AdChoicesPlacement {
    }

    /**
     * Stored by reference, not copied; NativeAdLoader.destroy clears this map.
     */
    public final Map<String, Object> extras;
    /**
     * No builder setter assigns this, so it always holds 0, ADCHOICES_TOP_LEFT.
     */
    public final @AdChoicesPlacement int adChoicesPlacement;
    public final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        // Null unless setExtras was called.
        this.extras = builder.extras;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        // Null unless setVideoOptions was called; NativeAdLoader then leaves its mute flag at the
        // controller default.
        this.videoOptions = builder.videoOptions;
    }

    public static class Builder {
        private Map<String, Object> extras;
        private @AdChoicesPlacement
        int adChoicesPlacement;
        private VideoOptions videoOptions;

        public Builder setExtras(Map<String, Object> extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Set the video-specific settings for any {@link com.vallania.sdk.ads.nativead.MediaView}s, {@link NativeAd}s and their assets.
         */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
