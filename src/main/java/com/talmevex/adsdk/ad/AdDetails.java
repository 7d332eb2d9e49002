package com.talmevex.adsdk.ad;

import android.content.Context;

/**
 * The state an ad keeps while shown: the parameters it was shown with.
 */
public class AdDetails {
    public final Params params;

    public AdDetails(Params params) {
        this.params = params;
    }

    /**
     * What an ad was shown with: the context it shows in.
     */
    public static class Params {
        public final Context context;

        public Params(Context context) {
            this.context = context;
        }
    }

    /**
     * Implemented by the views an ad is shown in.
     */
    public interface Callback {
    }
}
