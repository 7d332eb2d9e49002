// Stand-in for com.facebook.ads.Ad (Meta Audience Network SDK): an ad of a placement.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void setExtraHints(ExtraHints extraHints);

    boolean isAdInvalidated();

    void destroy();
}
