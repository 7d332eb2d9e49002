// Stand-in for com.mbridge.msdk.out.Campaign (Mintegral SDK): a loaded native campaign's texts, images and rating.
package com.mbridge.msdk.out;

import android.graphics.drawable.Drawable;

public class Campaign {
    private String appName;
    private String appDesc;
    private String adCall;
    private double rating;
    private String numberRating;
    private String iconUrl;
    private String imageUrl;
    private Drawable iconDrawable;
    private Drawable bigDrawable;

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAdCall() {
        return adCall;
    }

    public double getRating() {
        return rating;
    }

    public String getNumberRating() {
        return numberRating;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public Drawable getBigDrawable() {
        return bigDrawable;
    }

    /** Fetches the campaign's images; with no network here each one ends in loadError. */
    public void loadImageUrlAsyncWithBlock(OnImageLoadListener listener) {
        // The listener hears loadError at once, on the calling thread, unlike the Mintegral SDK,
        // which fetches the image in the background and answers later.
        listener.loadError("No image loaded");
    }

    public void loadIconUrlAsyncWithBlock(OnImageLoadListener listener) {
        listener.loadError("No image loaded");
    }
}
