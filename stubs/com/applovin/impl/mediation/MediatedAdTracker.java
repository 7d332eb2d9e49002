// Stand-in for the AppLovin SDK's tracker of shown mediated ads (AppLovin SDK): a forgets an ad; no AppLovin ad is tracked here, so it does nothing.
package com.applovin.impl.mediation;

public class MediatedAdTracker {
    public void a(MaxAdImpl ad) {
    }
}
