/*
 * Read-only view of one served ad's auction, creative and advertiser fields. Subtypes add HTML- or
 * video-specific data.
 */
package com.talmevex.adsdk.api.core;

/**
 * What the server told about one served ad: bid, creative, advertiser and auction data.
 */
public interface Ad2 extends AdConfig {
    /**
     * 1 native, 2 native interstitial; other formats have no native presenter.
     */
    int getFormat();

    String getMraid();

    /**
     * The target of a click on this ad.
     */
    Target getTarget();

    String getBidId();

    String getCid();

    String getCrid();

    String getAdomain();

    String getPid();

    int getAuctionMode();

    String getCountry();

    int getAdType();

    int getAdxType();

    String getDsp();

    String getExt();

    double getBp();

    double getAp();

    double getFloor();

    int getScene();

    /**
     * Where a click on the ad leads.
     */
    interface Target {
        String getUrl();
    }
}
