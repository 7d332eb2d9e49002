// Stand-in for com.applovin.impl.mediation.ads.a_2 (AppLovin SDK, R8-renamed internal): holds the listener type told when a rendered native ad is clicked (a_3).
package com.applovin.impl.mediation.ads;

public class a_2 {
    /** Told when a rendered ad's view is clicked. */
    public interface a_3 {
        void a(android.view.View view);
    }
}
