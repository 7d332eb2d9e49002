// Stand-in for the IAB Open Measurement SDK (OMSDK, repackaged for the ad SDK): an ad session that would measure viewability; here it keeps its registered view, obstructions and state, and measures nothing.
package com.iab.omid.library.zmaticoo.adsession;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class AdSession {
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    public View adView;
    public final List<View> obstructions = new ArrayList<>();
    public boolean started;
    public boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    /**
     * Nothing checks that the SDK is active, while the real createAdSession throws
     * IllegalStateException before activation.
     */
    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        return new AdSession(configuration, context);
    }

    public void registerAdView(View view) {
        this.adView = view;
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        // The same view is added again and the reason is ignored, while the real session skips an
        // obstruction it already has.
        obstructions.add(view);
    }

    public void start() {
        started = true;
    }

    public void finish() {
        finished = true;
        adView = null;
    }
}
