// Stand-in for com.inmobi.media.ads.nativeAd.InMobiNativeViewData (InMobi SDK): the views of a native ad's layout the SDK tracks.
package com.inmobi.media.ads.nativeAd;

import android.view.View;
import android.view.ViewGroup;

public class InMobiNativeViewData {
    private final ViewGroup parentView;

    private InMobiNativeViewData(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public static class Builder {
        private final ViewGroup parentView;

        public Builder(ViewGroup parentView) {
            this.parentView = parentView;
        }

        /**
         * The setters ignore their view and build keeps only the parent view, unlike the InMobi
         * SDK's builder, which records each view it is given.
         */
        public Builder setTitleView(View view) {
            return this;
        }

        public Builder setCTAView(View view) {
            return this;
        }

        public Builder setAdvertiserView(View view) {
            return this;
        }

        public Builder setRatingView(View view) {
            return this;
        }

        public Builder setDescriptionView(View view) {
            return this;
        }

        public Builder setIconView(View view) {
            return this;
        }

        public InMobiNativeViewData build() {
            return new InMobiNativeViewData(parentView);
        }
    }
}
