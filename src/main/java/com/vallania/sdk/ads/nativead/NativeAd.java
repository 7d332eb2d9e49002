/*
 * An abstract native ad whose subclasses supply the texts, icon, media and view binding, while
 * AdChoices handling is shared here. Image and MediaContent are immutable holders returned by
 * getIcon and getMediaContent.
 */
package com.vallania.sdk.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.ActivityLauncher;

import java.util.List;

/**
 * A loaded native ad handed to the app.
 */
public abstract class NativeAd {
    /** Releases the ad's views and tracking; the ad can't be shown afterwards. */
    public abstract void destroy();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    /**
     * Binds the ad to the app's views: the ad's media goes into mediaView and the clickable views
     * click the ad; the ad shows once view is seen.
     */
    public abstract void bindViews(View view, MediaView mediaView, List<View> clickableViews);

    /** The AdChoices mark was tapped: the ad privacy page opens in the browser. */
    public void handleAdChoiceClick() {
        // The app-wide context is used, not a view's. When none is stored yet, the tap is dropped
        // without any log.
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) return;
        try {
            // Any exception from parsing the URL or launching the intent is caught and only
            // logged, so the tap never throws to its caller.
            ActivityLauncher.startActivityForIntent(context,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(CommonConstants.getPrivacyProtectUrl())), "no browser");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "AdChoices page not opened: " + e);
        }
    }

    /** An image of the ad: its address, and its drawable once loaded (null before). */
    public static final class Image {
        private final Uri uri;
        /**
         * The field is final, so a drawable that was null at construction stays null for the life
         * of this object.
         */
        private final Drawable drawable;

        public Image(Uri uri, Drawable drawable) {
            this.uri = uri;
            this.drawable = drawable;
        }

        public Uri getUri() {
            return uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    /** The ad's main creative: a video or an image, and its width over height (0 when unknown). */
    public static final class MediaContent {
        private final boolean video;
        /**
         * Width divided by height; for example, a 1280x720 video gives about 1.78. Callers must
         * handle 0 before using it as a divisor.
         */
        private final float aspectRatio;

        public MediaContent(boolean video, float aspectRatio) {
            this.video = video;
            this.aspectRatio = aspectRatio;
        }

        public boolean hasVideoContent() {
            return video;
        }

        public float getAspectRatio() {
            return aspectRatio;
        }
    }
}
